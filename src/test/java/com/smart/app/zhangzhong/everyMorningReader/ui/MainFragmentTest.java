/*
 * Tests for MainActivity's home screen, backed by a StubServer started once for the class. They
 * cover the header and pager layout, the four channel tabs with bold text and color for the
 * selected one, tab clicks and swipes, back handling, a restore after the config registration is
 * gone, and CommonUtils.resetList. Tabs, pager and lists are found by walking the view tree by
 * type. waitFor polls both real time and the main looper, because feed data arrives from
 * background loading.
 */
package com.smart.app.zhangzhong.everyMorningReader.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.smart.app.zhangzhong.everyMorningReader.R;
import com.smart.app.zhangzhong.everyMorningReader.activity.MainActivity;
import com.smart.app.zhangzhong.everyMorningReader.activity.SettingActivity;
import com.smart.system.commonlib.CommonUtils;
import com.smart.system.infostream.newspagercard.view.ScaleTransitionPagerTitleView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The home screen as MainActivity starts it, against the stand-in feed server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    /**
     * Expected text colors of the selected tab and of the other tabs.
     */
    private static final int SELECTED = 0xFFEF3737;
    private static final int NORMAL = 0xFF777777;
    private MainActivity activity;

    @BeforeClass
    public static void server() throws Exception {
        StubServer.startOnce();
    }

    /**
     * Runs up to 250 rounds. Each round sleeps 20 ms of real time so background loading can
     * progress, then advances the main looper by 20 ms so posted results are applied. After that,
     * the condition is asserted.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Depth-first, in child order. A matching view is collected without searching inside it, so a
     * match nested in another match is not found. found is returned so calls can pass a fresh list
     * inline.
     */
    static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    private List<ScaleTransitionPagerTitleView> tabs() {
        return find(activity.findViewById(R.id.magicIndicator), ScaleTransitionPagerTitleView.class, new ArrayList<>());
    }

    private ViewPager pager() {
        // Takes the first ViewPager under the content root.
        return find(activity.findViewById(android.R.id.content), ViewPager.class, new ArrayList<>()).get(0);
    }

    /**
     * The home screen is ready once four channel tabs exist.
     */
    private List<ScaleTransitionPagerTitleView> started() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> tabs().size() == 4);
        return tabs();
    }

    /**
     * True only for a Spanned text that carries exactly one StyleSpan, and that span is BOLD; a
     * plain String counts as not bold.
     */
    private static boolean bold(CharSequence text) {
        return text instanceof Spanned && ((Spanned) text).getSpans(0, text.length(), StyleSpan.class).length == 1
                && ((Spanned) text).getSpans(0, text.length(), StyleSpan.class)[0].getStyle() == Typeface.BOLD;
    }

    /** The list of the page the pager shows. */
    private ListView shownList() {
        ViewPager pager = pager();
        for (ListView list : find(pager, ListView.class, new ArrayList<>())) {
            // A page's list counts as shown when its left edge equals the pager's scroll offset;
            // with a 480 px pager on page 2, both are 960.
            if (list.getLeft() == pager.getScrollX()) {
                return list;
            }
        }
        throw new AssertionError("no page shown");
    }

    /** Runs the pager's scroll as frames would, and tells if it rests on page. */
    private boolean settledOn(int page) {
        // One scroller step per call, so waitFor(() -> settledOn(n)) drives the scroll to its end
        // frame by frame.
        pager().computeScroll();
        return pager().getScrollX() == page * pager().getWidth();
    }

    @Test
    public void appStartsWithHeaderAndStreamBelowIt() {
        // A recreated home screen (rotation, restore) starts afresh too.
        activity = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        // The home fragment sits directly in the content area even after recreation.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof MainFragment);
        assertTrue(activity.findViewById(R.id.btnSetting).isShown());
        assertTrue(activity.findViewById(R.id.magicIndicator).isShown());
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) pager().getLayoutParams();
        // The pager is laid out below the vp1 view.
        assertEquals(R.id.vp1, lp.getRule(RelativeLayout.BELOW));
    }

    @Test
    public void homeRestoredWithoutItsConfigStartsWithDefaults() throws Exception {
        // Creating the holder registers the HomeConfig that the fragment uses.
        MainFragment.MainFragmentHolder holder = new MainFragment.MainFragmentHolder(MainFragment.HomeConfig.create());
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, holder.getFragment()).commitNow();
        // As after process death: the fragment is restored, its config's registration is gone.
        holder.release();
        // Recreation restores the fragment without its config. Four tabs still appearing shows
        // that it falls back to defaults.
        View restored = host.recreate().get().findViewById(R.id.magicIndicator);
        waitFor(() -> find(restored, ScaleTransitionPagerTitleView.class, new ArrayList<>()).size() == 4);
    }

    @Test
    public void tabsShowChannelsSelectedBoldAndFirstNewsShow() throws Exception {
        List<ScaleTransitionPagerTitleView> tabs = started();
        List<String> names = new ArrayList<>();
        for (TextView tab : tabs) {
            names.add(tab.getText().toString());
        }
        assertEquals(Arrays.asList("推荐", "科技", "体育", "财经"), names);
        assertTrue(bold(tabs.get(0).getText()));
        assertFalse(bold(tabs.get(1).getText()));
        assertEquals(SELECTED, tabs.get(0).getCurrentTextColor());
        assertEquals(NORMAL, tabs.get(1).getCurrentTextColor());
        // Waits until the first page's list holds more than one item.
        waitFor(() -> shownList().getChildCount() > 1);
        assertEquals("早间要闻：多地迎来降温天气", ((TextView) shownList().getChildAt(0)).getText().toString());
        assertEquals("城市公园新增一批健身步道", ((TextView) shownList().getChildAt(1)).getText().toString());
    }

    @Test
    public void tabClickSwitchesPageAndSwipeMovesIndicator() throws Exception {
        List<ScaleTransitionPagerTitleView> tabs = started();
        // Clicking tab 2 scrolls to page 2. Its list shows that channel's news, and the bold text
        // moves to tab 2.
        tabs.get(2).performClick();
        waitFor(() -> settledOn(2) && shownList().getChildCount() > 0);
        assertEquals("足球联赛第十轮战报", ((TextView) shownList().getChildAt(0)).getText().toString());
        assertTrue(bold(tabs.get(2).getText()));
        assertFalse(bold(tabs.get(0).getText()));

        ViewPager pager = pager();
        assertTrue(pager.beginFakeDrag());
        // At 40% of a drag, tab 2's color sits between the two colors.
        pager.fakeDragBy(-pager.getWidth() * 0.4f);
        int leaving = tabs.get(2).getCurrentTextColor();
        assertNotEquals(SELECTED, leaving);
        assertNotEquals(NORMAL, leaving);
        // The second 40% makes 80% of the width, so the pager settles on page 3, and tab 2 goes
        // back to the normal color and plain text.
        pager.fakeDragBy(-pager.getWidth() * 0.4f);
        pager.endFakeDrag();
        waitFor(() -> pager.getCurrentItem() == 3 && settledOn(3));
        assertTrue(bold(tabs.get(3).getText()));
        assertFalse(bold(tabs.get(2).getText()));
        assertEquals(NORMAL, tabs.get(2).getCurrentTextColor());
    }

    @Test
    public void settingButtonStartsSettingActivity() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btnSetting).performClick();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backGoesToFirstPageThenFinishes() throws Exception {
        // Clicking tab 3 moves the pager there once the looper is idled.
        started().get(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager().getCurrentItem());
        // The first back press from another page returns to page 0 without finishing; only a back
        // press on page 0 finishes.
        activity.onBackPressed();
        assertEquals(0, pager().getCurrentItem());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resetListKeepsTheListTheAdapterHolds() {
        List<String> titles = new ArrayList<>(Arrays.asList("old"));
        List<String> held = titles;
        // resetList replaces the contents in place, so the list an adapter already holds sees the
        // new items; passing null empties it.
        CommonUtils.resetList(titles, Arrays.asList("a", "b"));
        assertSame(held, titles);
        assertEquals(Arrays.asList("a", "b"), held);
        CommonUtils.resetList(titles, null);
        assertTrue(held.isEmpty());
    }
}
