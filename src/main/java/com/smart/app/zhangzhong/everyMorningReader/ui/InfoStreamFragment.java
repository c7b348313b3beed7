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
import com.smart.system.infostream.g_2;
import com.smart.system.infostream.p_2;
import com.smart.system.infostream.q_2;
import com.smart.system.infostream.r_2;
import com.smart.system.infostream.s;

import base.AppLogger;

/**
 * Fragment whose whole view is the info stream. Its FragmentConfig arrives by key in the
 * arguments.
 */
public class InfoStreamFragment extends Fragment {
    private FragmentConfig config;
    private g_2 infoStream;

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
        infoStream = q_2.f().i(
                getActivity(),
                s.k()
                        .l(false)
                        .o(config.getWidgetId())
                        .r(false)
                        .m(4)
                        .s(r_2.n()
                                .r(new ColorDrawable(Color.WHITE))
                                .v(0xFF777777)
                                .x(0xFFEF3737)
                                .u(false)
                                .w(true)
                                .t(48)
                                .s(false)
                                .p(true)
                                .y(1.0f)
                                .z(TypedValue.COMPLEX_UNIT_SP, 16)
                                .q(false))
                        .p(new p_2() {
                            @Override
                            public void g() {
                                // With no config or no callback, the event is dropped.
                                if (config != null && config.getCallback() != null) {
                                    config.getCallback().onAction();
                                }
                            }
                        })
        );

        // create runs before the view is returned to the fragment.
        infoStream.create();
        return infoStream.getView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.debug("MainFragment", "onDestroy: ");
        // destroy can run without onCreateView having built the stream.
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
            infoStream.stop();
        }
    }
}
