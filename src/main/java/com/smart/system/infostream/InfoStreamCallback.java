package com.smart.system.infostream;

import androidx.viewpager.widget.ViewPager;

import com.smart.system.infostream.newscard.ActionProvider;

import java.util.List;

/**
 * Events of an info stream for its host; each has a no-op default.
 */
public interface InfoStreamCallback {
    /**
     * A news item was clicked.
     */
    default void onNewsClick() {
    }

    /**
     * The channel set was loaded into viewPager: the channel names in page order, and actions.getAction(i)
     * shows page i.
     */
    default void onChannelSetChanged(ViewPager viewPager, List<String> channels, ActionProvider<Integer> actions) {
    }
}
