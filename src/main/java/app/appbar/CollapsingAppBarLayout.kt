package app.appbar

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlin.math.abs

/**
 * Coordinator layout that, when its first child is an [AppBarLayout] holding a
 * [CollapsingToolbarLayout] as first child, looks up the content view and the status bar scrim
 * inside the collapsing toolbar and then keeps track of the app bar's offset.
 */
class CollapsingAppBarLayout(context: Context, attrs: AttributeSet?) : CoordinatorLayout(context, attrs),
    AppBarLayout.OnOffsetChangedListener {

    var appBar: AppBarLayout? = null
    var contentView: ContentChild? = null
    var statusBarScrim: View? = null
    var collapsingToolbar: CollapsingToolbarLayout? = null
    var lastOffset: Int = -1

    override fun onDetachedFromWindow() {
        // Unregisters before clearing the field, since once appBar is null the listener could no
        // longer be removed.
        appBar?.removeOnOffsetChangedListener(this)
        appBar = null
        contentView = null
        statusBarScrim = null
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (childCount > 0 && getChildAt(0) is AppBarLayout) {
            appBar = getChildAt(0) as AppBarLayout
            if (appBar!!.childCount > 0) {
                if (appBar!!.getChildAt(0) is CollapsingToolbarLayout) {
                    collapsingToolbar = appBar!!.getChildAt(0) as CollapsingToolbarLayout

                    // loop through all the child to find statusBarScrim
                    // and contentView in collapsing toolbar layout
                    for (index in 0 until collapsingToolbar!!.childCount) {
                        // Stops scanning once both views are found; later children cannot replace
                        // the first match of either kind.
                        if (contentView != null && statusBarScrim != null) break

                        val child = collapsingToolbar!!.getChildAt(index)
                        if (child is ContentChild) {
                            contentView = child
                        } else if (child.background != null) {
                            // Only a child with a ColorDrawable background counts as the scrim, so
                            // a child with any other background is passed over.
                            if (child.background is ColorDrawable) statusBarScrim = child
                        }
                    }
                }
            }
        }

        // The listener is registered only when both views were found; if either is missing, no
        // offsets are ever tracked.
        if (contentView != null && statusBarScrim != null)
            appBar?.addOnOffsetChangedListener(this)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        // The absolute offset is compared, so repeated calls at the same position return early.
        // The starting value of -1 ensures the first offset, including 0, is always recorded.
        if (lastOffset == abs(offset)) return
        lastOffset = abs(offset)
    }
}
