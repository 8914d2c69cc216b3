/*
 * Robolectric tests that drive the app's screens against a MallServer instance started once for
 * the whole class and stopped after the last test. Each test builds real activities, finds views
 * by the text they show, taps them as a user would, and then checks the screen, the latest toast
 * or dialog, the next started intent, and the records the server's store holds. Because the server
 * and its store are shared across tests, most tests sign in with their own phone number so that
 * per-user lists such as addresses, cart or coupons start empty. The helpers at the bottom (root,
 * row, shown, tap, find) keep that text-driven lookup in one place.
 */
package com.telrinix.jiancai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.telrinix.jiancai.activity.AddressChooseActivity;
import com.telrinix.jiancai.activity.BcMapActivity;
import com.telrinix.jiancai.activity.CardListActivity;
import com.telrinix.jiancai.activity.ConfirmOrderActivity;
import com.telrinix.jiancai.bean.ShoppingCartBean;
import com.telrinix.jiancai.activity.MainActivity;
import com.telrinix.jiancai.activity.MaketProductDetailActivity;
import com.telrinix.jiancai.activity.ProductCommentActivity;
import com.telrinix.jiancai.activity.ProductDetailActivity;
import com.telrinix.jiancai.activity.SettingAddAddressActivity;
import com.telrinix.jiancai.activity.SettingAddressActivity;
import com.telrinix.jiancai.activity.YuexiangCoupusActivity;
import com.telrinix.jiancai.application.MyApplication;
import com.telrinix.jiancai.bean.GetSuperBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;

