package com.smart.system.infostream;

import android.graphics.drawable.Drawable;

/**
 * Look of a stream and its channel tabs, set fluently from n().
 */
public class r_2 {
    Drawable background;
    int normalColor;
    int selectedColor;
    /** Not read by this plain stream. */
    boolean flagU;
    boolean showIndicator;
    /** Minimum height of a news row, in dp. */
    int itemHeightDp = 48;
    boolean adjustMode;
    boolean boldOnSelect;
    float selectedScale = 1.0f;
    Integer textSizeUnit;
    Float textSize;
    boolean boldTypeface;
    /** Not read by this plain stream. */
    boolean flagO;

    public static r_2 n() {
        return new r_2();
    }

    /** Background of the stream view. */
    public r_2 r(Drawable background) {
        this.background = background;
        return this;
    }

    public r_2 v(int normalColor) {
        this.normalColor = normalColor;
        return this;
    }

    public r_2 x(int selectedColor) {
        this.selectedColor = selectedColor;
        return this;
    }

    public r_2 u(boolean value) {
        this.flagU = value;
        return this;
    }

    public r_2 w(boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    public r_2 t(int itemHeightDp) {
        this.itemHeightDp = itemHeightDp;
        return this;
    }

    public r_2 s(boolean adjustMode) {
        this.adjustMode = adjustMode;
        return this;
    }

    public r_2 p(boolean boldOnSelect) {
        this.boldOnSelect = boldOnSelect;
        return this;
    }

    public r_2 y(float selectedScale) {
        this.selectedScale = selectedScale;
        return this;
    }

    /** Tab text size in the given TypedValue unit. */
    public r_2 z(int unit, float size) {
        this.textSizeUnit = unit;
        this.textSize = size;
        return this;
    }

    public r_2 q(boolean boldTypeface) {
        this.boldTypeface = boldTypeface;
        return this;
    }

    public r_2 o(boolean value) {
        this.flagO = value;
        return this;
    }

    public int c() {
        return normalColor;
    }

    public int d() {
        return selectedColor;
    }

    public float e() {
        return selectedScale;
    }

    /** Tab text size, or null when unset. */
    public Float f() {
        return textSize;
    }

    /** Unit of f(), or null when unset. */
    public Integer g() {
        return textSizeUnit;
    }

    /** Show the line indicator under the tabs. */
    public boolean i() {
        return showIndicator;
    }

    /** Tabs share the width instead of scrolling. */
    public boolean k() {
        return adjustMode;
    }

    /** Whole tab typeface bold. */
    public boolean l() {
        return boldTypeface;
    }

    /** The selected tab's text bold. */
    public boolean m() {
        return boldOnSelect;
    }
}
