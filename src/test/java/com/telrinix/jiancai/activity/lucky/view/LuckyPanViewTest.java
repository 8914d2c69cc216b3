package com.telrinix.jiancai.activity.lucky.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.LuckTestActivity;
import com.telrinix.jiancai.nets.NetUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

/** J17: the lottery wheel stops with the won prize under its pointer. */
@RunWith(RobolectricTestRunner.class)
public class LuckyPanViewTest {
    static HttpServer server;
    static volatile int ydd;

    /** Draw info with four prizes, and a draw that always wins the third. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/luckyDraw/", exchange -> {
            String json = exchange.getRequestURI().getPath().endsWith("/draw")
                    ? "{\"code\":0,\"data\":{\"id\":\"p3\",\"name\":\"电钻\"}}"
                    : "{\"code\":0,\"data\":{\"ydd\":" + ydd + ",\"consumeYdd\":5,\"rulesText\":\"每次5羊豆豆\",\"prizes\":["
                    + "{\"id\":\"p1\",\"name\":\"优惠券\"},{\"id\":\"p2\",\"name\":\"谢谢参与\"},"
                    + "{\"id\":\"p3\",\"name\":\"电钻\"},{\"id\":\"p4\",\"name\":\"卷尺\"}]}}";
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty(NetUtils.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        System.clearProperty(NetUtils.BASE_URL_PROPERTY);
    }

    /** The sector that the pointer stands in, at the given start angle. */
    static int sectorUnderPointer(float startAngle, int count) {
        float fromFirst = ((LuckyPanView.POINTER_ANGLE - startAngle) % 360 + 360) % 360;
        return (int) (fromFirst / (360f / count));
    }

    @Test
    public void stopAngleBringsTheSectorUnderThePointerAfterWholeTurns() {
        LuckyPanView pan = new LuckyPanView(RuntimeEnvironment.getApplication(), null);
        pan.setNames(Arrays.asList("一", "二", "三", "四", "五"));
        for (float from : new float[]{0, 1000.5f}) {
            for (int index = 0; index < 5; index++) {
                float stop = pan.stopAngle(from, index);
                assertEquals(index, sectorUnderPointer(stop, 5));
                assertTrue("turns past " + from + " for " + index, stop - from >= 4 * 360 && stop - from < 5 * 360);
            }
        }
    }

    @Test
    public void drawSpinsTheWheelToThePrizeAndShowsIt() throws Exception {
        ydd = 10;
        LuckTestActivity activity = Robolectric.buildActivity(LuckTestActivity.class).setup().get();
        LuckyPanView pan = activity.findViewById(R.id.id_luckypan);
        waitUntil(() -> "每次5羊豆豆".equals(((TextView) activity.findViewById(R.id.rules)).getText().toString()));

        activity.findViewById(R.id.id_start_btn).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertFalse(pan.isStart());
        assertEquals(2, sectorUnderPointer(ReflectionHelpers.<Float>getField(pan, "mStartAngle"), 4));
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.text);
        assertEquals("恭喜您，抽奖中电钻", text.getText().toString());
    }

    @Test
    public void drawNeedsEnoughBalance() throws Exception {
        ydd = 4;
        LuckTestActivity activity = Robolectric.buildActivity(LuckTestActivity.class).setup().get();
        waitUntil(() -> ((TextView) activity.findViewById(R.id.rules)).getText().length() > 0);
        activity.findViewById(R.id.id_start_btn).performClick();
        assertEquals("羊豆豆不足！", ShadowToast.getTextOfLatestToast());
    }

    /** Lets the server's answers, the spin and the timer reach the main looper, for at most five seconds. */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.call());
    }
}
