/*
 * Implemented by screens that rebuild their state from the fragment arguments during onCreate.
 */
package app.screen;

import android.os.Bundle;

public interface Restorable {
    void restore(Bundle bundle);
}
