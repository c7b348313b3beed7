package com.smart.app.zhangzhong.everyMorningReader.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class InfoStreamFragmentTest {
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
        MainFragmentTest.waitFor(() -> list.getCount() == 6);
        assertEquals("国产手机新品发布会今日举行", list.getItemAtPosition(0));
        assertEquals("量子计算研究获重要突破", list.getItemAtPosition(5));
    }

    @Test
    public void failedLoadLeavesTheStreamEmpty() throws Exception {
        StubServer.startOnce().stop();
        try {
            ListView list = host("tech");
            for (int i = 0; i < 25; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(0, list.getCount());
        } finally {
            StubServer.restart();
        }
    }

    @Test
    public void titleIconHidesShowsAndFadesWithItsTab() {
        MyPagerTitleView view = new MyPagerTitleView(RuntimeEnvironment.getApplication());
        view.c(0, 2);
        assertEquals(View.VISIBLE, view.icon.getVisibility());
        view.b(0, 2, 0f, true);
        assertEquals(1f, view.icon.getAlpha(), 0.001f);
        view.b(0, 2, 0.3f, true);
        assertEquals(0.7f, view.icon.getAlpha(), 0.001f);
        view.a(0, 2);
        assertEquals(View.GONE, view.icon.getVisibility());
        view.d(0, 2, 0.25f, true);
        assertEquals(0.25f, view.icon.getAlpha(), 0.001f);
        view.d(0, 2, 1f, true);
        view.c(0, 2);
        assertEquals(View.VISIBLE, view.icon.getVisibility());
        assertEquals(1f, view.icon.getAlpha(), 0.001f);
        assertFalse(view.getPagerTitleView().getParent() == null);
    }
}
