/*
 * Tests AppGalleryReferrer.fetchReferrer against a content provider registered under the store's
 * authority. StoreProvider answers every query with one row, whose column count follows the row it
 * was given. The first test feeds a referrer that is URL-encoded twice around JSON and checks the
 * times and JSON fields in the result. The second test checks that a missing provider, or a row
 * one column short, gives the same text as a fresh ReferrerInfo.
 */
package app.referrer;

import static org.junit.Assert.*;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppGalleryReferrerTest {
    /** Plays AppGallery's provider: one row with the columns it is given. */
    public static class StoreProvider extends ContentProvider {
        /**
         * Set by each test after setup and read on every query; a query made before it is set
         * would throw.
         */
        Object[] row;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Arrays.copyOf trims the six names to row.length, so a five-value row gives a cursor
            // with columns pkg through d.
            MatrixCursor cursor = new MatrixCursor(Arrays.copyOf(new String[]{"pkg", "a", "b", "c", "d", "e"}, row.length));
            cursor.addRow(row);
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Context context = ApplicationProvider.getApplicationContext();

    private StoreProvider provider() {
        // Creates the provider, registers it under this authority and returns the instance whose
        // row the test then fills.
        return Robolectric.setupContentProvider(StoreProvider.class, "com.huawei.appmarket.commondata");
    }

    @Test
    public void parsesDoublyEncodedJsonReferrer() throws Exception {
        String json = "{\"channelId\":\"ch1\",\"taskId\":\"jsonTask\",\"contentId\":\"c 9\"}";
        // The column holds the JSON percent-encoded twice, and the assertions below expect this
        // raw value as the referrer while the JSON fields come out decoded, such as contentId "c
        // 9" with its space.
        String ref = URLEncoder.encode(URLEncoder.encode(json, "UTF-8"), "UTF-8");
        provider().row = new Object[]{"app.pkg", "t1", "t2", "t3", "columnTask", ref};
        String info = AppGalleryReferrer.fetchReferrer(context, "app.pkg").toString();
        // The three time columns map in order to the enter, installed and download-start times.
        assertTrue(info, info.contains("referrer=" + ref + ", enterAppGalleryTime=t1, installedTime=t2, startDownloadTime=t3"));
        // The JSON taskId wins over the "columnTask" column, and channel, absent from the JSON,
        // prints as empty.
        assertTrue(info, info.contains("taskId=jsonTask, channelId=ch1, channel=, "));
        assertTrue(info, info.endsWith("contentId=c 9}"));
    }

    @Test
    public void noProviderOrTooFewColumnsGiveEmptyInfo() {
        String empty = new ReferrerInfo().toString();
        assertEquals(empty, AppGalleryReferrer.fetchReferrer(context, "app.pkg").toString());
        // Five values are one fewer than the six columns the first test used.
        provider().row = new Object[]{"app.pkg", "t1", "t2", "t3", "task"};
        assertEquals(empty, AppGalleryReferrer.fetchReferrer(context, "app.pkg").toString());
    }
}
