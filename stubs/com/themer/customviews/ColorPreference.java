package com.themer.customviews;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

/**
 * Stand-in for the unserved com.themer.customviews ColorPreference: a preference row that shows
 * its colour as a round swatch with a border at the row's end. It keeps the colour it is given;
 * storing the colour is the caller's job (the theme screen's updaters write it under the key).
 */
public class ColorPreference extends Preference {
    public int color;
    public int borderColor;

    public ColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorPreference(Context context) {
        super(context);
    }

    /** Sets the swatch colour and its border, and redraws the row. */
    public void setColor(int color, int borderColor) {
        this.color = color;
        this.borderColor = borderColor;
        notifyColorChanged();
    }

    /** Redraws the row after color or borderColor changed. */
    public void notifyColorChanged() {
        notifyChanged();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View frame = holder.findViewById(android.R.id.widget_frame);
        if (!(frame instanceof ViewGroup)) {
            return;
        }
        ViewGroup widgetFrame = (ViewGroup) frame;
        Context context = getContext();
        int size = Math.round(32 * context.getResources().getDisplayMetrics().density);
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setColor(color);
        swatch.setStroke(Math.max(1, size / 16), borderColor);
        View swatchView = new View(context);
        swatchView.setBackground(swatch);
        widgetFrame.removeAllViews();
        widgetFrame.addView(swatchView, new LinearLayout.LayoutParams(size, size));
        widgetFrame.setVisibility(View.VISIBLE);
    }
}
