/*
 * Feeds each touch event to an optional GestureDetector before the usual RecyclerView dispatch.
 * The detector's return value is ignored, so scrolling and child clicks work as they would without
 * it.
 */
package com.smart.system.infostream.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that also shows its touches to a gesture detector, which consumes none of them.
 */
public class GestureRecyclerView extends RecyclerView {
    private GestureDetector gestureDetector;

    public GestureRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector is null until setGestureDetector is called; setting null again stops the
        // feeding.
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
