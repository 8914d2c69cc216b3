/*
 * Runs the category tree, keyword and in-shop search, search filters and sorts, search history,
 * shop home pages, paging of a shop's goods and the shop poster as Robolectric screens against a
 * local mall server. Each test builds its activity from an intent, waits for texts that the
 * server's seeded data produces, taps views by their visible text, and picks up the screen that a
 * tap started with next. One server is shared by the whole class, so a test that adds seeded
 * records changes it for the tests that run after it. The paging test starts its own server and
 * points the base URL property at a dead port for a while, then restores the shared server in
 * finally.
 */
package com.telrinix.jiancai;

import static com.telrinix.jiancai.GoodsJobsTest.root;
import static com.telrinix.jiancai.GoodsJobsTest.tap;
import static com.telrinix.jiancai.Screens.next;
import static com.telrinix.jiancai.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrinix.jiancai.activity.MainActivity;
import com.telrinix.jiancai.activity.ManagerServerMainActivity;
import com.telrinix.jiancai.activity.SearchIndexActivity;
import com.telrinix.jiancai.activity.SearchResultActivity;
import com.telrinix.jiancai.activity.SelectPicPopupWindow;
import com.telrinix.jiancai.activity.ShareShopPosterActivity;
import com.telrinix.jiancai.activity.ShopDetailInforActivity;
import com.telrinix.jiancai.activity.ShopMainActivity;
import com.telrinix.jiancai.activity.ShopSearchIndexActivity;
import com.telrinix.jiancai.activity.ShopSearchResultActivity;
import com.telrinix.jiancai.activity.fragement.ShopAllProductFragement;
import com.telrinix.jiancai.events.UpdateFocusShopEven;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.widget.AllProductFragementScrollView;

import mallserver.MallServer;

import org.greenrobot.eventbus.EventBus;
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

