/*
 * A plain holder for one install referrer: the raw referrer string plus timing and campaign
 * fields, each kept as the String it was set with, with no parsing or checks. Only referrer has a
 * getter; the other ten fields are written through setters and read back only through toString.
 */
package app.referrer;

/**
 * Install referrer read from AppGallery: the raw referrer, its times, and the fields of its JSON.
 */
public class ReferrerInfo {
    /**
     * Every field starts null and stays null until its setter runs.
     */
    private String referrer;
    private String enterAppGalleryTime;
    private String installedTime;
    private String startDownloadTime;
    private String taskId;
    private String channelId;
    private String channel;
    private String corpId;
    private String callback;
    private String campaignId;
    private String contentId;

    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public void setEnterAppGalleryTime(String enterAppGalleryTime) {
        this.enterAppGalleryTime = enterAppGalleryTime;
    }

    public void setInstalledTime(String installedTime) {
        this.installedTime = installedTime;
    }

    public void setStartDownloadTime(String startDownloadTime) {
        this.startDownloadTime = startDownloadTime;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public String toString() {
        // Lists all eleven fields in declaration order as name=value pairs, and concatenation
        // prints an unset field as null; for example, a fresh object after setReferrer("x") gives
        // ReferrerInfo{referrer=x, enterAppGalleryTime=null, ...}.
        return "ReferrerInfo{referrer=" + referrer + ", enterAppGalleryTime=" + enterAppGalleryTime
                + ", installedTime=" + installedTime + ", startDownloadTime=" + startDownloadTime
                + ", taskId=" + taskId + ", channelId=" + channelId + ", channel=" + channel
                + ", corpId=" + corpId + ", callback=" + callback + ", campaignId=" + campaignId
                + ", contentId=" + contentId + "}";
    }
}
