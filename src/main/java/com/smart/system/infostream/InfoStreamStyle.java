package com.smart.system.infostream;

import android.graphics.drawable.Drawable;

/**
 * Look of a stream and its channel tabs, set fluently from create().
 */
public class InfoStreamStyle {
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

    public static InfoStreamStyle create() {
        return new InfoStreamStyle();
    }

    /** Background of the stream view. */
    public InfoStreamStyle setBackground(Drawable background) {
        this.background = background;
        return this;
    }

    public InfoStreamStyle setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        return this;
    }

    public InfoStreamStyle setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        return this;
    }

    public InfoStreamStyle u(boolean value) {
        this.flagU = value;
        return this;
    }

    public InfoStreamStyle setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    public InfoStreamStyle setItemHeightDp(int itemHeightDp) {
        this.itemHeightDp = itemHeightDp;
        return this;
    }

    public InfoStreamStyle setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        return this;
    }

    public InfoStreamStyle setBoldOnSelect(boolean boldOnSelect) {
        this.boldOnSelect = boldOnSelect;
        return this;
    }

    public InfoStreamStyle setSelectedScale(float selectedScale) {
        this.selectedScale = selectedScale;
        return this;
    }

    /** Tab text size in the given TypedValue unit. */
    public InfoStreamStyle setTextSize(int unit, float size) {
        this.textSizeUnit = unit;
        this.textSize = size;
        return this;
    }

    public InfoStreamStyle setBoldTypeface(boolean boldTypeface) {
        this.boldTypeface = boldTypeface;
        return this;
    }

    public InfoStreamStyle o(boolean value) {
        this.flagO = value;
        return this;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public float getSelectedScale() {
        return selectedScale;
    }

    /** Tab text size, or null when unset. */
    public Float getTextSize() {
        return textSize;
    }

    /** Unit of getTextSize(), or null when unset. */
    public Integer getTextSizeUnit() {
        return textSizeUnit;
    }

    /** Show the line indicator under the tabs. */
    public boolean isShowIndicator() {
        return showIndicator;
    }

    /** Tabs share the width instead of scrolling. */
    public boolean isAdjustMode() {
        return adjustMode;
    }

    /** Whole tab typeface bold. */
    public boolean isBoldTypeface() {
        return boldTypeface;
    }

    /** The selected tab's text bold. */
    public boolean isBoldOnSelect() {
        return boldOnSelect;
    }
}
