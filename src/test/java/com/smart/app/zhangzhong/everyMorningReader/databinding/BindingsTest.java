/*
 * Checks generated view bindings. inflate either attaches the root to the parent or not, depending
 * on the variant, and the fields point to the views in layout order. bind() on a view that lacks a
 * required id throws a NullPointerException whose message ends with that id's resource name.
 */
package com.smart.app.zhangzhong.everyMorningReader.databinding;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.smart.app.zhangzhong.everyMorningReader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final LayoutInflater inflater = LayoutInflater.from(activity);

    @Test
    public void bindingsInflateAndBindTheirLayouts() {
        EmrMinorsModeHeaderBinding header = EmrMinorsModeHeaderBinding.inflate(inflater);
        assertEquals(activity.getString(R.string.quit_minors_mode), header.btnQuitMinorsMode.getText().toString());

        FrameLayout parent = new FrameLayout(activity);
        // With attachToParent true, the inflated root becomes a child of parent.
        EmrReqPermissionTipsBinding tips = EmrReqPermissionTipsBinding.inflate(inflater, parent, true);
        assertSame(parent, tips.getRoot().getParent());
        assertEquals(activity.getString(R.string.req_location_permission_tips), tips.tvMsg.getText().toString());

        FrameLayout ball = new FrameLayout(activity);
        // This binding's two-argument inflate takes the given parent as its root and adds its
        // three views straight into it, in the order imageBg, image, btnClose.
        EmrFloatBallWeatherViewBinding weather = EmrFloatBallWeatherViewBinding.inflate(inflater, ball);
        assertSame(ball, weather.getRoot());
        assertEquals(3, ball.getChildCount());
        assertSame(ball.getChildAt(0), weather.imageBg);
        assertSame(ball.getChildAt(1), weather.image);
        assertSame(ball.getChildAt(2), weather.btnClose);
    }

    @Test
    public void bindNamesTheMissingView() {
        try {
            // An empty FrameLayout has no btnQuitMinorsMode, so bind has to fail.
            EmrMinorsModeHeaderBinding.bind(new FrameLayout(activity));
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/btnQuitMinorsMode"));
        }
    }
}
