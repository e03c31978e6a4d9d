/*
 * Fixes the hosted fragment type to BaseScreenFragment for activities built on the fragment host.
 */
package app.ui.base;

import app.screen.BaseScreenFragment;

public abstract class DefaultFragmentActivity extends BaseFragmentActivity<BaseScreenFragment> {}