import mallserver.MallServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/** Delivery addresses, product detail, coupons, against the mall server replacement. */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {
    /**
     * Shared by every test in the class, so seeded data such as an added province stays in the
     * store for the tests that run after it.
     */
    static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started before any test runs; each test reaches it through the Screens helpers and
        // server.store().
        server = Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        // Stopped only after all tests have run, so no test may stop or replace it.
        server.stop();
    }

    @Test
    public void addAddressWithTheAreaPicker() throws Exception {
        // The signed-in account's id is what the store keys the user's lists by, which the later
        // store checks rely on.
        String userId = Screens.signIn(server, "13900000701").get("id").getAsString();
        SettingAddressActivity list = Robolectric.buildActivity(SettingAddressActivity.class).setup().get();
        // The add button starts the edit screen through an intent, which is then built by hand,
        // because Robolectric does not launch started activities by itself.
        list.findViewById(R.id.add_new).performClick();
        SettingAddAddressActivity add = Robolectric.buildActivity(SettingAddAddressActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.contacts)).setText("陈明");
        ((EditText) add.findViewById(R.id.tel)).setText("13900000701");
        ((EditText) add.findViewById(R.id.addressdetail)).setText("科技园1号");
        tap(root(add), "所在地区");
        // The area picker is a popup window rather than a dialog, so it is fetched from the
        // application's latest popup and not through ShadowDialog.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Tapping province, then city, then district walks the picker down three levels before it
        // is confirmed.
        tap(picker, "广东省");
        tap(picker, "深圳市");
        tap(picker, "南山区");
        tap(picker, "确定");
        tap(root(add), "保存地址");
        // The list screen reloads after saving and joins province, city, district and street
        // detail with single spaces.
        assertTrue(Screens.waitForText(list, "广东省 深圳市 南山区 科技园1号"));
        assertTrue(add.isFinishing());
        JsonObject saved = server.store().userList(userId, "addresses").get(0).getAsJsonObject();
        // The stored area is the picked district's code, with areaType 3 for a third-level area;
        // the address added later in this class with a city code uses areaType 2.
        assertEquals("440305", saved.get("areaId").getAsString());
        assertEquals("3", saved.get("areaType").getAsString());
    }

    @Test
    public void aProvinceWithoutCitiesIsChosenAfterOneWithCities() throws Exception {
        // Adds a province with an empty city list to the shared seed data, so a province with no
        // cities can be picked.
        Screens.seeded(server, "provinces").add(new Gson().fromJson("{\"id\": \"460000\", \"name\": \"海南省\", \"cities\": []}", JsonObject.class));
        SettingAddAddressActivity add = Robolectric.buildActivity(SettingAddAddressActivity.class).setup().get();
        tap(root(add), "所在地区");
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(picker, "广东省");
        tap(picker, "广东省"); // the province label, back to the provinces
        tap(picker, "海南省");
        // The province name must end up shown even though it offers no city level to pick.
        assertTrue(Screens.waitForText(add, "海南省"));
    }

    @Test
    public void editTheDefaultAndDeleteAddresses() throws Exception {
        String userId = Screens.signIn(server, "13900000702").get("id").getAsString();
        // A city-level address (areaType 2), so the list shows only province, city and street.
        String form = "receiveName=周文&receivePhone=13900000702&areaType=2&areaId=330100&address=";
        assertEquals(0, Screens.call(server, "api/address/add", form + "文三路8号&isDefault=1").get("code").getAsInt());
        assertEquals(0, Screens.call(server, "api/address/add", form + "文二路9号&isDefault=0").get("code").getAsInt());
        // The same form with an unknown area code is refused with code 1 instead of 0.
        assertEquals(1, Screens.call(server, "api/address/add", form.replace("330100", "999") + "x").get("code").getAsInt());
        SettingAddressActivity list = Robolectric.buildActivity(SettingAddressActivity.class).setup().get();
        assertTrue(Screens.waitForText(list, "浙江省 杭州市 文二路9号"));

        // A phone that is not 11 digits is refused before anything is sent.
        SettingAddAddressActivity add = Robolectric.buildActivity(SettingAddAddressActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.contacts)).setText("周文");
        ((EditText) add.findViewById(R.id.tel)).setText("1390000");
        ((EditText) add.findViewById(R.id.addressdetail)).setText("文一路1号");
        tap(root(add), "保存地址");
        // The check fails on the phone field, so the contact and address fields being filled does
        // not help; the toast is the only visible result.
        assertEquals("手机号码为空或手机号码不是11位！", ShadowToast.getTextOfLatestToast());

        // The second address becomes the default: the first one loses it.
        ((ViewGroup) list.findViewById(R.id.address_lv)).getChildAt(1).findViewById(R.id.edite).performClick();
        SettingAddAddressActivity edit = Robolectric.buildActivity(SettingAddAddressActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Opened with an existing address, the screen switches its title to the edit wording.
        assertTrue(Screens.texts(edit).contains("修改收货地址"));
        edit.findViewById(R.id.switch_default).performClick();
        tap(root(edit), "保存地址");
        // Editing keeps the city-level areaId, and the store shows the default flag moved from the
        // first address to the second.
        assertTrue(Screens.waitForText(list, "默认"));
        // This array is read before the deletion below and checked after it, so the size check
        // depends on the store updating the same array in place.
        JsonArray addresses = server.store().userList(userId, "addresses");
        assertEquals(0, addresses.get(0).getAsJsonObject().get("isDefault").getAsInt());
        assertEquals(1, addresses.get(1).getAsJsonObject().get("isDefault").getAsInt());
        assertEquals("330100", addresses.get(1).getAsJsonObject().get("areaId").getAsString());

        // The title bar's right button deletes the address being edited.
        ((ViewGroup) list.findViewById(R.id.address_lv)).getChildAt(0).findViewById(R.id.edite).performClick();
        edit = Robolectric.buildActivity(SettingAddAddressActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // On the edit screen the title bar's right text acts as delete for the address being
        // edited.
        edit.findViewById(R.id.base_right_tv).performClick();
        Screens.settle(5);
        assertEquals(1, addresses.size());
        assertFalse(Screens.texts(list).contains("浙江省 杭州市 文三路8号"));
    }

    @Test
    public void chooseTheHomeDistrictAndShowAShopOnTheMap() throws Exception {
        // The city extra preselects the current city, which the screen shows.
        Intent choose = new Intent(RuntimeEnvironment.getApplication(), AddressChooseActivity.class).putExtra("city", "深圳");
        AddressChooseActivity area = Robolectric.buildActivity(AddressChooseActivity.class, choose).setup().get();
        assertTrue(Screens.texts(area).contains("深圳"));
        tap(root(area), "更多");
        assertTrue(area.findViewById(R.id.base_navigation_layout).isShown());
        tap(root(area), "广东省");
        tap(root(area), "深圳市");
        tap(root(area), "福田区");
        // Picking a district stores its code on the application object as the chosen district.
        assertEquals("440304", MyApplication.getInstance().getDistricId());
        assertTrue(area.isFinishing());

        ProductDetailActivity detail = detail(new Intent().putExtra("id", "g4"));
        assertTrue(Screens.waitForText(detail, "安居卫浴"));
        tap(root(detail), "查看地图");
        // Tapping the map link starts the map screen with the shop's name and address in the
        // intent, both of which it shows.
        BcMapActivity map = Robolectric.buildActivity(BcMapActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertTrue(Screens.texts(map).contains("安居卫浴"));
        assertTrue(Screens.texts(map).contains("杭州市西湖区家居港B座"));
    }

    @Test
    public void aProvinceTappedTwiceBeforeItsCitiesComeStillOffersItsCities() throws Exception {
        AddressChooseActivity area = Robolectric.buildActivity(AddressChooseActivity.class).setup().get();
        // Clicks the province row directly through the list twice, with no wait between, so the
        // second click comes before the first request for its cities has been answered.
        View province = row(shown(root(area), "广东省"));
        AdapterView<?> rows = (AdapterView<?>) province.getParent();
        int position = rows.getPositionForView(province);
        rows.performItemClick(province, position, position);
        rows.performItemClick(province, position, position);
        // After that double click the city list must still appear and lead on to a district.
        tap(root(area), "深圳市");
        tap(root(area), "福田区");
        assertEquals("440304", MyApplication.getInstance().getDistricId());
    }

    @Test
    public void productDetailToCartAndBuyNow() throws Exception {
        String userId = Screens.signIn(server, "13900000801").get("id").getAsString();
        ProductDetailActivity detail = detail(new Intent().putExtra("id", "g1"));
        // Waiting for the price range confirms the goods have loaded before any tapping starts.
        assertTrue(Screens.waitForText(detail, "69.00-95.00"));
        assertTrue(Screens.texts(detail).contains("东方瓷砖旗舰店"));
        tap(root(detail), "选择规格");
        // The spec sheet is a dialog; its cancel button is used only to reach the dialog's root
        // view.
        View sheet = root(ShadowDialog.getLatestDialog().findViewById(R.id.canclebtn));
        tap(sheet, "米白");
        tap(sheet, "600x600");
        // This colour and size pair is out of stock, so the sheet shows a toast instead of a
        // price.
        assertEquals("暂时没有货！", ShadowToast.getTextOfLatestToast());
        tap(sheet, "800x800");
        tap(sheet, "浅灰");
        // Picking size before colour still resolves to a stock unit, here priced at 95.00.
        assertEquals("￥95.00", ((TextView) sheet.findViewById(R.id.price)).getText().toString());
        tap(sheet, "加入购物车");
        Screens.settle(5);
        // Adding to the cart stores the chosen unit's id with a count of 1; opening the detail
        // screen also logged a browsing record for the goods.
        JsonObject line = server.store().userList(userId, "cart").get(0).getAsJsonObject();
        assertEquals("k2", line.get("skuId").getAsString());
        assertEquals(1, line.get("num").getAsInt());
        assertEquals("g1", server.store().userList(userId, "browsing").get(0).getAsJsonObject().get("goodsId").getAsString());

        tap(root(detail), "立即购买");
        sheet = root(ShadowDialog.getLatestDialog().findViewById(R.id.canclebtn));
        tap(sheet, "米白");
        tap(sheet, "800x800");
        // The plus button raises the count to 2 before confirming.
        tap(sheet, "+");
        tap(sheet, "确定");
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        // The total is count times unit price: 178.00 over 2 pieces means the other colour's
        // 800x800 unit costs 89.00 each.
        assertEquals(new BigDecimal("178.00"), order.getSerializableExtra("allPriceto"));
        assertEquals(2, order.getIntExtra("allNumto", 0));
        // the shop's delivery choice reaches the checkout as the cart's choosable type
        assertEquals(2, ((List<ShoppingCartBean>) order.getSerializableExtra("shopcart")).get(0).getExpressCanChooseType());
    }

    @Test
    public void followShareAndClaimACoupon() throws Exception {
        String userId = Screens.signIn(server, "13900000802").get("id").getAsString();
        ProductDetailActivity detail = detail(new Intent().putExtra("id", "g1"));
        assertTrue(Screens.waitForText(detail, "800x800抛光砖"));
        // The follow button toggles: following adds the goods id to the user's follows and
        // unfollowing empties the list again.
        tap(root(detail), "关注");
        assertTrue(Screens.waitForText(detail, "已关注"));
        JsonArray follows = server.store().userList(userId, "goodsFollows");
        assertTrue(follows.contains(new JsonPrimitive("g1")));
        tap(root(detail), "已关注");
        assertTrue(Screens.waitForText(detail, "关注"));
        // Checked on the array read earlier, so this relies on the store changing it in place.
        assertEquals(0, follows.size());

        detail.findViewById(R.id.share).performClick();
        View share = root(ShadowDialog.getLatestDialog().findViewById(R.id.share_view));
        // The share dialog repeats the detail page's price range.
        assertNotNull(shown(share, "￥69.00-95.00"));
        tap(share, "微信好友");
        // Without the messaging app installed, choosing a share target ends in a failure toast.
        assertEquals("分享失败，请确认已安装微信", ShadowToast.getTextOfLatestToast());

        View sheet = couponSheet(detail, "领券");
        // Claiming is done from the row that holds the coupon's name, and the row's button text
        // then changes to the claimed wording.
        tap(row(shown(sheet, "新人满300减30")), "立即领取");
        assertNotNull(shown(row(shown(sheet, "新人满300减30")), "已领取"));
        assertEquals("c1", server.store().userList(userId, "coupons").get(0).getAsJsonObject().get("id").getAsString());
        // A second claim through the API directly is refused with an already-claimed message.
        assertEquals("已领取过该优惠券", Screens.call(server, "api/coupon/receive", "couponId=c1").get("message").getAsString());
    }

    @Test
    public void commentsFilterByTheirCounts() throws Exception {
        Screens.signIn(server, "13900000803");
        ProductDetailActivity detail = detail(new Intent().putExtra("id", "g1"));
        // The comment count shown on the detail page must match the total the comment screen
        // splits into tabs.
        assertTrue(Screens.waitForText(detail, "评价（3）"));
        tap(root(detail), "商品评价");
        ProductCommentActivity comments = Robolectric.buildActivity(ProductCommentActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertTrue(Screens.waitForText(comments, "有两片边角破损。"));
        assertTrue(Screens.texts(comments).containsAll(Arrays.asList("有图/视频（2）", "好评（2）", "中差评（1）")));
        // Each filter tab carries its count; the negative tab hides the positive comments, and the
        // picture tab shows only comments with media.
        tap(root(comments), "中差评（1）");
        assertFalse(Screens.texts(comments).contains("砖面平整，铺出来很亮。"));
        assertTrue(Screens.texts(comments).contains("有两片边角破损。"));
        tap(root(comments), "有图/视频（2）");
        assertTrue(Screens.waitForText(comments, "砖面平整，铺出来很亮。"));
        assertFalse(Screens.texts(comments).contains("颜色和图片一致，发货快。"));
    }

    @Test
    public void promotionDetailsAndSeckillReminder() throws Exception {
        String userId = Screens.signIn(server, "13900000804").get("id").getAsString();
        // The extras open the detail screen in seckill mode before its start, with no reminder yet
        // set.
        ProductDetailActivity seckill = detail(new Intent().putExtra("id", "g3").putExtra("marketingGoodsId", "m2")
                .putExtra("superType", 2).putExtra("isStart", false).putExtra("isRemind", false));
        assertTrue(Screens.waitForText(seckill, "2099-01-01 10:00:00"));
        assertTrue(Screens.texts(seckill).containsAll(Arrays.asList("限时秒杀", "开始时间", "299.00", "剩余10件")));
        // The reminder button toggles between setting and cancelling, which adds and then removes
        // the store's reminder for this marketing goods.
        tap(root(seckill), "提醒我");
        assertTrue(Screens.waitForText(seckill, "取消提醒"));
        JsonArray reminders = server.store().userList(userId, "reminders");
        assertEquals("m2", reminders.get(0).getAsJsonObject().get("marketingGoodsId").getAsString());
        tap(root(seckill), "取消提醒");
        assertTrue(Screens.waitForText(seckill, "提醒我"));
        assertEquals(0, reminders.size());

        // Group-buy mode: the screen lists open groups and the group size.
        ProductDetailActivity pin = detail(new Intent().putExtra("id", "g5").putExtra("marketingGoodsId", "m3")
                .putExtra("superType", 3).putExtra("isStart", true));
        assertTrue(Screens.waitForText(pin, "3人团"));
        assertTrue(Screens.texts(pin).containsAll(Arrays.asList("去开团", "228.00", "示例用户")));
        tap(root(pin), "查看全部");
        // Joining a group from the all-groups dialog opens the spec sheet, found by its product
        // picture.
        tap(root(ShadowDialog.getLatestDialog().findViewById(R.id.user_lv)), "去参团");
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.productpic));

        // Deposit mode shows the deposit amount and its multiplier.
        ProductDetailActivity deposit = detail(new Intent().putExtra("id", "g2").putExtra("marketingGoodsId", "m6")
                .putExtra("superType", 6));
        assertTrue(Screens.waitForText(deposit, "定金膨胀：3.0倍"));
        assertTrue(Screens.texts(deposit).contains("预售定金10.0"));
    }

    @Test
    public void exchangeGoldMallGoodsWithThePayPassword() throws Exception {
        String userId = Screens.signIn(server, "13800000001").get("id").getAsString();
        JsonObject account = server.store().find("accounts", "id", userId);
        // The account's pay password is set in the store directly, and the app's preference flag
        // marks one as set, so exchanging asks for it.
        account.addProperty("payPassword", "123456");
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).putString(SharedPreferencesUtil.SET_PAY_PASSWORD, "1");
        String form = "receiveName=示例&receivePhone=13800000001&areaType=3&areaId=440106&address=";
        Screens.call(server, "api/address/add", form + "体育西路1号&isDefault=1");
        Screens.call(server, "api/address/add", form + "天河路2号&isDefault=0");
        // The balance before any exchange, to check that a wrong password takes nothing and a
        // right one takes 500.
        int ydd = account.get("ydd").getAsInt();

        Intent open = new Intent(RuntimeEnvironment.getApplication(), MaketProductDetailActivity.class).putExtra("id", "y2");
        MaketProductDetailActivity market = Robolectric.buildActivity(MaketProductDetailActivity.class, open).setup().get();
        assertTrue(Screens.waitForText(market, "LED护眼台灯"));
        // Tapping the shown default address opens a sheet of the user's addresses, where the
        // second one is picked.
        tap(root(market), "广东省广州市天河区体育西路1号");
        View sheet = root(ShadowDialog.getLatestDialog().findViewById(R.id.address_list));
        tap(row(shown(sheet, "广东省广州市天河区天河路2号")), "选择");
        assertTrue(Screens.texts(market).contains("广东省广州市天河区天河路2号"));
        tap(root(market), "立即兑换");
        typePassword("000000");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(ydd, account.get("ydd").getAsInt());
        tap(root(market), "立即兑换");
        typePassword("123456");
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(market.isFinishing());
        // The exchange is recorded with the address picked on the sheet, not the default one.
        assertEquals(ydd - 500, account.get("ydd").getAsInt());
        JsonObject exchange = server.store().userList(userId, "exchanges").get(0).getAsJsonObject();
        String addressId = server.store().userList(userId, "addresses").get(1).getAsJsonObject().get("id").getAsString();
        assertEquals("LED护眼台灯", exchange.get("name").getAsString());
        assertEquals(addressId, exchange.get("addressId").getAsString());
        // A dearer item for the same user is refused because the remaining balance is too low.
        JsonObject tooDear = Screens.call(server, "api/yang-goods/placeAnOrder", "goodsId=y3&addressId=" + addressId + "&payPassword=123456");
        assertEquals("羊豆豆不足", tooDear.get("message").getAsString());
    }

    @Test
    public void claimTheHomeCouponsAndListThem() throws Exception {
        Screens.signIn(server, "13900001501");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Screens.waitForText(main, "瓷砖"));
        // The home screen opens a coupon popup on its own once it has loaded.
        View popup = root(ShadowDialog.getLatestDialog().findViewById(R.id.get_coupons));
        assertNotNull(find(popup, "新人礼包"));
        tap(popup, "立即领取");
        Screens.settle(5);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        CardListActivity cards = Robolectric.buildActivity(CardListActivity.class).setup().get();
        assertTrue(Screens.waitForText(cards, "新人满300减30"));
        assertTrue(Screens.texts(cards).containsAll(Arrays.asList("新人立减10元", "商城券（全平台）", "有效期至2027-12-31")));

        // The member centre hands its coupons to the yuexiang coupon list.
        GetSuperBean member = new Gson().fromJson(Screens.call(server, "api/member/info", null).get("data"), GetSuperBean.class);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), YuexiangCoupusActivity.class).putExtra("superBean", member);
        YuexiangCoupusActivity yuexiang = Robolectric.buildActivity(YuexiangCoupusActivity.class, open).setup().get();
        assertTrue(Screens.waitForText(yuexiang, "羊气值100"));
        assertTrue(Screens.texts(yuexiang).contains("满200.0可用"));
    }

    @Test
    public void detailRowsOpenTheShopItsMapAndTheTabs() throws Exception {
        ProductDetailActivity detail = detail(new Intent().putExtra("id", "g4"));
        assertTrue(Screens.waitForText(detail, "安居卫浴"));
        tap(root(detail), "店铺");
        // Each row on the detail page starts its own screen: the shop row passes the shop's id.
        assertEquals("s3", shadowOf(detail).getNextStartedActivity().getStringExtra("shopId"));
        tap(root(detail), "线下门店");
        assertEquals(BcMapActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Scrolled down first; the reviews tab must then show the comment tab bar and hide the
        // product one.
        detail.findViewById(R.id.product_sview).scrollTo(0, 1000);
        tap(root(detail), "评价");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.comment_tabview).getVisibility());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.product_tabview).getVisibility());
    }

    @Test
    public void aGoodsThatFailsToLoadKeepsItsScreenOnReviewsAndService() throws Exception {
        // An id with no matching goods, so the page never gets its data.
        ProductDetailActivity detail = detail(new Intent().putExtra("id", "g404"));
        Screens.settle(5);
        detail.findViewById(R.id.eva_layout).performClick();
        detail.findViewById(R.id.service_tab).performClick();
        // With no goods loaded, the reviews and service rows must start no activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /**
     * Puts the given extras onto an explicit intent for the detail screen and builds it through
     * setup, so onCreate to onResume have run.
     */
    static ProductDetailActivity detail(Intent extras) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtras(extras);
        return Robolectric.buildActivity(ProductDetailActivity.class, open).setup().get();
    }

    /** Types the six digits into the latest pay-password dialog, one box at a time. */
    static void typePassword(String digits) throws InterruptedException {
        // The dialog root is reached through its first box, which also makes this fail early if no
        // pay-password dialog is open.
        View dialog = root(ShadowDialog.getLatestDialog().findViewById(R.id.pasw1));
        // Boxes are filled in order, one digit each, so digits needs at least six characters or
        // substring throws.
        int[] boxes = {R.id.pasw1, R.id.pasw2, R.id.pasw3, R.id.pasw4, R.id.pasw5, R.id.pasw6};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) dialog.findViewById(boxes[i])).setText(digits.substring(i, i + 1));
        }
        // Gives the dialog and any request started by the sixth digit a chance to finish before
        // the caller checks toasts.
        Screens.settle(5);
    }

    /**
     * The decor view, so a search covers the whole activity window including its title bar.
     */
    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * For a view inside a dialog or popup this is that window's root, not the activity's.
     */
    static View root(View view) {
        return view.getRootView();
    }

    /** The row of a list that holds view. */
    static View row(View view) {
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The view showing text (or a field's hint) under root, once the answers have come in. */
    static View shown(View root, String text) throws InterruptedException {
        // Retries up to 100 times, calling Screens.settle(1) before each search, so text that
        // arrives with a server answer can still be found.
        View view = null;
        for (int i = 0; i < 100 && view == null; i++) {
            Screens.settle(1);
            view = find(root, text);
        }
        // Fails the test naming the missing text rather than returning null.
        assertNotNull("not shown: " + text, view);
        return view;
    }

    /** Taps the view showing text under root as a user does: its clickable view or list row. */
    static void tap(View root, String text) throws InterruptedException {
        // Walks up from the matching view until one handles clicks or is a direct child of a list,
        // and acts on the first found.
        for (View child = shown(root, text); ; child = (View) child.getParent()) {
            if (child.hasOnClickListeners()) {
                child.performClick();
                break;
            }
            // A list row gets an item click with its position and item id, as the list would give
            // a real tap.
            if (child.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) child.getParent();
                int position = list.getPositionForView(child);
                list.performItemClick(child, position, list.getItemIdAtPosition(position));
                break;
            }
        }
        // Settles once after the tap so follow-up requests and screens can start.
        Screens.settle(1);
    }

    /** Taps label under screen and waits for the coupon sheet that opens with the server's answer. */
    static View couponSheet(Activity screen, String label) throws InterruptedException {
        // The dialog shown before the tap, so an earlier dialog that also holds a coupon list is
        // not mistaken for the new sheet.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(root(screen), label);
        // Waits until a new dialog is shown and it holds the coupon list view.
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.coupus_lv) != null);
        return root(ShadowDialog.getLatestDialog().findViewById(R.id.coupus_lv));
    }

    /**
     * Depth-first search that returns the first match in child order, or null.
     */
    static View find(View view, String text) {
        // A view that is not visible is skipped with its whole subtree, so text inside a hidden
        // container is never found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView) { // its text, or its hint while it has none
            TextView shows = (TextView) view;
            // String.valueOf turns a missing hint into the text "null", so an empty field with no
            // hint matches only that string.
            if (String.valueOf(shows.length() > 0 ? shows.getText() : shows.getHint()).equals(text)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Only reached when no visible view under this one shows the text.
        return null;
    }
}
