package config;

import com.smart.system.weather.bean.ConfigInfoBean;

public class ConfigLoader {
    /**
     * Gets each delivered config with its delivery number (the cached one first, then the server's).
     */
    public interface OnConfigListener {
        void onConfig(ConfigInfoBean configInfoBean, int countDoneKey);
    }
}
