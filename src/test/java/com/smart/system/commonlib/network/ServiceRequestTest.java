/*
 * Builds the real Service interface through RetrofitFactory and a client whose interceptor chain
 * ends in answer. answer records every request that reaches it and fabricates the response, so no
 * network is used. The codes queue sets the HTTP status of each successive attempt, with -1
 * throwing IOException and an empty queue giving 200, and body sets the response content. The
 * tests check that method annotations produce the expected URLs, methods, headers and bodies, and
 * how RequestRunner maps transport failures, HTTP errors and payload codes to RequestStatus.
 */
package com.smart.system.commonlib.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.smart.system.commonlib.CollectionUtils;
import com.smart.system.infostream.entity.InfoStreamListResponse;
import com.smart.system.infostream.network.HttpHeaderInterceptor;
import com.smart.system.infostream.network.Service;
import com.smart.system.infostream.network.bean.FeedbackBodyBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/** The Service built from its annotations, answered by an interceptor that records each request. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRequestTest {
    private final List<Request> sent = new ArrayList<>();
    private final Deque<Integer> codes = new ArrayDeque<>(); // 200 once empty; -1 = no connection
    private String body = "{}";

    /**
     * answer is last in the chain, so it sees requests after HttpHeaderInterceptor has added
     * headers, and each retry issued by RetryInterceptor passes through it again; sent therefore
     * counts attempts, not calls.
     */
    private final Interceptor answer = chain -> {
        sent.add(chain.request());
        int code = codes.isEmpty() ? 200 : codes.poll();
        if (code < 0) {
            throw new IOException("refused");
        }
        return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code)
                .message("m").body(ResponseBody.create(body, MediaType.get("application/json"))).build();
    };
    /**
     * The base URL carries the path /base/, so relative endpoint paths resolve under it, while an
     * endpoint path that starts with a slash replaces it.
     */
    private final Service service = RetrofitFactory.create("http://127.0.0.1/base/",
            RetrofitFactory.createClient(CollectionUtils.toList(
                    new HttpHeaderInterceptor(), new RetryInterceptor(), answer))).create(Service.class);
    private final Map<String, String> map = Collections.singletonMap("cid", "tech");

    @Test
    public void requestFollowsAnnotations() throws IOException {
        body = "{\"news\":[{\"id\":\"n1\",\"title\":\"T\"}]}";
        RequestConfig config = RequestConfig.create();
        RequestResult<InfoStreamListResponse> r = RequestRunner.execute(service.getNews(map, config));
        assertEquals(RequestStatus.SUCCESS, r.getStatus());
        assertEquals("T", r.getData().getNews().get(0).getTitle());
        Request get = sent.get(0);
        assertEquals("GET", get.method());
        // The query map's entries are appended to the URL built from the endpoint path.
        assertEquals("http://127.0.0.1/base/feed/2025/list.do?cid=tech", get.url().toString());
        // The RequestConfig passed to the call is attached to the request as its tag under its own
        // class, and it is the same instance.
        assertSame(config, get.tag(RequestConfig.class));
        assertEquals("application/json", get.header("Accept"));

        RequestRunner.execute(service.getRelation("x", null, 1, 20, 3, "c", map, null));
        // The two null arguments add no parameters; the rest follow the declared parameter order,
        // with the map's entries last.
        assertEquals("id=x&page=1&size=20&ac=3&cci=c&cid=tech", sent.get(1).url().query());
        RequestRunner.execute(service.getUserInfo(map));
        assertEquals("/api/user/info.do", sent.get(2).url().encodedPath());

        RequestRunner.execute(service.feedback(new FeedbackBodyBean(), map));
        Request post = sent.get(3);
        assertEquals("POST", post.method());
        assertEquals("/base/feed/feedback.do", post.url().encodedPath());
        Buffer buffer = new Buffer();
        post.body().writeTo(buffer);
        // An empty FeedbackBodyBean serializes to an empty JSON object.
        assertEquals("{}", buffer.readUtf8());
        assertEquals("application", post.body().contentType().type());
    }

    @Test
    public void retriesAndStatuses() {
        // Retry count 2 allows three attempts: 500, then a refused connection, then 200, which
        // gives SUCCESS after 3 recorded requests.
        codes.addAll(List.of(500, -1, 200));
        assertEquals(RequestStatus.SUCCESS, RequestRunner.execute(service.getNews(map,
                RequestConfig.create().setRetry(true).setRetryCount(2))).getStatus());
        assertEquals(3, sent.size());

        // Retry count 1 allows only two attempts (500, then 503), so the call fails with no data,
        // sent reaches 5, and the unused 200 is cleared so it cannot answer the next call.
        codes.addAll(List.of(500, 503, 200));
        RequestResult<InfoStreamListResponse> r = RequestRunner.execute(service.getNews(map,
                RequestConfig.create().setRetry(true).setRetryCount(1)));
        assertEquals(RequestStatus.FAILED, r.getStatus());
        assertNull(r.getData());
        assertEquals(5, sent.size());
        codes.clear();

        // With retry off, the count of 3 is ignored: one refused attempt gives NETWORK_ERROR and
        // sent reaches 6.
        codes.add(-1);
        assertEquals(RequestStatus.NETWORK_ERROR, RequestRunner.execute(service.getNews(map,
                RequestConfig.create().setRetry(false).setRetryCount(3))).getStatus());
        assertEquals(6, sent.size());

        // The HTTP status is 200 here, so the status depends only on the payload: a nonzero code
        // gives FAILED and code 0 with data gives SUCCESS.
        body = "{\"code\":5}";
        assertEquals(RequestStatus.FAILED, RequestRunner.execute(service.getIp2region()).getStatus());
        body = "{\"code\":0,\"data\":{}}";
        assertEquals(RequestStatus.SUCCESS, RequestRunner.execute(service.getIp2region()).getStatus());
        // A body that cannot be parsed is reported as NETWORK_ERROR, not FAILED.
        body = "not json";
        assertEquals(RequestStatus.NETWORK_ERROR,
                RequestRunner.execute(service.getChannels(map, null)).getStatus());
    }
}
