/*
 * Starts the main activity under Robolectric after the local server is started here, then advances
 * the main looper until news rows appear and prints the tab titles and news texts. Nothing is
 * asserted.
 */
package com.smart.app.zhangzhong.everyMorningReader;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.smart.app.zhangzhong.everyMorningReader.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * README run (not a test): stand-in server, app start, home screen printed.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRun {
    @Test
    public void run() throws Exception {
        stubserver.StubServer.startOnce();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<TextView> tabs = new ArrayList<>(), news = new ArrayList<>();
        // Runs at most 250 steps of 20 ms, or 5 seconds of looper time, and stops as soon as any
        // news text has been collected.
        for (int i = 0; i < 250 && news.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (ListView list : find(activity.findViewById(android.R.id.content), ListView.class, new ArrayList<>())) {
                // Takes only the list whose left edge equals its parent's horizontal scroll, which
                // is the page scrolled into view, so other tabs' lists are skipped.
                if (list.getLeft() == ((View) list.getParent()).getScrollX()) {
                    find(list, TextView.class, news);
                }
            }
        }
        find(activity.findViewById(R.id.magicIndicator), TextView.class, tabs);
        tabs.forEach(tab -> System.out.println("tab: " + tab.getText()));
        news.forEach(item -> System.out.println("news: " + item.getText()));
    }

    /**
     * Searches depth-first: a matching view is added without descending into it, and otherwise a
     * ViewGroup's children are searched in order. Returns out so calls can be used inline.
     */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
        return out;
    }
}
