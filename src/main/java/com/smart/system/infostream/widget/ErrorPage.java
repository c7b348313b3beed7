/*
 * A vertical, centred overlay built in code from a spinner, an optional image and white text. Both
 * public show methods go through one private show, which picks the visible children, sets the text
 * and tap handler, and makes the page visible. hideSelf takes it out of layout with GONE.
 */
package com.smart.system.infostream.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Covers the content while it loads, or with a picture and text whose tap retries after a failure.
 */
public class ErrorPage extends LinearLayout {
    private final ProgressBar progressBar;
    private final ImageView imageView;
    private final TextView textView;

    /**
     * The children are added in the order spinner, image, text, which is their top-to-bottom order
     * on screen.
     */
    public ErrorPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        imageView = new ImageView(context);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        addView(progressBar);
        addView(imageView);
        addView(textView);
    }

    public void showLoadingPage() {
        // Passes 0 so the image is hidden, and a null listener so a tap while loading does
        // nothing.
        show(true, getContext().getString(com.smart.system.infostream.R.string.loading), 0, null);
    }

    public void showLoadErrorPage(String text, int drawableRes, View.OnClickListener click) {
        show(false, text, drawableRes, click);
    }

    public void hideSelf() {
        setVisibility(GONE);
    }

    private void show(boolean loading, String text, int drawableRes, View.OnClickListener click) {
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        // A drawableRes of 0 means no picture; for example, showLoadErrorPage(text, 0, click)
        // shows only the text.
        imageView.setVisibility(drawableRes != 0 ? VISIBLE : GONE);
        if (drawableRes != 0) {
            imageView.setImageResource(drawableRes);
        }
        textView.setText(text);
        setOnClickListener(click);
        // Clickable even with a null listener, so the overlay keeps taps from reaching the content
        // underneath.
        setClickable(true);
        setVisibility(VISIBLE);
    }
}
