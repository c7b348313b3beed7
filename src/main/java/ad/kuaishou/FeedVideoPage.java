/*
 * Wraps a KsFeedPage for one scene id in the ContentPageHolder contract. load() creates the feed
 * page once and binds page, video and share listeners that log each event. Only video start and
 * completion are reported, tagged with the ad tag, scene id, position id and the item's material
 * type. onDestroy() unbinds the listeners, and handleBack() and getFragment() forward to the
 * loaded page.
 */
package ad.kuaishou;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsFeedPage;
import com.kwad.sdk.api.KsScene;

import log.Logger;
import report.VideoReporter;

public class FeedVideoPage implements ContentPageHolder {
    /**
     * Null until a successful load(); protected, so subclasses and this package can read it.
     */
    protected KsFeedPage feedPage;
    private long sceneId;
    private String positionId;
    private String adTag;

    public FeedVideoPage(String positionId, String adTag, long sceneId, String pageTag) {
        this.adTag = adTag;
        this.sceneId = sceneId;
        this.positionId = positionId;
    }

    @Override
    public boolean load() {
        // A null result leaves feedPage unset so the next load() retries; once it is set, later
        // calls skip creation and listener binding.
        if (feedPage == null) {
            KsScene scene = new KsScene.Builder(sceneId).build();

            feedPage = KsAdSDK.getLoadManager().loadFeedPage(scene);
            if (feedPage != null) {
                bindListeners();
            }
        }
        return feedPage != null;
    }

    /**
     * Called only from load() after the page is created, so feedPage is non-null here.
     */
    protected void bindListeners() {
        feedPage.setPageListener(new KsContentPage.PageListener() {
            @Override
            public void onPageEnter(KsContentPage.ContentItem contentItem) {
                Logger.debug("KsFeedVideo", "页面Enter:" + contentItem);
            }

            @Override
            public void onPageLeave(KsContentPage.ContentItem contentItem) {
                Logger.debug("KsFeedVideo", "页面Leave: " + contentItem);
            }

            @Override
            public void onPagePause(KsContentPage.ContentItem contentItem) {
                Logger.debug("KsFeedVideo", "页面Pause" + contentItem);
            }

            @Override
            public void onPageResume(KsContentPage.ContentItem contentItem) {
                Logger.debug("KsFeedVideo", "页面Resume:" + contentItem);
            }
        });

        feedPage.setVideoListener(new KsContentPage.VideoListener() {
            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
                Logger.debug("KsFeedVideo", "视频PlayCompleted: " + contentItem);

                // The item's material type goes out with this page's ids; PlayStart below reports
                // the same way.
                VideoReporter.reportVideoPlayCompleted(adTag, sceneId, positionId, contentItem.materialType);
            }

            @Override
            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int errCode, int extraCode) {
                Logger.debug("KsFeedVideo", "视频PlayError: " + contentItem);
            }

            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                Logger.debug("KsFeedVideo", "视频PlayStart: " + contentItem);

                VideoReporter.reportVideoPlayStart(adTag, sceneId, positionId, contentItem.materialType);
            }

            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
                Logger.debug("KsFeedVideo", "视频PlayPaused: " + contentItem);
            }

            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
                Logger.debug("KsFeedVideo", "视频PlayResume: " + contentItem);
            }
        });

        // The share listener only logs the share data string.
        feedPage.setShareListener(new KsContentPage.KsShareListener() {
            @Override
            public void onClickShareButton(String s) {
                Logger.debug("KsFeedVideo", "TestContentAllianceActivity onClickShareButton shareData: " + s);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Only the listeners are cleared here, and the page itself is kept. A page that never
        // loaded has none.
        if (feedPage != null) {
            feedPage.setShareListener(null);
            feedPage.setPageListener(null);
            feedPage.setVideoListener(null);
        }
    }

    public boolean handleBack() {
        // False when nothing is loaded; otherwise whatever the feed page's back handling returns.
        return feedPage != null ? feedPage.onBackPressed() : false;
    }

    @Override
    public Fragment getFragment() {
        // Needs a prior successful load(), since feedPage is null until then.
        return feedPage.getFragment();
    }
}
