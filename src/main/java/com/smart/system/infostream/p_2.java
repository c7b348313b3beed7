package com.smart.system.infostream;

import androidx.viewpager.widget.ViewPager;

import com.smart.system.infostream.newscard.d_2;

import java.util.List;

/**
 * Events of an info stream for its host; each has a no-op default.
 */
public interface p_2 {
    /**
     * A news item was clicked.
     */
    default void g() {
    }

    /**
     * The channel set was loaded into viewPager: the channel names in page order, and actions.c(i)
     * shows page i.
     */
    default void b(ViewPager viewPager, List<String> channels, d_2<Integer> actions) {
    }
}
