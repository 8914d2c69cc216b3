/*
 * End-to-end Robolectric tests of the promotion lists, member centre, sign-in, gold mall and card
 * lottery, driving real activities against a MallServer started once for the class. Each test
 * signs in its own account, edits the server's store directly where it needs a state, builds
 * screens, taps text, and checks shown text, started intents, toasts, dialogs and store contents.
 * The tests rely on the store being live: a JsonObject or JsonArray read from it changes what the
 * server answers next. Tests that change shared seeded data, rather than their own account, put it
 * back in a finally block.
 */
package com.telrinix.jiancai;

import static com.telrinix.jiancai.GoodsJobsTest.root;
import static com.telrinix.jiancai.GoodsJobsTest.tap;
import static com.telrinix.jiancai.Screens.fromMeTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telrinix.jiancai.activity.DingjinPengzProductListActivity;
import com.telrinix.jiancai.activity.FenqiProductListActivity;
import com.telrinix.jiancai.activity.LotteryFanpaiActivity;
import com.telrinix.jiancai.activity.LotteryRecordActivity;
import com.telrinix.jiancai.activity.MaketProductDetailActivity;
import com.telrinix.jiancai.activity.MemberMainActivity;
import com.telrinix.jiancai.activity.MemberMyBenefitsActivity;
import com.telrinix.jiancai.activity.MiaoShaAcitvity;
import com.telrinix.jiancai.activity.MyExchangeBillActivity;
import com.telrinix.jiancai.activity.PayChooseActivity;
import com.telrinix.jiancai.activity.PinTuanAcitvity;
import com.telrinix.jiancai.activity.ProductDetailActivity;
import com.telrinix.jiancai.activity.SuperBenefitDetailActivity;
import com.telrinix.jiancai.activity.SuperBrankBenefitActivity;
import com.telrinix.jiancai.activity.SuperProductListActivity;
import com.telrinix.jiancai.activity.YddDetailActivity;
import com.telrinix.jiancai.activity.YushouProductListActivity;
import com.telrinix.jiancai.activity.ZhekouProductListActivity;
import com.telrinix.jiancai.activity.fragement.MiaoshaYuYueFragement;

import mallserver.MallServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;

