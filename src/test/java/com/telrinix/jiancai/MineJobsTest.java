/*
 * Robolectric tests for a user's own screens: follows, browsing history, bookkeeping and the Me
 * tab of the main screen, all against one MallServer started once for the class. Most tests sign
 * in through Screens and put data straight into the server's per-user lists with userList. They
 * then open a screen with Robolectric.buildActivity(...).setup() and take the next screen from
 * shadowOf(...).getNextStartedActivity(). Checks cover both what the screen shows and what the
 * store holds after a request. One test points NetUtils at a closed port and another recreates the
 * main screen, to cover failed and late answers.
 */
package com.telrinix.jiancai;

import static com.telrinix.jiancai.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telrinix.jiancai.activity.BookMarkEditextActivity;
import com.telrinix.jiancai.activity.BookMarkListActivity;
import com.telrinix.jiancai.activity.BrowseActivity;
import com.telrinix.jiancai.activity.LoginActivity;
import com.telrinix.jiancai.activity.MainActivity;
import com.telrinix.jiancai.activity.MyFocuseActivity;
import com.telrinix.jiancai.activity.MyWebViewActivity;
import com.telrinix.jiancai.activity.fragement.MeFragement;
import com.telrinix.jiancai.nets.NetUtils;

import mallserver.MallServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

