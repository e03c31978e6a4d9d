package app.media.folder;

import app.util.StringHelper;

import n.l.c.j_2;
import n.l.c.p_2;

public final class AllImagesMessage extends j_2 implements n.l.b.a<String> {
    public final p_2 query;

    @Override
    public Object invoke() {
        StringBuilder message = StringHelper.builder("allImages ");
        message.append((String) this.query.d);
        return message.toString();
    }

    public AllImagesMessage(p_2 query) {
        super(0);
        this.query = query;
    }
}
