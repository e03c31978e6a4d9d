/*
 * Wraps a material-cab bar as an ActionModeController, with one controller per bar. createCab
 * builds and shows the bar and registers selection, destroy and create handlers, each given the
 * private Host so it can reach this controller and its callback and clearSelection fields. Every
 * other method works on the bar held in cab and returns this where it can, so calls chain.
 */
package app.cab

import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialcab.attached.AttachedCab
import com.afollestad.materialcab.attached.destroy
import com.afollestad.materialcab.attached.isDestroyed
import com.afollestad.materialcab.createCab

class ContextualActionBarController : ActionModeController {
  /**
   * Null until createCab runs, and every call on it is guarded with ?., so before then those calls
   * do nothing.
   */
  var cab: AttachedCab? = null
  @JvmField
  var clearSelection: Boolean = true
  @JvmField
  var callback: ActionModeController.Callback? = null

  /** What the cab handlers reach this controller through. */
  interface Host {
    fun getController(): ContextualActionBarController
  }

  private val host = object : Host {
    override fun getController() = this@ContextualActionBarController
  }

  fun createCab(
    activity: FragmentActivity,
    cabResId: Int,
    popupThemeRes: Int,
    menuRes: Int
  ): ActionModeController {
    // material-cab attaches the bar to the Toolbar, ViewStub or ViewGroup with that id and shows it
    // at once.
    cab = activity.createCab(cabResId) {
      onSelection(MenuItemClickHandler(host))
      onDestroy(ActionModeDoneHandler(host))
      onCreate(ActionModeCreateHandler(host))
      popupTheme(popupThemeRes)
      menu(menuRes)
    }

    return this
  }

  override fun getMenu(): Menu? {
    return cab?.getMenu()
  }

  override fun fadeIn(context: AppCompatActivity): ActionModeController {
    // Fades the bar in over 200 milliseconds.
    cab?.fadeIn(200L)
    return this
  }

  fun setCallback(callback: ActionModeController.Callback): ActionModeController {
    this.callback = callback
    return this
  }

  override fun setTitle(title: String): ActionModeController {
    cab?.title(null, title)
    return this
  }

  override fun setBackgroundColor(color: Int): ActionModeController {
    cab?.backgroundColor(literal = color)
    return this
  }

  override fun finish(clearSelection: Boolean) {
    // Set before destroy() so the new value is already in place when the cab's destroy handler
    // runs.
    this.clearSelection = clearSelection
    cab?.destroy()
  }

  /**
   * Unlike finish, leaves clearSelection as it was.
   */
  override fun destroy() {
    cab?.destroy()
  }

  override fun isDestroyed(): Boolean {
    // With no cab this reports true.
    return cab?.isDestroyed() ?: true
  }
}
