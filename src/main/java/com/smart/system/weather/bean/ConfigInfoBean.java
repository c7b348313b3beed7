/*
 * Read-only holder of the weather module's server settings. It has no setters and no constructor
 * arguments, so outside code can only read it. Fields that are never filled keep Java's defaults
 * of false, 0 or null, which means, for example, that location is not followed.
 */
package com.smart.system.weather.bean;

import java.util.List;

/**
 * The weather module's server config: audit mode, the weather app offered by the start-app button,
 * and whether the weather follows the device's location.
 */
public class ConfigInfoBean {
    private boolean auditMode;
    private String downloadAppPackageName;
    private int starAppSwitch;
    private String deeplinkText;
    private String webText;
    private String downloadAppDeeplink;
    private List<String> storePackageList;
    private String downloadAppWebUrl;
    private boolean supportLocation;

    public boolean isAuditMode() {
        return auditMode;
    }

    public String getDownloadAppPackageName() {
        return downloadAppPackageName;
    }

    public int getStarAppSwitch() {
        return starAppSwitch;
    }

    public String getDeeplinkText() {
        return deeplinkText;
    }

    public String getWebText() {
        return webText;
    }

    public String getDownloadAppDeeplink() {
        return downloadAppDeeplink;
    }

    public List<String> getStorePackageList() {
        return storePackageList;
    }

    public String getDownloadAppWebUrl() {
        return downloadAppWebUrl;
    }

    /**
     * The weather presenter sends the device's last known location with its request only when this
     * is true; false means the server answers for its default place.
     */
    public boolean supportLocation() {
        return supportLocation;
    }

    @Override
    public String toString() {
        // Shows only four of the nine fields; the texts, links and store package list are left
        // out.
        return "ConfigInfoBean{auditMode=" + auditMode + ", package=" + downloadAppPackageName
                + ", switch=" + starAppSwitch + ", supportLocation=" + supportLocation + "}";
    }
}
