package com.smart.system.infostream.network;

import androidx.annotation.WorkerThread;

import com.smart.system.commonlib.data.e_2;
import com.smart.system.commonlib.network.f_2;
import com.smart.system.commonlib.network.l_2;
import com.smart.system.infostream.entity.InfoStreamListResponse;
import com.smart.system.infostream.ui.newscard.RecentReqDateUtils;

import java.util.List;

public final class InternetManager {

    /**
     * Marked for worker threads, so do not call it from the main thread.
     */
    @WorkerThread
    public static b4.a_2<InfoStreamListResponse> getInfoStreamListData(String pid, String cid, int ac, String cci,
                                                                       boolean sf, int page, int dpage,
                                                                       int pagesize, int scene, String refreshType,
                                                                       List<String> idsList) {
        e_2.c().m("checkReqList");
        // The retry count comes from Utils.getSignatureAuthFailedRetryCount() on each call, so a
        // change there applies to the next request.
        retrofit2.Call<InfoStreamListResponse> call = Service.INSTANCE.getNews(Constants.getNewsQuery(pid, cid, ac, cci, sf, page, dpage, pagesize, scene, refreshType, idsList),
                f_2.d()
                        .g(true)
                        .f(Utils.getSignatureAuthFailedRetryCount()));

        b4.a_2<InfoStreamListResponse> r = l_2.g(call);
        // The last-request date is updated only when the result status equals a4.b_2.a. Any other
        // outcome leaves it as it was.
        if (a4.b_2.a == r.b()) {
            RecentReqDateUtils.getInstance().updateLastReqDate();
        }

        return r;
    }
}
