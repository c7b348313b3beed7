/*
 * Tests for two things. First, the stream fragment a WidgetHolder provides, hosted in a bare
 * FragmentActivity and loading from StubServer. Second, MyPagerTitleView's icon as a tab is
 * entered, left, selected and deselected, both when called directly and when wired to a three-page
 * ViewPager through CommonNavigator and MagicIndicator.
 */
package com.smart.app.zhangzhong.everyMorningReader.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.smart.system.indicator.MagicIndicator;
import com.smart.system.indicator.ViewPagerHelper;
import com.smart.system.indicator.buildins.commonnavigator.CommonNavigator;
import com.smart.system.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.smart.system.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.smart.system.indicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class InfoStreamFragmentTest {
    /**
     * Builds a fresh host activity and adds the holder's fragment to the content area. commitNow
     * makes the fragment's view, a ListView, exist by the time this returns.
     */
    private static ListView host(String widgetId) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WidgetHolder holder = new WidgetHolder(FragmentConfig.create().setWidgetId(widgetId));
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, holder.getFragment()).commitNow();
        return (ListView) holder.getFragment().getView();
    }

    @Test
    public void showsOneStreamOfTheWidgetsChannel() throws Exception {
        StubServer.startOnce();
        ListView list = host("tech");
        // waitFor polls for up to 250 rounds of 20 ms until the six items from the tech channel
        // are in the list.
        MainFragmentTest.waitFor(() -> list.getCount() == 6);
        assertEquals("国产手机新品发布会今日举行", list.getItemAtPosition(0));
        assertEquals("量子计算研究获重要突破", list.getItemAtPosition(5));
    }

    @Test
    public void streamMadeAfterItsHoldersReleaseStillShows() throws Exception {
        StubServer.startOnce();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WidgetHolder holder = new WidgetHolder(FragmentConfig.create().setWidgetId("tech"));
        // The holder is released before its fragment is ever attached, and the fragment still
        // builds its ListView.
        holder.release();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, holder.getFragment()).commitNow();
        assertTrue(holder.getFragment().getView() instanceof ListView);
    }

    @Test
    public void failedLoadLeavesTheStreamEmpty() throws Exception {
        // Starting the server and stopping it at once makes the stream's request fail.
        StubServer.startOnce().stop();
        try {
            ListView list = host("tech");
            // Twenty-five rounds of 20 ms real sleep plus a looper idle, about half a second, give
            // the failed request time to come back before the empty list is checked.
            for (int i = 0; i < 25; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(0, list.getCount());
        } finally {
            // Restarted in finally so later tests find the server up even if an assertion fails.
            StubServer.restart();
        }
    }

    @Test
    public void titleIconHidesShowsAndFadesWithItsTab() {
        MyPagerTitleView view = new MyPagerTitleView(RuntimeEnvironment.getApplication());
        // Selecting shows the icon.
        view.onSelected(0, 2);
        assertEquals(View.VISIBLE, view.icon.getVisibility());
        view.onLeave(0, 2, 0f, true);
        assertEquals(1f, view.icon.getAlpha(), 0.001f);
        // While leaving, the alpha is 1 minus the fraction: 0.3 gives 0.7.
        view.onLeave(0, 2, 0.3f, true);
        assertEquals(0.7f, view.icon.getAlpha(), 0.001f);
        // Deselecting hides the icon.
        view.onDeselected(0, 2);
        assertEquals(View.GONE, view.icon.getVisibility());
        // While entering, the alpha follows the fraction itself: 0.25 gives 0.25. Reselecting
        // after a full enter shows it at alpha 1.
        view.onEnter(0, 2, 0.25f, true);
        assertEquals(0.25f, view.icon.getAlpha(), 0.001f);
        view.onEnter(0, 2, 1f, true);
        view.onSelected(0, 2);
        assertEquals(View.VISIBLE, view.icon.getVisibility());
        assertEquals(1f, view.icon.getAlpha(), 0.001f);
        // The title view returned by getPagerTitleView is already attached to a parent.
        assertFalse(view.getPagerTitleView().getParent() == null);
    }

    @Test
    public void selectedTitleShowsWholeAfterASwipeAndAJumpBack() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // A minimal adapter of three empty views, so the pager can be swiped between pages.
        pager.setAdapter(new PagerAdapter() {
            public int getCount() {
                return 3;
            }

            public boolean isViewFromObject(View view, Object page) {
                return view == page;
            }

            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(activity);
                container.addView(page);
                return page;
            }
        });
        activity.setContentView(pager);
        List<MyPagerTitleView> titles = new ArrayList<>();
        CommonNavigator navigator = new CommonNavigator(activity);
        // Keeps each title view it creates. titles.get(index) holds only because the navigator
        // asks for indices 0, 1 and 2 in that order.
        navigator.setAdapter(new CommonNavigatorAdapter() {
            public int getCount() {
                return 3;
            }

            public IPagerIndicator getIndicator(Context context) {
                return null;
            }

            public IPagerTitleView getTitleView(Context context, int index) {
                titles.add(new MyPagerTitleView(context));
                return titles.get(index);
            }
        });
        MagicIndicator indicator = new MagicIndicator(activity);
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, pager);
        // Idling runs the pending layout, so the pager has a width to drag against.
        shadowOf(Looper.getMainLooper()).idle();

        pager.beginFakeDrag();
        // Dragging left by 60% of the width passes the halfway point, so the pager settles on page
        // 1.
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        // Each computeScroll advances the scroller one step. At most 100 steps are run, stopping
        // once scrollX equals one page width.
        for (int i = 0; i < 100 && pager.getScrollX() != pager.getWidth(); i++) {
            pager.computeScroll();
        }
        assertEquals(1, pager.getCurrentItem());
        // After jumping back without animation, title 0 is fully shown and title 1 is hidden, with
        // no partial fade left over from the swipe.
        pager.setCurrentItem(0, false);
        assertEquals(View.VISIBLE, titles.get(0).icon.getVisibility());
        assertEquals(1f, titles.get(0).icon.getAlpha(), 0.001f);
        assertEquals(View.GONE, titles.get(1).icon.getVisibility());
    }
}
