/*
 * Home screen fragment that shows a channel news stream under a tab strip, plus a settings button.
 * MainFragmentHolder registers a HomeConfig in ObjectRegistry and creates the fragment with its
 * key, and onCreate resolves that config. The first onCreateView inflates the binding, builds the
 * channel stream in initInfoStream and then applies the config. When the stream reports its
 * channel set, the callback refills tabTitles, builds the MagicIndicator once and refreshes it.
 * TabNavigatorAdapter then draws one title per entry and swaps in bold text on selection.
 * Lifecycle steps and back presses are forwarded to the stream.
 */
package com.smart.app.zhangzhong.everyMorningReader.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.smart.app.zhangzhong.everyMorningReader.R;
import com.smart.app.zhangzhong.everyMorningReader.activity.SettingActivity;
import com.smart.app.zhangzhong.everyMorningReader.databinding.EmrFragmentHomeBinding;
import com.smart.system.commonlib.UiUtils;
import com.smart.system.commonlib.ObjectRegistry;
import com.smart.system.indicator.MagicIndicator;
import com.smart.system.indicator.ViewPagerHelper;
import com.smart.system.indicator.buildins.commonnavigator.CommonNavigator;
import com.smart.system.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.smart.system.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.smart.system.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.smart.system.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.smart.system.infostream.IInfoStream;
import com.smart.system.infostream.InfoStreamCallback;
import com.smart.system.infostream.InfoStreamManager;
import com.smart.system.infostream.InfoStreamParams;
import com.smart.system.infostream.InfoStreamStyle;
import com.smart.system.infostream.newscard.ActionProvider;
import com.smart.system.infostream.newspagercard.view.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import base.AppLogger;
import holder.ValueHolder;
import logging.Logger;
import prefs.PreferenceStore;
import com.smart.system.commonlib.CommonUtils;

public class MainFragment extends Fragment implements View.OnClickListener {
    private IInfoStream infoStream;
    /**
     * Style of the channel stream. It is assigned inside initInfoStream and read by the channel
     * callback when it builds the indicator.
     */
    private InfoStreamStyle streamParams;
    private EmrFragmentHomeBinding binding;

    /**
     * Filled in onCreate with the registered config or a default one. initInfoStream and
     * applyConfig both read it and rely on it being set.
     */
    @Nullable
    private HomeConfig config;
    private MagicIndicator indicator;
    /**
     * Tab titles, refilled from the channel ids in the channel callback. TabNavigatorAdapter reads
     * this same list for its count and its text.
     */
    List<String> tabTitles = new ArrayList<>();
    /**
     * Per-position click actions supplied with each channel set. A tab click runs the action for
     * its own index.
     */
    ActionProvider<Integer> tabActions;

    private boolean channelLoaded = false;

    /**
     * Runs once from onCreateView, after the binding exists and the stream view has been added
     * below vp1.
     */
    private void applyConfig(Context context, @NonNull HomeConfig config) {
        // With showTopMargin, vp1 is pushed down by the status bar height, and the stream laid out
        // BELOW it moves down too.
        if (config.isShowTopMargin()) {
            int statusBarHeight = UiUtils.getStatusBarHeight(getContext());

            // The params object is changed in place. This happens before the root is returned and
            // laid out.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.vp1.getLayoutParams();
            marginLayoutParams.topMargin = statusBarHeight;
        }

        binding.btnSetting.setOnClickListener(this);
    }

