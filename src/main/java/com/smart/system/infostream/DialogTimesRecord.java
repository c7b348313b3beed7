package com.smart.system.infostream;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import base.AppLogger;

/**
 * The info stream's font scale: kept in the stream's preferences and picked in a dialog.
 */
public class DialogTimesRecord {
    private static final DialogTimesRecord INSTANCE = new DialogTimesRecord();
    private static final String[] NAMES = {"小", "标准", "大", "特大"};
    private static final float[] SCALES = {0.85f, 1.0f, 1.15f, 1.3f};

    public interface FontSizeListener {
        void onFontSizeChanged(float scale);
    }

    public static DialogTimesRecord getInstance() {
        return INSTANCE;
    }

    /**
     * 1 (standard) until one is picked.
     */
    public float getFontScale(Context context) {
        return InfoStreamHelper.prefs().getFloat("font_scale", 1.0f);
    }

    /**
     * The name of the listed size nearest to scale.
     */
    public String getFontName(float scale) {
        return NAMES[indexOf(scale)];
    }

    private static int indexOf(float scale) {
        int index = 0;
        for (int i = 1; i < SCALES.length; i++) {
            if (Math.abs(SCALES[i] - scale) < Math.abs(SCALES[index] - scale)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Lists the sizes with the current one checked; picking one stores it and tells the listener.
     */
    public void showFontDialog(Activity activity, String scene, FontSizeListener listener) {
        AppLogger.log("DialogTimesRecord", "showFontDialog scene:" + scene);
        new AlertDialog.Builder(activity).setTitle("字体大小")
                .setSingleChoiceItems(NAMES, indexOf(getFontScale(activity)), (dialog, which) -> {
                    dialog.dismiss();
                    InfoStreamHelper.prefs().edit().putFloat("font_scale", SCALES[which]).apply();
                    if (listener != null) {
                        listener.onFontSizeChanged(SCALES[which]);
                    }
                })
                .show();
    }
}
