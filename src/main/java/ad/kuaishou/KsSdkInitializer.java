/*
 * Initializes the Ks ad SDK once for the shared instance, using an app id taken from the channel
 * response. init() checks that the SDK classes are on the classpath, scans the channels for an app
 * id and builds an SdkConfig with logging callbacks. It then calls init and start and marks itself
 * initialized. The instance holds the cached support check, the initialized flag and the started
 * flag set by the start callback.
 */
package ad.kuaishou;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.SdkConfig;
import com.smart.system.infostream.entity.ChannelBean;
import com.smart.system.infostream.entity.InfoStreamChannelResponse;

import java.util.List;

import channel.ChannelUtils;
import log.Logger;
import util.CommonUtils;

public class KsSdkInitializer {
    /**
     * Volatile so the double-checked lock in getInstance() publishes a fully built object.
     */
    private static volatile KsSdkInitializer instance;

    /**
     * Null until isSupported() first runs, then holds the cached class check.
     */
    private Boolean supported = null;
    private boolean initialized;
    /**
     * Set to true by the start callback on success; package-visible.
     */
    boolean started = false;
    private KsSdkInitializer() {
    }

    private String findKuaishouAppId(InfoStreamChannelResponse response) {
        List<ChannelBean> channelBeanList = response.getChannels();
        if(!CommonUtils.isEmpty(channelBeanList)) {
            // Channels are checked in order and the first match wins, with a channel's ad-config
            // app id tried before its entry widget. Example: if channel 0 has no ad config but has
            // an entry widget with source kuaishou and app id x, x is returned before channel 1 is
            // looked at.
            for(int i = 0; i < channelBeanList.size(); i++) {
                ChannelBean channelBean = channelBeanList.get(i);
                if (ChannelUtils.hasAdConfig(channelBean)) {
                    String appId = channelBean.getAdConfig().getAppId();
                    if(appId != null) {
                        return appId;
                    }
                }

                ChannelBean.EntryWidgetConfigBean entryWidget = channelBean.getEntryWidgetConfig();
                if (entryWidget != null && "kuaishou".equals(entryWidget.getAdSource())
                        && !TextUtils.isEmpty(entryWidget.getAppId())) {
                    return entryWidget.getAppId();
                }
            }
        }
        return null;
    }

    public static KsSdkInitializer getInstance() {
        if (instance == null) {
            synchronized (KsSdkInitializer.class) {
                if (instance == null) {
                    instance = new KsSdkInitializer();
                }
            }
        }
        return instance;
    }

    public void init(Context appContext, InfoStreamChannelResponse response) {
        boolean isSupportKsSDK = isSupported();
        Logger.debug("KsSDKInitUtil", "initSDK isSupportKsSDK:" + isSupportKsSDK + ", mInit:" + initialized);
        // Nothing to do when the SDK classes are absent or init already ran.
        if (!isSupportKsSDK || initialized) {
            return;
        }
        String ksAppId = findKuaishouAppId(response);
        Logger.debug("KsSDKInitUtil", "initSDK appId:" + ksAppId);
        if (TextUtils.isEmpty(ksAppId)) {
            return;
        }

        SdkConfig.Builder builder = new SdkConfig.Builder().appId(ksAppId).showNotification(true).debug(Logger.isDebug())
                .setInitCallback(new KsInitCallback() {
                    @Override
                    public void onFail(int code, String msg) {
                        Logger.error("KsSDKInitUtil","KsInitCallback.onFail %d %s",code, msg);
                    }

                    @Override
                    public void onSuccess() {
                        Logger.debug("KsSDKInitUtil", "KsInitCallback.onSuccess");
                    }
                });

        // Any Throwable from setting the start callback, including linkage errors, is only logged,
        // so init still runs.
        try {
            builder.setStartCallback(new KsInitCallback() {
                @Override
                public void onFail(int code, String msg) {
                    Logger.error("KsSDKInitUtil","StartCallback.onFail %d %s",code, msg);
                }

                @Override
                public void onSuccess() {
                    started = true;
                    Logger.debug("KsSDKInitUtil", "StartCallback.onSuccess");
                }
            });
        } catch (Throwable throwable) {
            Logger.debug("KsSDKInitUtil", "initSDK setStartCallback:" + throwable);
        }
        boolean success = KsAdSDK.init(appContext, builder.build());

        // start() is guarded the same way, and a failure here does not undo init.
        try {
            KsAdSDK.start();
        } catch (Throwable throwable) {
            Logger.debug("KsSDKInitUtil", "initSDK KsAdSDK.start:" + throwable);
        }

        Logger.debug("KsSDKInitUtil", "initSDK ret:" + success);

        // Set even when init returned false, so later calls return early and never retry.
        initialized = true;
    }

    public boolean isAvailable() {
        // Reports true in every case, without consulting the support check.
        boolean legacyModule = true;
        return legacyModule;
    }

    public boolean isSupported() {
        if(supported == null) {
            supported = CommonUtils.classExists("com.kwad.sdk.api.KsContentPage");
        }
        return supported.booleanValue();
    }
}
