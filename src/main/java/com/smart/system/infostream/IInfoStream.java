package com.smart.system.infostream;

import android.view.View;

/**
 * An info stream: its view plus the host's lifecycle and back-key calls.
 */
public interface IInfoStream {
    View getView();

    /** Starts loading; call once the view is in place. */
    void create();

    void pause();

    void resume();

    void stop();

    void destroy();

    /** Back key: true when the stream used it. */
    boolean onBackPressed(boolean supportSystemBackKey);
}
