/*
 * Runs the feed-list request off the main thread. getInfoStreamListData builds the query with
 * Constants.getNewsQuery, creates the Service.getNews call with retry enabled, and runs it through
 * RequestRunner. It records the last-request date only on success and returns the RequestResult to
 * the caller unchanged.
 */
package com.smart.system.infostream.network;

import androidx.annotation.WorkerThread;

import com.smart.system.commonlib.data.WorkerThreadChecker;
import com.smart.system.commonlib.network.RequestConfig;
import com.smart.system.commonlib.network.RequestResult;
import com.smart.system.commonlib.network.RequestRunner;
import com.smart.system.commonlib.network.RequestStatus;
import com.smart.system.infostream.entity.InfoStreamListResponse;
import com.smart.system.infostream.ui.newscard.RecentReqDateUtils;

import java.util.List;

import retrofit2.Call;

public final class InternetManager {

    @WorkerThread
    public static RequestResult<InfoStreamListResponse> getInfoStreamListData(String pid, String cid, int ac, String cci,
                                                                              boolean sf, int page, int dpage,
                                                                              int pagesize, int scene, String refreshType,
                                                                              List<String> idsList) {
        // The check runs before any request work and is labelled "checkReqList", matching the
        // @WorkerThread contract on this method.
        WorkerThreadChecker.getInstance().check("checkReqList");
        // The RequestConfig travels with the call as its tag. It turns retry on, and the retry
        // count comes from Utils.getSignatureAuthFailedRetryCount().
        Call<InfoStreamListResponse> call = Service.INSTANCE.getNews(Constants.getNewsQuery(pid, cid, ac, cci, sf, page, dpage, pagesize, scene, refreshType, idsList),
                RequestConfig.create()
                        .setRetry(true)
                        .setRetryCount(Utils.getSignatureAuthFailedRetryCount()));

        RequestResult<InfoStreamListResponse> r = RequestRunner.execute(call);
        // The last-request date is updated only when the result status equals
        // RequestStatus.SUCCESS. Any other outcome leaves it as it was.
        if (RequestStatus.SUCCESS == r.getStatus()) {
            RecentReqDateUtils.getInstance().updateLastReqDate();
        }

        return r;
    }
}
