/*
 * Drives the service order screens, the service provider sign-up screens and the invoice screens
 * under Robolectric against one mall server replacement that the whole class shares. A test signs
 * a mobile in, adds rows straight into that user's list in the server's store, opens screens
 * through open and follows the screens they start with next, waiting through Screens for the
 * server's answers. The assertions read the server's changes back through the same JsonArray the
 * test filled. given writes private fields of a screen for steps the test does not drive, and
 * closeScreens tears down after each test whatever open built.
 */
package com.telrinix.jiancai;

import static com.telrinix.jiancai.Screens.next;
import static com.telrinix.jiancai.Screens.type;
import static com.telrinix.jiancai.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telrinix.jiancai.activity.AfterServerOrderDetailActivity;
import com.telrinix.jiancai.activity.ApplyAfterServerOrderActivity;
import com.telrinix.jiancai.activity.ManagerServerMainActivity;
import com.telrinix.jiancai.activity.PayChooseActivity;
import com.telrinix.jiancai.activity.ServerApplyActivity;
import com.telrinix.jiancai.activity.ServerApplyThreeActivity;
import com.telrinix.jiancai.activity.ServerApplyTwoActivity;
import com.telrinix.jiancai.activity.ServerOrderCommentActivity;
import com.telrinix.jiancai.activity.ServerOrderDetailActivity;
import com.telrinix.jiancai.activity.SettingCoupsActivity;
import com.telrinix.jiancai.activity.SeverOrderAfterActivitiy;
import com.telrinix.jiancai.activity.ViewCoupsActivity;
import com.telrinix.jiancai.activity.YuYueOrderListActivity;
import com.telrinix.jiancai.bean.InvoiceBean;

