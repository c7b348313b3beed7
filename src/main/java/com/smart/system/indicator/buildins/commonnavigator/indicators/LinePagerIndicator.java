/*
 * Draws a bar along the bottom of its view whose ends and colour are interpolated between the
 * title at the current position and the next one. The navigator hands it the title views through
 * onTitles and the pager state through onPageScrolled. Each setter and callback invalidates, so
 * onDraw picks up the new values on the next frame.
 */
package com.smart.system.indicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.List;

import com.smart.system.indicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * A line at the bottom under the current title, sliding to the next one as the pager scrolls.
 * Mode 0 spans the whole tab, other modes the tab inside its padding.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<View> titles = new ArrayList<>();
    private int mode;
    private int[] colors = {Color.BLACK};
    private float lineHeight;
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    /** One colour per tab in turn; the line blends them as it slides. */
    public void setColors(int... colors) {
        this.colors = colors;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    @Override
    public void onTitles(List<View> titles) {
        this.titles.clear();
        this.titles.addAll(titles);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float offset) {
        this.position = position;
        this.offset = offset;
        invalidate();
    }

    /**
     * Gives a title's left or right x in the parent it shares with this view. Mode 0 uses the
     * bounds; any other mode moves inward by the padding.
     */
    private float edge(View title, boolean left) {
        if (left) {
            return title.getLeft() + (mode == 0 ? 0 : title.getPaddingLeft());
        }
        return title.getRight() - (mode == 0 ? 0 : title.getPaddingRight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before titles arrive, for a position past them, or with no colours; the
        // colour check also keeps the modulo below from dividing by zero.
        if (position >= titles.size() || colors.length == 0) {
            return;
        }
        View from = titles.get(position);
        // At the last tab the next index is clamped, so from and to are the same view and the line
        // holds still.
        View to = titles.get(Math.min(position + 1, titles.size() - 1));
        // Example: if from spans 0..100, to spans 100..220 and offset is 0.25, left is 25 and
        // right is 130.
        float left = edge(from, true) + (edge(to, true) - edge(from, true)) * offset;
        float right = edge(from, false) + (edge(to, false) - edge(from, false)) * offset;
        paint.setColor(ColorUtils.blendARGB(colors[position % colors.length], colors[(position + 1) % colors.length], offset));
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }
}
