/*
 * Robolectric tests that drive the cart, checkout, payment, order list, review and after-sale
 * screens against a MallServer started once for the class. Each test first seeds a user through
 * the server's API with shopper and optionally order, then opens activities with Robolectric, taps
 * by visible text, and checks both the screen's text and the JSON held in server.store(). The
 * store hands back live objects, so tests edit an order or refund in place to move it on, and
 * later asserts read what the app's requests changed on those same objects. Helpers cart, tick and
 * buyNow build the usual entry points into the cart and the confirm screen.
 */
package com.telrinix.jiancai;

import static com.telrinix.jiancai.GoodsJobsTest.couponSheet;
import static com.telrinix.jiancai.GoodsJobsTest.root;
import static com.telrinix.jiancai.GoodsJobsTest.tap;
import static com.telrinix.jiancai.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.telrinix.jiancai.activity.AfterSaleActivity;
import com.telrinix.jiancai.activity.AfterSaleOrderDetailActivity;
import com.telrinix.jiancai.activity.ApplyAfterSaleActivity;
import com.telrinix.jiancai.activity.ApplyAfterSaleTwoActivity;
import com.telrinix.jiancai.activity.CommentActivity;
import com.telrinix.jiancai.activity.ConfirmOrderActivity;
import com.telrinix.jiancai.activity.MainActivity;
import com.telrinix.jiancai.activity.MyOrdersActivity;
import com.telrinix.jiancai.activity.OrderDetailActivity;
import com.telrinix.jiancai.activity.PayChooseActivity;
import com.telrinix.jiancai.activity.PayOrderSuccessActivity;
import com.telrinix.jiancai.activity.SettingAddressActivity;
import com.telrinix.jiancai.activity.fragement.ShoppingCartFragement;
import com.telrinix.jiancai.bean.OderBean;
import com.telrinix.jiancai.bean.ShoppingCartBean;
import com.telrinix.jiancai.bean.ShoppingProductBean;
import com.telrinix.jiancai.events.UpdateShoppingCartEven;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.CommonUtil;

import mallserver.MallServer;

