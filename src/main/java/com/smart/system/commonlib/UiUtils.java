/*
 * Screen measurement and margin helpers working in pixels.
 */
package com.smart.system.commonlib;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class UiUtils {
    public static int getStatusBarHeight(Context context) {
        // Looks the platform's status bar dimension up by name and gives 0 when the resource is
        // absent.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 3dp at density 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A negative value keeps that margin as it is.
     */
    public static void setMargins(View view, int top, int bottom, int left, int right) {
        // Views whose layout params carry no margins are left unchanged. The parameters come as
        // top, bottom, left, right, unlike setMargins' left, top, right, bottom.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.setMargins(left < 0 ? lp.leftMargin : left, top < 0 ? lp.topMargin : top,
                    right < 0 ? lp.rightMargin : right, bottom < 0 ? lp.bottomMargin : bottom);
            // Setting the params again makes the view request a new layout with the changed
            // margins.
            view.setLayoutParams(lp);
        }
    }
}
