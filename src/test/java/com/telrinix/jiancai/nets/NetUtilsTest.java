/*
 * A JDK HttpServer on a free loopback port answers every path with the status and body held in
 * static fields and records each request's headers. NetUtils is pointed at it through a system
 * property that is set before the tests and cleared after them. call sets those fields and then
 * sends one aboutUs request through the given Retrofit, so each test chooses the answer per
 * request. md5 recomputes the sign header that the tests expect.
 */
package com.telrinix.jiancai.nets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/** The headers that NetUtils' clients send, and how it reads the server's answers. */
@RunWith(RobolectricTestRunner.class)
public class NetUtilsTest {
    static HttpServer server;
    /**
     * The volatile fields are written by the server's handler thread or by the test thread and
     * read on the other.
     */
    static volatile Headers lastHeaders;
    static volatile int status = 200;
    static volatile String body = "";

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            lastHeaders = exchange.getRequestHeaders();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // HttpServer takes -1 as "no body" and 0 as a chunked body of any length, so an empty
            // body must send -1; that is what the 204 case needs.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // Set before any client is built, so NetUtils uses this server's address.
        System.setProperty(NetUtils.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        // Cleared so that clients built later in other test classes do not use this stopped
        // server.
        System.clearProperty(NetUtils.BASE_URL_PROPERTY);
    }

    static Response<BaseBean<Map<String, String>>> call(retrofit2.Retrofit retrofit, int status, String body) throws Exception {
        NetUtilsTest.status = status;
        NetUtilsTest.body = body;
        // Runs synchronously, so the headers have been recorded by the time it returns.
        return retrofit.create(GetRequest_Interface.class).getHtmlContent("aboutUs").execute();
    }

    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // Signum 1 reads the digest as unsigned; toString(16) drops leading zeros, so the loop
        // pads the result back to 32 hex digits.
        StringBuilder hex = new StringBuilder(new BigInteger(1, digest).toString(16));
        while (hex.length() < 32) {
            hex.insert(0, '0');
        }
        return hex.toString();
    }

    @Test
    public void clientsSendTokenTimestampAndSignAsDocumented() throws Exception {
        // Stores the token that the signed and the no-sign clients should send in their token
        // header.
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).putString(SharedPreferencesUtil.TOKEN, "tok-1");
        Map<String, String> params = new HashMap<>();
        params.put("page", "2");
        params.put("Name", "瓷砖");
        // A null value must be left out of the signed string.
        params.put("area", null);

        call(NetUtils.getRetrofit(params), 200, "{\"code\":0}");
        assertEquals("tok-1", lastHeaders.getFirst("token"));
        String timestamp = lastHeaders.getFirst("timestamp");
        // parseLong throws if the timestamp is not a whole number, which fails the test.
        Long.parseLong(timestamp);
        // Sorted by key (upper case first), the null value left out, the timestamp last.
        assertEquals(md5("Name=瓷砖&page=2&timestamp=" + timestamp), lastHeaders.getFirst("sign"));

        // The not-login client leaves the token out but still signs the request.
        call(NetUtils.getRetrofitNotLogin(params), 200, "{\"code\":0}");
        assertFalse(lastHeaders.containsKey("token"));
        assertEquals(md5("Name=瓷砖&page=2&timestamp=" + lastHeaders.getFirst("timestamp")), lastHeaders.getFirst("sign"));

        // The no-sign client sends the token only, with neither a timestamp nor a sign.
        call(NetUtils.getRetrofitNoSign(), 200, "{\"code\":0}");
        assertEquals("tok-1", lastHeaders.getFirst("token"));
        assertFalse(lastHeaders.containsKey("timestamp"));
        assertFalse(lastHeaders.containsKey("sign"));
    }

    @Test
    public void parseDataGivesTheBeanOnlyOnCodeZero() throws Exception {
        BaseBean<Map<String, String>> ok = NetUtils.parseData(
                call(NetUtils.getRetrofit(), 200, "{\"code\":0,\"data\":{\"content\":\"<p>关于</p>\"}}"),
                RuntimeEnvironment.getApplication(), "about");
        assertEquals("<p>关于</p>", ok.getData().get("content"));

        // A non-zero code gives null and shows the server's message as a toast.
        assertNull(NetUtils.parseData(call(NetUtils.getRetrofit(), 200, "{\"code\":3,\"message\":\"请先登录\"}"),
                RuntimeEnvironment.getApplication(), "about"));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void parseDataAddCodeTurnsFailedAnswersIntoCodes() throws Exception {
        // A non-2xx status with a JSON body keeps the server's message but takes the HTTP status
        // as the code.
        BaseBean<Map<String, String>> error = NetUtils.parseDataAddCode(
                call(NetUtils.getRetrofit(), 503, "{\"code\":9,\"message\":\"系统维护中\"}"), null, "about");
        assertEquals(503, error.getCode());
        assertEquals("系统维护中", error.getMessage());

        // A body that is not JSON gives a message built from the status code.
        error = NetUtils.parseDataAddCode(call(NetUtils.getRetrofit(), 502, "<html>Bad Gateway</html>"), null, "about");
        assertEquals(502, error.getCode());
        assertEquals("网络异常(502)", error.getMessage());

        BaseBean<Map<String, String>> empty = NetUtils.parseDataAddCode(call(NetUtils.getRetrofit(), 204, ""), null, "about");
        // An empty 204 answer comes back as code -1.
        assertEquals(-1, empty.getCode());
    }
}
