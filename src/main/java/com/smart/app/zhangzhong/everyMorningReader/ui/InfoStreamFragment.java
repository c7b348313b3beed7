/*
 * Hosts a single news stream built from a FragmentConfig. WidgetHolder puts the config into
 * ObjectRegistry under a key, and newInstance stores only that key in the arguments. onCreate
 * looks the config up, and onCreateView builds, creates and returns the stream's view. The
 * fragment's pause, resume, stop and destroy callbacks are forwarded to the stream, and a news
 * click runs the config's callback when one is set.
 */
package com.smart.app.zhangzhong.everyMorningReader.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.smart.system.commonlib.ObjectRegistry;
import com.smart.system.infostream.IInfoStream;
import com.smart.system.infostream.InfoStreamCallback;
import com.smart.system.infostream.InfoStreamManager;
import com.smart.system.infostream.InfoStreamParams;
import com.smart.system.infostream.InfoStreamStyle;

import base.AppLogger;

public class InfoStreamFragment extends Fragment {
    private FragmentConfig config;
    private IInfoStream infoStream;

    /**
     * Only the registry key goes into the arguments Bundle. The config itself is fetched in
     * onCreate, so the key must be registered before the fragment is created.
     */
    public static InfoStreamFragment newInstance(String widgetParamsId) {
        InfoStreamFragment fragment = new InfoStreamFragment();
        Bundle args = new Bundle();
        args.putString("widgetParamsId", widgetParamsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.debug("MainFragment", "onCreate: ");

        Bundle arguments = getArguments();
        if (arguments != null) {
            String widgetParamsId = arguments.getString("widgetParamsId");
            // Whatever is stored under this key must be a FragmentConfig, or this cast throws.
            config = (FragmentConfig) ObjectRegistry.getInstance().get(widgetParamsId);
        }
        // A fragment restored after process death, or made after its holder's release, finds no
        // config under its key and starts with the defaults.
        if (config == null) {
            config = FragmentConfig.create();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppLogger.debug("MainFragment", "onCreateView: ");
        // A view made again (back from the back stack) gets a new stream, so the old one is
        // released first.
        if (infoStream != null) {
            infoStream.destroy();
        }
        // config is present here; its widget id is passed as the stream tag. The text size is
        // fixed at 16sp, unlike MainFragment's pixel dimen.
        infoStream = InfoStreamManager.getInstance().createSingleStream(
                getActivity(),
                InfoStreamParams.create()
                        .l(false)
                        .setTag(config.getWidgetId())
                        .r(false)
                        .setOffscreenPages(4)
                        .setStyle(InfoStreamStyle.create()
                                .setBackground(new ColorDrawable(Color.WHITE))
                                .setNormalColor(0xFF777777)
                                .setSelectedColor(0xFFEF3737)
                                .u(false)
                                .setShowIndicator(true)
                                .setItemHeightDp(48)
                                .setAdjustMode(false)
                                .setBoldOnSelect(true)
                                .setSelectedScale(1.0f)
                                .setTextSize(TypedValue.COMPLEX_UNIT_SP, 16)
                                .setBoldTypeface(false))
                        .setCallback(new InfoStreamCallback() {
                            @Override
                            public void onNewsClick() {
                                // The config may carry no callback; in that case the click is
                                // ignored rather than failing.
                                if (config != null && config.getCallback() != null) {
                                    config.getCallback().onAction();
                                }
                            }
                        })
        );

        // The stream is created before its view is handed back as the fragment's root view.
        infoStream.create();
        return infoStream.getView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.debug("MainFragment", "onDestroy: ");
        // Releases the stream built in onCreateView. The null check covers a fragment destroyed
        // before any view was made.
        if (infoStream != null) {
            infoStream.destroy();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private boolean visible = true;

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.debug("MainFragment", "onPause: ");
        visible = false;
        // Each lifecycle step is forwarded only once a stream exists, since onCreateView may not
        // have run yet.
        if (infoStream != null) {
            infoStream.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.debug("MainFragment", "onResume: ");
        if (infoStream != null) {
            infoStream.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLogger.debug("MainFragment", "onStop: ");
        visible = false;
        if (infoStream != null) {
            // Stop is forwarded after the framework's own onStop, in the same order as pause and
            // resume.
            infoStream.stop();
        }
    }
}
