package app.media.folder;

import app.util.StringHelper;

import n.l.c.j_2;

public final class FolderEmptyMessage extends j_2 implements n.l.b.a<String> {
    public final String path;

    @Override
    public Object invoke() {
        return StringHelper.appendToString(StringHelper.builder("path Images in folder "), this.path, " are 0");
    }

    public FolderEmptyMessage(String path) {
        super(0);
        this.path = path;
    }
}