/** Promotions, membership and lottery, against the mall server replacement. */
@RunWith(RobolectricTestRunner.class)
public class MarketingJobsTest {
    /**
     * Shared by every test and by the static helper member().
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
    public void seckillReminderFromTheComingListToMine() throws Exception {
        // The signed-in account's id is kept to read this user's reminders from the store.
        String userId = Screens.signIn(server, "13900001401").get("id").getAsString();
        MiaoShaAcitvity seckill = Robolectric.buildActivity(MiaoShaAcitvity.class).setup().get();
        assertTrue(Screens.waitForText(seckill, "800x800抛光砖"));
        assertTrue(Screens.texts(seckill).containsAll(Arrays.asList("￥69.0", "马上抢")));
        tap(root(seckill), "马上抢");
        // Tapping the live item's button starts the product detail for that promotion.
        Intent detail = shadowOf(seckill).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("m1", detail.getStringExtra("marketingGoodsId"));

        // After this click, the screen lists a coming item that offers a reminder.
        seckill.findViewById(R.id.yyms_btn).performClick();
        assertTrue(Screens.waitForText(seckill, "LED客厅吸顶灯"));
        tap(root(seckill), "提醒我");
        assertTrue(Screens.waitForText(seckill, "取消提醒"));
        // The store keeps reminders per user; the first entry is the one just set.
        JsonArray reminders = server.store().userList(userId, "reminders");
        assertEquals("m2", reminders.get(0).getAsJsonObject().get("marketingGoodsId").getAsString());

        seckill.findViewById(R.id.wdyy_btn).performClick();
        assertTrue(Screens.waitForText(seckill, "2099-01-01 10:00:00开始"));
        tap(root(seckill), "取消提醒");
        // reminders still refers to the store's array, so once the cancellation has been processed
        // its size is 0.
        Screens.settle(5);
        assertEquals(0, reminders.size());
        // The cancelled item also leaves the list of the user's reminders.
        assertFalse(Screens.texts(seckill).contains("LED客厅吸顶灯"));
    }

    @Test
    @Config(qualifiers = "h800dp") // a phone tall enough to show a whole row
    public void aReminderReloadOfAFullFirstPageLetsTheListPageAgain() throws Exception {
        Screens.signIn(server, "13900001406");
        // The live seeded array, so entries added to it change the server's answers.
        JsonArray promotions = Screens.seeded(server, "promotions");
        JsonArray added = new JsonArray();
        for (int i = 0; i < 11; i++) { // 12 coming with m2: a full page and a short one
            // Copies of the seeded entry at index 1, each given its own id and a later start.
            JsonObject entry = promotions.get(1).getAsJsonObject().deepCopy();
            entry.addProperty("marketingGoodsId", "coming" + i);
            entry.addProperty("startTime", "2099-03-01 10:00:00");
            entry.addProperty("endTime", "2099-03-01 22:00:00");
            added.add(entry);
        }
        // Adding after the loop keeps the same objects in added, so the finally block can remove
        // exactly them.
        promotions.addAll(added);
        try {
            MiaoShaAcitvity seckill = Robolectric.buildActivity(MiaoShaAcitvity.class).setup().get();
            seckill.findViewById(R.id.yyms_btn).performClick();
            Screens.settle(5);
            RecyclerView rows = null;
            for (Fragment fragment : seckill.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof MiaoshaYuYueFragement) {
                    // rows stays null if the fragment is absent, and the next line then fails.
                    rows = fragment.getView().findViewById(R.id.my_rv);
                }
            }
            // The first page holds 10; scrolling to the end loads the second, for 12.
            ServiceJobsTest.scrollToTheEnd(rows);
            assertEquals(12, rows.getAdapter().getItemCount());
            tap(root(seckill), "提醒我");
            Screens.settle(5);
            // Setting a reminder reloads the list from its first page, so only 10 rows remain.
            assertEquals(10, rows.getAdapter().getItemCount());
            ServiceJobsTest.scrollToTheEnd(rows);
            // After that reload, scrolling must fetch the second page again to reach 12.
            assertEquals(12, rows.getAdapter().getItemCount());
        } finally {
            for (JsonElement entry : added) {
                promotions.remove(entry);
            }
        }
    }

    @Test
    public void groupBuyRemindersFilterByTheirStart() throws Exception {
        Screens.signIn(server, "13900001402");
        PinTuanAcitvity pin = Robolectric.buildActivity(PinTuanAcitvity.class).setup().get();
        assertTrue(Screens.waitForText(pin, "橡木实木地板"));
        assertTrue(Screens.texts(pin).containsAll(Arrays.asList("3人团", "￥228.0")));
        tap(root(pin), "马上抢");
        // The group-buy button opens the detail of its own promotion.
        assertEquals("m3", shadowOf(pin).getNextStartedActivity().getStringExtra("marketingGoodsId"));
        pin.findViewById(R.id.yyms_btn).performClick();
        assertTrue(Screens.waitForText(pin, "2人团"));
        tap(root(pin), "提醒我");
        assertTrue(Screens.waitForText(pin, "取消提醒"));

        pin.findViewById(R.id.wdyy_btn).performClick();
        assertTrue(Screens.waitForText(pin, "2099-02-01 10:00:00开始"));
        tap(root(pin), "进行中");
        // Under the running filter, a reminder that starts in the future is not shown; switching
        // back shows it again.
        Screens.settle(5);
        assertFalse(Screens.texts(pin).contains("2099-02-01 10:00:00开始"));
        tap(root(pin), "即将开始");
        assertTrue(Screens.waitForText(pin, "2099-02-01 10:00:00开始"));
    }

    @Test
    public void promotionListsOpenTheirOwnDetail() throws Exception {
        // Each row holds the list activity, an item name it shows, that item's price, the
        // superType its detail gets, and the promotion id.
        Object[][] lists = {{YushouProductListActivity.class, "多层实木复合地板", "￥138.0", 5, "m5"},
                {ZhekouProductListActivity.class, "LED客厅吸顶灯", "￥399.0", 7, "m7"},
                {DingjinPengzProductListActivity.class, "厨卫釉面墙砖", "￥40.0", 6, "m6"},
                {FenqiProductListActivity.class, "一体式智能马桶", "￥2999.0", 4, "m4"}};
        for (Object[] list : lists) {
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) list[0]).setup().get();
            assertTrue(Screens.waitForText(activity, (String) list[1]));
            assertTrue(Screens.texts(activity).contains(list[2]));
            tap(root(activity), (String) list[1]);
            Intent detail = shadowOf(activity).getNextStartedActivity();
            // Both sides are Integer objects, so assertEquals compares them by value.
            assertEquals(list[3], detail.getIntExtra("superType", 0));
            assertEquals(list[4], detail.getStringExtra("marketingGoodsId"));
            tap(root(activity), "马上抢"); // its button opens the same
            // The earlier getNextStartedActivity call took the row's intent, so this reads the
            // button's.
            assertEquals(list[4], shadowOf(activity).getNextStartedActivity().getStringExtra("marketingGoodsId"));
        }
    }

    @Test
    public void memberCentreShowsTheUserAndTheirEquities() throws Exception {
        // With yqv 300 and ydd 100, the screen shows those figures.
        JsonObject account = member("13900001601", 300, 100);
        MemberMainActivity member = Robolectric.buildActivity(MemberMainActivity.class, fromMeTab(R.id.member_layout)).setup().get();
        assertTrue(Screens.waitForText(member, "普通会员"));
        assertTrue(Screens.texts(member).containsAll(Arrays.asList("用户1601", "羊气值", "300", "羊豆豆100", "羊气值优惠券")));
        tap(root(member), "我的权益");
        MemberMyBenefitsActivity mine = Robolectric.buildActivity(MemberMyBenefitsActivity.class,
                shadowOf(member).getNextStartedActivity()).setup().get();
        assertTrue(Screens.waitForText(mine, "已点亮权益1/4"));
        assertTrue(Screens.texts(mine).containsAll(Arrays.asList("羊气值权益1/2", "SUPER权益0/3")));
        // Drains intents started while loading, so the next check sees only what a tap opens.
        opened(mine);
        tap(root(mine), "专属客服"); // needs a yqv of 500: not lit, opens nothing
        assertEquals(null, opened(mine));
        tap(root(mine), "生日礼包");
        SuperBenefitDetailActivity detail = Robolectric.buildActivity(SuperBenefitDetailActivity.class, opened(mine)).setup().get();
        assertTrue(Screens.waitForText(detail, "羊气值达到200，生日当月赠送礼包。"));

        // A SUPER member renews, with the dates of the running year, and has every SUPER equity lit.
        account.addProperty("isVip", 1);
        // Editing the live account makes the next screens load it as a SUPER member.
        account.addProperty("vipStartTime", "2026-01-01");
        account.addProperty("vipEndTime", "2027-01-01");
        // A new screen is built because the earlier one has already loaded the old state.
        member = Robolectric.buildActivity(MemberMainActivity.class, fromMeTab(R.id.super_layout)).setup().get();
        assertTrue(Screens.waitForText(member, "续费￥99元 / 年"));
        assertTrue(Screens.texts(member).contains("有效日期：2026-01-01~2027-01-01"));
        // Opened without an intent, it still loads the now-SUPER account.
        mine = Robolectric.buildActivity(MemberMyBenefitsActivity.class).setup().get();
        assertTrue(Screens.waitForText(mine, "SUPER权益3/3"));
        tap(root(member), "会员专享券"); // the SUPER tab's coupons are claimed as a SUPER member
        SuperBenefitDetailActivity coupons = Robolectric.buildActivity(SuperBenefitDetailActivity.class, opened(member)).setup().get();
        // Claiming as a SUPER member succeeds and the button turns to claimed.
        tap(root(coupons), "成为super会员");
        assertTrue(Screens.waitForText(coupons, "已领取"));
    }

    @Test
    public void superMemberEquitiesBrandsGoodsAndPayment() throws Exception {
        // A member with no yqv or ydd who is not SUPER, so the tab offers to open the membership.
        member("13900001602", 0, 0);
        MemberMainActivity member = Robolectric.buildActivity(MemberMainActivity.class, fromMeTab(R.id.super_layout)).setup().get();
        assertTrue(Screens.waitForText(member, "立即开通￥99元 / 年"));
        assertTrue(Screens.texts(member).containsAll(Arrays.asList("￥199", "会员专享券", "￥20.0", "厨卫釉面墙砖")));
        tap(root(member), "立即开通￥99元 / 年");
        Intent pay = shadowOf(member).getNextStartedActivity();
        assertEquals(PayChooseActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen gets the fee as a double; delta 0 asks for an exact match.
        assertEquals(99.0, pay.getDoubleExtra("totalMoney", 0), 0);

        tap(root(member), "品牌特权");
        SuperBenefitDetailActivity detail = Robolectric.buildActivity(SuperBenefitDetailActivity.class,
                shadowOf(member).getNextStartedActivity()).setup().get();
        tap(root(detail), "全部品牌");
        SuperBrankBenefitActivity brands = Robolectric.buildActivity(SuperBrankBenefitActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertTrue(Screens.waitForText(brands, "东方瓷砖旗舰店"));
        assertTrue(Screens.texts(brands).containsAll(Arrays.asList("明光灯饰", "安居卫浴")));

        // The member screen still exists, so it can be tapped after the other screens were built.
        tap(root(member), "查看全部");
        SuperProductListActivity goods = Robolectric.buildActivity(SuperProductListActivity.class,
                shadowOf(member).getNextStartedActivity()).setup().get();
        assertTrue(Screens.waitForText(goods, "多层实木复合地板"));
        assertTrue(Screens.texts(goods).contains("￥139.0"));
        tap(root(goods), "多层实木复合地板");
        Intent open = shadowOf(goods).getNextStartedActivity();
        // The SUPER product list passes the goods id, the equity id and superType 1 to its detail.
        assertEquals("g6", open.getStringExtra("id"));
        assertEquals("e3", open.getStringExtra("equityId"));
        assertEquals(1, open.getIntExtra("superType", 0));
    }

    @Test
    public void signInOnTheNextDayOfTheRunForYdd() throws Exception {
        JsonObject account = member("13900001603", 0, 100);
        // A run of 3 days ending yesterday makes today day 4. Before signing, the screen counts 4
        // more days; after it counts 3, so the run is 7 days.
        account.addProperty("lastSignIn", LocalDate.now().minusDays(1).toString());
        account.addProperty("signInNum", 3);
        MemberMainActivity member = Robolectric.buildActivity(MemberMainActivity.class, fromMeTab(R.id.gold_layout)).setup().get();
        assertTrue(Screens.waitForText(member, "再签4天抽大奖"));
        // Day 5 is ahead of today and day 3 is already signed; both are refused with a toast.
        member.findViewById(R.id.day5).performClick();
        assertEquals("不能提前签到！", ShadowToast.getTextOfLatestToast());
        member.findViewById(R.id.day3).performClick();
        assertEquals("不能重复签到！", ShadowToast.getTextOfLatestToast());
        member.findViewById(R.id.day4).performClick();
        assertTrue(Screens.waitForText(member, "再签3天抽大奖"));
        assertEquals("签到成功，连续签到4天，获得5羊豆豆",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tap_text)).getText().toString());
        // The 5 ydd reward raises the balance from 100 to 105.
        assertEquals("105", ((TextView) member.findViewById(R.id.myydd)).getText().toString());
        member.findViewById(R.id.goto_sign_btn).performClick();
        // Once today is signed, the main sign-in button is refused as well.
        assertEquals("不能重复签到！", ShadowToast.getTextOfLatestToast());

        // Switches to the mall tab, which holds the details link.
        member.findViewById(R.id.member_shancheng_btn).performClick();
        tap(root(member), "明细");
        YddDetailActivity bill = Robolectric.buildActivity(YddDetailActivity.class, shadowOf(member).getNextStartedActivity()).setup().get();
        assertTrue(Screens.waitForText(bill, "签到"));
        assertTrue(Screens.texts(bill).contains("+5"));
    }

    @Test
    public void goldMallGoodsAndTheExchangeRecord() throws Exception {
        JsonObject account = member("13900001604", 0, 1000);
        // The order API checks this pay password.
        account.addProperty("payPassword", "123456");
        Screens.call(server, "api/address/add", "receiveName=林&receivePhone=13900001604&areaType=3&areaId=440106&address=体育西路1号&isDefault=1");
        // The address is added through the API and then read back from the store to get its id.
        String addressId = server.store().userList(account.get("id").getAsString(), "addresses").get(0).getAsJsonObject().get("id").getAsString();
        // The order costs 200 ydd, so the mall shows the balance as 1000 - 200 = 800.
        Screens.call(server, "api/yang-goods/placeAnOrder", "goodsId=y1&addressId=" + addressId + "&payPassword=123456");
        // The tab extra opens the member screen straight on its mall tab.
        Intent open = fromMeTab(R.id.member_layout).putExtra("transTab", MemberMainActivity.TAB_MEMBER_SHANCHENG);
        MemberMainActivity member = Robolectric.buildActivity(MemberMainActivity.class, open).setup().get();
        assertTrue(Screens.waitForText(member, "800"));
        tap(root(member), "LED护眼台灯");
        Intent goods = shadowOf(member).getNextStartedActivity();
        assertEquals(MaketProductDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("y2", goods.getStringExtra("id"));
        tap(root(member), "兑换记录");
        MyExchangeBillActivity record = Robolectric.buildActivity(MyExchangeBillActivity.class,
                shadowOf(member).getNextStartedActivity()).setup().get();
        assertTrue(Screens.waitForText(record, "不锈钢厨房置物架"));
        assertTrue(Screens.texts(record).contains("200羊豆豆"));
        tap(root(member), "明细");
        YddDetailActivity bill = Robolectric.buildActivity(YddDetailActivity.class, shadowOf(member).getNextStartedActivity()).setup().get();
        assertTrue(Screens.waitForText(bill, "兑换不锈钢厨房置物架"));
        assertTrue(Screens.texts(bill).contains("-200"));
    }

    @Test
    public void flipACardByTheDrawRatesAndListItsRecords() throws Exception {
        JsonObject account = member("13900001701", 0, 100);
        // An earlier wheel draw, whose prize should later appear only in the full records list.
        String wheelPrize = Screens.call(server, "api/luckyDraw/draw", "type=0").getAsJsonObject("data").get("name").getAsString();
        // The live prize list of the card draw, copied so the finally block can put it back.
        JsonArray prizes = server.store().find("luckyDraws", "type", "2").getAsJsonArray("prizes");
        JsonArray seeded = prizes.deepCopy();
        try {
            for (int i = 0; i < prizes.size(); i++) {
                // Only the prize at index 2 keeps a rate, so that prize is sure to be drawn.
                prizes.get(i).getAsJsonObject().addProperty("rate", i == 2 ? 1 : 0);
            }
            MemberMainActivity member = Robolectric.buildActivity(MemberMainActivity.class, fromMeTab(R.id.gold_layout)).setup().get();
            tap(root(member), "翻牌抽奖");
            LotteryFanpaiActivity cards = Robolectric.buildActivity(LotteryFanpaiActivity.class,
                    shadowOf(member).getNextStartedActivity()).setup().get();
            // The balance is read from the store because the wheel draw above may already have
            // changed it.
            int left = account.get("ydd").getAsInt();
            assertTrue(Screens.waitForText(cards, "可用" + left + "颗羊豆豆"));
            assertTrue(Screens.texts(cards).contains("翻卡一次消耗10颗"));
            GridView grid = cards.findViewById(R.id.card_gv);
            grid.performItemClick(grid.getChildAt(0), 0, 0);
            // Each flip costs 10 ydd.
            assertTrue(Screens.waitForText(cards, "可用" + (left - 10) + "颗羊豆豆"));
            assertEquals("恭喜您，抽奖中收纳盒", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text)).getText().toString());

            prizes.get(2).getAsJsonObject().addProperty("rate", 0); // the rates now leave every roll empty
            grid.performItemClick(grid.getChildAt(1), 1, 1);
            Screens.settle(5);
            assertEquals("很遗憾，没有中奖哦", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text)).getText().toString());
            // The empty draw still costs 10, so two flips take 20 in all.
            assertEquals(left - 20, account.get("ydd").getAsInt());
            assertTrue(Screens.waitForText(cards, "可用" + (left - 20) + "颗羊豆豆"));

            tap(root(cards), "中奖记录");
            LotteryRecordActivity records = Robolectric.buildActivity(LotteryRecordActivity.class,
                    shadowOf(cards).getNextStartedActivity()).setup().get();
            assertTrue(Screens.waitForText(records, "收纳盒"));
            // Records opened from the cards screen leave out the daily draws; opened from the Me
            // tab they include them.
            assertFalse(Screens.texts(records).contains("每日抽奖"));
            records = Robolectric.buildActivity(LotteryRecordActivity.class, fromMeTab(R.id.lucky_layout)).setup().get();
            assertTrue(Screens.waitForText(records, "收纳盒"));
            assertTrue(Screens.texts(records).containsAll(Arrays.asList("每日抽奖", wheelPrize)));
        } finally {
            // add replaces the prizes member with the saved copy.
            server.store().find("luckyDraws", "type", "2").add("prizes", seeded);
        }
    }

    @Test
    public void recordsPageOnScrolling() throws Exception {
        member("13900001704", 0, 100);
        for (int i = 0; i < 12; i++) {
            // Twelve draws make twelve records, one page of 10 and one of 2.
            Screens.call(server, "api/luckyDraw/draw", "type=0");
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LotteryRecordActivity.class).putExtra("type", 0);
        LotteryRecordActivity records = Robolectric.buildActivity(LotteryRecordActivity.class, open).setup().get();
        RecyclerView list = records.findViewById(R.id.record_rv);
        // Waits for the first page to load before counting.
        Screens.settle(10);
        assertEquals(10, list.getAdapter().getItemCount());
        ServiceJobsTest.scrollToTheEnd(list);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    /** The screen that activity opened last, or null; forgets the ones before it. */
    static Intent opened(Activity activity) {
        Intent last = shadowOf(activity).getNextStartedActivity();
        // Each call takes one started intent; emptying the rest leaves only later starts for the
        // next call. With none started, last is null and the loop ends at once.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // an older one
        }
        return last;
    }

    /** A signed-in user with that yqv and ydd; answers the account in the store. */
    static JsonObject member(String mobile, int yqv, int ydd) throws Exception {
        // The account object comes from the store, so changes to it, here or by the caller, reach
        // the server's next answers.
        String id = Screens.signIn(server, mobile).get("id").getAsString();
        JsonObject account = server.store().find("accounts", "id", id);
        account.addProperty("yqv", yqv);
        account.addProperty("ydd", ydd);
        return account;
    }

    @Test
    public void memberScreensLeftBeforeTheirAnswersAndALinkWithoutATabNumber() throws Exception {
        member("13900001605", 0, 0);
        synchronized (server.store()) { // the server answers only after the screens are left
            for (int tab = 0; tab < 4; tab++) { // each tab asks the server as it opens
                Intent open = new Intent(RuntimeEnvironment.getApplication(), MemberMainActivity.class).putExtra("transTab", tab);
                // Each tab's screen is created and destroyed while the store is locked, so its
                // answer arrives only after it is gone.
                Robolectric.buildActivity(MemberMainActivity.class, open).setup().pause().stop().destroy();
            }
            Intent equity = new Intent(RuntimeEnvironment.getApplication(), SuperBenefitDetailActivity.class)
                    .putExtra("type", "0").putExtra("equityId", "e4");
            Robolectric.buildActivity(SuperBenefitDetailActivity.class, equity).setup().pause().stop().destroy();
        }
        // The held answers now reach the destroyed screens; the test fails if handling them
        // throws.
        Screens.settle(10);

        // The link's data names the tab by word, not number, while the extra holds the SUPER tab;
        // the screen must still open that tab.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MemberMainActivity.class)
                .putExtra("transTab", MemberMainActivity.TAB_MEMBER_SUPER).setData(Uri.parse("jiancai://member?transTab=super"));
        MemberMainActivity member = Robolectric.buildActivity(MemberMainActivity.class, link).setup().get();
        assertTrue(Screens.waitForText(member, "立即开通￥99元 / 年"));
    }

    @Test
    public void aCardDrawThatTheServerRefusesIsNoLoss() throws Exception {
        JsonObject account = member("13900001705", 0, 10);
        // A balance of 10 is exactly one flip.
        LotteryFanpaiActivity cards = Robolectric.buildActivity(LotteryFanpaiActivity.class).setup().get();
        assertTrue(Screens.waitForText(cards, "可用10颗羊豆豆"));
        account.addProperty("ydd", 5); // spent elsewhere since the cards were shown
        GridView grid = cards.findViewById(R.id.card_gv);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // After the server refuses the draw, the screen shows the server's balance of 5 instead of
        // deducting the flip itself.
        assertTrue(Screens.waitForText(cards, "可用5颗羊豆豆"));
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals("羊豆豆不足", ShadowToast.getTextOfLatestToast());
    }
}
