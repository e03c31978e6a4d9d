/*
 * Lazily builds the log text "allImages " followed by whatever string the shared holder contains
 * when invoke runs, so the text is read at invoke time rather than at construction.
 */
package app.media.folder;

import app.util.StringHelper;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function0;

public final class AllImagesMessage extends Lambda<Object> implements Function0<Object> {
    public final Ref.ObjectRef<String> query;

    @Override
    public Object invoke() {
        StringBuilder message = StringHelper.builder("allImages ");
        message.append(this.query.element);
        return message.toString();
    }

    public AllImagesMessage(Ref.ObjectRef<String> query) {
        super(0);
        this.query = query;
    }
}
