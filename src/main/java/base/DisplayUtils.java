package base;

import android.content.Context;

public class DisplayUtils {
    /**
     * Pixels to scaled pixels at the device's font scale.
     */
    public static float pxToSp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
