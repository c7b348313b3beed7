package splash;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.smart.app.zhangzhong.everyMorningReader.databinding.EmrSplashViewBinding;
import com.smart.system.advertisement.JJAdManager;

import base.AppLogger;

/**
 * Shows the splash view in a root, with the drawable named by the scene as background, and asks the
 * ad manager for a splash ad in it; when the ad closes or none comes, the listener gets the scene.
 */
public class SplashAdHelper {
    private boolean destroyed;
    private boolean dismissed;

    public void show(Activity activity, ViewGroup root, final String bkgResName, String slotId, final SplashAdListener listener) {
        EmrSplashViewBinding binding = EmrSplashViewBinding.inflate(LayoutInflater.from(activity), root, true);
        int bkgResId = TextUtils.isEmpty(bkgResName) ? 0
                : activity.getResources().getIdentifier(bkgResName, "drawable", activity.getPackageName());
        if (bkgResId != 0) {
            binding.getRoot().setBackgroundResource(bkgResId);
        }
        JJAdManager.getInstance().loadSplashAd(activity, slotId, binding.splashAd, new JJAdManager.SplashListener() {
            @Override
            public void onAdClose() {
                dismiss();
            }

            @Override
            public void onAdError(int code, String msg) {
                AppLogger.log("SplashAdHelper", "no splash ad, code:" + code + ", msg:" + msg);
                binding.splashAdProgress.setVisibility(View.GONE);
                dismiss();
            }

            /** Tells the listener once, unless destroyed before. */
            private void dismiss() {
                if (!destroyed && !dismissed) {
                    dismissed = true;
                    listener.onSplashAdDismiss(bkgResName);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    public interface SplashAdListener {
        void onSplashAdDismiss(String scene);
    }
}
