package base;

import com.google.gson.Gson;
import com.smart.app.zhangzhong.everyMorningReader.R;
import com.smart.app.zhangzhong.everyMorningReader.network.resp.CfgGetResponse;
import com.smart.system.commonlib.ContextHolder;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The app config. It ships with the app as res/raw/app_cfg.json and is read once.
 */
public class ConfigHelper {
    private static final ConfigHelper INSTANCE = new ConfigHelper();

    private CfgGetResponse.Cfg cfg;

    public static ConfigHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Never null: an unreadable file gives an empty config, whose rows stay hidden.
     */
    public synchronized CfgGetResponse.Cfg getCfg() {
        if (cfg == null) {
            try (Reader reader = new InputStreamReader(ContextHolder.getContext().getResources()
                    .openRawResource(R.raw.app_cfg), StandardCharsets.UTF_8)) {
                cfg = new Gson().fromJson(reader, CfgGetResponse.Cfg.class);
            } catch (Exception e) {
                AppLogger.log("ConfigHelper", "read config failed " + e);
            }
            if (cfg == null) {
                cfg = new CfgGetResponse.Cfg();
            }
        }
        return cfg;
    }

    public static CfgGetResponse.Cfg currentCfg() {
        return getInstance().getCfg();
    }

    /**
     * Whether the config hides push; def when it does not say.
     */
    public static boolean isPushHidden(boolean def) {
        Boolean hidden = currentCfg().getPushHidden();
        return hidden != null ? hidden : def;
    }
}
