/*
 * Fluent builder around one GradientDrawable: each setter changes that drawable and returns the
 * builder, and into sets it as a view's background.
 */
package com.smart.system.commonlib.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Builds a GradientDrawable and sets it as a view's background.
 */
public class DrawableCreater {
    private final GradientDrawable drawable = new GradientDrawable();

    /**
     * The context is not used; each call makes a new builder with its own drawable.
     */
    public static DrawableCreater with(Context context) {
        return new DrawableCreater();
    }

    public DrawableCreater setSolidColor(int color) {
        drawable.setColor(color);
        return this;
    }

    public DrawableCreater setCornerRadius(float radius) {
        drawable.setCornerRadius(radius);
        return this;
    }

    /**
     * Sets the gradient's colors, which are laid out along the direction set by setOrientation.
     */
    public DrawableCreater setColors(int[] colors) {
        drawable.setColors(colors);
        return this;
    }

    public DrawableCreater setOrientation(GradientDrawable.Orientation orientation) {
        drawable.setOrientation(orientation);
        return this;
    }

    /**
     * The view gets this builder's drawable instance itself, so calling into on two views shares
     * one drawable, and later setter calls change both backgrounds.
     */
    public void into(View view) {
        view.setBackground(drawable);
    }
}
