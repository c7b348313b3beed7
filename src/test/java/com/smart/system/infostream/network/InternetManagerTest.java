/*
 * Runs InternetManager.getInfoStreamListData against StubServer, first while it is stopped and
 * then after a restart. It checks that a failed load returns NETWORK_ERROR with no data and leaves
 * the last-request date in "smart_info_req" unset. It then checks that a successful page load
 * returns the stub's news in order and records that date.
 */
package com.smart.system.infostream.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.smart.system.infostream.entity.InfoStreamListResponse;
import com.smart.system.commonlib.ContextHolder;
import com.smart.system.commonlib.network.RequestResult;
import com.smart.system.commonlib.network.RequestStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class InternetManagerTest {
    /** What RecentReqDateUtils stored, 0 if nothing. */
    private static long lastReqDate() {
        // Mode 0 is MODE_PRIVATE; a missing key reads as 0.
        return ContextHolder.getContext().getSharedPreferences("smart_info_req", 0).getLong("last_req_date", 0);
    }
    private static RequestResult<InfoStreamListResponse> load(int page) {
        // Every load asks for channel "tech" with page size 4 and only the page number varies.
        return InternetManager.getInfoStreamListData("p", "tech", 0, "", false, page, 0, 4, 0, "top_refresh", null);
    }

    @Test
    public void listLoadsPagedAndOnlySuccessMarksTheDate() throws Exception {
        // startOnce makes sure the server exists and stop shuts it, so the first load gets no
        // connection.
        StubServer.startOnce().stop();
        try {
            RequestResult<InfoStreamListResponse> failed = load(1);
            assertEquals(RequestStatus.NETWORK_ERROR, failed.getStatus());
            assertNull(failed.getData());
            assertEquals(0, lastReqDate());
        } finally {
            // Restarting in finally leaves a running server for later tests even when an assertion
            // above fails.
            StubServer.restart();
        }
        // Page 2 at size 4 yields exactly the two titles asserted below.
        RequestResult<InfoStreamListResponse> r = load(2);
        assertEquals(RequestStatus.SUCCESS, r.getStatus());
        List<String> titles = new ArrayList<>();
        r.getData().getNews().forEach(n -> titles.add(n.getTitle()));
        assertEquals(List.of("智能家居互联标准发布", "量子计算研究获重要突破"), titles);
        assertTrue(lastReqDate() > 0);
    }
}