import org.greenrobot.eventbus.EventBus;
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

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Cart and checkout, my orders, after-sale, against the mall server replacement. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * Shared by every test in the class, so its store keeps data between tests; each test signs in
     * with its own mobile number so carts, orders and refunds of different tests never mix.
     */
    static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started before any test, because shopper, order and the activities all send requests to
        // it.
        server = Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        // Runs after the last test so the listening server does not outlive the class.
        server.stop();
    }

    /** Signs a new user in with a default address and the cart lines "goodsId:skuId:num". */
    static String shopper(String mobile, String... lines) throws Exception {
        // The signed-in account's id keys every userList lookup the tests make later.
        String id = Screens.signIn(server, mobile).get("id").getAsString();
        // The new address is marked default, which lets the confirm screen fill it in without the
        // user picking one; a test that needs no address clears the flag afterwards.
        Screens.call(server, "api/address/add", "receiveName=王五&receivePhone=" + mobile
                + "&address=科技园一路8号&areaId=440305&areaType=3&isDefault=1");
        for (String line : lines) {
            // Each line must have exactly three colon-separated parts, goods id, SKU id and
            // quantity, or the indexing below throws; for example "g1:k1:2" adds two of SKU k1 of
            // goods g1.
            String[] part = line.split(":");
            Screens.call(server, "api/goods-cart/add", "goodsId=" + part[0] + "&skuId=" + part[1] + "&num=" + part[2]);
        }
        return id;
    }

    @Test
    public void cartToCheckoutWithCouponAndDeliveryThenAlipayStaysUnpaid() throws Exception {
        // The cart holds 2 × 89.0 of g1 plus one g3:k5, and the cart total checked below is 577.0,
        // so g3:k5 costs 399.0.
        String id = shopper("13900000901", "g1:k1:2", "g3:k5:1");
        Screens.call(server, "api/coupon/receive", "couponId=c4");
        // indexType 3 is the same launch cart() uses, opening the main screen on the shopping
        // cart.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("indexType", 3)).setup().get();
        assertTrue(Screens.waitForText(main, "明光灯饰"));
        main.findViewById(R.id.allc).performClick();
        // Select-all ticks both lines, giving 178.0 + 399.0 = 577.0.
        assertTrue(Screens.texts(main).contains("￥577.0"));
        // The button counts units, not lines: 2 + 1 = 3.
        tap(root(main), "结算（3）");

        ConfirmOrderActivity confirm = next(main, ConfirmOrderActivity.class);
        assertTrue(Screens.waitForText(confirm, "广东省深圳市南山区科技园一路8号"));
        tap(root(confirm), "广东省深圳市南山区科技园一路8号"); // the address row picks another
        assertEquals(SettingAddressActivity.class.getName(),
                shadowOf(confirm).getNextStartedActivityForResult().intent.getComponent().getClassName());
        tap(couponSheet(confirm, "选择优惠券"), "瓷砖9折");
        // The 10% tile coupon comes off the g1 line only: 178.0 less 17.8 is 160.2, and 577.0 −
        // 17.8 = 559.2.
        assertTrue(Screens.texts(confirm).contains("559.2"));
        tap(root(confirm), "上门自提"); // the first shop's delivery, pickup until one is chosen
        tap(root(ShadowDialog.getLatestDialog().findViewById(R.id.tongcheng)), "同城配送");
        // Switching the first shop to local delivery adds 20.0: 559.2 + 20.0 = 579.2; the message
        // shows all texts if the total is missing.
        assertTrue(Screens.texts(confirm).toString(), Screens.texts(confirm).contains("579.2"));
        ((EditText) confirm.findViewById(R.id.remarktv)).setText("请送货上门"); // the first shop's remark
        tap(root(confirm), "提交订单");
        Screens.settle(5);
        PayChooseActivity pay = next(confirm, PayChooseActivity.class);
        assertTrue(Screens.texts(pay).contains("确认支付￥579.2"));
        // One order is placed per shop, in the shops' order on the confirm screen.
        JsonArray orders = server.store().userList(id, "orders");
        assertEquals(2, orders.size());
        // The first shop's order is 160.2 of goods plus 20.0 delivery = 180.2; with the second
        // shop's 399.0 that makes the 579.2 to pay.
        assertEquals(180.2, orders.get(0).getAsJsonObject().get("money").getAsDouble(), 0.001);
        assertEquals("请送货上门", orders.get(0).getAsJsonObject().get("remarks").getAsString());
        // A shop whose remark was never typed still sends an empty string, not a missing field.
        assertEquals("", orders.get(1).getAsJsonObject().get("remarks").getAsString());
        // Every cart line was checked out, so the server's cart is left empty.
        assertEquals(0, server.store().userList(id, "cart").size());
        pay.findViewById(R.id.zcheck).performClick();
        tap(root(pay), "确认支付￥579.2");
        PayOrderSuccessActivity result = next(pay, PayOrderSuccessActivity.class);
        // The Alipay path ends on the result screen showing a failed trade.
        assertTrue(Screens.texts(result).contains("交易失败"));
        // The order read from the live store is still in state 0, so the failed payment did not
        // mark it paid.
        assertEquals(0, orders.get(0).getAsJsonObject().get("state").getAsInt());
        // The result screen's shop link loads a shop list, checked by waiting for a shop's name.
        tap(root(result), "精选好店");
        assertTrue(Screens.waitForText(result, "东方瓷砖旗舰店"));
    }

    @Test
    public void aShopRemarkTypedThenClearedIsNotSent() throws Exception {
        String id = shopper("13900001904");
        // Buy-now checkout of one g1:k1 at 89.0 from shop s1, with no promotion.
        ConfirmOrderActivity confirm = buyNow(0, null, "s1", "g1", "k1", 1, "89.0", "89.0", new Intent());
        EditText remark = confirm.findViewById(R.id.remarktv);
        remark.setText("请送货上门");
        // Clearing the text after typing must leave the shop's remark empty, not the last
        // non-empty value.
        remark.setText("");
        tap(root(confirm), "提交订单");
        // Submitting opens the pay screen, which shows the order has been placed before its remark
        // is read.
        next(confirm, PayChooseActivity.class);
        assertEquals("", server.store().userList(id, "orders").get(0).getAsJsonObject().get("remarks").getAsString());
    }

    @Test
    public void aShopRemarkStaysWithItsShopWhenItsRowIsReused() throws Exception {
        shopper("13900000909", "g1:k1:1", "g3:k5:1");
        MainActivity main = cart();
        assertTrue(Screens.waitForText(main, "50cm"));
        main.findViewById(R.id.allc).performClick();
        tap(root(main), "结算（2）");
        ConfirmOrderActivity confirm = next(main, ConfirmOrderActivity.class);
        // The ListView of shop rows is found as the parent of the row that shows the second shop's
        // name.
        ListView shops = (ListView) GoodsJobsTest.row(GoodsJobsTest.shown(root(confirm), "明光灯饰")).getParent();
        View row = shops.getChildAt(0);
        ((EditText) row.findViewById(R.id.remarktv)).setText("请送货上门");
        // Passing the first row back as convertView makes the adapter rebind that same view to the
        // second shop, as recycling does.
        row = shops.getAdapter().getView(1, row, shops); // as a scrolled list hands the row on
        // The second shop had no remark, so the reused EditText must show none.
        assertEquals("", ((EditText) row.findViewById(R.id.remarktv)).getText().toString());
        row = shops.getAdapter().getView(0, row, shops);
        // Binding the view back to the first shop must restore the remark it kept for that shop.
        assertEquals("请送货上门", ((EditText) row.findViewById(R.id.remarktv)).getText().toString());
    }

    /** The user's order of a form-placed promotion, as its shop has moved it on to state. */
    static JsonObject order(String id, String form, int state) throws Exception {
        // Uses the first address of the user, so shopper must have run for this id first.
        String address = server.store().userList(id, "addresses").get(0).getAsJsonObject().get("id").getAsString();
        // The form must contain a "?": the address id, pickup delivery and no invoice are spliced
        // in right after it, so "api/seckill/placeAnOrder?marketingGoodsId=m1&…" becomes
        // "…?addressId=<id>&deliveryMethod=0&isNeedInvoice=0&marketingGoodsId=m1&…"; the
        // response's data.orderId names the new order.
        String orderId = Screens.call(server, form.replaceFirst("\\?", "?addressId=" + address + "&deliveryMethod=0&isNeedInvoice=0&"), "")
                .getAsJsonObject("data").get("orderId").getAsString();
        // The placed order is looked up in the user's stored orders by that id.
        for (JsonElement order : server.store().userList(id, "orders")) {
            if (order.getAsJsonObject().get("orderId").getAsString().equals(orderId)) {
                // The state is written on the stored order itself, and that same object is
                // returned, so later asserts on it see whatever the app's requests change.
                order.getAsJsonObject().addProperty("state", state);
                return order.getAsJsonObject();
            }
        }
        // Reached only if the server reported an order id it did not store; the message carries
        // that id.
        throw new AssertionError(orderId);
    }

    @Test
    public void receiveAShippedOrderAndReviewItWithAPicture() throws Exception {
        String id = shopper("13900001001");
        // Two of SKU k5 bought through a deposit promotion, put straight into state 7, which the
        // list shows as shipped.
        JsonObject shipped = order(id, "api/discount/placeAnOrderByDeposit?marketingGoodsId=m7&skuId=k5&goodsNum=2", 7);
        // orderType 4 opens the list on the tab that shows this shipped order.
        MyOrdersActivity list = Robolectric.buildActivity(MyOrdersActivity.class, new Intent().putExtra("orderType", 4)).setup().get();
        assertTrue(Screens.waitForText(list, "卖家已发货"));
        // 718.2 is the total the list shows for that deposit order.
        assertTrue(Screens.texts(list).contains("￥718.2"));
        tap(root(list), "确定收货");
        // Confirming in the dialog sends the receipt request.
        tap(root(ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn)), "确定");
        Screens.settle(5);
        // Receiving moves the stored order from 7 to 8, which the list files under awaiting
        // review.
        assertEquals(8, shipped.get("state").getAsInt());
        tap(root(list), "待评价");
        tap(root(list), "评价");
        CommentActivity comment = next(list, CommentActivity.class);
        ((EditText) comment.findViewById(R.id.comment_des)).setText("灯光柔和，安装方便");
        // A real 300 × 300 JPEG on disk, so the review screen has a picture file to compress and
        // upload.
        File picture = File.createTempFile("lamp", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Hands the file straight to the activity, skipping the picture picker the user would
        // otherwise open.
        comment.compress(picture);
        Screens.settle(5);
        comment.findViewById(R.id.base_right_tv).performClick();
        Screens.settle(5);
        // The newest review is taken as the last one in the store's comments list.
        List<JsonObject> comments = server.store().list("comments");
        JsonObject review = comments.get(comments.size() - 1);
        assertEquals("灯光柔和，安装方便", review.get("content").getAsString());
        // The uploaded picture is saved by the server under a path beginning with "img/upload_".
        assertTrue(review.getAsJsonArray("images").get(0).getAsString().startsWith("img/upload_"));
        // Posting the review moves the order on again, from 8 to 9.
        assertEquals(9, shipped.get("state").getAsInt());
    }

    @Test
    public void aReviewTypedForOneItemStaysWithItWhenItsRowIsReused() throws Exception {
        // Gson's fromJson on a String reads leniently, so single quotes and unquoted names parse;
        // the order has five goods A to E and nothing else.
        OderBean order = new Gson().fromJson("{goodss:[{goodsName:'A'},{goodsName:'B'},{goodsName:'C'},{goodsName:'D'},{goodsName:'E'}]}", OderBean.class);
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, new Intent().putExtra("order", order)).setup().get();
        // One review row per goods item, in a RecyclerView that recycles row views as it scrolls.
        RecyclerView items = comment.findViewById(R.id.product_comment_rv);
        ((EditText) items.getChildAt(0).findViewById(R.id.comment_des)).setText("灯光柔和");
        // Scrolls one position at a time to the end, so A's row leaves the screen and its view is
        // reused further down.
        for (int k = 1; k < 5; k++) {
            items.scrollToPosition(k);
            Screens.settle(1);
        }
        assertFalse(Screens.texts(comment).contains("灯光柔和")); // E's row reuses A's view
        ((EditText) items.getChildAt(0).findViewById(R.id.comment_des)).setText("做工粗糙");
        items.scrollToPosition(0);
        Screens.settle(1);
        // Back at the top, A's review must be shown again from what was kept for A.
        assertTrue(Screens.texts(comment).contains("灯光柔和"));
    }

    @Test
    public void returnAShippedItemSendItBackAndRevoke() throws Exception {
        String id = shopper("13900001101");
        // A seckill order of one k1, set to state 7 so after-sale offers a return as well as a
        // refund.
        order(id, "api/seckill/placeAnOrder?marketingGoodsId=m1&skuId=k1&goodsNum=1", 7);
        MyOrdersActivity list = Robolectric.buildActivity(MyOrdersActivity.class).setup().get();
        tap(root(list), "东方瓷砖旗舰店");
        OrderDetailActivity detail = next(list, OrderDetailActivity.class);
        tap(root(detail), "申请售后");
        ApplyAfterSaleActivity apply = next(detail, ApplyAfterSaleActivity.class);
        // The item's price, 69.0, is shown once the after-sale item has loaded.
        assertTrue(Screens.waitForText(apply, "￥69.0"));
        tap(root(apply), "退货退款");
        ApplyAfterSaleTwoActivity two = next(apply, ApplyAfterSaleTwoActivity.class);
        ((EditText) two.findViewById(R.id.refund_price)).setText("69");
        ((EditText) two.findViewById(R.id.reason)).setText("尺寸不合适");
        // The title bar's right text submits the request.
        two.findViewById(R.id.base_right_tv).performClick();
        // A successful request returns the user to the order list.
        next(two, MyOrdersActivity.class);
        JsonObject refund = server.store().userList(id, "refunds").get(0).getAsJsonObject();
        // Return-and-refund is stored as type 1.
        assertEquals(1, refund.get("type").getAsInt());
        // The typed 69 is stored as a string with two decimals.
        assertEquals("69.00", refund.get("refundMoney").getAsString());

        refund.addProperty("refundState", 5); // the shop agrees and waits for the goods
        AfterSaleActivity sales = Robolectric.buildActivity(AfterSaleActivity.class).setup().get();
        // After-sale list shows the state 5 request as waiting for the buyer to send goods back.
        assertTrue(Screens.waitForText(sales, "待买家退货"));
        tap(root(sales), "查看详情");
        AfterSaleOrderDetailActivity sale = next(sales, AfterSaleOrderDetailActivity.class);
        tap(root(sale), "填写物流");
        // The logistics sheet is found from its submit button in the latest dialog.
        View sheet = root(ShadowDialog.getLatestDialog().findViewById(R.id.submit_btn));
        ((EditText) sheet.findViewById(R.id.express_compay)).setText("顺丰速运");
        ((EditText) sheet.findViewById(R.id.express_order_no)).setText("SF1001");
        tap(sheet, "提交");
        assertTrue(Screens.waitForText(sale, "SF1001"));
        // Sending the carrier and tracking number moves the request from 5 to 6.
        assertEquals(6, refund.get("refundState").getAsInt());
        tap(root(sale), "撤销申请");
        tap(root(ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn)), "确定");
        Screens.settle(5);
        // Revoking moves it to 7 and closes the detail screen.
        assertEquals(7, refund.get("refundState").getAsInt());
        assertTrue(sale.isFinishing());
    }

    /**
     * Opens the main screen on the cart, as the checkout tests do.
     */
    static MainActivity cart() {
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("indexType", 3)).setup().get();
    }

    /** Ticks the box of the cart row that shows text. */
    static void tick(View root, String text) throws InterruptedException {
        // Waits for the text to be shown, then climbs from that view to the first ancestor holding
        // a cart tick box; the text must be inside a cart row, or the climb runs out of View
        // parents and fails.
        View row = GoodsJobsTest.shown(root, text);
        while (row.findViewById(R.id.product_check) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.product_check).performClick();
    }

    @Test
    public void cartQuantityStopsAtTheStockAndLinesAreDeletedOrMovedToFavourites() throws Exception {
        // Nineteen of k2 are in the cart; the asserts below show its stock stops at 20.
        String id = shopper("13900000902", "g1:k2:19", "g2:k4:1", "g3:k6:1");
        MainActivity main = cart();
        assertTrue(Screens.waitForText(main, "19"));
        // The first "+" taps the first cart line, 19 → 20.
        tap(root(main), "+");
        assertTrue(Screens.waitForText(main, "20"));
        // A second "+" past the stock is refused with a toast, and the server keeps 20.
        tap(root(main), "+");
        Screens.settle(5);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(20, server.store().userList(id, "cart").get(0).getAsJsonObject().get("num").getAsInt());

        tap(root(main), "编辑");
        // Deleting with no line ticked only warns.
        tap(root(main), "删除");
        assertEquals("请选择要删除的商品！", ShadowToast.getTextOfLatestToast());
        tick(root(main), "亮白 300x600");
        // Ticks and deletes the k4 line shown as "亮白 300x600".
        tap(root(main), "删除");
        Screens.settle(5);
        tick(root(main), "60cm");
        // Moving the 60cm line to favourites removes it from the cart and follows its goods, g3.
        tap(root(main), "移入收藏夹");
        Screens.settle(5);
        JsonArray cart = server.store().userList(id, "cart");
        // Only the k2 line of three is left, on the server and on screen.
        assertEquals(1, cart.size());
        assertEquals("k2", cart.get(0).getAsJsonObject().get("skuId").getAsString());
        assertTrue(server.store().userList(id, "goodsFollows").contains(new JsonPrimitive("g3")));
        assertTrue(Screens.texts(main).contains("浅灰 800x800"));
        assertFalse(Screens.texts(main).contains("60cm"));
    }

    @Test
    public void untickingOneLineAfterSelectAllKeepsTheOthers() throws Exception {
        shopper("13900000906", "g1:k1:2", "g3:k5:1");
        MainActivity main = cart();
        assertTrue(Screens.waitForText(main, "50cm"));
        // Select-all ticks three units, 2 + 1.
        main.findViewById(R.id.allc).performClick();
        tick(root(main), "50cm");
        // Unticking the one-unit 50cm line must keep the other line ticked: 3 − 1 = 2.
        assertTrue(Screens.texts(main).contains("结算（2）"));
    }

    @Test
    public void checkingOutOneLineOfAShopKeepsItsOtherLineInTheCart() throws Exception {
        shopper("13900000908", "g1:k1:2", "g1:k2:1");
        MainActivity main = cart();
        // Ticks one line of the two-line shop before checking out just that one.
        tick(root(main), "浅灰 800x800");
        tap(root(main), "结算（1）");
        next(main, ConfirmOrderActivity.class);
        main.findViewById(R.id.allc).performClick(); // back in the cart, all lines
        // Selecting all again counts both lines, 2 + 1 = 3, so opening checkout for one line
        // removed neither.
        assertTrue(Screens.texts(main).contains("结算（3）"));
    }

    @Test
    public void aShopOfferingBothDeliveriesShowsThePickupItsOrderIsPlacedWith() throws Exception {
        String id = shopper("13900000910", "g1:k1:1");
        MainActivity main = cart();
        tick(root(main), "米白 800x800");
        tap(root(main), "结算（1）");
        ConfirmOrderActivity confirm = next(main, ConfirmOrderActivity.class);
        assertTrue(Screens.waitForText(confirm, "广东省深圳市南山区科技园一路8号"));
        // With no delivery chosen, the shop's row shows pickup.
        assertTrue(Screens.texts(confirm).contains("上门自提"));
        tap(root(confirm), "提交订单");
        next(confirm, PayChooseActivity.class);
        // The order placed without changing that carries deliveryMethod 0, the same value order()
        // sends for pickup.
        assertEquals(0, server.store().userList(id, "orders").get(0).getAsJsonObject().get("deliveryMethod").getAsInt());
    }

    @Test
    public void aRecreatedCartKeepsOneBottomList() throws Exception {
        shopper("13900000911", "g1:k1:1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("indexType", 3)).setup();
        assertTrue(Screens.waitForText(main.get(), "米白 800x800"));
        // Scrolls the cart to its end, which makes it add its bottom list.
        CatalogueJobsTest.toTheEnd(main.get().findViewById(R.id.myNetScollview));
        Screens.settle(5);
        // Recreating rebuilds the activity and its fragments as a configuration change does.
        main.recreate(); // as when the phone is turned
        Screens.settle(5);
        CatalogueJobsTest.toTheEnd(main.get().findViewById(R.id.myNetScollview));
        Screens.settle(5);
        for (Fragment tab : main.get().getSupportFragmentManager().getFragments()) {
            if (tab instanceof ShoppingCartFragement) {
                // Every cart fragment may hold at most one child in the bottom-list container
                // after scrolling to the end again.
                assertTrue(((ViewGroup) tab.getView().findViewById(R.id.shopCartFrameLayout)).getChildCount() <= 1);
            }
        }
    }

    @Test
    public void aCartChangeAfterTheMainScreenClosedKeepsTheAppUp() throws Exception {
        shopper("13900000907", "g1:k1:1");
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("indexType", 3)).setup();
        assertTrue(Screens.waitForText(closed.get(), "米白 800x800"));
        // Takes the main screen through pause, stop and destroy before the event is posted.
        closed.pause().stop().destroy();
        // The test passes if handling the cart event after destroy throws nothing.
        EventBus.getDefault().post(new UpdateShoppingCartEven());
        Screens.settle(5);
    }

    @Test
    public void checkoutNeedsAnAddressAndKeepsCouponsToTheirTerms() throws Exception {
        String id = shopper("13900000903", "g1:k1:1", "g3:k5:1");
        // Clearing the default flag makes checkout open with no address chosen.
        server.store().userList(id, "addresses").get(0).getAsJsonObject().addProperty("isDefault", 0);
        // c2 and c3 are both received so the coupon sheet offers them.
        for (String coupon : new String[]{"c2", "c3"}) {
            Screens.call(server, "api/coupon/receive", "couponId=" + coupon);
        }
        MainActivity main = cart();
        assertTrue(Screens.waitForText(main, "明光灯饰"));
        main.findViewById(R.id.allc).performClick();
        tap(root(main), "结算（2）");
        ConfirmOrderActivity confirm = next(main, ConfirmOrderActivity.class);
        Screens.settle(5);
        tap(root(confirm), "提交订单");
        // Submitting without an address is refused with a toast.
        assertEquals("请选择地址再提交订单！", ShadowToast.getTextOfLatestToast());

        tap(couponSheet(confirm, "选择优惠券"), "满1000减100");
        // The 1000 − 100 coupon is refused on an order of 488.0.
        assertEquals("该订单未满足使用该优惠券的条件，不能选择", ShadowToast.getTextOfLatestToast());
        tap(couponSheet(confirm, "选择优惠券"), "新人立减10元");
        // 10 off the first shop: 89.0 + 399.0 − 10.0 = 478.0.
        assertTrue(Screens.texts(confirm).contains("478.0"));
        tap(couponSheet(confirm, "选择优惠券"), "新人立减10元"); // the second shop's row
        assertEquals("该平台优惠券已选择，不能再选择", ShadowToast.getTextOfLatestToast());

        tap(root(confirm), "添加收货地址");
        // Adding an address starts the picker for a result; its intent is reused to launch that
        // picker here.
        Intent pick = shadowOf(confirm).getNextStartedActivityForResult().intent;
        SettingAddressActivity addresses = Robolectric.buildActivity(SettingAddressActivity.class, pick).setup().get();
        tap(root(addresses), "王五");
        // Robolectric does not route the result back, so the picker's result code and intent are
        // handed to the confirm screen by hand.
        shadowOf(confirm).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        tap(root(confirm), "提交订单");
        next(confirm, PayChooseActivity.class);
        JsonArray orders = server.store().userList(id, "orders");
        // The first shop's order is 89.0 less the 10.0 coupon = 79.0.
        assertEquals(79.0, orders.get(0).getAsJsonObject().get("money").getAsDouble(), 0.001);
        // The second shop's order gets no coupon and stays at 399.0.
        assertEquals(399.0, orders.get(1).getAsJsonObject().get("money").getAsDouble(), 0.001);
        // After use, the coupon is no longer offered for shop s2; a null body is passed for this
        // call.
        JsonArray usable = Screens.call(server, "api/coupon/userCouponByGoodsList?supplierIds=s2", null)
                .getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("userCoupons");
        assertEquals(0, usable.size());
    }

    /** The checkout that ProductDetailActivity's buy-now opens for num of a promotion's SKU. */
    static ConfirmOrderActivity buyNow(int superType, String marketingGoodsId, String shop, String goodsId, String skuId,
                                       int num, String price, String due, Intent extras) {
        // Builds a one-line cart of one shop, the shape ConfirmOrderActivity reads from its
        // "shopcart" extra.
        ShoppingProductBean product = new ShoppingProductBean();
        product.setGoodsId(goodsId);
        product.setSkuId(skuId);
        product.setNum(num);
        product.setPrice(new BigDecimal(price));
        ShoppingCartBean cart = new ShoppingCartBean();
        cart.setId(shop);
        cart.setGoodsCarts(new ArrayList<>(Arrays.asList(product)));
        // num is passed as the unit count, and due as the amount owed, which can differ from price
        // × num for a deposit.
        Intent intent = new Intent().putExtra("shopcart", new ArrayList<>(Arrays.asList(cart))).putExtra("allNumto", num)
                .putExtra("allPriceto", new BigDecimal(due)).putExtra("superType", superType)
                .putExtra("marketingGoodsId", marketingGoodsId).putExtras(extras);
        return Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
    }

    @Test
    public void promotionCheckoutsJoinAGroupBuyAndPayADepositNow() throws Exception {
        String id = shopper("13900000904");
        // Joins existing group p1 rather than opening a new one.
        Intent team = new Intent().putExtra("isPaticipate", true).putExtra("pinId", "p1");
        // The tests pass superType 3 for the group buy and 6 for the deposit.
        ConfirmOrderActivity join = buyNow(3, "m3", "s4", "g5", "k9", 1, "228.0", "228.0", team);
        Screens.settle(5);
        tap(root(join), "提交订单");
        assertTrue(Screens.texts(next(join, PayChooseActivity.class)).contains("确认支付￥228.0"));
        JsonObject pin = server.store().find("promotions", "marketingGoodsId", "m3").getAsJsonArray("pins").get(0).getAsJsonObject();
        // Placing the order added the user to the group's members.
        assertTrue(pin.getAsJsonArray("members").contains(new JsonPrimitive(id)));
        ConfirmOrderActivity again = buyNow(3, "m3", "s4", "g5", "k9", 1, "228.0", "228.0", team);
        Screens.settle(5);
        tap(root(again), "提交订单");
        Screens.settle(5);
        // A second join of the same group is refused with a toast, and no pay screen opens.
        assertEquals("您已在该团中", ShadowToast.getTextOfLatestToast());

        // Two units at 40.0 with 20.0 due now.
        ConfirmOrderActivity deposit = buyNow(6, "m6", "s1", "g2", "k4", 2, "40.0", "20.0", new Intent());
        Screens.settle(5);
        tap(root(deposit), "提交订单");
        assertTrue(Screens.texts(next(deposit, PayChooseActivity.class)).contains("确认支付￥20.0"));
        JsonArray orders = server.store().userList(id, "orders");
        // Only two orders exist: the group order and the deposit order; the refused join added
        // none.
        assertEquals(2, orders.size());
        JsonObject order = orders.get(1).getAsJsonObject();
        // The deposit order is stored with orderType 3.
        assertEquals(3, order.get("orderType").getAsInt());
        assertEquals(20.0, order.get("money").getAsDouble(), 0.001);
        assertEquals(20.0, order.get("balancePayment").getAsDouble(), 0.001); // 80 less the deposit counted three times

        // State 1 puts the order where the list offers paying the balance.
        order.addProperty("state", 1); // the deposit is paid; the balance is due
        MyOrdersActivity list = Robolectric.buildActivity(MyOrdersActivity.class, new Intent().putExtra("orderType", 2)).setup().get();
        tap(root(list), "去付尾款");
        PayChooseActivity balance = next(list, PayChooseActivity.class);
        // The balance pay screen is opened with type 7.
        assertEquals(7, balance.getIntent().getIntExtra("type", 0));
        balance.findViewById(R.id.zcheck).performClick();
        tap(root(balance), "确认支付￥20.0");
        assertTrue(Screens.texts(next(balance, PayOrderSuccessActivity.class)).contains("交易失败"));
        // A failed balance payment leaves the order in state 1.
        assertEquals(1, order.get("state").getAsInt());
    }

    @Test
    public void cancellingOrLettingAnUnpaidOrderLapseGivesBackStockAndCoupon() throws Exception {
        String id = shopper("13900001002");
        Screens.call(server, "api/coupon/receive", "couponId=c1");
        // The SKU object is live, so its stock can be read again after each request.
        JsonObject sku = server.store().find("goods", "goodsId", "g1").getAsJsonArray("skuList").get(0).getAsJsonObject();
        int stock = sku.get("stock").getAsInt();
        ConfirmOrderActivity confirm = buyNow(0, null, "s1", "g1", "k1", 4, "89.0", "356.0", new Intent());
        // 30 off 356.0 makes the 326.0 the list shows.
        tap(couponSheet(confirm, "选择优惠券"), "新人满300减30");
        tap(root(confirm), "提交订单");
        next(confirm, PayChooseActivity.class);
        // Placing the order takes 4 from stock.
        assertEquals(stock - 4, sku.get("stock").getAsInt());
        JsonObject coupon = server.store().userList(id, "coupons").get(0).getAsJsonObject();
        // Using the coupon marks it with the order that used it.
        assertTrue(coupon.has("usedOrderId"));

        MyOrdersActivity list = Robolectric.buildActivity(MyOrdersActivity.class, new Intent().putExtra("orderType", 2)).setup().get();
        assertTrue(Screens.waitForText(list, "￥326.0"));
        tap(root(list), "东方瓷砖旗舰店");
        OrderDetailActivity detail = next(list, OrderDetailActivity.class);
        tap(root(detail), "取消订单");
        assertTrue(Screens.waitForText(detail, "已取消"));
        // Cancelling gives the 4 back and frees the coupon.
        assertEquals(stock, sku.get("stock").getAsInt());
        assertFalse(coupon.has("usedOrderId"));

        JsonObject seckill = server.store().find("promotions", "marketingGoodsId", "m1");
        int left = seckill.get("stock").getAsInt();
        JsonObject late = order(id, "api/seckill/placeAnOrder?marketingGoodsId=m1&skuId=k1&goodsNum=2", 0);
        // An end time already past makes this unpaid order due to lapse.
        late.addProperty("endTime2", System.currentTimeMillis() - 1);
        assertEquals(left - 2, seckill.get("stock").getAsInt());
        // Tapping the unpaid tab reloads the list; the lapsed order leaves it, goes to state 6,
        // and its 2 seckill units return.
        list.findViewById(R.id.pay_layout).performClick();
        Screens.settle(5);
        assertFalse(Screens.texts(list).contains("东方瓷砖旗舰店"));
        assertEquals(6, late.get("state").getAsInt());
        assertEquals(left, seckill.get("stock").getAsInt());

        // A second unpaid seckill order, this time cancelled by hand.
        JsonObject unpaid = order(id, "api/seckill/placeAnOrder?marketingGoodsId=m1&skuId=k1&goodsNum=1", 0);
        list.findViewById(R.id.pay_layout).performClick();
        tap(root(list), "取消订单"); // from the list as well
        Screens.settle(5);
        assertEquals(6, unpaid.get("state").getAsInt());
        // Cancelling returns its one unit, so seckill stock is back to where it started.
        assertEquals(left, seckill.get("stock").getAsInt());
    }

    @Test
    public void anAfterSaleItemThatFailsToLoadOpensNoRequestForm() throws Exception {
        // Binding port 0 picks a free port; closing it leaves a URL where nothing listens, so
        // every request fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(NetUtils.BASE_URL_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
        }
        try {
            // The after-sale screen loads item og1 and gets only a network failure.
            Intent open = new Intent().putExtra("orderGoodsId", "og1").putExtra("orderState", 2);
            ApplyAfterSaleActivity apply = Robolectric.buildActivity(ApplyAfterSaleActivity.class, open).setup().get();
            Screens.settle(5);
            assertEquals("网络请求失败，请稍后重试", ShadowToast.getTextOfLatestToast());
            // With no item loaded, the refund choice must start no form.
            apply.findViewById(R.id.tuikuan_layout).performClick();
            assertNull(shadowOf(apply).getNextStartedActivity());
        } finally {
            // Points requests back at the mock server even if an assert failed, so later tests
            // still reach it.
            System.setProperty(NetUtils.BASE_URL_PROPERTY, server.baseUrl());
        }
    }

    @Test
    public void anUnshippedOrderOnlyRefundsAndAnItemHasOneRequestAtATime() throws Exception {
        String id = shopper("13900001102");
        // State 2, a paid order not yet shipped.
        JsonObject paid = order(id, "api/seckill/placeAnOrder?marketingGoodsId=m1&skuId=k1&goodsNum=1", 2);
        Intent open = new Intent().putExtra("orderGoodsId", paid.getAsJsonArray("goodss").get(0).getAsJsonObject()
                .get("id").getAsString()).putExtra("orderState", 2);
        ApplyAfterSaleActivity apply = Robolectric.buildActivity(ApplyAfterSaleActivity.class, open).setup().get();
        assertTrue(Screens.waitForText(apply, "￥69.0"));
        // Unshipped orders offer refund only, not return-and-refund.
        assertFalse(Screens.texts(apply).contains("退货退款"));
        tap(root(apply), "退款");
        ApplyAfterSaleTwoActivity two = next(apply, ApplyAfterSaleTwoActivity.class);
        EditText money = two.findViewById(R.id.refund_price);
        money.setText("100");
        // An amount above the item's price is replaced by the 69.0 it may refund at most.
        assertEquals("69.0", money.getText().toString());
        two.findViewById(R.id.base_right_tv).performClick();
        // A reason is required before the request is sent.
        assertEquals("请输入申请理由！", ShadowToast.getTextOfLatestToast());
        ((EditText) two.findViewById(R.id.reason)).setText("不想要了");
        two.findViewById(R.id.base_right_tv).performClick();
        next(two, MyOrdersActivity.class);
        JsonObject refund = server.store().userList(id, "refunds").get(0).getAsJsonObject();
        // The request marks the paid order with refundState 1.
        assertEquals(1, paid.get("refundState").getAsInt());

        // The first apply screen is still open, so a second request can be tried from it.
        tap(root(apply), "退款");
        two = next(apply, ApplyAfterSaleTwoActivity.class);
        ((EditText) two.findViewById(R.id.refund_price)).setText("10");
        ((EditText) two.findViewById(R.id.reason)).setText("再申请一次");
        two.findViewById(R.id.base_right_tv).performClick();
        Screens.settle(5);
        // The server refuses a second open request for the same item.
        assertEquals("该商品已在售后中", ShadowToast.getTextOfLatestToast());

        // State 2 with a reason makes the detail screen show the refusal and offer applying again.
        refund.addProperty("refundState", 2); // the shop refuses
        refund.addProperty("refuseReason", "商品已出库");
        Intent detail = new Intent().putExtra("refundOrderId", refund.get("refundOrderId").getAsString())
                .putExtra("orderGoodsId", refund.get("orderGoodsId").getAsString());
        AfterSaleOrderDetailActivity sale = Robolectric.buildActivity(AfterSaleOrderDetailActivity.class, detail).setup().get();
        assertTrue(Screens.waitForText(sale, "商品已出库"));
        tap(root(sale), "重新申请");
        ApplyAfterSaleActivity again = next(sale, ApplyAfterSaleActivity.class);
        tap(root(again), "退款");
        two = next(again, ApplyAfterSaleTwoActivity.class);
        ((EditText) two.findViewById(R.id.refund_price)).setText("60");
        ((EditText) two.findViewById(R.id.reason)).setText("商品有划痕");
        two.findViewById(R.id.base_right_tv).performClick();
        next(two, AfterSaleActivity.class);
        // Reapplying reuses the refused request instead of adding one, resets it to 0 and stores
        // the new 60.00.
        assertEquals(1, server.store().userList(id, "refunds").size());
        assertEquals(0, refund.get("refundState").getAsInt());
        assertEquals("60.00", refund.get("refundMoney").getAsString());
    }

    @Test
    public void serviceBalanceTakesYddAndACouponAndMembershipStaysUnpaid() throws Exception {
        String id = shopper("13900000905");
        // 500 of the account's ydd are shown as worth 5.00.
        server.store().find("accounts", "id", id).addProperty("ydd", 500);
        Screens.call(server, "api/coupon/receive", "couponId=c2");
        JsonObject service = new JsonObject();
        service.addProperty("id", "so1");
        service.addProperty("orderNo", "FW1");
        service.addProperty("state", 3);
        service.addProperty("serviceOriginalPrice", "3000");
        // The expected 2500.0 to pay matches 3000 less the 500 refundable amount.
        service.addProperty("refundableAmount", 500);
        server.store().userList(id, "serviceOrders").add(service);
        // type 4 pays a service order's balance; totalMoney 0 leaves the amount to the screen's
        // own load.
        Intent open = new Intent().putExtra("title", "付尾款").putExtra("type", 4).putExtra("orderId", "so1").putExtra("totalMoney", 0);
        PayChooseActivity pay = Robolectric.buildActivity(PayChooseActivity.class, open).setup().get();
        assertTrue(Screens.waitForText(pay, "确认支付￥2500.0"));
        assertTrue(Screens.texts(pay).contains("可使用羊豆豆抵扣5.00元"));
        pay.findViewById(R.id.ydd_check).performClick();
        tap(couponSheet(pay, "选择优惠券"), "新人立减10元");
        assertTrue(Screens.texts(pay).contains("新人立减10元"));
        pay.findViewById(R.id.wcheck).performClick();
        tap(root(pay), "确认支付￥2495.0");
        Screens.settle(5);
        // The WeChat path closes the pay screen while the service order stays in state 3.
        assertTrue(pay.isFinishing());
        assertEquals(3, service.get("state").getAsInt());

        // type 2 is the membership payment of 99.0.
        open = new Intent().putExtra("title", "去付款").putExtra("type", 2).putExtra("totalMoney", 99.0);
        PayChooseActivity member = Robolectric.buildActivity(PayChooseActivity.class, open).setup().get();
        member.findViewById(R.id.zcheck).performClick();
        tap(root(member), "确认支付￥99.0");
        // Settles up to 100 times until the failure toast appears, then stops early.
        for (int i = 0; i < 100 && !"支付失败！".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Screens.settle(1);
        }
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        // The failed payment gives the account no isVip field.
        assertFalse(server.store().find("accounts", "id", id).has("isVip"));
    }

    @Test
    public void anOrderLinkedByItsIdAloneOpensItsDetail() throws Exception {
        String id = shopper("13900001003");
        String orderId = order(id, "api/seckill/placeAnOrder?marketingGoodsId=m1&skuId=k1&goodsNum=1", 7).get("orderId").getAsString();
        // Opens the order detail from its id alone, with the other arguments null; goToPage starts
        // the activity on the application.
        CommonUtil.goToPage(RuntimeEnvironment.getApplication(), 1, "OrderDetailActivity", orderId, null, null); // as a banner links it
        // The intent goToPage started is reused to build the detail screen.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        assertTrue(Screens.waitForText(detail, "卖家已发货"));
        assertTrue(Screens.texts(detail).contains("东方瓷砖旗舰店"));
    }
}
