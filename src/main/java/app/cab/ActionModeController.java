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
    
    ActionModeController fadeIn(final AppCompatActivity activity);
    
    /** Closes the bar; clearSelection tells the callback whether to clear the selection too. */
    void finish(final boolean clearSelection);
    
    ActionModeController setTitle(final String title);
    
    /** Closes the bar with the clearSelection flag left as it stands. */
    void destroy();
    
    boolean isDestroyed();
    
    /**
     * Hooks for a contextual action bar; the handlers above call these only when a callback is
     * set.
     */
    public interface Callback
    {
        boolean onCreateActionMode(final ActionModeController controller, final Menu menu);
        
        boolean onMenuItemClicked(final MenuItem item);
        
        /**
         * Receives the clearSelection flag as it stands before the done handler resets it to true.
         */
        boolean onVisibilityChanged(final ActionModeController controller, final boolean clearSelection);
    }
}
