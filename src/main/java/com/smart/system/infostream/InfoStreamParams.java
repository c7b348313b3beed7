package com.smart.system.infostream;

/**
 * Settings of one info stream, set fluently from create().
 */
public class InfoStreamParams {
    /** Not read by this plain stream. */
    boolean flagL;
    /** Widget tag; a single stream shows the channel with this id. */
    String tag;
    /** Not read by this plain stream. */
    boolean flagR;
    /** Pages kept on each side of the shown one. */
    int offscreenPages = 1;
    /** Id of the channel shown first; null for the first channel. */
    String defaultChannel;
    InfoStreamStyle style = InfoStreamStyle.create();
    InfoStreamCallback callback = new InfoStreamCallback() {
    };

    public static InfoStreamParams create() {
        return new InfoStreamParams();
    }

    public InfoStreamParams l(boolean value) {
        this.flagL = value;
        return this;
    }

    public InfoStreamParams setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public InfoStreamParams r(boolean value) {
        this.flagR = value;
        return this;
    }

    public InfoStreamParams setOffscreenPages(int offscreenPages) {
        this.offscreenPages = offscreenPages;
        return this;
    }

    public InfoStreamParams setDefaultChannel(String defaultChannel) {
        this.defaultChannel = defaultChannel;
        return this;
    }

    public InfoStreamParams setStyle(InfoStreamStyle style) {
        this.style = style;
        return this;
    }

    public InfoStreamParams setCallback(InfoStreamCallback callback) {
        this.callback = callback;
        return this;
    }
}