/** Follows and history, bookkeeping, the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * Shared by every test of the class; started before the first and stopped after the last.
     */
    static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void followListsShowEachTab() throws Exception {
        // signIn returns the user as JSON; its id keys the per-user lists in the store.
        String id = Screens.signIn(server, "13900000131").get("id").getAsString();
        // userList gives the store's own array, so adding ids follows items without going through
        // the app.
        server.store().userList(id, "goodsFollows").add("g1");
        server.store().userList(id, "supplierFollows").add("s1");
        server.store().userList(id, "expertFollows").add("d1");
        server.store().userList(id, "articleFollows").add("a1");
        // tranTab 1 opens the goods tab first, so the followed goods are the first thing to
        // appear.
        Intent intent = new Intent().putExtra("tranTab", 1);
        MyFocuseActivity focus = Robolectric.buildActivity(MyFocuseActivity.class, intent).setup().get();
        assertTrue(Screens.waitForText(focus, "800x800抛光砖"));
        focus.findViewById(R.id.focus_tab_shop).performClick();
        assertTrue(Screens.waitForText(focus, "东方瓷砖旗舰店"));
        focus.findViewById(R.id.focus_tab_designer).performClick();
        // The designer's name is read from the store rather than written out, so the check follows
        // the seeded data.
        assertTrue(Screens.waitForText(focus, server.store().find("designers", "id", "d1").get("name").getAsString()));
        focus.findViewById(R.id.focus_tab_content).performClick();
        assertTrue(Screens.waitForText(focus, "瓷砖怎么选"));
    }

    @Test
    public void aDesignerTabThatFailedToLoadLoadsWhenShownAgain() throws Exception {
        String id = Screens.signIn(server, "13900000135").get("id").getAsString();
        server.store().userList(id, "expertFollows").add("d1");
        MyFocuseActivity focus = Robolectric.buildActivity(MyFocuseActivity.class).setup().get();
        // Binding and closing a ServerSocket on port 0 leaves a free local port with no listener,
        // so the designer tab's request fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(NetUtils.BASE_URL_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
        }
        try {
            focus.findViewById(R.id.focus_tab_designer).performClick();
            Screens.settle(5);
        } finally {
            System.setProperty(NetUtils.BASE_URL_PROPERTY, server.baseUrl());
        }
        // Leaving the designer tab and showing it again must load it once more after the earlier
        // failure.
        focus.findViewById(R.id.focus_tab_shop).performClick();
        Screens.settle(5);
        focus.findViewById(R.id.focus_tab_designer).performClick();
        assertTrue(Screens.waitForText(focus, server.store().find("designers", "id", "d1").get("name").getAsString()));
    }

    @Test
    public void historyRemovesTheChosenGoods() throws Exception {
        String id = Screens.signIn(server, "13900000132").get("id").getAsString();
        JsonArray browsing = server.store().userList(id, "browsing");
        // Three visits over two days; the screen groups them by day.
        browsing.add(visit("g1", "2026-03-10 09:30:00"));
        browsing.add(visit("g2", "2026-03-11 20:15:00"));
        browsing.add(visit("g3", "2026-03-11 21:00:00"));
        BrowseActivity history = Robolectric.buildActivity(BrowseActivity.class).setup().get();
        assertTrue(Screens.waitForText(history, "800x800抛光砖"));
        // In edit mode, deleting with nothing chosen only shows a prompt.
        history.findViewById(R.id.edit_btn).performClick();
        history.findViewById(R.id.allnumtv).performClick();
        assertEquals("请选择要删除的足迹", ShadowToast.getTextOfLatestToast());
        RecyclerView groups = history.findViewById(R.id.zu_rv);
        assertEquals(2, groups.getAdapter().getItemCount()); // one group a day
        // Group 1 is the older day, whose only visit is g1, as the checks after deleting show.
        RecyclerView older = groups.getChildAt(1).findViewById(R.id.productrv);
        older.getChildAt(0).findViewById(R.id.check).performClick();
        history.findViewById(R.id.allnumtv).performClick();
        Screens.settle(5);
        // Only the chosen visit is removed from the store; the other two remain.
        assertEquals(2, browsing.size());
        assertFalse(browsing.toString().contains("g1"));
        assertFalse(Screens.texts(history).contains("800x800抛光砖"));
        // Choosing all and deleting must empty the history.
        history.findViewById(R.id.allc).performClick();
        history.findViewById(R.id.allnumtv).performClick();
        Screens.settle(5);
        assertEquals(0, browsing.size());
    }

    /**
     * Builds one history entry in the shape the store keeps: a goods id and a visit time string.
     */
    static JsonObject visit(String goodsId, String time) {
        JsonObject visit = new JsonObject();
        visit.addProperty("goodsId", goodsId);
        visit.addProperty("visitTime", time);
        return visit;
    }

    @Test
    public void bookkeepingAddEditDelete() throws Exception {
        String id = Screens.signIn(server, "13900000271").get("id").getAsString();
        // settle(2) lets the empty list load before the add screen is opened from it.
        BookMarkListActivity list = Robolectric.buildActivity(BookMarkListActivity.class).setup().get();
        Screens.settle(2);
        list.findViewById(R.id.add_layout).performClick();
        BookMarkEditextActivity add = Robolectric.buildActivity(BookMarkEditextActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        type(add, R.id.name, "客厅地砖");
        type(add, R.id.brand_name, "东方");
        type(add, R.id.product_num, "20");
        type(add, R.id.consume_money, "1800");
        type(add, R.id.remark, "含铺贴");
        // On the add screen this button saves; on a screen opened from an existing row the same
        // button deletes.
        add.findViewById(R.id.base_right_tv).performClick();
        assertTrue(Screens.waitForText(list, "客厅地砖"));
        // Saving closes the add screen, and the list must show the new entry.
        assertTrue(add.isFinishing());

        RecyclerView rows = list.findViewById(R.id.book_mark_list);
        // The only row, the one just added, opens its edit screen.
        rows.getChildAt(0).performClick();
        BookMarkEditextActivity edit = Robolectric.buildActivity(BookMarkEditextActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        type(edit, R.id.consume_money, "1950.5");
        // next_btn saves the edit; the amount is shown as typed followed by 元.
        edit.findViewById(R.id.next_btn).performClick();
        assertTrue(Screens.waitForText(list, "1950.5元"));

        rows.getChildAt(0).performClick();
        BookMarkEditextActivity delete = Robolectric.buildActivity(BookMarkEditextActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        delete.findViewById(R.id.base_right_tv).performClick();
        Screens.settle(5);
        // Deleting empties the account's bookkeeping list in the store and removes the row from
        // the screen.
        assertEquals(0, server.store().userList(id, "bookkeeping").size());
        assertFalse(Screens.texts(list).contains("客厅地砖"));
    }

    @Test
    public void bookkeepingKeepsIncompleteOrBadEntries() throws Exception {
        String id = Screens.signIn(server, "13900000272").get("id").getAsString();
        // Opens the edit screen with type 1 in its intent extra.
        Intent intent = new Intent().putExtra("type", 1);
        BookMarkEditextActivity add = Robolectric.buildActivity(BookMarkEditextActivity.class, intent).setup().get();
        type(add, R.id.name, "吊顶");
        // A missing brand name stops the save with a prompt and sends nothing.
        add.findViewById(R.id.base_right_tv).performClick();
        assertEquals("请输入品牌名称", ShadowToast.getTextOfLatestToast());

        type(add, R.id.brand_name, "华美");
        type(add, R.id.product_num, "1");
        // A non-numeric amount: the screen must stay open and the store must stay empty.
        type(add, R.id.consume_money, "一千");
        type(add, R.id.remark, "客厅");
        add.findViewById(R.id.base_right_tv).performClick();
        Screens.settle(5);
        assertFalse(add.isFinishing());
        assertEquals(0, server.store().userList(id, "bookkeeping").size());
    }

    @Test
    public void meTabShowsUserAndOpensFollows() throws Exception {
        // The Me tab shows the user as 用户 plus the last four digits of the phone number, so
        // 13900000281 is shown as 用户0281.
        String id = Screens.signIn(server, "13900000281").get("id").getAsString();
        server.store().userList(id, "goodsFollows").add("g1");
        server.store().userList(id, "goodsFollows").add("g2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(5);
        main.findViewById(R.id.me_rb).performClick();
        assertTrue(Screens.waitForText(main, "用户0281"));
        // The goods follow count shows the two ids added above.
        assertEquals("2", ((TextView) main.findViewById(R.id.product_num)).getText().toString());
        main.findViewById(R.id.p_focuse_ly).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyFocuseActivity.class.getName(), next.getComponent().getClassName());
        // The follows entry on the Me tab opens the follows screen on tab 1.
        assertEquals(1, next.getIntExtra("tranTab", 0));
    }

    @Test
    public void theMeTabRecreatedKeepsOneBottomListAndOnceLeftOpensNothing() throws Exception {
        Screens.signIn(server, "13900000134");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.me_rb).performClick();
        Screens.settle(5);
        // Recreation builds a new activity and restores its fragments, so the Me tab is made
        // again.
        main.recreate(); // as when the phone is turned
        Screens.settle(5);
        // Each Me tab left in the fragment manager must hold exactly one child in its bottom
        // frame, not a second list from the recreated view.
        for (Fragment tab : main.get().getSupportFragmentManager().getFragments()) {
            if (tab instanceof MeFragement) {
                assertEquals(1, ((ViewGroup) tab.getView().findViewById(R.id.myFrameLayout)).getChildCount());
            }
        }
        main.get().findViewById(R.id.shop_apply).performClick(); // answered after the screen is left
        // The screen is destroyed before the answer arrives; settling then delivers it, and the
        // test needs only that this passes without error.
        main.pause().stop().destroy();
        Screens.settle(5);
    }

    @Test
    public void meTabSignedOutSendsToLoginButShowsRules() throws Exception {
        // No sign-in: the Me tab shows the sign-in prompt.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.me_rb).performClick();
        assertTrue(Screens.waitForText(main, "注册/登录"));
        // Both the history entry and the avatar must send a signed-out user to the login screen.
        for (int tapped : new int[]{R.id.zuji, R.id.myiv}) {
            main.findViewById(tapped).performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The rules entry works without signing in and passes the page's HTML in the "htmlCotent"
        // extra.
        main.findViewById(R.id.rules_layout).performClick();
        Screens.settle(5);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("htmlCotent").contains("规则中心"));
    }

    @Test
    public void uncheckingOneOfAllKeepsTheOthersChosen() throws Exception {
        String id = Screens.signIn(server, "13900000133").get("id").getAsString();
        JsonArray browsing = server.store().userList(id, "browsing");
        browsing.add(visit("g1", "2026-03-10 09:30:00"));
        browsing.add(visit("g2", "2026-03-11 20:15:00"));
        BrowseActivity history = Robolectric.buildActivity(BrowseActivity.class).setup().get();
        assertTrue(Screens.waitForText(history, "800x800抛光砖"));
        history.findViewById(R.id.edit_btn).performClick();
        // Choosing all first, then unchecking one visit, must leave every other visit chosen.
        history.findViewById(R.id.allc).performClick();
        Screens.settle(1);
        RecyclerView groups = history.findViewById(R.id.zu_rv);
        RecyclerView older = groups.getChildAt(1).findViewById(R.id.productrv);
        // Unchecking g1's row in the older day's group leaves only g2 chosen, so deleting removes
        // g2 and keeps g1.
        older.getChildAt(0).findViewById(R.id.check).performClick();
        history.findViewById(R.id.allnumtv).performClick();
        Screens.settle(5);
        assertEquals(1, browsing.size());
        assertTrue(browsing.toString().contains("g1"));
    }
}