import mallserver.MallServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Service orders and service provider sign-up with the invoice details. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    /**
     * Static because the BeforeClass and AfterClass methods are static; rows added by one test
     * stay in its store for later tests, so tests sign in with different mobiles, and the two that
     * share one touch different lists (serviceApplications and serviceOrders).
     */
    static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Screens.startServer picks a free port and sets the base URL property, so this must run
        // before any screen makes a call.
        server = Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A service order as the appointment stores it, moved on to state. */
    static JsonObject order(String id, int state) {
        // A fresh object on each call, so tests never share a row; with id "so1" the order number
        // becomes "FWso1", the text the tests wait for on screen.
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("orderNo", "FW" + id);
        // In these tests state 0 is a booked order that can be cancelled (to 2), 1 awaits its
        // deposit, 3 allows a deposit refund (to 4) and 5 awaits a review (to 6).
        order.addProperty("state", state);
        order.addProperty("name", "示例用户");
        order.addProperty("serviceName", "东方设计工作室");
        order.addProperty("serviceType", "装修设计");
        order.addProperty("serviceContent", "三居室全屋设计");
        order.addProperty("supplierId", "d1");
        // Caps the refund the apply screen accepts: typing 800 leaves "500.0" in the field.
        order.addProperty("refundableAmount", 500);
        order.addProperty("tradingTypeByDeposit", "余额");
        // The deposit amount that the refund detail shows as "500.00" and that the payment screen
        // receives as 500.0.
        order.addProperty("tradingMoneyByDeposit", "500.00");
        return order;
    }

    static JsonArray orders(String mobile) throws Exception {
        // Signing in first also stores the token that the screens send, and the returned id
        // selects the user's lists in the store.
        String user = Screens.signIn(server, mobile).get("id").getAsString();
        return server.store().userList(user, "serviceOrders");
    }

    /** Screens opened by a test; closed after it, so that none hears the next test's events. */
    final List<ActivityController<?>> screens = new ArrayList<>();

    <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the screen through create, start and resume, so its first requests are
        // already on their way when this returns.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Recorded so that closeScreens can end it; JUnit makes a new instance for each test, so
        // the list starts empty every time.
        screens.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            // The lifecycle is run down in its own order: pause, then stop, then destroy.
            screen.pause().stop().destroy();
        }
    }

    /** Sets what a step outside these jobs leaves in a screen: an upload's URL, a picked area. */
    static void given(Object screen, String field, Object value) throws Exception {
        // getDeclaredField looks only at the screen's own class, so an inherited or misspelt field
        // throws NoSuchFieldException and fails the test.
        Field f = screen.getClass().getDeclaredField(field);
        // Needed because the fields are not public.
        f.setAccessible(true);
        f.set(screen, value);
    }

    static <T extends View> T find(View view, Class<T> type) {
        // A depth-first search: the view itself wins, then the first match among its children in
        // child order.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        // Null when nothing matches, which the waiting lambda below accepts while the layout is
        // still loading.
        return null;
    }

    @Test
    public void bookedOrderFromStewardMeTabIsCancelled() throws Exception {
        JsonArray orders = orders("13800000021");
        // Two orders: only the booked one belongs on the pending list, both on the all list.
        orders.add(order("so1", 0));
        orders.add(order("so2", 5));
        ManagerServerMainActivity main = open(ManagerServerMainActivity.class, new Intent());
        waitUntil(() -> {
            // The main screen's slideshow having two slides shows that its answers have arrived
            // before the Me tab is tapped.
            ViewPager slides = find(main.findViewById(R.id.viewpager_parent), ViewPager.class);
            return slides != null && slides.getAdapter().getCount() == 2; // the steward slideshow
        });
        main.findViewById(R.id.sever_me_rb).performClick();
        // One round lets the tab switch show the Me page before its entry is tapped.
        Screens.settle(1);
        main.findViewById(R.id.daifu_layout).performClick();
        YuYueOrderListActivity list = open(YuYueOrderListActivity.class, next(main));
        assertTrue(Screens.waitForText(list, "FWso1"));
        assertFalse(Screens.texts(list).contains("FWso2"));
        list.findViewById(R.id.all_tv).performClick();
        assertTrue(Screens.waitForText(list, "FWso2"));
        EditText search = list.findViewById(R.id.searchEditext);
        search.setText("so1");
        // The search is started the way the keyboard's search key starts it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle(5);
        // After filtering for "so1", the other order must be gone; its first row is the one opened
        // next.
        assertFalse(Screens.texts(list).contains("FWso2"));

        ((RecyclerView) list.findViewById(R.id.search_result_list)).getChildAt(0).performClick();
        ServerOrderDetailActivity detail = open(ServerOrderDetailActivity.class, next(list));
        assertTrue(Screens.waitForText(detail, "取消预约"));
        // On a booked order btn1 carries the cancel label waited for above.
        detail.findViewById(R.id.btn1).performClick();
        assertTrue(Screens.waitForText(detail, "已取消"));
        // The server's own row, read back through the test's array, is now cancelled.
        assertEquals(2, orders.get(0).getAsJsonObject().get("state").getAsInt());
    }

    @Test
    public void servicedOrderIsReviewed() throws Exception {
        JsonArray orders = orders("13800000022");
        orders.add(order("so3", 5));
        ServerOrderDetailActivity detail = open(ServerOrderDetailActivity.class,
                new Intent().putExtra("id", "so3"));
        // On a serviced order btn1 becomes the review button.
        assertTrue(Screens.waitForText(detail, "去评价"));
        detail.findViewById(R.id.btn1).performClick();
        ServerOrderCommentActivity comment = open(ServerOrderCommentActivity.class, next(detail));
        // The test expects tapping start3 to leave professionStars at 2 while qualityStars keeps
        // 5.
        comment.findViewById(R.id.start3).performClick();
        // The title bar's right text submits the review; the screen finishes once the server
        // accepts it.
        comment.findViewById(R.id.base_right_tv).performClick();
        waitUntil(comment::isFinishing);
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals(6, order.get("state").getAsInt());
        assertEquals(2, order.getAsJsonObject("comment").get("professionStars").getAsInt());
        assertEquals(5, order.getAsJsonObject("comment").get("qualityStars").getAsInt());
    }

    @Test
    public void depositRefundIsCappedAppliedListedAndShown() throws Exception {
        JsonArray orders = orders("13800000023");
        orders.add(order("so4", 3));
        ServerOrderDetailActivity detail = open(ServerOrderDetailActivity.class,
                new Intent().putExtra("id", "so4"));
        assertTrue(Screens.waitForText(detail, "申请退还定金"));
        detail.findViewById(R.id.btn1).performClick();
        ApplyAfterServerOrderActivity apply = open(ApplyAfterServerOrderActivity.class, next(detail));
        // Submitting without a reason must stop at the toast before any request.
        apply.findViewById(R.id.base_right_tv).performClick();
        assertEquals("请输入申请理由", ShadowToast.getTextOfLatestToast());
        given(apply, "pics", new ArrayList<>(Arrays.asList(server.baseUrl() + "img/crack.png", ""))); // an upload
        type(apply, R.id.reason, "工期推迟");
        // 800 exceeds the refundable 500, so the field is expected to be rewritten to "500.0".
        type(apply, R.id.refund_price, "800");
        assertEquals("500.0", ((EditText) apply.findViewById(R.id.refund_price)).getText().toString());
        apply.findViewById(R.id.base_right_tv).performClick();
        waitUntil(apply::isFinishing);
        // The apply screen finishes only after the server has moved the order from 3 to 4.
        assertEquals(4, orders.get(0).getAsJsonObject().get("state").getAsInt());

        SeverOrderAfterActivitiy refunds = open(SeverOrderAfterActivitiy.class, new Intent());
        // The new refund lists as awaiting review; its first row opens the detail below.
        assertTrue(Screens.waitForText(refunds, "待审核"));
        ((RecyclerView) refunds.findViewById(R.id.after_order_rv)).getChildAt(0).performClick();
        AfterServerOrderDetailActivity shown = open(AfterServerOrderDetailActivity.class, next(refunds));
        assertTrue(Screens.waitForText(shown, "工期推迟"));
        assertTrue(Screens.texts(shown).contains("500.00"));
        assertTrue(Screens.texts(shown).contains("FWso4"));
        // Only one picture is expected in the refund detail.
        assertEquals(1, ((RecyclerView) shown.findViewById(R.id.pic_rv)).getAdapter().getItemCount());
    }

    @Test
    public void depositDueOrderOpensPaymentOfTheDeposit() throws Exception {
        // State 1 makes the detail offer the deposit payment.
        orders("13800000027").add(order("so5", 1));
        ServerOrderDetailActivity detail = open(ServerOrderDetailActivity.class,
                new Intent().putExtra("id", "so5"));
        assertTrue(Screens.waitForText(detail, "交定金"));
        detail.findViewById(R.id.btn2).performClick();
        // The intent is read at once, without waiting for an answer.
        Intent pay = next(detail);
        assertEquals(PayChooseActivity.class.getName(), pay.getComponent().getClassName());
        // Payment type 3 with the order's deposit of 500.0 as the total.
        assertEquals(3, pay.getIntExtra("type", 0));
        assertEquals(500.0, pay.getDoubleExtra("totalMoney", 0), 0);
    }

    @Test
    public void companySignsUpAsServiceProvider() throws Exception {
        String user = Screens.signIn(server, "13800000024").get("id").getAsString();
        ServerApplyActivity kind = open(ServerApplyActivity.class, new Intent());
        // The company choice is stored as application type "1".
        kind.findViewById(R.id.company_layout).performClick();
        kind.findViewById(R.id.sure_btn).performClick();
        ServerApplyTwoActivity two = open(ServerApplyTwoActivity.class, next(kind));
        two.findViewById(R.id.shop_type_choose).performClick();
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.type_lv);
        // Item 1 of the type list is expected to be stored as "装修施工".
        shadowOf(types).performItemClick(1);
        two.findViewById(R.id.choose_yingye_type).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.san_yingye).performClick();
        type(two, R.id.compay_name, "东方装饰公司");
        type(two, R.id.server_tel, "020-88886666");
        type(two, R.id.compay_address, "天河路1号");
        type(two, R.id.farenname, "张三");
        type(two, R.id.idcard, "440106199001011234");
        type(two, R.id.yingye_no, "91440101MA5ABCDE1X");
        type(two, R.id.cont_name, "李四");
        type(two, R.id.cont_phone, "13800000024");
        given(two, "avatar", server.baseUrl() + "img/logo.png");
        // The uploaded logo and picked area are set directly, since no upload or area picker runs
        // here.
        given(two, "areaId", "440106");
        two.findViewById(R.id.next_btn).performClick();
        ServerApplyThreeActivity three = open(ServerApplyThreeActivity.class, next(two));
        given(three, "idImage1", server.baseUrl() + "img/id-front.png");
        given(three, "idImage2", server.baseUrl() + "img/id-back.png");
        three.findViewById(R.id.next_btn).performClick();
        // The agreement is checked before the licence: first submit fails on the unticked box.
        assertEquals("请同意服务入驻协议！", ShadowToast.getTextOfLatestToast());
        ((CheckBox) three.findViewById(R.id.check_box)).setChecked(true);
        three.findViewById(R.id.next_btn).performClick();
        // With the box ticked, the missing licence picture is reported next.
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        given(three, "yingyeImage", server.baseUrl() + "img/licence.png");
        three.findViewById(R.id.next_btn).performClick();
        // The toast comes only after the server answers, hence the wait.
        waitUntil(() -> "提交成功!".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject application = server.store().userList(user, "serviceApplications").get(0).getAsJsonObject();
        assertEquals("1", application.get("type").getAsString());
        assertEquals("装修施工", application.get("serviceType2").getAsString());
        assertEquals("张三", application.get("legalPersonName").getAsString());
        // A fresh application waits in state 0.
        assertEquals(0, application.get("state").getAsInt());
    }

    @Test
    public void personSignUpSkipsCompanyFieldsAndWaitsForReview() throws Exception {
        String user = Screens.signIn(server, "13800000025").get("id").getAsString();
        // Extra type 1 opens step two directly as a person, with no company kind screen.
        ServerApplyTwoActivity two = open(ServerApplyTwoActivity.class, new Intent().putExtra("type", 1));
        two.findViewById(R.id.next_btn).performClick();
        // Submitting before a service type is picked is refused on the spot.
        assertEquals("请选择服务类型！", ShadowToast.getTextOfLatestToast());
        two.findViewById(R.id.shop_type_choose).performClick();
        // Item 3 of the type list is expected to be stored as "家居保洁".
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.type_lv)).performItemClick(3);
        type(two, R.id.compay_name, "王师傅保洁");
        type(two, R.id.server_tel, "13800000025");
        type(two, R.id.compay_address, "南山路2号");
        type(two, R.id.cont_name, "王五");
        type(two, R.id.cont_phone, "13800000025");
        given(two, "avatar", server.baseUrl() + "img/wang.png");
        given(two, "areaId", "440305");
        two.findViewById(R.id.next_btn).performClick();
        // Kept so that step three can be opened a second time with the same details.
        Intent step3 = next(two);
        ServerApplyThreeActivity three = open(ServerApplyThreeActivity.class, step3);
        given(three, "idImage1", server.baseUrl() + "img/id-front.png");
        given(three, "idImage2", server.baseUrl() + "img/id-back.png");
        ((CheckBox) three.findViewById(R.id.check_box)).setChecked(true);
        three.findViewById(R.id.next_btn).performClick();
        waitUntil(() -> "提交成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("家居保洁", server.store().userList(user, "serviceApplications").get(0)
                .getAsJsonObject().get("serviceType2").getAsString());

        // A second application while the first is under review is refused.
        ServerApplyThreeActivity again = open(ServerApplyThreeActivity.class, step3);
        given(again, "idImage1", server.baseUrl() + "img/id-front.png");
        given(again, "idImage2", server.baseUrl() + "img/id-back.png");
        ((CheckBox) again.findViewById(R.id.check_box)).setChecked(true);
        again.findViewById(R.id.next_btn).performClick();
        // The server refuses the second application and the screen reports failure.
        waitUntil(() -> "提交失败!".equals(ShadowToast.getTextOfLatestToast()));
        // Only the first application is stored.
        assertEquals(1, server.store().userList(user, "serviceApplications").size());
    }

    @Test
    public void invoiceIsAddedReviewedAndModified() throws Exception {
        String user = Screens.signIn(server, "13800000026").get("id").getAsString();
        SettingCoupsActivity add = open(SettingCoupsActivity.class, new Intent());
        type(add, R.id.company, "东方装饰公司");
        // A lower-case credit code is refused; the upper-case one is accepted at the second try.
        type(add, R.id.creditCode, "91440101ma5abcde1x");
        type(add, R.id.registerAddress, "广州市天河路1号");
        type(add, R.id.registerMobile, "020-88886666");
        type(add, R.id.bankName, "工商银行天河支行");
        type(add, R.id.bankAccount, "6222000011112222");
        ((CheckBox) add.findViewById(R.id.check_box)).setChecked(true);
        add.findViewById(R.id.confirm).performClick();
        // String.valueOf turns a missing toast into "null", so the check stays false instead of
        // throwing.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("统一社会信用代码"));
        type(add, R.id.creditCode, "91440101MA5ABCDE1X");
        add.findViewById(R.id.confirm).performClick();
        waitUntil(add::isFinishing);

        // What the invoice info answer hands to the view screen (as SettingActivity does).
        JsonArray invoices = server.store().userList(user, "invoices");
        // Gson turns the stored row into the bean the view screen expects as its extra.
        InvoiceBean held = new Gson().fromJson(invoices.get(0), InvoiceBean.class);
        ViewCoupsActivity view = open(ViewCoupsActivity.class, new Intent().putExtra("invoiceBean", held));
        assertTrue(Screens.texts(view).contains("审核中"));
        // While the invoice is under review the view shows no modify button.
        assertFalse(Screens.texts(view).contains("修改信息"));

        // The test changes the stored state itself and reopens the view with a new bean.
        invoices.get(0).getAsJsonObject().addProperty("state", 0); // the mall approves it
        held = new Gson().fromJson(invoices.get(0), InvoiceBean.class);
        view = open(ViewCoupsActivity.class, new Intent().putExtra("invoiceBean", held));
        assertTrue(Screens.texts(view).contains("审核成功"));
        // On an approved invoice the confirm button opens the editing screen with the held
        // details.
        view.findViewById(R.id.confirm).performClick();
        SettingCoupsActivity modify = open(SettingCoupsActivity.class, next(view));
        assertEquals("东方装饰公司", ((TextView) modify.findViewById(R.id.company)).getText().toString());
        type(modify, R.id.bankName, "建设银行天河支行");
        ((CheckBox) modify.findViewById(R.id.check_box)).setChecked(true);
        modify.findViewById(R.id.confirm).performClick();
        waitUntil(modify::isFinishing);
        // Saving a change keeps one invoice and edits it, not adding a second.
        assertEquals(1, invoices.size());
        assertEquals("建设银行天河支行", invoices.get(0).getAsJsonObject().get("bankName").getAsString());
        // The changed invoice is expected back at state 2.
        assertEquals(2, invoices.get(0).getAsJsonObject().get("state").getAsInt());
    }

    @Test
    @Config(qualifiers = "h800dp") // a phone tall enough to show a whole order row
    public void aSearchAfterPagingListsFromTheFirstPageAndPagesAgain() throws Exception {
        JsonArray orders = orders("13800000024");
        // Eleven orders make a full first page of 10 and a second page of 1.
        for (int i = 1; i <= 11; i++) {
            orders.add(order("sp" + i, 0));
        }
        YuYueOrderListActivity list = open(YuYueOrderListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.search_result_list);
        EditText search = list.findViewById(R.id.searchEditext);
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        scrollToTheEnd(rows);
        // Scrolling to the end loads the second page, giving 11 rows.
        waitUntil(() -> rows.getAdapter().getItemCount() == 11); // the last page
        search.setText("sp1");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "sp1" matches sp1, sp10 and sp11, so the search must start again from page one rather
        // than append.
        waitUntil(() -> rows.getAdapter().getItemCount() == 3); // sp1, sp10, sp11
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Clearing the search lists the first page again, and scrolling must then fetch page two
        // once more.
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        scrollToTheEnd(rows);
        waitUntil(() -> rows.getAdapter().getItemCount() == 11);
    }

    static void scrollToTheEnd(RecyclerView rows) throws InterruptedException {
        // Each round scrolls 5000 px and runs ten looper rounds, about a second of looper time, so
        // the load triggered by the end can answer.
        for (int i = 0; i < 3; i++) { // the last row comes fully into view, then the next page
            rows.smoothScrollBy(0, 5000);
            Screens.settle(10);
        }
    }

    /** A refund asked for again before its order has come fetches the order, then is applied. */
    @Test
    public void refundTappedBeforeItsOrderHasComeWaitsForTheOrder() throws Exception {
        JsonArray orders = orders("13800000028");
        // Only the id is passed, so the screen has to fetch the order itself.
        ApplyAfterServerOrderActivity apply = open(ApplyAfterServerOrderActivity.class,
                new Intent().putExtra("orderId", "so8")); // the id alone, as a refund's detail opens it
        // The first fetch finds nothing because the order is added only afterwards.
        Screens.settle(3); // the order is not there yet
        orders.add(order("so8", 3));
        type(apply, R.id.reason, "工期推迟");
        type(apply, R.id.refund_price, "300");
        // This first submit fetches the order instead of applying, shown by its number appearing.
        apply.findViewById(R.id.base_right_tv).performClick();
        assertTrue(Screens.waitForText(apply, "FWso8"));
        // The second submit applies the refund, moving the order from 3 to 4.
        apply.findViewById(R.id.base_right_tv).performClick();
        waitUntil(apply::isFinishing);
        assertEquals(4, orders.get(0).getAsJsonObject().get("state").getAsInt());
    }
}
