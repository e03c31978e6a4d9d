package app.pelvarix;

import app.cab.ActionModeController;
import n.h;
import n.l.b.l_2;
import n.l.c.i_2;
import n.l.c.j_2;

public final class SelectionTextHandler extends j_2 implements l_2<String, h> {
    public final ImagesInDirFragment $fragment;

    public SelectionTextHandler(ImagesInDirFragment $receiver, int id) {
        super(1);
        this.$fragment = $receiver;
    }

    @Override
    public h c(String it) {
        i_2.e(it, "it");
        ActionModeController controller = this.$fragment.actionModeController;
        if (controller != null) {
            controller.finish(false);
        }
        this.$fragment.loadData();
        return h.a;
    }
}