    /**
     * Builds the tab navigator only on the first channel set. Later calls return early, and the
     * caller refreshes the existing navigator instead.
     */
    private void setupIndicator(ViewPager viewPager, InfoStreamStyle params) {
        if (indicator != null) {
            return;
        }

        MagicIndicator magicIndicator = binding.magicIndicator;
        indicator = magicIndicator;

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode comes from the same style that the adapter uses for tab padding.
        commonNavigator.setAdjustMode(params.isAdjustMode());
        commonNavigator.setAdapter(new TabNavigatorAdapter(params));
        magicIndicator.setNavigator(commonNavigator);

        // Binds the indicator to the pager that the stream passed in, so page changes drive tab
        // selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    /**
     * Reads the outer tabTitles list live. Counts and titles follow each refill once
     * notifyDataSetChanged is called.
     */
    class TabNavigatorAdapter extends CommonNavigatorAdapter {
        private final InfoStreamStyle streamParams;

        TabNavigatorAdapter(InfoStreamStyle params) {
            streamParams = params;
        }

        @Override
        public int getCount() {
            // Zero before the first channel set arrives, so no tabs are drawn until then.
            return tabTitles.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // Returns null when streamParams.isShowIndicator() is false.
            boolean showIndicator = streamParams.isShowIndicator();

            LinePagerIndicator indicator = null;
            if (showIndicator) {
                indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(streamParams.getSelectedColor());
                indicator.setLineHeight(UiUtils.dp2px(context, 3));
            }
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int position) {
            // position is below tabTitles.size(), as given by getCount.
            final CharSequence title = tabTitles.get(position);
            // Bold variant of the title, shown while the tab is selected
            final CharSequence textBold = PreferenceStore.toBoldText(title);
            // Per-view flag, so the bold/plain text swap runs only on a real state change.
            // Repeated calls in the same state do nothing. Tab 0 starts bold, so it starts selected.
            final ValueHolder<Boolean> selected = new ValueHolder<>(position == 0);

            ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context) {
                @Override
                public void onDeselected(int index, int totalCount) {
                    super.onDeselected(index, totalCount);
                    // Runs only on the first deselection after a selection. Repeated deselect
                    // calls leave the text alone.
                    if (selected.get()) {
                        selected.set(Boolean.FALSE);

                        final CharSequence text = getText();
                        if (Logger.isEnabled()) {
                            Logger.log("MainFragment", "onDeselected %s index[%d], totalCount[%d]", text, index, totalCount);
                        }

                        // When isBoldTypeface() is true the whole typeface is bold, so swapping in
                        // the bold text is skipped.
                        if (streamParams.isBoldOnSelect() && !streamParams.isBoldTypeface()) {
                            // This is a reference comparison, not equals: setText runs unless
                            // getText() returns this very title object.
                            if (title != text) {
                                setText(title);
                            }
                        }
                    }


                }

                @Override
                public void onSelected(int index, int totalCount) {
                    // The super call runs first, and then the one-time switch to bold text
                    // follows.
                    super.onSelected(index, totalCount);
                    if (!selected.get()) {
                        selected.set(Boolean.TRUE);

                        final CharSequence text = getText();
                        if (Logger.isEnabled()) {
                            Logger.log("MainFragment", "onSelected %s index[%d], totalCount[%d]", text, index, totalCount);
                        }
                        if (streamParams.isBoldOnSelect() && !streamParams.isBoldTypeface()) {
                            // The same reference check, made against the bold text.
                            if (textBold != text) {
                                if (Logger.isEnabled()) {
                                    Logger.log("MainFragment", "onSelected %s textBold[%s], getText()[%s]", text, textBold.hashCode(), text.hashCode());
                                }
                                setText(textBold);
                            }
                        }
                    }
                }
            };

            // Unit and size are read from the style through CommonUtils helpers, with SP and 16
            // given as defaults. The style built in initInfoStream sets PX and the
            // emr_pager_tab_size pixel size.
            simplePagerTitleView.setTextSize(CommonUtils.intOrDefault(streamParams.getTextSizeUnit(), TypedValue.COMPLEX_UNIT_SP),
                    CommonUtils.floatOrDefault(streamParams.getTextSize(), 16));
            simplePagerTitleView.setSelectedScale(streamParams.getSelectedScale());
            simplePagerTitleView.setNormalColor(streamParams.getNormalColor());
            simplePagerTitleView.setSelectedColor(streamParams.getSelectedColor());
            // Tab 0 starts bold and marked selected, so its first deselection makes it plain.
            simplePagerTitleView.setText(position == 0 ? textBold : title);
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback stores tabActions before it calls notifyDataSetChanged, so the
                    // actions are there when title views are built. The action index matches the
                    // tab position.
                    tabActions.getAction(position).run();
                }
            });
            int padding = UiUtils.dp2px(context, 4);
            int paddingHorizontal = 0;
            // isAdjustMode() also drives setAdjustMode in setupIndicator. In that mode tabs get no
            // horizontal padding; otherwise they get 10 on each side.
            if (streamParams.isAdjustMode()) {
                paddingHorizontal = 0;
            } else {
                paddingHorizontal = UiUtils.dp2px(context, 10);
            }
            // The padding is symmetric: 4dp top and bottom, and either 0 or 10dp on each side
            // depending on adjust mode.
            simplePagerTitleView.setPadding(paddingHorizontal, padding, paddingHorizontal, padding);
            simplePagerTitleView.setMinimumHeight(UiUtils.dp2px(context, 40));
            if (streamParams.isBoldTypeface()) {
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            return simplePagerTitleView;
        }
    }

    /**
     * Only the registry key goes into the arguments Bundle. onCreate turns it back into a
     * HomeConfig.
     */
    public static MainFragment newInstance(String widgetParamsId) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putString("widgetParamsId", widgetParamsId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs binding and config to be set, which onCreateView and onCreate ensure. Builds the
     * channel stream with the config's tag and default channel, adds its view to the root below
     * vp1, and creates the stream last.
     */
    public void initInfoStream(Context context) {
        String defaultChannel = config.getChannelId();
        // streamParams is assigned inside this argument chain, so it is set before createChannelStream runs
        // and before the channel callback reads it. The tab text size here is in pixels, taken
        // from a dimen.
        infoStream = InfoStreamManager.getInstance().createChannelStream(
                getActivity(),
                InfoStreamParams.create()
                        .l(false)
                        .setTag(config.getWidgetTag())
                        .r(false)
                        .setOffscreenPages(4)
                        .setDefaultChannel(defaultChannel)
                        .setStyle(streamParams = InfoStreamStyle.create()
                                .setBackground(new ColorDrawable(Color.WHITE))
                                .setNormalColor(0xFF777777)
                                .setSelectedColor(0xFFEF3737)
                                .u(false)
                                .setShowIndicator(true)
                                .setItemHeightDp(48)
                                .setAdjustMode(false)
                                .setBoldOnSelect(true)
                                .setSelectedScale(1.0f)
                                .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.emr_pager_tab_size))
                                .setBoldTypeface(false)
                                .o(true))
                        .setCallback(new InfoStreamCallback() {
                            @Override
                            public void onChannelSetChanged(ViewPager vp, List<String> channelIds, ActionProvider<Integer> actions) {
                                Logger.log("MainFragment", "onChannelSetChanged %s", channelIds);
                                // The callback can arrive after the fragment has detached. With no
                                // activity, the tabs are left as they were.
                                if (getActivity() == null) {
                                    return;
                                }

                                // The titles are replaced before the indicator is built or
                                // refreshed.
                                CommonUtils.resetList(tabTitles, channelIds);

                                setupIndicator(vp, streamParams);

                                // The actions are stored before the refresh, so rebuilt title
                                // views run the current actions. indicator is non-null here
                                // because setupIndicator has just run.
                                tabActions = actions;
                                indicator.getNavigator().notifyDataSetChanged();
                            }
                        })
        );

        // The stream view fills the space below vp1 in the root layout.
        View streamView = infoStream.getView();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        layoutParams.addRule(RelativeLayout.BELOW, binding.vp1.getId());
        binding.getRoot().addView(streamView, layoutParams);

        // create() runs after the stream view has been attached to the root.
        infoStream.create();
    }


    @Override
    public void onClick(View v) {
        // Clicks are ignored once the fragment has no activity to launch the settings screen from.
        if (getActivity() == null) {
            return;
        }
        if (v == binding.btnSetting) {
            SettingActivity.start(getActivity());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.debug("MainFragment", "onCreate: ");

        Bundle arguments = getArguments();
        if (arguments != null) {
            String widgetParamsId = arguments.getString("widgetParamsId");
            // Whatever is stored under this key must be a HomeConfig, or this cast throws.
            config = (HomeConfig) ObjectRegistry.getInstance().get(widgetParamsId);
        }
        // A fragment restored after process death, or made after its holder's release, finds no
        // config under its key and starts with the defaults.
        if (config == null) {
            config = HomeConfig.create();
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
        // The binding is kept across view recreation, so inflation, stream setup and config
        // application happen once per fragment instance. A returning view reuses the same root.
        if (binding == null) {
            binding = EmrFragmentHomeBinding.inflate(inflater, container, false);
            // initInfoStream must follow the inflate, since it adds the stream to binding's root.
            // applyConfig then adjusts vp1 and wires the settings button.
            initInfoStream(getActivity());
            applyConfig(getActivity(), config);
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.debug("MainFragment", "onDestroy: ");
        // Releases the stream built in initInfoStream. The check covers a fragment that never
        // created a view.
        if (infoStream != null) {
            infoStream.destroy();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.debug("MainFragment", "onPause: ");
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
        if (infoStream != null) {
            infoStream.stop();
        }
    }

    public boolean handleBackPressed(boolean supportSystemBackKey) {
        // Returns false when no stream exists yet. Otherwise it returns whatever the stream
        // reports for this press, with the flag passed through.
        return infoStream != null && infoStream.onBackPressed(supportSystemBackKey);
    }

    /**
     * Pairs a HomeConfig with a new MainFragment. The config is stored in ObjectRegistry under a
     * fresh key, and the fragment is created with that key.
     */
    public static class MainFragmentHolder {
        private MainFragment fragment;
        private final String widgetId;

        @Nullable
        private HomeConfig config;

        public MainFragmentHolder(HomeConfig config) {
            this.config = config;
            // Unique key under which the config is handed to the fragment
            this.widgetId = String.valueOf(View.generateViewId()) + System.currentTimeMillis();
            ObjectRegistry.getInstance().put(widgetId, config);
            fragment = MainFragment.newInstance(widgetId);
        }

        public void release() {
            // Drops only the registry entry. A fragment whose onCreate runs after this falls back
            // to a default HomeConfig.
            ObjectRegistry.getInstance().remove(widgetId);
        }

        public Fragment getFragment() {
            return fragment;
        }

        public boolean handleBackPressed(boolean supportSystemBackKey) {
            // false when there is no fragment; otherwise the fragment's stream decides.
            return fragment != null && fragment.handleBackPressed(supportSystemBackKey);
        }
    }

    /**
     * Chainable settings for MainFragment. showTopMargin defaults to false, and the tag and
     * channel id stay null until they are set.
     */
    public static class HomeConfig {
        private boolean showTopMargin = false;
        private String widgetTag;
        private String channelId;


        public HomeConfig() {
        }

        public static HomeConfig create() {
            return new HomeConfig();
        }

        public String getChannelId() {
            return channelId;
        }

        public String getWidgetTag() {
            return widgetTag;
        }

        public boolean isShowTopMargin() {
            return showTopMargin;
        }

        public HomeConfig setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public HomeConfig setShowTopMargin(boolean showTopMargin) {
            this.showTopMargin = showTopMargin;
            return this;
        }

        public HomeConfig setWidgetTag(String widgetTag) {
            this.widgetTag = widgetTag;
            return this;
        }
    }
}
