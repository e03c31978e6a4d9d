/*
 * Long-press handler for the folder picker list that starts selection at the pressed position in
 * AddFoldersFragment. It returns true to report the event as consumed.
 */
package app.folders.picker;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ItemLongClickHandler extends Lambda<Boolean> implements Function2<View, Integer, Boolean> {
    public final AddFoldersFragment fragment;

    public ItemLongClickHandler(AddFoldersFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Boolean invoke(View view, Integer position) {
        AddFoldersFragment.startSelection(this.fragment, position.intValue());
        return Boolean.TRUE;
    }
}
