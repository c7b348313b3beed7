/*
 * Builds the stream view either as a ViewPager of per-channel lists or as one list, fetches
 * channels and news on a shared thread pool, and applies the results on the main thread through a
 * Handler. In paged mode create() fetches the channel set. showChannels then fills channels and
 * puts one null slot per channel in pages, and the Pages adapter builds and loads each list
 * lazily. firstPage is both the default channel's index and the back-key target.
 */
package com.smart.system.infostream;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.smart.system.commonlib.UiUtils;
import com.smart.system.commonlib.network.RequestConfig;
import com.smart.system.commonlib.network.RequestResult;
import com.smart.system.commonlib.network.RequestRunner;
import com.smart.system.infostream.entity.ChannelBean;
import com.smart.system.infostream.entity.InfoStreamChannelResponse;
import com.smart.system.infostream.entity.InfoStreamListResponse;
import com.smart.system.infostream.network.Constants;
import com.smart.system.infostream.network.InternetManager;
import com.smart.system.infostream.network.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import base.AppLogger;

/**
 * The info stream: a ViewPager with one plain list of news titles per channel, or (single) one
 * list of the channel named by the tag. Requests run off the main thread; their results are shown
 * on it, and dropped once the stream is destroyed. A failed request leaves its list empty.
 */
class InfoStream implements IInfoStream {
    private static final String TAG = "InfoStream";
    private static final int PAGE_SIZE = 20;
    /**
     * Static, so every stream instance runs its requests on this one cached pool.
     */
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();

    private final Activity activity;
    private final InfoStreamParams params;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ViewPager pager;
    private final ListView single;
    private final List<ChannelBean> channels = new ArrayList<>();
    private final List<ListView> pages = new ArrayList<>();
    private int firstPage;
    /**
     * Checked inside each posted main-thread task, so results that arrive after destroy() are
     * dropped.
     */
    private volatile boolean destroyed;

    InfoStream(Activity activity, InfoStreamParams params, boolean paged) {
        this.activity = activity;
        this.params = params;
        if (paged) {
            single = null;
            pager = new ViewPager(activity);
            pager.setId(View.generateViewId());
            // Values below 1 become 1; for example, 0 keeps one page on each side.
            pager.setOffscreenPageLimit(Math.max(1, params.offscreenPages));
            pager.setAdapter(new Pages());
        } else {
            pager = null;
            single = newList();
        }
        // getView() returns whichever view was just built, so the background goes on the pager or
        // on the single list.
        getView().setBackground(params.style.background);
    }

    @Override
    public View getView() {
        return pager != null ? pager : single;
    }

    @Override
    public void create() {
        // A single stream skips the channel fetch and uses the tag as the channel id.
        if (pager == null) {
            load(single, params.tag);
            return;
        }
        WORKER.execute(() -> {
            RequestResult<InfoStreamChannelResponse> r = RequestRunner.execute(Service.INSTANCE.getChannels(
                    Constants.newGetChannelsQuery(), RequestConfig.create()));
            // A missing body gives null. A null or empty list posts nothing, so the pager stays
            // with zero pages.
            List<ChannelBean> loaded = r.getData() != null ? r.getData().getChannels() : null;
            AppLogger.debugFormat(TAG, "channels %s: %s", r.getStatus(), loaded == null ? 0 : loaded.size());
            if (loaded != null && !loaded.isEmpty()) {
                main.post(() -> showChannels(loaded));
            }
        });
    }

    private void showChannels(List<ChannelBean> loaded) {
        if (destroyed) {
            return;
        }
        channels.clear();
        channels.addAll(loaded);
        pages.clear();
        List<String> names = new ArrayList<>();
        // Reset before the scan. If several channels match defaultChannel, the last one wins; with
        // no match or a null default, page 0 is used.
        firstPage = 0;
        for (int i = 0; i < loaded.size(); i++) {
            names.add(loaded.get(i).getName());
            // A null slot per channel lets instantiateItem create each list on first request, and
            // it keeps pages the same size as channels.
            pages.add(null);
            if (loaded.get(i).getId() != null && loaded.get(i).getId().equals(params.defaultChannel)) {
                firstPage = i;
            }
        }
        // Notify before setCurrentItem, so the pager knows the new count before it populates
        // around firstPage.
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(firstPage, false);
        // The provider maps index i to an action that calls setCurrentItem(i), which lets the
        // host's tab row drive the pager.
        params.callback.onChannelSetChanged(pager, names, i -> () -> pager.setCurrentItem(i));
    }

    private ListView newList() {
        ListView list = new ListView(activity);
        // Converted to pixels once per list, so every row gets the same minimum height.
        final int minHeight = UiUtils.dp2px(activity, params.style.itemHeightDp);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new ArrayList<>()) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                row.setMinimumHeight(minHeight);
                return row;
            }
        });
        // Only notifies the host; the clicked position and item are not passed on.
        list.setOnItemClickListener((parent, view, position, id) -> params.callback.onNewsClick());
        return list;
    }

    /**
     * Loads the first page of the channel's news into list.
     */
    private void load(ListView list, String channelId) {
        WORKER.execute(() -> {
            RequestResult<InfoStreamListResponse> r = InternetManager.getInfoStreamListData(null, channelId,
                    0, null, false, 1, 1, PAGE_SIZE, 0, "", null);
            List<InfoStreamListResponse.News> news = r.getData() != null ? r.getData().getNews() : null;
            AppLogger.debugFormat(TAG, "news of %s %s: %s", channelId, r.getStatus(), news == null ? 0 : news.size());
            if (news == null) {
                return;
            }
            // Titles are extracted on the worker, so only the adapter update runs on the main
            // thread.
            List<String> titles = new ArrayList<>();
            for (InfoStreamListResponse.News item : news) {
                titles.add(item.getTitle());
            }
            main.post(() -> {
                if (!destroyed) {
                    @SuppressWarnings("unchecked")
                    ArrayAdapter<String> adapter = (ArrayAdapter<String>) list.getAdapter();
                    // Clears first, so a reload replaces the shown titles instead of appending to
                    // them.
                    adapter.clear();
                    adapter.addAll(titles);
                }
            });
        });
    }

    @Override
    public void pause() {
        // Nothing plays in a plain list.
    }

    @Override
    public void resume() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void destroy() {
        // Only raises the flag; requests already running are not stopped, but the tasks they post
        // find the flag and do nothing.
        destroyed = true;
    }

    /**
     * Back returns to the page shown first; false when already there, for a single stream, or
     * when the system back key is not to be handled.
     */
    @Override
    public boolean onBackPressed(boolean supportSystemBackKey) {
        if (!supportSystemBackKey || pager == null || channels.isEmpty() || pager.getCurrentItem() == firstPage) {
            return false;
        }
        pager.setCurrentItem(firstPage);
        return true;
    }

    /**
     * One list per channel, made and loaded when the pager first asks for it.
     */
    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return channels.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The list is cached in pages, so a page that was removed off-screen and is asked for
            // again reuses its view and loaded news without a new request.
            ListView list = pages.get(position);
            if (list == null) {
                list = newList();
                pages.set(position, list);
                load(list, channels.get(position).getId());
            }
            container.addView(list);
            return list;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Detaches the view only; the cached list in pages stays for reuse.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the list itself as the key, so an identity check is enough.
            return view == object;
        }
    }
}
