package com.l4digital.fastscroll;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for com.l4digital.fastscroll:fastscroll (FastScroller), which is not served here. Only
 * the members the app calls, written anew: a track on the end edge of the list with a handle that
 * follows the list's scroll position; dragging the handle scrolls the list, and a bubble shows the
 * section text of the item at the handle.
 */
public class FastScroller extends FrameLayout {

    /** Gives the bubble text for an item position. */
    public interface SectionIndexer {
        CharSequence getSectionText(int position);
    }

    private final View track;
    private final View handle;
    private final TextView bubble;
    private RecyclerView recyclerView;
    private SectionIndexer sectionIndexer;
    private boolean dragging;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            if (!dragging) {
                setViewPositions(getScrollProportion(rv));
            }
        }
    };

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int trackWidth = dp(4);
        int handleWidth = dp(8);
        int handleHeight = dp(48);
        int bubbleSize = dp(48);
        setClipChildren(false);

        track = new View(context);
        track.setBackground(shape(Color.LTGRAY, dp(2)));
        LayoutParams trackParams = new LayoutParams(trackWidth, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END);
        trackParams.rightMargin = (handleWidth - trackWidth) / 2;
        addView(track, trackParams);

        handle = new View(context);
        handle.setBackground(shape(Color.GRAY, dp(4)));
        addView(handle, new LayoutParams(handleWidth, handleHeight, Gravity.END | Gravity.TOP));

        bubble = new TextView(context);
        bubble.setGravity(Gravity.CENTER);
        bubble.setTextColor(Color.WHITE);
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        bubble.setBackground(shape(Color.GRAY, bubbleSize / 2));
        bubble.setVisibility(INVISIBLE);
        LayoutParams bubbleParams = new LayoutParams(bubbleSize, bubbleSize, Gravity.END | Gravity.TOP);
        bubbleParams.rightMargin = handleWidth + dp(8);
        addView(bubble, bubbleParams);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static GradientDrawable shape(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** Hooks the scroller to the list, adding it to the list's parent if it has no parent yet. */
    public void attachRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (getParent() instanceof ViewGroup) {
            setLayoutParams((ViewGroup) getParent());
        } else if (recyclerView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) recyclerView.getParent();
            parent.addView(this);
            setLayoutParams(parent);
        }
        recyclerView.addOnScrollListener(scrollListener);
        post(new Runnable() {
            @Override
            public void run() {
                if (FastScroller.this.recyclerView != null) {
                    setViewPositions(getScrollProportion(FastScroller.this.recyclerView));
                }
            }
        });
    }

    public void detachRecyclerView() {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView = null;
        }
    }

    /** Places the scroller along the end edge of the given parent, over the list's full height. */
    public void setLayoutParams(ViewGroup viewGroup) {
        ViewGroup.LayoutParams current = getLayoutParams();
        int width = current != null ? current.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (viewGroup instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            setLayoutParams(params);
        } else if (viewGroup instanceof FrameLayout) {
            setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        }
    }

    public void setSectionIndexer(SectionIndexer sectionIndexer) {
        this.sectionIndexer = sectionIndexer;
    }

    public void setTrackColor(int color) {
        track.setBackground(shape(color, dp(2)));
    }

    public void setHandleColor(int color) {
        handle.setBackground(shape(color, dp(4)));
    }

    public void setBubbleColor(int color) {
        bubble.setBackground(shape(color, dp(24)));
    }

    public void setBubbleTextColor(int color) {
        bubble.setTextColor(color);
    }

    private float getScrollProportion(RecyclerView rv) {
        int offset = rv.computeVerticalScrollOffset();
        int range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent();
        return range > 0 ? Math.min(1f, Math.max(0f, offset / (float) range)) : 0f;
    }

    private void setViewPositions(float proportion) {
        float handleY = proportion * Math.max(0, getHeight() - handle.getHeight());
        handle.setY(handleY);
        bubble.setY(Math.max(0, handleY + handle.getHeight() - bubble.getHeight()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (event.getX() < handle.getX() - dp(16)) {
                    return false;
                }
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the press already moves the list
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                float range = Math.max(1, getHeight() - handle.getHeight());
                float proportion = Math.min(1f, Math.max(0f, (event.getY() - handle.getHeight() / 2f) / range));
                setViewPositions(proportion);
                scrollTo(proportion);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                bubble.setVisibility(INVISIBLE);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void scrollTo(float proportion) {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }
        int count = recyclerView.getAdapter().getItemCount();
        if (count == 0) {
            return;
        }
        int position = Math.min(count - 1, (int) (proportion * count));
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
        if (sectionIndexer != null) {
            bubble.setText(sectionIndexer.getSectionText(position));
            bubble.setVisibility(VISIBLE);
        }
    }
}
