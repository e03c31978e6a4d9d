/*
 * Long-press listener for the FolderListFragment list. It passes the pressed position to
 * startSelection and reports every long press as handled by returning true.
 */
package app.folders;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ItemLongClickHandler extends Lambda<Boolean> implements Function2<View, Integer, Boolean> {
    public final FolderListFragment fragment;

    @Override
    public Boolean invoke(View view, Integer position) {
        FolderListFragment.startSelection(this.fragment, position);
        return Boolean.TRUE;
    }

    public ItemLongClickHandler(FolderListFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
