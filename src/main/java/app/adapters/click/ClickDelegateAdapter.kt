package app.adapters.click

import android.view.View
import app.drawer.ClickableItemAdapter
import com.app.recyclerviewutils.adapters.delegatesmanager.BaseVHDelegatesManager
import com.app.recyclerviewutils.models.ViewTypeModel

/**
 * The long-click listener is accepted but never forwarded; the superclass and the navigation
 * delegate both receive null for it.
 */
class ClickDelegateAdapter(
  itemClickListener: ((View, Int) -> Unit),
  longClickListener: ((View, Int) -> Boolean)?
) : ClickableItemAdapter(itemClickListener, null) {

  init {
    // The cast assumes the inherited manager handles ViewTypeModel items; registers
    // NavigationHeaderAdapter under view type 1.
    delegatesManager.let {
      (it as BaseVHDelegatesManager<ViewTypeModel>).addDelegate(
        1,
        false,
        NavigationHeaderAdapter(
          itemClickListener,
          null
        )
      )
    }
  }

}
