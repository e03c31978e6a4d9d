package app.theme.inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.appbar.EdgeEffectViewPager;
import app.appbar.TintedBottomAppBar;
import app.appbar.TintedButton;
import app.appbar.TintedTabLayout;

/**
 * The layout inflater factory of a themed activity. It builds the theme-following widgets of
 * app.appbar in place of the plain ones a layout names, and leaves every other view to the
 * activity's AppCompat delegate, whose own factory it replaces. A parent factory, when given, is
 * asked first.
 */
public final class ThemeInflaterFactory implements LayoutInflater.Factory2 {
    public final LayoutInflater.Factory2 parent;
    public final AppCompatDelegate delegate;

    public ThemeInflaterFactory(AppCompatActivity activity, LayoutInflater.Factory2 parent, AppCompatDelegate delegate) {
        this.parent = parent;
        this.delegate = delegate;
    }

    @Override
    public View onCreateView(View parentView, String name, Context context, AttributeSet attrs) {
        // Whenever the parent factory returns a view, that view is used.
        View view = parent != null ? parent.onCreateView(parentView, name, context, attrs) : null;
        if (view == null) {
            // Only the four exact tag names below are swapped. A layout naming a subclass, or the
            // same class under another name, gets the stock widget.
            view = createThemedView(name, context, attrs);
        }
        // Anything not built above goes to the AppCompat delegate, so its own widget replacements
        // still apply.
        return view != null ? view : delegate.createView(parentView, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // The two-argument form passes a null parent view on to the delegate.
        return onCreateView(null, name, context, attrs);
    }

    private static View createThemedView(String name, Context context, AttributeSet attrs) {
        switch (name) {
            // Matches only the bare tag "Button". "android.widget.Button" is left to the delegate.
            case "Button":
                return new TintedButton(context, attrs);
            case "androidx.viewpager.widget.ViewPager":
                return new EdgeEffectViewPager(context, attrs);
            case "com.google.android.material.tabs.TabLayout":
                return new TintedTabLayout(context, attrs);
            case "com.google.android.material.bottomappbar.BottomAppBar":
                return new TintedBottomAppBar(context, attrs);
            default:
                return null;
        }
    }
}
