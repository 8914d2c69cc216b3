/*
 * Robolectric tests that drive the merchant and distribution screens against one in-process
 * MallServer: payout account binding, withdrawals, shop applications, the shop assistant, the
 * distribution centre, orders and balance history. The server is started once before the class's
 * tests, shared by all of them, and stopped after the last one. Each test usually signs in through
 * Screens, builds a screen with open, and follows the intent each click starts via next. It waits
 * for network answers with Screens.settle, waitForText or waitUntil before checking toasts, screen
 * texts or the server's store directly. A few tests point NetUtils at a closed local port through
 * a system property to make requests fail, then restore server.baseUrl() so later requests reach
 * the server again.
 */
package com.telrinix.jiancai;

import static com.telrinix.jiancai.Screens.fromMeTab;
import static com.telrinix.jiancai.Screens.next;
import static com.telrinix.jiancai.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telrinix.jiancai.activity.AddRepresentShopActivity;
import com.telrinix.jiancai.activity.BenefitDetailActivity;
import com.telrinix.jiancai.activity.BenefitReportActivity;
import com.telrinix.jiancai.activity.MyMoneyActivity;
import com.telrinix.jiancai.activity.MyMoneyDetailActivity;
import com.telrinix.jiancai.activity.MyMoneyWithDrawActivity;
import com.telrinix.jiancai.activity.MyMoneyWithDrawProcessActivity;
import com.telrinix.jiancai.activity.MyShopApplySucessActivity;
import com.telrinix.jiancai.activity.MyShopSettingActivity;
import com.telrinix.jiancai.activity.MySplitOrdersActivity;
import com.telrinix.jiancai.activity.MySplitRepresentActivity;
import com.telrinix.jiancai.activity.OpenMyShopActivity;
import com.telrinix.jiancai.activity.ShopApplyIndexActivity;
import com.telrinix.jiancai.activity.ShopApplyPartOneActivity;
import com.telrinix.jiancai.activity.ShopApplyPartThreeActivity;
import com.telrinix.jiancai.activity.ShopApplyPartTwoActivity;
import com.telrinix.jiancai.activity.ShopApplyStatusActivity;
import com.telrinix.jiancai.activity.ShopHelpActivity;
import com.telrinix.jiancai.activity.ShopHelpProductActivity;
import com.telrinix.jiancai.activity.ShopHelpWorkerActivity;
import com.telrinix.jiancai.activity.SplitCustomerListActivity;
import com.telrinix.jiancai.activity.SplitSaleCenterActivity;
import com.telrinix.jiancai.activity.WeixinBindActivity;
import com.telrinix.jiancai.activity.ZhifubaoBindActivity;
import com.telrinix.jiancai.activity.ZhifubaoViewActivity;
import com.telrinix.jiancai.bean.MyShopInforBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.nets.NetUtils;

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

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;

