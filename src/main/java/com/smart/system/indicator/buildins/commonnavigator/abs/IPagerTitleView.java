package com.smart.system.indicator.buildins.commonnavigator.abs;

/**
 * A tab title that follows the pager: selected and deselected, and entered or left in between.
 */
public interface IPagerTitleView {
    /** Deselected. */
    void onDeselected(int index, int totalCount);

    /** Being left: leavePercent goes from 0 to 1. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** Selected. */
    void onSelected(int index, int totalCount);

    /** Being entered: enterPercent goes from 0 to 1. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