import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Categories, search and shops, against the mall server replacement. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueJobsTest {
    /**
     * Started before the first test and stopped after the last; every test of the class talks to
     * this one instance unless it points the base URL elsewhere.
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

    /** True when the texts all show, one after the other. */
    static boolean inOrder(Activity activity, String... texts) {
        // Only the first occurrence of each text is compared. For shown [A, X, B], the texts (A,
        // B) give indexes 0 and 2 and pass, while (B, A) give 2 then 0 and fail.
        List<String> shown = Screens.texts(activity);
        for (int i = 0; i < texts.length; i++) {
            // The && binds tighter than the ||, so a text missing from the screen fails at once,
            // and the order check runs only from the second text on.
            if (shown.indexOf(texts[i]) < 0 || i > 0 && shown.indexOf(texts[i - 1]) > shown.indexOf(texts[i])) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void categoriesTabShowsTheTreeAndSearchesASubCategory() throws Exception {
        // The extra indexType 1 opens the main screen on its categories tab, where the first
        // category is chosen without any tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("indexType", 1)).setup().get();
        // The first category is chosen: its brands come first, then its sub-categories.
        assertTrue(Screens.waitForText(main, "东方"));
        assertTrue(Screens.texts(main).contains("抛光砖"));
        tap(root(main), "地板");
        assertTrue(Screens.waitForText(main, "橡木"));
        // Tapping another top category replaces the sub-category column, so the first category's
        // 抛光砖 must be gone once 地板's 橡木 shows.
        assertFalse(Screens.texts(main).contains("抛光砖"));
        tap(root(main), "橡木");
        SearchResultActivity result = next(main, SearchResultActivity.class);
        assertTrue(Screens.waitForText(result, "森林木业地板"));
        // No goods name holds LED吸顶灯: the shop is found through its goods' third-level category.
        tap(root(main), "灯饰");
        assertTrue(Screens.waitForText(main, "LED吸顶灯"));
        tap(root(main), "LED吸顶灯");
        assertTrue(Screens.waitForText(next(main, SearchResultActivity.class), "明光灯饰"));
    }

    @Test
    public void serviceCategoriesTabOfTheHomeServices() throws Exception {
        ManagerServerMainActivity services = Robolectric.buildActivity(ManagerServerMainActivity.class).setup().get();
        // Clicking the radio button switches the home services screen to its service category tab
        // before any text is awaited.
        services.findViewById(R.id.sever_service_catogery_rb).performClick();
        assertTrue(Screens.waitForText(services, "装修设计"));
        assertTrue(Screens.texts(services).contains("现代简约"));
    }

    @Test
    public void searchByHotWordThenFilter() throws Exception {
        SearchIndexActivity index = Robolectric.buildActivity(SearchIndexActivity.class).setup().get();
        assertTrue(Screens.waitForText(index, "智能马桶"));
        tap(root(index), "智能马桶");
        assertTrue(Screens.texts(index).contains("智能马桶")); // now in the history too
        SearchResultActivity result = next(index, SearchResultActivity.class);
        assertTrue(Screens.waitForText(result, "安居卫浴"));

        // Filter: shop type 专营店 and 96% praise; 安居卫浴 is a 专卖店.
        result.findViewById(R.id.shai_btn).performClick();
        // The filter button starts the popup for a result. The test builds that popup from the
        // recorded intent, taps its choices and hands the popup's result intent back with result
        // code 1, as the system would.
        Intent pick = shadowOf(result).getNextStartedActivityForResult().intent;
        SelectPicPopupWindow popup = Robolectric.buildActivity(SelectPicPopupWindow.class, pick).setup().get();
        tap(root(popup), "专营店");
        tap(root(popup), "96%");
        tap(root(popup), "确定");
        shadowOf(result).receiveResult(pick, 1, shadowOf(popup).getResultIntent());
        // The result list reloads with the filter, so this polls until the 专卖店 shop drops out
        // instead of checking once.
        waitUntil(() -> !Screens.texts(result).contains("安居卫浴"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void searchResultsSortByTheChosenOrder() throws Exception {
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class).setup().get();
        assertTrue(Screens.waitForText(result, "明光灯饰"));
        tap(root(result), "评分");
        waitUntil(() -> inOrder(result, "东方瓷砖旗舰店", "安居卫浴", "明光灯饰"));
        tap(root(result), "销量");
        waitUntil(() -> inOrder(result, "东方瓷砖旗舰店", "森林木业地板", "明光灯饰"));
    }

    @Test
    public void searchHistoryKeepsTheTenLatestWithoutRepeats() throws Exception {
        SearchIndexActivity index = Robolectric.buildActivity(SearchIndexActivity.class).setup().get();
        EditText box = index.findViewById(R.id.search_editext);
        // Eleven searches overflow the ten-entry history: 词1 falls out and 词11 leads.
        for (int i = 1; i <= 11; i++) {
            box.setText("词" + i);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        // Searching 词5 again moves it to the front instead of adding a copy, giving 词5, 词11, 词10 …
        // 词6, 词4, 词3, 词2, which is why 词2 is item 9.
        box.setText("词5");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AdapterView<?> history = index.findViewById(R.id.history_gv);
        assertEquals(10, history.getAdapter().getCount());
        assertEquals("词5", history.getAdapter().getItem(0));
        assertEquals("词11", history.getAdapter().getItem(1));
        assertEquals("词2", history.getAdapter().getItem(9));
        index.findViewById(R.id.delet_history).performClick();
        // A freshly built screen must also read an empty history, so the delete has to reach
        // stored history and not just the adapter.
        assertEquals(0, Robolectric.buildActivity(SearchIndexActivity.class).setup().get()
                .<AdapterView<?>>findViewById(R.id.history_gv).getAdapter().getCount());
    }

    @Test
    public void searchInsideAShop() throws Exception {
        // supplierId s1 limits the search to that shop; 墙砖 then matches its wall tile and not its
        // polished tile.
        ShopSearchIndexActivity index = Robolectric.buildActivity(ShopSearchIndexActivity.class,
                new Intent().putExtra("supplierId", "s1")).setup().get();
        EditText box = index.findViewById(R.id.search_editext);
        box.setText("墙砖");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShopSearchResultActivity result = next(index, ShopSearchResultActivity.class);
        assertTrue(Screens.waitForText(result, "厨卫釉面墙砖"));
        assertFalse(Screens.texts(result).contains("800x800抛光砖"));
    }

    @Test
    public void shopHomeShowsItsBlocksAndLabels() throws Exception {
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class,
                new Intent().putExtra("shopId", "s1")).setup().get();
        assertTrue(Screens.waitForText(shop, "东方瓷砖旗舰店"));
        assertTrue(Screens.waitForText(shop, "800x800抛光砖")); // the home page's goods block
        tap(root(shop), "活动"); // the activity page, without the home page's goods
        assertFalse(Screens.texts(shop).contains("800x800抛光砖"));
        tap(root(shop), "墙砖专区");
        assertTrue(Screens.waitForText(shop, "厨卫釉面墙砖"));
        assertFalse(Screens.texts(shop).contains("800x800抛光砖"));
        // Tapping the shop's name opens its detail screen, which shows the phone and praise rate.
        tap(root(shop), "东方瓷砖旗舰店");
        ShopDetailInforActivity detail = next(shop, ShopDetailInforActivity.class);
        assertTrue(Screens.waitForText(detail, "0755-10000001"));
        assertTrue(Screens.texts(detail).contains("店铺好评率98.5%"));
    }

    @Test
    public void eachGoodsBlockOfAShopHomeShowsItsOwnGoods() throws Exception {
        // The third seeded shopDiy record, s4, gets a second goods block of type 4 holding only
        // g3. Each block must show only its own goods, so the wood floor of the first block
        // appears exactly once.
        Screens.seeded(server, "shopDiy").get(2).getAsJsonObject().getAsJsonArray("blocks")
                .add(new JsonParser().parse("{\"type\": 4, \"goodsIds\": [\"g3\"]}")); // s4's second block
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class,
                new Intent().putExtra("shopId", "s4")).setup().get();
        assertTrue(Screens.waitForText(shop, "LED客厅吸顶灯"));
        assertEquals(1, Collections.frequency(Screens.texts(shop), "橡木实木地板"));
    }

    @Test
    public void shopGoodsSortAndCategoriesOpenTheirGoods() throws Exception {
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class,
                new Intent().putExtra("shopId", "s1")).setup().get();
        Screens.waitForText(shop, "东方瓷砖旗舰店");
        shop.findViewById(R.id.sh_all_product_rb).performClick();
        assertTrue(Screens.waitForText(shop, "800x800抛光砖"));
        tap(root(shop), "价格");
        // After the price sort the cheaper wall tile must come before the polished tile.
        waitUntil(() -> inOrder(shop, "厨卫釉面墙砖", "800x800抛光砖"));

        // The category tab lists the shop's categories; 墙砖 opens an in-shop search result holding
        // only the wall tile.
        shop.findViewById(R.id.sh_catogery_rb).performClick();
        assertTrue(Screens.waitForText(shop, "墙砖"));
        tap(root(shop), "墙砖");
        ShopSearchResultActivity result = next(shop, ShopSearchResultActivity.class);
        assertTrue(Screens.waitForText(result, "厨卫釉面墙砖"));
        assertFalse(Screens.texts(result).contains("800x800抛光砖"));
    }

    @Test
    public void aSortChosenThenScrolledToTheEndShowsEachGoodsOnce() throws Exception {
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class,
                new Intent().putExtra("shopId", "s1")).setup().get();
        Screens.waitForText(shop, "东方瓷砖旗舰店");
        shop.findViewById(R.id.sh_all_product_rb).performClick();
        assertTrue(Screens.waitForText(shop, "800x800抛光砖"));
        RecyclerView goods = shop.findViewById(R.id.all_my_product_rv);
        // The goods count before the sort; scrolling to the end while the sorted page is still on
        // its way must not append another page on top of it.
        int count = goods.getAdapter().getItemCount();
        // shown returns the visible 价格 view, since the same label can also exist in views that are
        // not showing.
        GoodsJobsTest.shown(root(shop), "价格").performClick();
        toTheEnd(shop.findViewById(R.id.shop_all_scrollview)); // before the sort's answer
        Screens.settle(10);
        assertEquals(count, goods.getAdapter().getItemCount());
    }

    @Test
    public void aShopGoodsPageThatFailedIsAskedForAgain() throws Exception {
        // A server of its own keeps the ten added goods away from the shared server's data.
        MallServer own = Screens.startServer();
        try {
            JsonArray seeded = Screens.seeded(own, "goods");
            for (int i = 0; i < 10; i++) { // s1 gets 12 goods
                JsonObject copy = seeded.get(0).getAsJsonObject().deepCopy();
                copy.addProperty("goodsId", "gs" + i);
                seeded.add(copy);
            }
            ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class,
                    new Intent().putExtra("shopId", "s1")).setup().get();
            Screens.waitForText(shop, "东方瓷砖旗舰店");
            shop.findViewById(R.id.sh_all_product_rb).performClick();
            Screens.settle(1);
            RecyclerView goods = shop.findViewById(R.id.all_my_product_rv);
            // The first page of s1's twelve goods holds ten, so two are left for page 2.
            waitUntil(() -> goods.getAdapter().getItemCount() == 10);
            // A port taken from a socket that is closed right after has no listener, so the
            // request for page 2 fails to connect.
            try (ServerSocket closed = new ServerSocket(0)) {
                System.setProperty(NetUtils.BASE_URL_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
            }
            toTheEnd(shop.findViewById(R.id.shop_all_scrollview)); // page 2 fails
            Screens.settle(5);
            System.setProperty(NetUtils.BASE_URL_PROPERTY, own.baseUrl());
            toTheEnd(shop.findViewById(R.id.shop_all_scrollview)); // and is asked for again
            // Reaching twelve shows that the page that failed was requested again on the next
            // scroll to the end, not skipped.
            waitUntil(() -> goods.getAdapter().getItemCount() == 12);
        } finally {
            own.stop();
            // Runs even when an assertion fails, so later tests reach the shared server again.
            System.setProperty(NetUtils.BASE_URL_PROPERTY, server.baseUrl());
        }
    }

    /** A list scrolled past its end, as its scroll view reports it. */
    static void toTheEnd(View scrollView) throws ReflectiveOperationException {
        // getDeclaredMethod looks only at AllProductFragementScrollView itself, so the callback
        // must be declared there; setAccessible is needed because View declares it protected.
        Method overScrolled = AllProductFragementScrollView.class.getDeclaredMethod("onOverScrolled",
                int.class, int.class, boolean.class, boolean.class);
        overScrolled.setAccessible(true);
        // scrollY 1 with clampedY true is how Android reports a scroll stopped at the vertical
        // edge, which the scroll view treats as the end of the list.
        overScrolled.invoke(scrollView, 0, 1, false, true);
    }

    @Test
    public void theAllGoodsTabHearsAFollowOrIsLeftBeforeItsGoodsCome() throws Exception {
        ActivityController<ShopMainActivity> shop = Robolectric.buildActivity(ShopMainActivity.class,
                new Intent().putExtra("shopId", "s1")).setup();
        Screens.waitForText(shop.get(), "东方瓷砖旗舰店");
        shop.get().findViewById(R.id.sh_all_product_rb).performClick();
        // Runs the pending tab switch now, so the all-goods fragment and its follow button exist
        // before the event is posted.
        shop.get().getSupportFragmentManager().executePendingTransactions();
        EventBus.getDefault().post(new UpdateFocusShopEven(true, "s1")); // followed on another screen
        for (Fragment tab : shop.get().getSupportFragmentManager().getFragments()) {
            if (tab instanceof ShopAllProductFragement) {
                assertEquals("已关注", ((TextView) tab.getView().findViewById(R.id.focus)).getText().toString());
            }
        }
        // Leaving the screen while its goods may still be loading, then settling, lets any late
        // answer arrive after the screen is destroyed.
        shop.pause().stop().destroy();
        Screens.settle(5);
    }

    @Test
    public void unknownShopClosesItsScreen() throws Exception {
        // s404 is not among the seeded shops.
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class,
                new Intent().putExtra("shopId", "s404")).setup().get();
        waitUntil(shop::isFinishing);
    }

    @Test
    public void shopPosterShowsItsCodeAndOffersSharing() throws Exception {
        ShareShopPosterActivity poster = Robolectric.buildActivity(ShareShopPosterActivity.class,
                new Intent().putExtra("distributorId", "d1").putExtra("type", 1)).setup().get();
        // The shop's code image must be drawn once setup returns, without waiting.
        assertTrue(poster.<android.widget.ImageView>findViewById(R.id.barcode).getDrawable() != null);
        poster.findViewById(R.id.share_btn).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        View friends = ShadowDialog.getLatestDialog().findViewById(R.id.weixin_friend_layout);
        assertTrue(Screens.visibleTexts(friends, new ArrayList<String>()).contains("微信好友"));
        friends.performClick();
        // No sharing app is installed under Robolectric, so tapping the friends option shows the
        // failure toast.
        assertEquals("分享失败，请确认已安装微信", ShadowToast.getTextOfLatestToast());
    }
}
