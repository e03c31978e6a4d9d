package app.cab;

import android.view.Menu;
import android.view.MenuItem;

import j.b.k.k_2;

/**
 * Contextual action bar operations; the setters return the controller so calls can be chained.
 */
public interface ActionModeController
{
    Menu getMenu();
    
    ActionModeController setBackgroundColor(final int color);
    
    ActionModeController setCustomView(final k_2 activity);
    
    void setHomeUpEnabled(final boolean enabled);
    
    ActionModeController setTitle(final String title);
    
    void invalidate();
    
    boolean isShowing();
    
    /**
     * Hooks for a contextual action bar; the handlers above call these only when a callback is
     * set.
     */
    public interface Callback
    {
        boolean onCreateActionMode(final ActionModeController controller, final Menu menu);
        
        boolean onMenuItemClicked(final MenuItem item);
        
        /**
         * Receives the enabled flag as it stands before the done handler resets it to true.
         */
        boolean onVisibilityChanged(final ActionModeController controller, final boolean enabled);
    }
}