/** Merchant, distribution and money and payout accounts, against the mall server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // room for every row of the short lists
public class MerchantJobsTest {
    /**
     * Shared by every test in the class, so anything a test writes into its store can still be
     * there for tests that run after it.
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

    /**
     * setup() runs the activity through create, start and resume with the given intent, so its
     * views can be clicked as soon as this returns.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks the view id in the row of a list on screen that shows text. */
    static void clickInRow(Activity screen, int list, String text, int id) {
        // Only rows the list currently holds as child views are searched; a row scrolled out of
        // view would not be found, which is why the class asks for a very tall screen.
        ViewGroup rows = screen.findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // visibleTexts fills the fresh list with the row's shown texts, and contains then
            // needs one whole text to equal the given one, not merely include it.
            if (Screens.visibleTexts(rows.getChildAt(i), new ArrayList<String>()).contains(text)) {
                // The id is looked up inside the first matching row only, so the same button in
                // other rows is never clicked.
                rows.getChildAt(i).findViewById(id).performClick();
                return;
            }
        }
        // The message lists every text on the screen, which shows what was there instead of the
        // expected row.
        throw new AssertionError("no row with " + text + " in " + Screens.texts(screen));
    }

    /**
     * Sends the path with no form body and returns the answer's "data" object; a missing member
     * gives null and the callers then fail with an exception.
     */
    static JsonObject data(String path) throws Exception {
        return Screens.call(server, path, null).getAsJsonObject("data");
    }

    /**
     * Reads the balance from the server rather than from the screen, so the withdrawal checks test
     * what was really recorded.
     */
    static double balance() throws Exception {
        return data("api/distributor/balance").get("balance").getAsDouble();
    }

    @Test
    public void bindAlipayThenWithdrawToIt() throws Exception {
        Screens.signIn(server, "13800000001");
        // False makes this the first binding, whose success toast is 绑定成功！; the change test opens
        // the same screen through the view screen with true and expects 修改 toasts instead.
        ZhifubaoBindActivity bind = open(ZhifubaoBindActivity.class, new Intent().putExtra("zhifubaoBind", false));
        type(bind, R.id.name, "示例用户");
        type(bind, R.id.account, "demo@alipay.example");
        type(bind, R.id.phone, "13800000001");
        // A code has to be requested before it can be read back: the store only holds it once the
        // request has been answered.
        bind.findViewById(R.id.getValifycode).performClick();
        Screens.settle(5);
        // Type "0" matches the code type this screen asks for, the same type the change test
        // requests by hand.
        type(bind, R.id.verify_code, server.store().smsCode("13800000001", "0"));
        bind.findViewById(R.id.bind_btn).performClick();
        Screens.settle(5);
        assertEquals("绑定成功！", ShadowToast.getTextOfLatestToast());
        // A successful binding closes the screen.
        assertTrue(bind.isFinishing());

        // Taken after binding and before any withdrawal, so the later difference comes only from
        // the 100 withdrawn.
        double before = balance();
        MyMoneyActivity money = open(MyMoneyActivity.class, new Intent());
        money.findViewById(R.id.tixian_layout).performClick();
        MyMoneyWithDrawActivity withdraw = open(MyMoneyWithDrawActivity.class, next(money));
        withdraw.findViewById(R.id.zhifubao_btn).performClick();
        assertFalse(Screens.texts(withdraw).contains("添加银行卡")); // only the Alipay rows show
        // One cent above the balance, so the amount is refused only because it exceeds what the
        // account holds.
        type(withdraw, R.id.money, String.valueOf(before + 0.01));
        withdraw.findViewById(R.id.confirm_btn).performClick();
        Screens.settle(5);
        assertEquals("提交申请失败！", ShadowToast.getTextOfLatestToast()); // more than the balance
        type(withdraw, R.id.money, "100");
        withdraw.findViewById(R.id.confirm_btn).performClick();
        Screens.settle(5);
        assertEquals("提交申请成功！", ShadowToast.getTextOfLatestToast());
        // The accepted request starts the progress screen, which must name Alipay as where the
        // money goes.
        Intent process = next(withdraw);
        assertEquals(MyMoneyWithDrawProcessActivity.class.getName(), process.getComponent().getClassName());
        assertTrue(Screens.texts(open(MyMoneyWithDrawProcessActivity.class, process)).contains("到帐支付宝"));
        // The tolerance absorbs double rounding; the server must have taken exactly the amount
        // withdrawn.
        assertEquals(before - 100, balance(), 0.001);

        // The money screen opened earlier is reused; clicking it again starts its detail screen.
        money.findViewById(R.id.money_detail_layout).performClick();
        MyMoneyDetailActivity detail = open(MyMoneyDetailActivity.class, next(money));
        assertTrue(Screens.waitForText(detail, "余额提现-支付宝"));
        // The amount is shown as a signed double, hence "-100.0" and not "-100".
        assertTrue(Screens.texts(detail).contains("-100.0"));
    }

    @Test
    public void boundAlipayAccountIsShownAndChanged() throws Exception {
        Screens.signIn(server, "13800000125");
        Screens.call(server, "api/sms/verificationCode?type=0&mobile=13800000125", null);
        Screens.call(server, "api/binding-alipay/add", "realName=A&alipayAccount=old@alipay.example"
                + "&mobile=13800000125&verificationCode=" + server.store().smsCode("13800000125", "0"));
        // Mirrors the bound account as the view screen expects it in its "zhifubaoMap" extra;
        // HashMap is Serializable, which putExtra needs here.
        HashMap<String, String> bound = new HashMap<>();
        bound.put("realName", "A");
        bound.put("alipayAccount", "old@alipay.example");
        bound.put("mobile", "13800000125");
        ZhifubaoViewActivity view = open(ZhifubaoViewActivity.class,
                new Intent().putExtra("zhifubaoMap", bound).putExtra("zhifubaoBind", true));
        assertTrue(Screens.texts(view).contains("old@alipay.example"));
        view.findViewById(R.id.bind_btn).performClick();
        // The view screen's button starts the bind screen with the existing details, so only the
        // account and the code are retyped.
        ZhifubaoBindActivity bind = open(ZhifubaoBindActivity.class, next(view));
        type(bind, R.id.account, "new@alipay.example");
        // A made-up code, typed before any code was requested for this change.
        type(bind, R.id.verify_code, "000000");
        bind.findViewById(R.id.bind_btn).performClick();
        Screens.settle(5);
        assertEquals("修改失败！", ShadowToast.getTextOfLatestToast()); // no code was sent
        // Now a real code is requested, and the next attempt with it must succeed.
        bind.findViewById(R.id.getValifycode).performClick();
        Screens.settle(5);
        type(bind, R.id.verify_code, server.store().smsCode("13800000125", "0"));
        bind.findViewById(R.id.bind_btn).performClick();
        Screens.settle(5);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        // Reads the account's first stored Alipay entry by user id; it must carry the new account,
        // so the change did not leave the old entry first.
        assertEquals("new@alipay.example", server.store().userList(
                data("api/account/info").get("id").getAsString(), "alipay").get(0).getAsJsonObject().get("alipayAccount").getAsString());
    }

    @Test
    public void withdrawalWithoutABoundAccountIsRefused() throws Exception {
        Screens.signIn(server, "13800000001");
        double before = balance();
        // Only the bank card and WeChat tabs are tried below; this account can already hold an
        // Alipay binding from bindAlipayThenWithdrawToIt, since both share the server.
        MyMoneyWithDrawActivity withdraw = open(MyMoneyWithDrawActivity.class, new Intent());
        type(withdraw, R.id.money, "1");
        // Each tab gets the same amount and must be refused with the same toast.
        for (int tab : new int[]{R.id.yinhanka_btn, R.id.weixin_btn}) {
            withdraw.findViewById(tab).performClick();
            withdraw.findViewById(R.id.confirm_btn).performClick();
            Screens.settle(5);
            assertEquals("提交申请失败！", ShadowToast.getTextOfLatestToast());
        }
        // Refused requests leave the balance as it was and keep the screen open for another try.
        assertEquals(before, balance(), 0.001);
        assertFalse(withdraw.isFinishing());
    }

    @Test
    public void weixinBindingShowsTheCodeToSave() throws Exception {
        // Needs no sign-in: the screen and its save action work without a server answer.
        WeixinBindActivity weixin = open(WeixinBindActivity.class, new Intent());
        assertTrue(Screens.texts(weixin).contains("微信绑定"));
        weixin.findViewById(R.id.save_tv).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rejectedShopApplicationIsCorrectedAndSentAgain() throws Exception {
        Screens.signIn(server, "13800000123");
        Screens.call(server, "api/supplier/add", "type=1&supplierType=2&companyName=C&companyAddress=A&realName=R"
                + "&idCardNo=1&businessLicenseType=1&categoryName=K&businessLicenseNo=9&contactsName=R"
                + "&mobile=13800000123&idCardImgEmblem=img/e.png&idCardImgPerson=img/p.png&businessLicense=img/l.png"
                + "&logo=img/o.png&name=Old&servicePhone=020-1&areaId=440106&address=Road");
        // find returns the store's own object, so the properties added next change what the status
        // screen is shown.
        JsonObject application = server.store().find("shopApplications", "accountId",
                Screens.call(server, "api/account/info", null).getAsJsonObject("data").get("id").getAsString());
        application.addProperty("state", 2); // the mall's review refuses it
        application.addProperty("refuseReason", "营业执照不清晰");
        // fromMeTab gives the intent the Me tab's shop-apply entry starts.
        ShopApplyStatusActivity status = open(ShopApplyStatusActivity.class, fromMeTab(R.id.shop_apply));
        assertTrue(Screens.texts(status).contains("失败原因：营业执照不清晰"));
        status.findViewById(R.id.confirm_btn).performClick();
        // Confirming a refused status starts step one again, filled in from the stored
        // application.
        ShopApplyPartOneActivity one = open(ShopApplyPartOneActivity.class, next(status));
        assertTrue(Screens.texts(one).contains("专营店"));
        one.findViewById(R.id.next_btn).performClick();
        ShopApplyPartTwoActivity two = open(ShopApplyPartTwoActivity.class, next(one));
        // Step two passes without new uploads because the stored application already has every
        // image.
        two.findViewById(R.id.next_btn).performClick();
        ShopApplyPartThreeActivity three = open(ShopApplyPartThreeActivity.class, next(two));
        // The region text is built from the areaId the application was stored with.
        assertTrue(Screens.texts(three).contains("广东省广州市天河区"));
        type(three, R.id.shop_name, "新店名");
        ((CheckBox) three.findViewById(R.id.check_box)).setChecked(true);
        three.findViewById(R.id.next_btn).performClick();
        Screens.settle(5);
        assertEquals(ShopApplyStatusActivity.class.getName(), next(three).getComponent().getClassName());
        JsonObject sent = data("api/supplier/details");
        // Sending again puts the application back in state 0; the new shop name replaced the old,
        // while untouched fields such as companyName keep their earlier values.
        assertEquals(0, sent.get("state").getAsInt());
        assertEquals("新店名", sent.get("name").getAsString());
        assertEquals("C", sent.get("companyName").getAsString());
    }

    @Test
    public void newSupplierApplicationCarriesItsChoicesToTheUpload() throws Exception {
        Screens.signIn(server, "13800000126");
        // Starts from the index screen, where the supplier-shop choice sets the type step one
        // carries.
        ShopApplyIndexActivity index = open(ShopApplyIndexActivity.class, fromMeTab(R.id.shop_apply));
        index.findViewById(R.id.gongying_shop).performClick();
        ShopApplyPartOneActivity one = open(ShopApplyPartOneActivity.class, next(index));
        assertTrue(Screens.texts(one).contains("供货商店铺"));
        one.findViewById(R.id.shop_type_choose).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.type_lv)).performItemClick(null, 1, 1);
        one.findViewById(R.id.choose_yingye_type).performClick();
        // The ordinary licence choice, which is sent as businessLicenseType "0".
        ShadowDialog.getLatestDialog().findViewById(R.id.pu_yingye).performClick();
        // Every text field of step one gets a placeholder, so that step is not held back by an
        // empty field.
        int[] fields = {R.id.compay_name, R.id.compay_address, R.id.farenname, R.id.idcard, R.id.jngying_catogery,
                R.id.yingye_no, R.id.cont_phone, R.id.cont_name};
        for (int field : fields) {
            type(one, field, "x");
        }
        one.findViewById(R.id.next_btn).performClick();
        Intent two = next(one);
        // Step one's choices travel to step two as this Serializable map.
        HashMap<?, ?> shopMap = (HashMap<?, ?>) two.getSerializableExtra("shopMap");
        // "2" is the type the supplier-shop choice on the index screen produced.
        assertEquals("2", shopMap.get("type"));
        assertEquals("1", shopMap.get("supplierType")); // 代理商, counted from 0 for suppliers
        assertEquals("0", shopMap.get("businessLicenseType"));
        assertTrue(Screens.texts(one).contains("代理商"));
        // With no images uploaded, step two refuses and asks first for the ID card front.
        open(ShopApplyPartTwoActivity.class, two).findViewById(R.id.next_btn).performClick();
        assertEquals("请上传身份证正面！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOrdinaryLicenceNeedsTheTaxCertificate() throws Exception {
        // No sign-in: the bean already carries the ID card and licence images, so only the tax
        // certificate decides the outcome.
        MyShopInforBean infor = new MyShopInforBean();
        infor.setIdCardImgEmblem("img/e.png");
        infor.setIdCardImgPerson("img/p.png");
        infor.setBusinessLicense("img/l.png");
        HashMap<String, String> shopMap = new HashMap<>();
        shopMap.put("businessLicenseType", "0");
        ShopApplyPartTwoActivity two = open(ShopApplyPartTwoActivity.class,
                new Intent().putExtra("shopMap", shopMap).putExtra("shopInfor", infor));
        two.findViewById(R.id.next_btn).performClick();
        assertEquals("请上传税务登记证电子版正面！", ShadowToast.getTextOfLatestToast());
        // A refused step starts no screen, so next gives null.
        assertEquals(null, next(two));

        shopMap.put("businessLicenseType", "1"); // three-in-one
        // A new screen is built with a new intent carrying the changed licence type.
        two = open(ShopApplyPartTwoActivity.class, new Intent().putExtra("shopMap", shopMap).putExtra("shopInfor", infor));
        two.findViewById(R.id.next_btn).performClick();
        assertEquals(ShopApplyPartThreeActivity.class.getName(), next(two).getComponent().getClassName());
    }

    @Test
    public void shopAssistantTakesGoodsOffTheShelfAndDisablesStaff() throws Exception {
        Screens.signIn(server, "13800000001");
        Screens.call(server, "api/user-collect/add", "type=2&id=g1"); // follow lists hold plain ids
        Screens.call(server, "api/user-collect/add", "type=1&id=s2");
        // The assistant screen is reached through the Me tab entry and shows the signed-in
        // account's shop and its level.
        ShopHelpActivity help = open(ShopHelpActivity.class, fromMeTab(R.id.sjzs_layout));
        assertTrue(Screens.waitForText(help, "东方瓷砖旗舰店"));
        assertTrue(Screens.texts(help).contains("v5"));
        help.findViewById(R.id.product_layout).performClick();
        ShopHelpProductActivity goods = open(ShopHelpProductActivity.class, next(help));
        assertTrue(Screens.waitForText(goods, "厨卫釉面墙砖"));
        // On the on-sale list the row's state button takes the goods off sale, so the row leaves
        // that list.
        clickInRow(goods, R.id.product_rv, "厨卫釉面墙砖", R.id.state_tv);
        Screens.settle(5);
        assertEquals("操作成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.texts(goods).contains("厨卫釉面墙砖"));
        // The not-on-sale tab must now list the goods, offering 上架 to put them back.
        goods.findViewById(R.id.not_on_sale).performClick();
        assertTrue(Screens.waitForText(goods, "厨卫釉面墙砖"));
        assertTrue(Screens.texts(goods).contains("上架"));

        help.findViewById(R.id.worker_layout).performClick();
        ShopHelpWorkerActivity staff = open(ShopHelpWorkerActivity.class, next(help));
        assertTrue(Screens.waitForText(staff, "李店长"));
        // The row's state button disables that staff member; the store's staff entry st1 must then
        // hold state 0.
        clickInRow(staff, R.id.worker_rv, "李店长", R.id.state_tv);
        Screens.settle(5);
        assertEquals(0, server.store().find("shopStaff", "id", "st1").get("state").getAsInt());
    }

    @Test
    public void promoterSharesThenOpensAMiniShop() throws Exception {
        JsonObject user = Screens.signIn(server, "13800000124");
        // Stores the signed-in user's member number in the app's preferences before the centre is
        // opened.
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication())
                .putString(SharedPreferencesUtil.MEMBER_NO, user.get("no").getAsString());
        SplitSaleCenterActivity center = open(SplitSaleCenterActivity.class, new Intent());
        // A plain member gets a joining dialog; sharing from it must turn the user into a
        // promoter.
        assertTrue(Screens.waitForText(center, "普通会员"));
        ShadowDialog.getLatestDialog().findViewById(R.id.share_btn).performClick();
        assertTrue(Screens.waitForText(center, "推广员"));
        // Drops intents started so far, so that next(center) below returns the screen started by
        // the represent entry.
        shadowOf(center).clearNextStartedActivities();
        center.findViewById(R.id.represent_layout).performClick();
        MySplitRepresentActivity goods = open(MySplitRepresentActivity.class, next(center));
        assertTrue(Screens.waitForText(goods, "LED客厅吸顶灯"));
        // The goods row's share button opens a dialog; choosing WeChat friends must not fail.
        assertFalse(Screens.texts(goods).contains("代言门店")); // goods only: no goods and shops tabs
        assertTrue(Screens.texts(goods).contains("￥31.92")); // its shop pays 8 %
        clickInRow(goods, R.id.my_represent_rv, "LED客厅吸顶灯", R.id.to_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.weixin_friend_layout).performClick();
        center.findViewById(R.id.my_shop_layout).performClick();
        OpenMyShopActivity open = open(OpenMyShopActivity.class, next(center));
        // Shop name, real name and phone are filled in before committing the mini shop.
        type(open, R.id.shop_name_text, "小李建材");
        type(open, R.id.real_name_text, "小李");
        type(open, R.id.contact_phone, "13800000124");
        open.findViewById(R.id.commit_btn).performClick();
        Screens.settle(5);
        assertEquals(MyShopApplySucessActivity.class.getName(), next(open).getComponent().getClassName());
        // After opening the mini shop the distributor detail reports type 1.
        assertEquals(1, data("api/distributor/detail").get("type").getAsInt());
    }

    @Test
    public void aNonPromoterWhoLeftBeforeTheAnswerGetsNoJoinDialog() throws Exception {
        Screens.signIn(server, "13800000129");
        // Only create() runs, not setup(), and the screen is finished before the server can
        // answer.
        Robolectric.buildActivity(SplitSaleCenterActivity.class).create().get().finish(); // left at once
        Screens.settle(5);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void distributorRepresentsShopsAndPutsGoodsOnTheMiniShop() throws Exception {
        Screens.signIn(server, "13800000001");
        SplitSaleCenterActivity center = open(SplitSaleCenterActivity.class, new Intent());
        // The signed-in account is already a distributor, so the centre shows that label.
        assertTrue(Screens.waitForText(center, "分销商"));
        center.findViewById(R.id.represent_layout).performClick();
        MySplitRepresentActivity represent = open(MySplitRepresentActivity.class, next(center));
        assertTrue(Screens.waitForText(represent, "800x800抛光砖"));
        type(represent, R.id.search_keyword, "釉面");
        ((EditText) represent.findViewById(R.id.search_keyword)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle(5);
        assertFalse(Screens.texts(represent).contains("800x800抛光砖"));
        // Emptying the box without searching again keeps the filtered rows, which include the tile
        // clicked next.
        type(represent, R.id.search_keyword, "");
        // The share button on a distributor's goods row asks to put the goods on the mini shop.
        clickInRow(represent, R.id.product_rv, "厨卫釉面墙砖", R.id.to_share);
        Screens.settle(5);
        assertEquals("申请上架成功！", ShadowToast.getTextOfLatestToast());
        center.findViewById(R.id.my_shop_layout).performClick();
        // The mini shop settings screen must list the goods just added.
        MyShopSettingActivity miniShop = open(MyShopSettingActivity.class, next(center));
        assertTrue(Screens.waitForText(miniShop, "厨卫釉面墙砖"));

        // The shop tab lists represented shops, each with a 取消代言 action.
        represent.findViewById(R.id.shop_layout).performClick();
        assertTrue(Screens.waitForText(represent, "取消代言"));
        represent.findViewById(R.id.commit_btn).performClick();
        // The commit button starts the screen for adding another shop to represent.
        AddRepresentShopActivity add = open(AddRepresentShopActivity.class, next(represent));
        assertTrue(Screens.waitForText(add, "明光灯饰"));
        clickInRow(add, R.id.my_represent_rv, "明光灯饰", R.id.right_btn);
        Screens.settle(5);
        assertEquals("申请代言成功！", ShadowToast.getTextOfLatestToast());
        // After the request succeeds, the represent screen's shop tab must also list the new shop.
        assertTrue(Screens.waitForText(represent, "明光灯饰"));
        // giving up a shop takes its goods off the mini shop
        clickInRow(represent, R.id.shop_rv, "东方瓷砖旗舰店", R.id.right_btn);
        Screens.settle(5);
        assertEquals("取消代言成功！", ShadowToast.getTextOfLatestToast());
        // The mini shop list for distributor d1 is read straight from the server and must be
        // empty.
        assertEquals(0, Screens.call(server, "api/distributor/minishop?distributorId=d1", null).getAsJsonArray("data").size());
    }

    @Test
    public void representTabsLeftBeforeTheirAnswers() throws Exception {
        Screens.signIn(server, "13800000127");
        // Makes this account a distributor with a shop that represents supplier 2, so that
        // supplier's goods fill the goods tab.
        Screens.call(server, "api/distributor/becomeDistributor", null);
        Screens.call(server, "api/distributor/applyForDistributor", "name=shop&realName=li&phone=13800000127");
        Screens.call(server, "api/distributor/applyAgencySupplier", "supplierId=2");
        MySplitRepresentActivity represent = open(MySplitRepresentActivity.class, new Intent().putExtra("type", 1));
        assertTrue(Screens.waitForText(represent, "LED客厅吸顶灯"));
        synchronized (server.store()) { // the answer comes after its tab is left
            // The share click and the switch to the shop tab happen together; settle(1) gives the
            // request time to be sent.
            clickInRow(represent, R.id.product_rv, "LED客厅吸顶灯", R.id.to_share);
            represent.findViewById(R.id.shop_layout).performClick();
            Screens.settle(1);
        }
        // The shop tab must still load once the lock is released.
        assertTrue(Screens.waitForText(represent, "取消代言"));
        synchronized (server.store()) {
            // The same again the other way: cancelling a shop, then switching back to the goods
            // tab before the answer.
            clickInRow(represent, R.id.shop_rv, "明光灯饰", R.id.right_btn);
            represent.findViewById(R.id.prodict_layout).performClick();
            Screens.settle(1);
        }
        // Lets both delayed answers arrive while their tabs are no longer shown.
        Screens.settle(5);
        // After both late answers the distributor detail reports no goods on the mini shop.
        assertEquals(0, data("api/distributor/detail").get("myShopGoodsNum").getAsInt());
    }

    @Test
    public void ordersCustomersAndBenefitsOfTheDistributor() throws Exception {
        Screens.signIn(server, "13800000001");
        MySplitOrdersActivity orders = open(MySplitOrdersActivity.class, new Intent());
        // The row text is matched whole, including the three spaces the screen puts after the
        // label.
        assertTrue(Screens.waitForText(orders, "订单号   SO202603050001"));
        // The status texts carry a trailing space, which the match must include.
        assertTrue(Screens.texts(orders).contains("已失效 "));
        // The settled tab must replace the first tab's rows, so that order number is no longer
        // shown.
        orders.findViewById(R.id.jiesuan).performClick();
        assertTrue(Screens.waitForText(orders, "已结算 "));
        assertFalse(Screens.texts(orders).contains("订单号   SO202603050001"));

        SplitCustomerListActivity customers = open(SplitCustomerListActivity.class, new Intent());
        // The customer list must show the seeded customer.
        assertTrue(Screens.waitForText(customers, "李先生"));

        BenefitReportActivity report = open(BenefitReportActivity.class, new Intent());
        // The benefit report shows the total as a double after the currency sign.
        assertTrue(Screens.waitForText(report, "￥89.0"));
        report.findViewById(R.id.detail_layout).performClick();
        BenefitDetailActivity detail = open(BenefitDetailActivity.class, next(report));
        assertTrue(Screens.waitForText(detail, "800x800抛光砖"));
    }

    /**
     * Switching from the settled tab to the waiting tab must not leave a settled order's finish
     * time on the new rows.
     */
    @Test
    public void anOrderNotYetFinishedShowsNoFinishTimeOfAnother() throws Exception {
        Screens.signIn(server, "13800000001");
        MySplitOrdersActivity orders = open(MySplitOrdersActivity.class, new Intent());
        orders.findViewById(R.id.jiesuan).performClick();
        assertTrue(Screens.waitForText(orders, "2026-02-06 18:00:00"));
        orders.findViewById(R.id.waiting_jiesuan).performClick();
        assertTrue(Screens.waitForText(orders, "待结算 "));
        assertFalse(Screens.texts(orders).contains("2026-02-06 18:00:00"));
    }

    @Test
    public void weixinCodeStillShowsAfterItIsSaved() throws Exception {
        WeixinBindActivity weixin = open(WeixinBindActivity.class, new Intent());
        weixin.findViewById(R.id.save_tv).performClick();
        ImageView code = weixin.findViewById(R.id.xiaochengxu_barcode);
        // Saving the code must not recycle the bitmap the barcode view is still drawing.
        assertFalse(((BitmapDrawable) code.getDrawable()).getBitmap().isRecycled());
    }

    @Test
    public void aRefusedCodeRequestIsNotReportedAsSent() throws Exception {
        Screens.signIn(server, "13800000001");
        ZhifubaoBindActivity bind = open(ZhifubaoBindActivity.class, new Intent().putExtra("zhifubaoBind", false));
        type(bind, R.id.phone, "23800000001"); // eleven digits, but no mobile number
        bind.findViewById(R.id.getValifycode).performClick();
        Screens.settle(5);
        // The refused request must show the failure toast, not report the code as sent.
        assertEquals("验证码已发送失败！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void balanceHistoryAsksForOnePageAtATimeAndAgainForAFailedOne() throws Exception {
        String id = Screens.signIn(server, "13800000127").get("id").getAsString();
        // seeded gives the store's own array, so entries added here are served as this account's
        // balance history.
        JsonArray seeded = Screens.seeded(server, "balanceDetails");
        // 21 entries, so pages of ten give 10, then 20, then the last page with a single entry.
        for (int i = 1; i <= 21; i++) {
            JsonObject entry = new JsonObject();
            entry.addProperty("accountId", id);
            entry.addProperty("name", "明细" + i);
            // %02d pads the day, so entry 3 is stored as day "03"; money equals the entry number.
            entry.addProperty("time", String.format("2026-05-%02d 08:00:00", i));
            entry.addProperty("money", i);
            seeded.add(entry);
        }
        MyMoneyDetailActivity detail = open(MyMoneyDetailActivity.class, new Intent());
        RecyclerView rows = detail.findViewById(R.id.my_money_detail_list);
        // The first page alone holds ten rows.
        Screens.waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        // Coming to rest at the end of the loaded rows asks for page 2.
        comeToRest(rows);
        comeToRest(rows); // again before page 2 is in: page 3 is not asked for yet
        Screens.waitUntil(() -> rows.getAdapter().getItemCount() == 20);
        Screens.settle(5);
        // Still 20 after settling: no third page was asked for while page 2 was on its way.
        assertEquals(20, rows.getAdapter().getItemCount());
        // Puts the last loaded row in view, so the next rest is at the end of the list.
        rows.scrollToPosition(19);
        Screens.settle(1);
        // A port is bound and closed at once, leaving a local port that nothing listens on, so
        // requests to it fail.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(NetUtils.BASE_URL_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
        }
        comeToRest(rows); // page 3 fails
        Screens.settle(5);
        // Restores the server's address so the request made at the next rest can succeed.
        System.setProperty(NetUtils.BASE_URL_PROPERTY, server.baseUrl());
        comeToRest(rows); // and is asked for again
        // The third page holds only the 21st entry.
        Screens.waitUntil(() -> rows.getAdapter().getItemCount() == 21);
    }

    /** The user flings the list and it comes to rest where it is. */
    static void comeToRest(RecyclerView rows) {
        // A one-pixel smooth scroll moves the list out of the idle state and stopScroll brings it
        // back, the state change a scroll listener sees when a fling ends.
        rows.smoothScrollBy(0, 1);
        rows.stopScroll();
    }
}
