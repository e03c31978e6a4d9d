package app.cab;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Contextual action bar operations; the setters return the controller so calls can be chained.
 */
public interface ActionModeController
{
    Menu getMenu();
    
    ActionModeController setBackgroundColor(final int color);
    
    ActionModeController setCustomView(final AppCompatActivity activity);
    
    void setHomeUpEnabled(final boolean enabled);
    
    ActionModeController setTitle(final String title);
    
    void invalidate();
    
    boolean isShowing();
    
    /** Closes the bar; reset tells the callback whether to clear the selection too. */
    default void finish(final boolean reset) {
        setHomeUpEnabled(reset);
    }
    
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
