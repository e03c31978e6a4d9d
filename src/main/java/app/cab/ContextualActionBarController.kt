package app.cab

import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.appcompat.widget.Toolbar
import j.b.k.k_2
import j.z.z

class ContextualActionBarController : ActionModeController {
  var cab: b.a.b.a.b_2? = null
  var enabled: Boolean = true
  var callback: ActionModeController.Callback? = null


  fun createCab(
    context: j.o.d.e,
    cabResId: Int,
    titleRes: Int,
    menuRes: Int
  ): ActionModeController {
    val resType = context.resources.getResourceName(cabResId)
    val view = context.findViewById<View>(cabResId)
    // A Toolbar or ViewStub hosts the bar in place; a plain ViewGroup gets a new toolbar appended,
    // so inPlace is false.
    val (toolbar, inPlace) = when (view) {
      is Toolbar -> {
        Pair(view, true)
      }
      is ViewStub -> {
        // Giving the inflated toolbar the stub's id lets a later findViewById on the same id
        // return the Toolbar, taking the first branch.
        view.inflatedId = cabResId
        view.layoutResource = R.layout.mcab_toolbar
        Pair(view.inflate() as Toolbar, true)
      }
      is ViewGroup -> {
        val toolbarView = LayoutInflater.from(view.context)
          .inflate(
            R.layout.mcab_toolbar,
            view, false
          ) as Toolbar
        view.addView(toolbarView)
        Pair(toolbarView, false)
      }
      else -> throw IllegalStateException("Unable to attach to $resType, it's not a ViewStub or ViewGroup.")
    }
    val cabImpl = b.a.b.a.a(context, toolbar, inPlace).apply {
      g(MenuItemClickHandler(this@ContextualActionBarController))
      i(ActionModeDoneHandler(this@ContextualActionBarController))
      d(ActionModeCreateHandler(this@ContextualActionBarController))
      e(titleRes)
      c(menuRes)
    }

    // Show the attached cab right away
    val cabToolbar = cabImpl.l()
    cabImpl.a_4 = false
    cabToolbar.translationY = 0f
    cabToolbar.alpha = 1f
    val navigationIcon = i.a.a.a.a.O0(cabImpl.c)
    i.a.a.a.a.G0(navigationIcon, cabImpl.b_4)
    cabToolbar.navigationIcon = navigationIcon
    cabToolbar.setNavigationOnClickListener(b.a.b.a.c(cabImpl))
    val menu = cabToolbar.menu
    // Each registered create handler runs once against the fresh menu before the bar is displayed.
    for (handler in cabImpl.d as Iterable<(b.a.b.a.b_2, Menu) -> Any?>) {
      handler(cabImpl, menu)
    }
    // Cancelling with the listener cleared keeps a pending animation from overriding the visible
    // state set below.
    cabToolbar.animate().setListener(null).cancel()
    cabToolbar.visibility = View.VISIBLE
    cabToolbar.bringToFront()
    cabToolbar.viewTreeObserver.addOnGlobalLayoutListener(b.a.b.a.d(cabToolbar, cabToolbar, cabImpl))
    cab = cabImpl

    return this
  }

  override fun getMenu(): Menu? {
    return cab?.a()
  }

  override fun finish(context: k_2): ActionModeController {
    // The argument is a 200 ms duration.
    cab?.h(200L)
    return this
  }

  fun setCallback(callback: ActionModeController.Callback): ActionModeController {
    this.callback = callback
    return this
  }

  override fun setTitle(title: String): ActionModeController {
    cab?.b(null, title)
    return this
  }

  override fun setBackgroundColor(color: Int): ActionModeController {
    cab?.let { z.f(it, null, color, 1, null) }
    return this
  }

  override fun setHomeUpEnabled(enabled: Boolean) {
    this.enabled = enabled
    cab?.let { z.Q(it) }
  }

  override fun invalidate() {
    cab?.let { z.Q(it) }
  }

  override fun isShowing(): Boolean {
    // With no cab, or one of another type, this reports true.
    return (cab as? b.a.b.a.a)?.m() ?: true
  }
}
