package com.smart.system.infostream;

/**
 * Settings of one info stream, set fluently from k().
 */
public class s {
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
    r_2 style = r_2.n();
    p_2 callback = new p_2() {
    };

    public static s k() {
        return new s();
    }

    public s l(boolean value) {
        this.flagL = value;
        return this;
    }

    public s o(String tag) {
        this.tag = tag;
        return this;
    }

    public s r(boolean value) {
        this.flagR = value;
        return this;
    }

    public s m(int offscreenPages) {
        this.offscreenPages = offscreenPages;
        return this;
    }

    public s q(String defaultChannel) {
        this.defaultChannel = defaultChannel;
        return this;
    }

    public s s(r_2 style) {
        this.style = style;
        return this;
    }

    public s p(p_2 callback) {
        this.callback = callback;
        return this;
    }
}
