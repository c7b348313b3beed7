/*
 * Captures the build brand, model and SDK level when get is called and renders them as a single
 * "brand/… model/… sdk/…" line. get does not read its context argument.
 */
package device;

import android.content.Context;
import android.os.Build;

/**
 * This device's make, model and system version.
 */
public class DeviceInfo {
    private final String brand;
    private final String model;
    private final int sdk;

    private DeviceInfo(String brand, String model, int sdk) {
        this.brand = brand;
        this.model = model;
        this.sdk = sdk;
    }

    public static DeviceInfo get(Context context) {
        return new DeviceInfo(Build.BRAND, Build.MODEL, Build.VERSION.SDK_INT);
    }

    @Override
    public String toString() {
        return "brand/" + brand + " model/" + model + " sdk/" + sdk;
    }
}
