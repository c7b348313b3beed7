package com.smart.system.commonlib.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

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

    private final Interceptor answer = chain -> {
        sent.add(chain.request());
        int code = codes.isEmpty() ? 200 : codes.poll();
        if (code < 0) {
            throw new IOException("refused");
        }
        return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code)
                .message("m").body(ResponseBody.create(body, MediaType.get("application/json"))).build();
    };
    private final Service service = k_2.f("http://127.0.0.1/base/", k_2.e(com.smart.system.commonlib.k_2.d(
            new HttpHeaderInterceptor(), new c_2(), answer))).create(Service.class);
    private final Map<String, String> map = Collections.singletonMap("cid", "tech");

    @Test
    public void requestFollowsAnnotations() throws IOException {
        body = "{\"news\":[{\"id\":\"n1\",\"title\":\"T\"}]}";
        f_2 config = f_2.d();
        b4.a_2<InfoStreamListResponse> r = l_2.g(service.getNews(map, config));
        assertEquals(a4.b_2.a, r.b());
        assertEquals("T", r.c().getNews().get(0).getTitle());
        Request get = sent.get(0);
        assertEquals("GET", get.method());
        assertEquals("http://127.0.0.1/base/feed/2025/list.do?cid=tech", get.url().toString());
        assertSame(config, get.tag(f_2.class));
        assertEquals("application/json", get.header("Accept"));

        l_2.g(service.getRelation("x", null, 1, 20, 3, "c", map, null));
        assertEquals("id=x&page=1&size=20&ac=3&cci=c&cid=tech", sent.get(1).url().query());
        l_2.g(service.getUserInfo(map));
        assertEquals("/api/user/info.do", sent.get(2).url().encodedPath());

        l_2.g(service.feedback(new FeedbackBodyBean(), map));
        Request post = sent.get(3);
        assertEquals("POST", post.method());
        assertEquals("/base/feed/feedback.do", post.url().encodedPath());
        Buffer buffer = new Buffer();
        post.body().writeTo(buffer);
        assertEquals("{}", buffer.readUtf8());
        assertEquals("application", post.body().contentType().type());
    }

    @Test
    public void retriesAndStatuses() {
        codes.addAll(List.of(500, -1, 200));
        assertEquals(a4.b_2.a, l_2.g(service.getNews(map, f_2.d().g(true).f(2))).b());
        assertEquals(3, sent.size());

        codes.addAll(List.of(500, 503, 200));
        b4.a_2<InfoStreamListResponse> r = l_2.g(service.getNews(map, f_2.d().g(true).f(1)));
        assertEquals(a4.b_2.b, r.b());
        assertNull(r.c());
        assertEquals(5, sent.size());
        codes.clear();

        codes.add(-1);
        assertEquals(a4.b_2.c, l_2.g(service.getNews(map, f_2.d().g(false).f(3))).b());
        assertEquals(6, sent.size());

        body = "{\"code\":5}";
        assertEquals(a4.b_2.b, l_2.g(service.getIp2region()).b());
        body = "{\"code\":0,\"data\":{}}";
        assertEquals(a4.b_2.a, l_2.g(service.getIp2region()).b());
        body = "not json";
        assertEquals(a4.b_2.c, l_2.g(service.getChannels(map, null)).b());
    }
}
