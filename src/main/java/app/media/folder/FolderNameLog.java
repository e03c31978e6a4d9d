package app.media.folder;

import app.util.StringHelper;

import n.l.c.j_2;

public final class FolderNameLog extends j_2 implements n.l.b.a<String> {
    public final String name;
    public final String path;

    @Override
    public Object invoke() {
        StringBuilder message = StringHelper.builder("folderToScan ");
        message.append(this.path);
        message.append(' ');
        message.append(this.name);
        message.append(' ');
        return message.toString();
    }

    public FolderNameLog(String path, String name) {
        super(0);
        this.path = path;
        this.name = name;
    }
}
