/*
 * Starts a target activity for a result from LaunchParams. When a shared view is given, it adds a
 * shared-element scene transition, and if starting with that transition throws, it starts again
 * without it. Launch failures are caught and never reach the caller.
 */
package ad.kuaishou;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

public class ContentPageLauncher {
    /**
     * Any Throwable from the start with options leads to a second attempt without options, so the
     * animation is dropped but the launch still goes ahead.
     */
    private static void startWithTransition(Activity activity, Intent intent, int requestCode, @Nullable Bundle options) {
        try {
            ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
        } catch (Throwable throwable) {
            startActivityForResult(activity, intent, requestCode);
        }
    }

    public static void startActivityForResult(int requestCode, @NonNull LaunchParams params) {
        Intent intent = new Intent(params.activity, params.targetClass);
        if (params.extras != null) {
            intent.putExtras(params.extras);
        }
        if (params.sharedView != null) {
            // The shared view is tagged with this transition name, and the target's layout must
            // use the same name for the animation to link the two.
            ActivityOptionsCompat compat = ActivityOptionsCompat
                    .makeSceneTransitionAnimation(params.activity, params.sharedView, "ksad_content_base_layout");
            startWithTransition(params.activity, intent, requestCode, compat.toBundle());
        } else {
            startActivityForResult(params.activity, intent, requestCode);
        }
    }

    private static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        // A missing target activity is ignored silently, and any other exception is printed and
        // swallowed.
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException notFound) {
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Plain holder filled by the caller: activity and targetClass build the intent, while
     * sharedView and extras may be null.
     */
    public static class LaunchParams {
        public Activity activity;
        public Class<?> targetClass;
        public View sharedView;
        public Bundle extras;
    }
}
