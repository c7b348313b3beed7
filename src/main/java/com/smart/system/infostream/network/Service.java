/*
 * Declares the Retrofit endpoints for the feed, search, relation, reporting, user and order APIs.
 * All of them go through the single INSTANCE built on the domain from MakeUrlHelper, on a client
 * that runs the header interceptor and then the retry interceptor. Callers build each shared query
 * map with Constants and pass it as @QueryMap. Methods that also take @Tag RequestConfig attach
 * that config to the outgoing OkHttp request, where interceptors can read it by type.
 */
package com.smart.system.infostream.network;

import com.smart.system.commonlib.CollectionUtils;
import com.smart.system.commonlib.network.JsonResult;
import com.smart.system.commonlib.network.RequestConfig;
import com.smart.system.commonlib.network.RetrofitFactory;
import com.smart.system.commonlib.network.RetryInterceptor;
import com.smart.system.infostream.adless.bean.ComboBean;
import com.smart.system.infostream.adless.bean.PayResult;
import com.smart.system.infostream.adless.bean.RequestOrderInfo;
import com.smart.system.infostream.adless.bean.ResponseOrderInfo;
import com.smart.system.infostream.adless.bean.UserInfoBean;
import com.smart.system.infostream.entity.InfoRelationResponse;
import com.smart.system.infostream.entity.InfoStreamChannelResponse;
import com.smart.system.infostream.entity.InfoStreamConfigResponse;
import com.smart.system.infostream.entity.InfoStreamListResponse;
import com.smart.system.infostream.entity.Ip2Region;
import com.smart.system.infostream.network.bean.FeedbackBodyBean;
import com.smart.system.infostream.network.bean.ImgTxtDetailBean;
import com.smart.system.infostream.search.data.HotInfo;
import com.smart.system.infostream.search.data.SearchResultBean;
import com.smart.system.infostream.search.data.SearchResultBodyBean;
import com.smart.system.infostream.search.detail.SearchDetailBean;

import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Tag;

public interface Service {

    /**
     * Built once, when the interface is first initialised. getDomainUrl() is read only at that
     * moment, and the interceptors are passed in as HttpHeaderInterceptor, then RetryInterceptor.
     */
    Service INSTANCE = RetrofitFactory.create(
            MakeUrlHelper.getDomainUrl(),
            RetrofitFactory.createClient(CollectionUtils.toList(new Interceptor[]{
                    new HttpHeaderInterceptor(),
                    new RetryInterceptor()}))
    ).create(Service.class);


    /**
     * Every method here returns a Call and takes the shared query as a map argument, except
     * getIp2region.
     */
    @GET("feed/config.do")
    Call<InfoStreamConfigResponse> getConfig(@QueryMap Map<String, String> map,
                                             @Tag RequestConfig config);

    /**
     * This is the endpoint used by InternetManager.getInfoStreamListData, with the map built by
     * Constants.getNewsQuery.
     */
    @GET("feed/2025/list.do")
    Call<InfoStreamListResponse> getNews(@QueryMap Map<String, String> map,
                                         @Tag RequestConfig config);

    /**
     * Feedback is sent as a POST body plus the query map. This call carries no RequestConfig tag.
     */
    @POST("feed/feedback.do")
    Call<JsonResult> feedback(@Body FeedbackBodyBean bean,
                              @QueryMap Map<String, String> map);

    /**
     * Pairs with Constants.newGetChannelsQuery, which adds the fixed sdks and sm entries.
     */
    @GET("feed/2025/channel.do")
    Call<InfoStreamChannelResponse> getChannels(@QueryMap Map<String, String> map,
                                                @Tag RequestConfig config);

    /**
     * Returns the same InfoStreamListResponse type as getNews, and the map is expected from
     * Constants.getDrawVideoBaseQuery.
     */
    @GET("feed/2025/video.do")
    Call<InfoStreamListResponse> getDrawVideo(@QueryMap Map<String, String> map,
                                              @Tag RequestConfig config);

