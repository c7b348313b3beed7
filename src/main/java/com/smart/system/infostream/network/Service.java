package com.smart.system.infostream.network;

import com.smart.system.commonlib.k_2;
import com.smart.system.commonlib.network.JsonResult;
import com.smart.system.commonlib.network.c_2;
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

import d7.f_2;
import d7.o_2;
import d7.t_2;
import d7.u_2;
import d7.x_2;

import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

public interface Service {

    /**
     * Built once, when the interface is first initialised. getDomainUrl() is read only at that
     * moment, and the interceptors are passed in as HttpHeaderInterceptor, then c_2.
     */
    Service INSTANCE = com.smart.system.commonlib.network.k_2.f(
            MakeUrlHelper.getDomainUrl(),
            com.smart.system.commonlib.network.k_2.e(k_2.d(new Interceptor[]{
                    new HttpHeaderInterceptor(),
                    new c_2()}))
    ).b(Service.class);


    /**
     * Every method here returns b7.b_2 and takes the shared query as a map argument, except
     * getIp2region.
     */
    @f_2("feed/config.do")
    b7.b_2<InfoStreamConfigResponse> getConfig(@u_2 Map<String, String> map,
                                               @x_2 com.smart.system.commonlib.network.f_2 config);

    @f_2("feed/2025/list.do")
    b7.b_2<InfoStreamListResponse> getNews(@u_2 Map<String, String> map,
                                           @x_2 com.smart.system.commonlib.network.f_2 config);

    /**
     * Sends a body bean plus the query map. Unlike the list and channel calls, it takes no
     * per-call config object.
     */
    @o_2("feed/feedback.do")
    b7.b_2<JsonResult> feedback(@d7.a_2 FeedbackBodyBean bean,
                                @u_2 Map<String, String> map);

    @f_2("feed/2025/channel.do")
    b7.b_2<InfoStreamChannelResponse> getChannels(@u_2 Map<String, String> map,
                                                  @x_2 com.smart.system.commonlib.network.f_2 config);

    @f_2("feed/2025/video.do")
    b7.b_2<InfoStreamListResponse> getDrawVideo(@u_2 Map<String, String> map,
                                                @x_2 com.smart.system.commonlib.network.f_2 config);

    /**
     * stayTime is sent as text, while rt is an int, so callers must format the time themselves.
     */
    @f_2("feed/report.do")
    b7.b_2<JsonResult> report(@t_2("rt") int readType,
                              @t_2("videoid") String videoId,
                              @t_2("articleid") String articleId,
                              @t_2("stayTime") String stayTime,
                              @u_2 Map<String, String> map);


    /**
     * Takes no arguments, so this method attaches no query map or config.
     */
    @f_2("api/nav/ip2region")
    b7.b_2<JsonResult<Ip2Region>> getIp2region();

    @f_2("api/nav/2/search/top")
    b7.b_2<JsonResult<List<HotInfo>>> getHotList(@u_2 Map<String, String> map
            , @x_2 com.smart.system.commonlib.network.f_2 config);

    @o_2("api/nav/2/search/relation")
    b7.b_2<JsonResult<SearchResultBean>> getSearchRelation(@d7.a_2 SearchResultBodyBean bodyBean,
                                                           @u_2 Map<String, String> map,
                                                           @x_2 com.smart.system.commonlib.network.f_2 config);

    @o_2("api/nav/2/search/list")
    b7.b_2<JsonResult<SearchResultBean>> getSearchResult(@d7.a_2 SearchResultBodyBean bodyBean,
                                                         @u_2 Map<String, String> map,
                                                         @x_2 com.smart.system.commonlib.network.f_2 config);

    @f_2("api/nav/2/search/detail")
    b7.b_2<JsonResult<SearchDetailBean>> getSearchDetail(@t_2("id") String vifId,
                                                         @t_2("scene") String scene,
                                                         @u_2 Map<String, String> map,
                                                         @x_2 com.smart.system.commonlib.network.f_2 config);

    /**
     * type and ac are Integer and may be null. page and size are primitives and are always
     * present.
     */
    @f_2("feed/2025/relation.do")
    b7.b_2<InfoRelationResponse> getRelation(@t_2("id") String id,
                                             @t_2("type") Integer type,
                                             @t_2("page") int page,
                                             @t_2("size") int pagesize,
                                             @t_2("ac") Integer ac,
                                             @t_2("cci") String cci,
                                             @u_2 Map<String, String> map,
                                             @x_2 com.smart.system.commonlib.network.f_2 config);

    /**
     * st, et and ac are all passed as strings, not numbers.
     */
    @f_2("feed/high.do")
    b7.b_2<JsonResult<List<String>>> getHighNewsIds(@t_2("st") String st,
                                                    @t_2("et") String et,
                                                    @t_2("ac") String ac,
                                                    @t_2("cci") String cci,
                                                    @u_2 Map<String, String> map);

    @f_2("feed/detail.do")
    b7.b_2<JsonResult<ImgTxtDetailBean>> getDetailContent(@t_2("articleid") String articleId,
                                                          @t_2("scene") String scene,
                                                          @u_2 Map<String, String> map);

    /**
     * These four paths begin with "/" while the others do not. Keep each path exactly as written.
     */
    @f_2("/api/user/info.do")
    b7.b_2<JsonResult<UserInfoBean>> getUserInfo(@u_2 Map<String, String> map);

    @f_2("/api/nav/2/income/combo/list.do")
    b7.b_2<JsonResult<List<ComboBean>>> getComboInfo(@u_2 Map<String, String> map);

    /**
     * Here the query map parameter is named base, but it holds the same kind of map as map
     * elsewhere.
     */
    @f_2("/api/nav/2/income/order/info.do")
    b7.b_2<JsonResult<PayResult>> getPayOrder(@t_2("tid") String tid,
                                              @u_2 Map<String, String> base);

    @o_2("/api/nav/2/income/reward.do")
    b7.b_2<JsonResult<ResponseOrderInfo>> postOrderReward(@d7.a_2 RequestOrderInfo orderInfo,
                                                          @u_2 Map<String, String> base,
                                                          @x_2 com.smart.system.commonlib.network.f_2 config);
}
