package ball;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.smart.app.zhangzhong.everyMorningReader.ui.ballwidget.BallPeriod;

import java.util.List;

/**
 * A float ball of the config: its name and the periods in which it shows, each with its deeplink.
 */
@Keep
public class BallItem {
    @SerializedName("name")
    private String name;
    @SerializedName("showInSetting")
    boolean showInSetting;
    @SerializedName("periods")
    List<BallPeriod> periods;

    public String getName() {
        return name;
    }
}