    @GET("feed/report.do")
    Call<JsonResult> report(@Query("rt") int readType,
                            @Query("videoid") String videoId,
                            @Query("articleid") String articleId,
                            @Query("stayTime") String stayTime,
                            @QueryMap Map<String, String> map);


    /**
     * Takes no query map or RequestConfig, so the request carries only what the client's
     * interceptors add.
     */
    @GET("api/nav/ip2region")
    Call<JsonResult<Ip2Region>> getIp2region();

    @GET("api/nav/2/search/top")
    Call<JsonResult<List<HotInfo>>> getHotList(@QueryMap Map<String, String> map
            , @Tag RequestConfig config);

    /**
     * Search relation and search list share the same request body type and the same response type;
     * only the path differs.
     */
    @POST("api/nav/2/search/relation")
    Call<JsonResult<SearchResultBean>> getSearchRelation(@Body SearchResultBodyBean bodyBean,
                                                         @QueryMap Map<String, String> map,
                                                         @Tag RequestConfig config);

    @POST("api/nav/2/search/list")
    Call<JsonResult<SearchResultBean>> getSearchResult(@Body SearchResultBodyBean bodyBean,
                                                       @QueryMap Map<String, String> map,
                                                       @Tag RequestConfig config);

    /**
     * The vifId argument is sent under the query name "id".
     */
    @GET("api/nav/2/search/detail")
    Call<JsonResult<SearchDetailBean>> getSearchDetail(@Query("id") String vifId,
                                                       @Query("scene") String scene,
                                                       @QueryMap Map<String, String> map,
                                                       @Tag RequestConfig config);

    /**
     * type and ac are boxed, so Retrofit leaves out either one when it is null. page and size are
     * primitives and are always sent.
     */
    @GET("feed/2025/relation.do")
    Call<InfoRelationResponse> getRelation(@Query("id") String id,
                                           @Query("type") Integer type,
                                           @Query("page") int page,
                                           @Query("size") int pagesize,
                                           @Query("ac") Integer ac,
                                           @Query("cci") String cci,
                                           @QueryMap Map<String, String> map,
                                           @Tag RequestConfig config);

    /**
     * The st and et values are passed through as strings, exactly as the caller formats them.
     */
    @GET("feed/high.do")
    Call<JsonResult<List<String>>> getHighNewsIds(@Query("st") String st,
                                                  @Query("et") String et,
                                                  @Query("ac") String ac,
                                                  @Query("cci") String cci,
                                                  @QueryMap Map<String, String> map);

    @GET("feed/detail.do")
    Call<JsonResult<ImgTxtDetailBean>> getDetailContent(@Query("articleid") String articleId,
                                                        @Query("scene") String scene,
                                                        @QueryMap Map<String, String> map);

    /**
     * The leading slash makes Retrofit resolve this path from the host root rather than from the
     * base URL's path. The same applies to the other order and user paths below, while the feed
     * and search paths are relative to the base URL.
     */
    @GET("/api/user/info.do")
    Call<JsonResult<UserInfoBean>> getUserInfo(@QueryMap Map<String, String> map);

    @GET("/api/nav/2/income/combo/list.do")
    Call<JsonResult<List<ComboBean>>> getComboInfo(@QueryMap Map<String, String> map);

    @GET("/api/nav/2/income/order/info.do")
    Call<JsonResult<PayResult>> getPayOrder(@Query("tid") String tid,
                                            @QueryMap Map<String, String> map);

    /**
     * Posts the order details as the body, and is one of the few order calls that also carries a
     * RequestConfig tag.
     */
    @POST("/api/nav/2/income/reward.do")
    Call<JsonResult<ResponseOrderInfo>> postOrderReward(@Body RequestOrderInfo orderInfo,
                                                        @QueryMap Map<String, String> map,
                                                        @Tag RequestConfig config);
}
