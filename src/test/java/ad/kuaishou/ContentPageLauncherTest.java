/*
 * Robolectric test of ContentPageLauncher.startActivityForResult. It checks that the request code,
 * target class and extras reach the started intent. It checks that options are absent without a
 * shared view and present with one. It also checks that an unresolvable target records no start in
 * either mode, without the call throwing.
 */
package ad.kuaishou;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.smart.app.zhangzhong.everyMorningReader.activity.TransferActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ContentPageLauncherTest {

    @Test
    public void startsForResultWithTransitionWhenSharedViewGivenAndSwallowsMissingActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContentPageLauncher.LaunchParams params = new ContentPageLauncher.LaunchParams();
        params.activity = activity;
        params.targetClass = TransferActivity.class;
        params.extras = new Bundle();
        params.extras.putString("k", "v");
        ContentPageLauncher.startActivityForResult(7, params);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        assertEquals(TransferActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("v", started.intent.getStringExtra("k"));
        // With sharedView unset, no options bundle goes along with the start.
        assertNull(started.options);

        View shared = new View(activity);
        // Setting the view as content attaches it to the activity's window before it is used as
        // the shared view.
        activity.setContentView(shared);
        params.sharedView = shared;
        ContentPageLauncher.startActivityForResult(8, params);
        started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(8, started.requestCode);
        assertNotNull(started.options);

        // checkActivities(true) makes Robolectric fail starts whose target does not resolve, which
        // ListActivity is expected not to do here, so both later calls must absorb that failure.
        shadowOf(activity.getApplication()).checkActivities(true);
        params.targetClass = android.app.ListActivity.class;
        ContentPageLauncher.startActivityForResult(9, params);
        params.sharedView = null;
        ContentPageLauncher.startActivityForResult(9, params);
        // One null check covers both calls, since neither may leave a recorded start.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
