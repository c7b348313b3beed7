/*
 * Stateless helpers that turn null into a safe answer (empty, 0, false or a default) and start
 * other apps through intents. The two intent helpers report failure by return value instead of
 * throwing, so callers can fall back to something else.
 */
package com.smart.system.commonlib;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;
import java.util.List;

public class CommonUtils {
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static int size(Collection<?> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * Unboxes only when a value is present, so a null Integer gives def instead of a
     * NullPointerException.
     */
    public static int intOrDefault(Integer value, int def) {
        return value != null ? value : def;
    }

    public static float floatOrDefault(Float value, float def) {
        return value != null ? value : def;
    }

    /**
     * Replaces the content of target with that of source, keeping the target instance.
     */
    public static <T> void resetList(List<T> target, List<? extends T> source) {
        // The target is cleared first, so a null source leaves it empty rather than unchanged.
        target.clear();
        if (source != null) {
            target.addAll(source);
        }
    }

    public static boolean classExists(String className) {
        try {
            // forName also loads and initializes the class. Catching Throwable turns linkage and
            // initializer errors into false as well as a missing class.
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static void removeFromParent(View view) {
        // A view with no parent, or a parent that is not a ViewGroup, is left as it is.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the link with whatever app takes it; false when the link is empty or fails to start.
     */
    public static boolean openDeeplink(Context context, String deeplink) {
        if (TextUtils.isEmpty(deeplink)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
            // Starting an activity from a non-Activity context, such as the application context,
            // needs FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Opens the app's page in the first installed store of storePackages and returns that store's
     * package, or null when none of them opened it.
     */
    public static String openAppStore(Context context, String packageName, List<String> storePackages) {
        if (TextUtils.isEmpty(packageName) || storePackages == null) {
            return null;
        }
        // Stores are tried in list order, so the first entry that is installed and starts wins.
        for (String store : storePackages) {
            if (!isAppInstalled(context, store)) {
                continue;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            intent.setPackage(store);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
                return store;
            } catch (ActivityNotFoundException | SecurityException e) {
                // try the next store
            }
        }
        // Reached when the list is empty, no store is installed, or every installed store failed
        // to start.
        return null;
    }
}
