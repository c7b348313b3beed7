/*
 * Wraps a KsContentPage loaded for one scene id. Its page, video and share listeners log each
 * event and report video starts and completions with the ad tag, scene id and position id. load()
 * creates the page once and binds the listeners, and getFragment() and handleBack() then use it.
 * onDestroy() releases the held items and unbinds the listeners. DrawSubItem wraps an ad view in a
 * full-size frame when instantiated, first telling an ItemRemoveListener, which drops it from
 * subItems.
 */
package ad.kuaishou;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.infostream.InfoStream;

import java.util.ArrayList;
import java.util.List;

import log.Logger;
import report.VideoReporter;
import ui.ViewIdUtils;

public class DrawVideoPage implements ContentPageHolder {
    /**
     * Null until load() succeeds; getFragment() relies on it being set.
     */
    private KsContentPage contentPage;
    private long sceneId;
    private View container;
    private String positionId;
    private String adTag;
    private String pageTag;
    private List<KsContentPage.SubShowItem> subItems = new ArrayList<>();
    private List<DrawSubItem> items = new ArrayList<>();
    /**
     * Called by a DrawSubItem as it builds its frame, dropping that item from subItems before the
     * new size is logged.
     */
    private ItemRemoveListener itemRemoveListener = new ItemRemoveListener() {
        @Override
        public void onItemRemoved(DrawSubItem item) {
            subItems.remove(item);
            Logger.debug("KsDrawVideo", "onInstantiateItem size:" + subItems.size());
        }
    };
    private boolean destroyed;

    public DrawVideoPage(View view, String positionId, String adTag, long sceneId, String pageTag) {
        this.container = view;
        this.pageTag = pageTag;
        this.adTag = adTag;
        this.sceneId = sceneId;
        this.positionId = positionId;
    }

    @Override
    public boolean load() {
        // Only the first successful call creates the page and binds the listeners, so they are
        // never bound twice. If the SDK returns null, the field stays null and the next call tries
        // again.
        if (contentPage == null) {
            KsScene scene = new KsScene.Builder(sceneId).build();

            contentPage = KsAdSDK.getLoadManager().loadContentPage(scene);
            if (contentPage != null) {
                bindListeners();
            }
        }
        return contentPage != null;
    }

    /**
     * Sub-item whose view is a full-size FrameLayout holding an AdBaseView. The frame is built at
     * most once and returned again on later instantiateItem calls.
     */
    private static class DrawSubItem extends KsContentPage.SubShowItem {
        private FrameLayout container;
        private AdBaseView adView;
        private ItemRemoveListener removeListener;

        /**
         * Clears the frame's children and destroys the ad view but keeps the frame, so a later
         * instantiateItem returns the same frame, now empty.
         */
        void release() {
            if (container != null) {
                container.removeAllViews();
            }
            if (adView != null) {
                adView.onDestroy();
                adView = null;
            }
        }

        @Override
        public void onPageCreate() {
            super.onPageCreate();
            Logger.debug("KsDrawVideo", "KsContentPage.SubShowItem.onPageCreate");
        }

        @Override
        public void onPageDestroy() {
            super.onPageDestroy();
            Logger.debug("KsDrawVideo", "KsContentPage.SubShowItem.onPageDestroy");
        }

        @Override
        public void onPagePause() {
            super.onPagePause();
            Logger.debug("KsDrawVideo", "KsContentPage.SubShowItem.onPagePause");
        }

        @Override
        public void onPageResume() {
            super.onPageResume();
            Logger.debug("KsDrawVideo", "KsContentPage.SubShowItem.onPageResume");
        }

        @Override
        public void onPageVisibleChange(boolean isVisibleInPage) {
            super.onPageVisibleChange(isVisibleInPage);
            Logger.debug("KsDrawVideo", "KsContentPage.SubShowItem.onPageVisibleChange  b:" + isVisibleInPage);
        }

        /**
         * Every DrawSubItem reports the same view type, the constant 1.
         */
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public View instantiateItem() {
            Logger.debug("KsDrawVideo", "KsContentPage.SubShowItem.instantiateItem frameLayout:" + container);
            // With no frame yet and an ad view attached, the listener is told first, then the
            // frame is built with a generated id and the ad view is added to fill it. With no ad
            // view, the result is null.
            if (container == null) {
                if (adView != null) {
                    removeListener.onItemRemoved(this);

                    container = new FrameLayout(InfoStream.getContext());
                    container.setId(ViewIdUtils.generateViewId());
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    container.addView(adView, lp);
                }
            }
            return container;
        }
    }

    public interface ItemRemoveListener {
        void onItemRemoved(DrawSubItem item);
    }

    /**
     * Called from load() right after the page is created, so contentPage is non-null here; the
     * listeners read adTag, sceneId and positionId from this page.
     */
    protected void bindListeners() {
        contentPage.setPageListener(new KsContentPage.PageListener() {
            @Override
            public void onPageEnter(KsContentPage.ContentItem item) {
                int count = contentPage.getSubCountInPage();
                Logger.debug("KsDrawVideo", "页面Enter:" + item + ", SubCountInPage:" + count);
            }

            @Override
            public void onPageLeave(KsContentPage.ContentItem item) {
                Logger.debug("KsDrawVideo", "页面Leave: " + item);
            }

            @Override
            public void onPagePause(KsContentPage.ContentItem item) {
                Logger.debug("KsDrawVideo", "页面Pause" + item);
            }

            @Override
            public void onPageResume(KsContentPage.ContentItem item) {
                Logger.debug("KsDrawVideo", "页面Resume:" + item);
            }
        });

        // 设置视频播放的监听器
        contentPage.setVideoListener(new KsContentPage.VideoListener() {
            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem item) {
                Logger.debug("KsDrawVideo", "视频PlayCompleted: " + item);

                // Start and completion are the only events reported, using the item's material
                // type with this page's ids; the other events are only logged.
                VideoReporter.reportVideoPlayCompleted(adTag, sceneId, positionId, item.materialType);
            }

            @Override
            public void onVideoPlayError(KsContentPage.ContentItem item, int errorCode, int extraCode) {
                Logger.debug("KsDrawVideo", "视频PlayError: " + item);
            }

            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem item) {
                Logger.debug("KsDrawVideo", "视频PlayStart: " + item);

                VideoReporter.reportVideoPlayStart(adTag, sceneId, positionId, item.materialType);
            }

            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem item) {
                Logger.debug("KsDrawVideo", "视频PlayPaused: " + item);
            }

            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem item) {
                Logger.debug("KsDrawVideo", "视频PlayResume: " + item);
            }
        });

        contentPage.setShareListener(new KsContentPage.KsShareListener() {
            @Override
            public void onClickShareButton(String s) {
                Logger.debug("KsDrawVideo", "TestContentAllianceActivity onClickShareButton shareData: " + s);
            }
        });
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        Logger.debug("KsDrawVideo",
                "onDestroy " + items.size());
        // Each held item's frame and ad view are released before the list is cleared.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).release();
        }
        items.clear();
        // Listeners are cleared after the items are released, so the SDK stops calling back into
        // this page. A page that never loaded has none.
        if (contentPage != null) {
            contentPage.setShareListener(null);
            contentPage.setPageListener(null);
            contentPage.setVideoListener(null);
        }
    }

    public boolean handleBack() {
        // False when no page is loaded; otherwise the page's own back handling decides whether the
        // press was consumed.
        return contentPage != null ? contentPage.onBackPressed() : false;
    }

    @Override
    public Fragment getFragment() {
        // Needs a prior successful load(), since contentPage is null until then.
        return contentPage.getFragment();
    }
}
