/*
 * Tests LuckyPanView's stop-angle math and the draw on LuckTestActivity against one shared
 * MallServer. sectorUnderPointer works out which sector lies under POINTER_ANGLE, independently of
 * the view, and the spin tests check the view's angles against it. The draw tests sign in a user
 * with a set balance through signIn, rig the daily draw's prize rates in the server store so that
 * only the third prize can win, and then check the balance left on the server.
 */
package com.telrinix.jiancai.activity.lucky.view;

import static com.telrinix.jiancai.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonArray;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.Screens;
import com.telrinix.jiancai.activity.LuckTestActivity;

import mallserver.MallServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/** The lottery wheel stops with the won prize under its pointer. */
@RunWith(RobolectricTestRunner.class)
public class LuckyPanViewTest {
    static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The sector that the pointer stands in, at the given start angle. */
    static int sectorUnderPointer(float startAngle, int count) {
        // Java's % keeps the sign of the dividend, so adding 360 and taking % again brings any
        // difference into 0..360: for example, a difference of -30 gives -30, then 330, then 330.
        float fromFirst = ((LuckyPanView.POINTER_ANGLE - startAngle) % 360 + 360) % 360;
        // Truncates to the sector index: with 4 sectors of 90 degrees, 330 / 90 = 3.67 gives
        // sector 3.
        return (int) (fromFirst / (360f / count));
    }

    @Test
    public void stopAngleBringsTheSectorUnderThePointerAfterWholeTurns() {
        LuckyPanView pan = new LuckyPanView(RuntimeEnvironment.getApplication(), null);
        pan.setNames(Arrays.asList("一", "二", "三", "四", "五"));
        // Checks a start angle of 0 and one that is more than two turns plus a fraction, so whole
        // turns already taken and fractional angles both must be handled.
        for (float from : new float[]{0, 1000.5f}) {
            for (int index = 0; index < 5; index++) {
                float stop = pan.stopAngle(from, index);
                assertEquals(index, sectorUnderPointer(stop, 5));
                // stopAngle must add at least four and fewer than five full turns to the start
                // angle.
                assertTrue("turns past " + from + " for " + index, stop - from >= 4 * 360 && stop - from < 5 * 360);
            }
        }
    }

    @Test
    public void drawSpinsTheWheelToThePrizeAndShowsIt() throws Exception {
        String id = signIn("13900001702", 10);
        // The daily draw's four prizes, of which the data lets only the third win.
        JsonArray prizes = server.store().find("luckyDraws", "type", "0").getAsJsonArray("prizes");
        for (int i = 0; i < prizes.size(); i++) {
            // A rate of 1 on index 2 and 0 on all the others leaves the third prize as the only
            // one that can win.
            prizes.get(i).getAsJsonObject().addProperty("rate", i == 2 ? 1 : 0);
        }
        LuckTestActivity activity = Robolectric.buildActivity(LuckTestActivity.class).setup().get();
        LuckyPanView pan = activity.findViewById(R.id.id_luckypan);
        // Waits for the rules text, which shows the cost per draw, so start is pressed only after
        // the draw info has loaded.
        waitUntil(() -> "每次抽奖消耗5羊豆豆".equals(((TextView) activity.findViewById(R.id.rules)).getText().toString()));

        activity.findViewById(R.id.id_start_btn).performClick();
        // The dialog stands for the end of the spin; the wheel should already have stopped when it
        // shows.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertFalse(pan.isStart());
        // Reads the private mStartAngle by reflection; sector 2 is the third prize, the only one
        // that can win.
        assertEquals(2, sectorUnderPointer(ReflectionHelpers.<Float>getField(pan, "mStartAngle"), 4));
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.text);
        assertEquals("恭喜您，抽奖中电钻", text.getText().toString());
        // The balance of 10 minus one draw at 5 leaves 5.
        assertEquals(5, server.store().find("accounts", "id", id).get("ydd").getAsInt());
    }

    @Test
    public void drawNeedsEnoughBalance() throws Exception {
        // A balance of 4 is below the cost of 5, so the draw should be refused with a toast and no
        // spin.
        signIn("13900001703", 4);
        LuckTestActivity activity = Robolectric.buildActivity(LuckTestActivity.class).setup().get();
        waitUntil(() -> ((TextView) activity.findViewById(R.id.rules)).getText().length() > 0);
        activity.findViewById(R.id.id_start_btn).performClick();
        assertEquals("羊豆豆不足！", ShadowToast.getTextOfLatestToast());
    }

    /** Signs a user with that ydd in; answers their id. */
    static String signIn(String mobile, int ydd) throws Exception {
        String id = Screens.signIn(server, mobile).get("id").getAsString();
        // Overwrites the balance on the server's own account record, which the app reads through
        // its requests.
        server.store().find("accounts", "id", id).addProperty("ydd", ydd);
        return id;
    }

    @Test
    public void startDrawsOnceAndOnlyWithTheDrawInfo() throws Exception {
        String id = signIn("13900001705", 10);
        JsonArray prizes = server.store().find("luckyDraws", "type", "0").getAsJsonArray("prizes");
        for (int i = 0; i < prizes.size(); i++) {
            prizes.get(i).getAsJsonObject().addProperty("rate", i == 2 ? 1 : 0); // gives no ydd back
        }
        // get() before setup gives an activity reference that the lambdas below can capture.
        ActivityController<LuckTestActivity> controller = Robolectric.buildActivity(LuckTestActivity.class);
        LuckTestActivity activity = controller.get();
        // Setup and the first click both run while this thread holds the store's monitor, so the
        // click comes before the draw info if the server needs that monitor to answer.
        synchronized (server.store()) { // start is tapped before the draw info is in
            controller.setup();
            activity.findViewById(R.id.id_start_btn).performClick();
        }
        waitUntil(() -> ((TextView) activity.findViewById(R.id.rules)).getText().length() > 0);
        activity.findViewById(R.id.id_start_btn).performClick();
        activity.findViewById(R.id.id_start_btn).performClick(); // again before the answer
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // Only one draw is charged: 10 minus 5 leaves 5, while a second charge would leave 0.
        assertEquals(5, server.store().find("accounts", "id", id).get("ydd").getAsInt());
    }
}
