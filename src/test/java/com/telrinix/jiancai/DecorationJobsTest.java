/*
 * Runs community topics, typed articles, the decoration calculators, the quick quote, the
 * decoration plan, cases, effect pictures, designers and bookings, home services, the service
 * market and the steward's tiles as Robolectric screens against one mall server shared by the
 * class. Tests that need an account sign in through Screens.signIn before building their screen.
 * fixtureTab, calculator and formula chain together to reach a calculator formula from the
 * steward's decoration tab. type, click, open and waitForToast act as a user would: they type only
 * into shown editable fields, scroll a list to the row that shows a text and tap it, and poll for
 * a toast. Some tests read or change the server's store directly to check what a screen sent.
 */
package com.telrinix.jiancai;

import static com.telrinix.jiancai.GoodsJobsTest.find;
import static com.telrinix.jiancai.GoodsJobsTest.root;
import static com.telrinix.jiancai.GoodsJobsTest.tap;
import static com.telrinix.jiancai.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telrinix.jiancai.activity.AllCaseActivity;
import com.telrinix.jiancai.activity.ArticalDetailActivity;
import com.telrinix.jiancai.activity.BookMarkListActivity;
import com.telrinix.jiancai.activity.CaseDetailActivity;
import com.telrinix.jiancai.activity.DecorateCaculatePriceActivity;
import com.telrinix.jiancai.activity.DecoratePlanActivity;
import com.telrinix.jiancai.activity.DaoJiaServerActivity;
import com.telrinix.jiancai.activity.DecoratePriceViewActivity;
import com.telrinix.jiancai.activity.FitUpActivity;
import com.telrinix.jiancai.activity.FixPictureActivity;
import com.telrinix.jiancai.activity.FixtureCaculateIndexActivity;
import com.telrinix.jiancai.activity.FixtureInforCaculateActivity;
import com.telrinix.jiancai.activity.GoodServerActivity;
import com.telrinix.jiancai.activity.HomeCommunityActivity;
import com.telrinix.jiancai.activity.LoginActivity;
import com.telrinix.jiancai.activity.MakeAppointmentActivity;
import com.telrinix.jiancai.activity.ManagerServerMainActivity;
import com.telrinix.jiancai.activity.MyAriticalActivity;
import com.telrinix.jiancai.activity.PublishArticalActivity;
import com.telrinix.jiancai.activity.ServerArticalActivity;
import com.telrinix.jiancai.activity.ServerArticalDetailActivity;
import com.telrinix.jiancai.activity.ServerMarketActivity;
import com.telrinix.jiancai.activity.YuYueOrderListActivity;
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

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** Community articles, decoration tools, designers and home services. */
@RunWith(RobolectricTestRunner.class)
public class DecorationJobsTest {
    /**
     * Shared by every test; records added through the screens, such as topics or bookings, stay in
     * it for later tests.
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

    /** The community lists topics; the author comments on one, replies to a comment, follows it. */
    @Test
    public void communityTopicCommentAndReply() throws Exception {
        // Comments, replies and follows need a signed-in user, so the phone number of a seeded
        // account is signed in first.
        Screens.signIn(server, "13800000001");
        HomeCommunityActivity community = Robolectric.buildActivity(HomeCommunityActivity.class).setup().get();
        assertTrue(Screens.waitForText(community, "厨房瓷砖踩过的坑"));
        // Two more replies to its comment: the third waits behind 剩余1条评论.
        Screens.call(server, "api/topic/commentReply", "commentId=c1&content=8mm");
        Screens.call(server, "api/topic/commentReply", "commentId=c1&content=12mm");
        ArticalDetailActivity detail = open(ArticalDetailActivity.class, community, "我家的北欧风客厅");
        assertTrue(Screens.waitForText(detail, "地板是什么牌子的？"));
        assertTrue(Screens.texts(detail).contains("示例用户：复合地板，商城里就有"));
        // Of the comment's three replies only the first two show at first; the third, 12mm, waits
        // behind the 剩余1条评论 link.
        assertFalse(Screens.texts(detail).contains("示例用户：12mm"));
        tap(root(detail), "剩余1条评论");
        assertTrue(Screens.waitForText(detail, "示例用户：12mm"));
        // Once all replies show, the remaining-count link goes away.
        assertFalse(Screens.texts(detail).contains("剩余1条评论"));

        type(detail, R.id.write_text, "用的什么颜色的墙漆？");
        detail.findViewById(R.id.sure).performClick();
        assertTrue(waitForToast("评论成功"));
        // The new comment appears in the list after posting, not only in the toast.
        assertTrue(Screens.waitForText(detail, "用的什么颜色的墙漆？"));

        // The id targets the reply button inside the row of the new comment, not the row itself.
        click(detail, "用的什么颜色的墙漆？", R.id.repley);
        type(detail, R.id.write_text, "立邦的米白色");
        detail.findViewById(R.id.sure).performClick();
        assertTrue(waitForToast("回复评论成功"));
        assertTrue(Screens.waitForText(detail, "示例用户：立邦的米白色"));

        ImageView follow = detail.findViewById(R.id.add_like_iv);
        follow.performClick();
        assertTrue(waitForToast("操作成功!"));
        Screens.settle(5); // the article comes again, now followed
        // getCreatedFromResId tells which resource the follow icon was built from, so this checks
        // the icon really switched to the followed one.
        assertEquals(R.mipmap.like_add_icon, shadowOf(follow.getDrawable()).getCreatedFromResId());
    }

    /** A signed-in user publishes a topic, finds it among their own and deletes it. */
    @Test
    public void publishFindAndDeleteOwnTopic() throws Exception {
        Screens.signIn(server, "13800000001");
        HomeCommunityActivity community = Robolectric.buildActivity(HomeCommunityActivity.class).setup().get();
        tap(root(community), "发布");
        PublishArticalActivity publish = next(community, PublishArticalActivity.class);
        tap(root(publish), "上传图片");
        // The picture button only opens the camera-or-gallery dialog; the image is supplied by
        // reflection below.
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // camera or gallery
        type(publish, R.id.artical_title, "阳台改书房");
        type(publish, R.id.artical_content, "封阳台后做了一整面书柜。");
        publish.findViewById(R.id.base_right_tv).performClick();
        // Publishing without a picture is refused with this toast before any request is sent.
        assertEquals("上传文章图片", ShadowToast.getTextOfLatestToast());
        // What the picture upload (/api/upload/image) answers.
        Field image = PublishArticalActivity.class.getDeclaredField("image");
        // The field is private, so it is opened by reflection; the name must match the field
        // exactly or getDeclaredField throws.
        image.setAccessible(true);
        image.set(publish, server.baseUrl() + "img/balcony.png");
        publish.findViewById(R.id.base_right_tv).performClick();
        assertTrue(waitForToast("发布成功"));
        // A successful publish opens the user's own topics, where the seeded topic of another
        // author must not appear.
        MyAriticalActivity mine = next(publish, MyAriticalActivity.class);
        assertTrue(Screens.waitForText(mine, "阳台改书房"));
        assertFalse(Screens.texts(mine).contains("厨房瓷砖踩过的坑"));
        ArticalDetailActivity detail = open(ArticalDetailActivity.class, mine, "阳台改书房");
        assertTrue(Screens.waitForText(detail, "封阳台后做了一整面书柜。"));

        // The delete button sits inside the row of the new topic in the own-topics list.
        click(mine, "阳台改书房", R.id.delete);
        assertTrue(waitForToast("删除成功！"));
        Screens.settle(5);
        assertFalse(Screens.texts(mine).contains("阳台改书房"));
        // The topic must be gone from the server's store too, not just from the list.
        assertEquals(null, server.store().find("topics", "title", "阳台改书房"));
    }

    /** The Me tab's article tile lists the articles of its type; one opens with its text. */
    @Test
    public void articlesOfATypeAndTheirDetail() throws Exception {
        // type 2 limits the list to one kind of article, so an article of another kind, 瓷砖怎么选,
        // must not show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServerArticalActivity.class).putExtra("type", 2);
        ServerArticalActivity articles = Robolectric.buildActivity(ServerArticalActivity.class, intent).setup().get();
        assertTrue(Screens.waitForText(articles, "装修预算怎么定"));
        assertFalse(Screens.texts(articles).contains("瓷砖怎么选"));
        ServerArticalDetailActivity detail = open(ServerArticalDetailActivity.class, articles, "卫生间防水要点");
        // The read count is shown one higher than seeded, so opening the article counts a read.
        assertTrue(Screens.waitForText(detail, "321")); // 320 reads before this one
        WebView content = detail.findViewById(R.id.content_wbview);
        // The article body is loaded as HTML data into the web view, so its text is checked in the
        // data handed to loadDataWithBaseURL.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("闭水试验48小时"));
    }

    /** From the steward's decoration tab, the calculator counts the wall tiles of a room. */
    @Test
    public void calculatorCountsWallTiles() throws Exception {
        // Room length, width and height with a 300 by 600 mm tile; type fails early if the wall
        // tile formula hides any of these fields.
        FixtureInforCaculateActivity calculator = formula(calculator(), "墙砖");
        type(calculator, R.id.room_chang_editext, "4");
        type(calculator, R.id.room_kuan_editext, "3");
        type(calculator, R.id.room_gao_editext, "2.8");
        type(calculator, R.id.qianzhuan_chang_editext, "300");
        type(calculator, R.id.qianzhuan_kuan_editext, "600");
        // The result is rounded up to whole tiles and shown with the unit 块.
        calculator.findViewById(R.id.caculate).performClick();
        // (4 + 3) x 2 x 2.8 = 39.2 m2 of wall, 0.18 m2 a tile, 5 % extra: 228.7, so 229 tiles.
        assertEquals("229", text(calculator, R.id.result));
        assertEquals("块", text(calculator, R.id.danwei));
    }

    /** The other five formulas, each with its own inputs and unit. */
    @Test
    public void calculatorFormulas() throws Exception {
        // One calculator index serves every formula; formula taps its tile and takes the screen
        // that the tap started.
        FixtureCaculateIndexActivity calculator = calculator();
        FixtureInforCaculateActivity floor = formula(calculator, "地砖");
        type(floor, R.id.room_chang_editext, "5");
        type(floor, R.id.room_kuan_editext, "4");
        type(floor, R.id.qianzhuan_chang_editext, "800");
        type(floor, R.id.qianzhuan_kuan_editext, "800");
        floor.findViewById(R.id.caculate).performClick();
        assertEquals("33", text(floor, R.id.result)); // 6.25 x 5 x 1.03 = 32.2

        FixtureInforCaculateActivity boards = formula(calculator, "地板");
        type(boards, R.id.room_chang_editext, "5");
        type(boards, R.id.room_kuan_editext, "4");
        type(boards, R.id.qianzhuan_chang_editext, "1200");
        type(boards, R.id.qianzhuan_kuan_editext, "200");
        boards.findViewById(R.id.caculate).performClick();
        assertEquals("88", text(boards, R.id.result)); // 4.17 x 20 x 1.05 = 87.5

        FixtureInforCaculateActivity paper = formula(calculator, "壁纸");
        type(paper, R.id.room_chang_editext, "4");
        type(paper, R.id.room_kuan_editext, "3");
        type(paper, R.id.room_gao_editext, "2.6");
        type(paper, R.id.door_chang_editext, "0.9");
        type(paper, R.id.door_kuan_editext, "2");
        type(paper, R.id.door_num_editext, "1");
        type(paper, R.id.qianzhuan_chang_editext, "5");
        paper.findViewById(R.id.caculate).performClick();
        // Wall area less door and window area, divided by the roll coverage, is rounded up to
        // whole rolls with the unit 券.
        assertEquals("7", text(paper, R.id.result)); // (36.4 - 2.9) / 5 = 6.7 rolls
        assertEquals("券", text(paper, R.id.danwei));

        FixtureInforCaculateActivity paint = formula(calculator, "涂料");
        type(paint, R.id.room_chang_editext, "4");
        type(paint, R.id.room_kuan_editext, "3");
        type(paint, R.id.room_gao_editext, "2.8");
        type(paint, R.id.windown_chang_editext, "1.5");
        type(paint, R.id.windown_kuan_editext, "1.5");
        type(paint, R.id.windown_num_editext, "2");
        paint.findViewById(R.id.caculate).performClick();
        assertEquals("7", text(paint, R.id.result)); // (39.2 - 6 + 12) / 7 = 6.46 buckets

        FixtureInforCaculateActivity curtain = formula(calculator, "窗帘");
        type(curtain, R.id.windown_kuan_editext, "1.8");
        curtain.findViewById(R.id.caculate).performClick();
        assertEquals("5", text(curtain, R.id.result)); // (1.8 + 0.3) x 2 = 4.2 m
        // Clear empties the inputs; the width field reads as empty afterwards.
        curtain.findViewById(R.id.clear).performClick();
        assertEquals("", text(curtain, R.id.windown_kuan_editext));
    }

    /** The quick quote prices a flat of the chosen city and area, room by room. */
    @Test
    public void quickQuoteForCityAndArea() throws Exception {
        // fixtureTab returns the steward screen, and next takes the quote screen that its tile
        // started.
        DecorateCaculatePriceActivity quote = next(fixtureTab("极速报价"), DecorateCaculatePriceActivity.class);
        type(quote, R.id.room_area, "100");
        quote.findViewById(R.id.next_btn).performClick();
        // With an area but no city the next button is refused first.
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        tap(root(quote), "请选择城市");
        // The city picker is a popup window, so its content view is searched for the province, the
        // city and the confirm button.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(picker, "广东省");
        tap(picker, "广州市");
        tap(picker, "确定");
        // The chosen city is shown with a leading space.
        assertEquals(" 广州市", text(quote, R.id.choose_area));
        type(quote, R.id.room_area, "0");
        quote.findViewById(R.id.next_btn).performClick();
        // An area of 0 is refused with its own toast, even after a city is chosen.
        assertEquals("请输入不为0的数字格式的面积！", ShadowToast.getTextOfLatestToast());
        type(quote, R.id.room_area, "100");
        quote.findViewById(R.id.next_btn).performClick();
        DecoratePriceViewActivity price = next(quote, DecoratePriceViewActivity.class);
        // 100 m2 in Guangzhou falls in the large-flat rule: 240 a m2 for bedrooms, 940 in all.
        assertTrue(Screens.waitForText(price, "￥94000.0"));
        // Bedrooms at 240 a square metre over 100 square metres give 24000; the living room shows
        // 20000.
        assertEquals("￥24000.0", text(price, R.id.woshi_price));
        assertEquals("￥20000.0", text(price, R.id.keting_price));
    }

    /** The decoration plan keeps each stage's dates and notes; an end before the start is refused. */
    @Test
    public void decorationPlanOfEachStage() throws Exception {
        DecoratePlanActivity plan = next(fixtureTab("装修计划"), DecoratePlanActivity.class);
        Screens.settle(3);
        plan.findViewById(R.id.base_right_tv).performClick(); // 编辑
        pickDate(plan, "开始时间", 2026, 3, 10);
        // Month index 3 counts from 0 and is shown as the fourth month. An end day before the
        // start day is refused with a toast and not stored.
        pickDate(plan, "结束时间", 2026, 3, 1);
        assertEquals("请选择开始时间之后的时间", ShadowToast.getTextOfLatestToast());
        // A later end day in the same month is accepted.
        pickDate(plan, "结束时间", 2026, 3, 30);
        type(plan, R.id.content, "拆旧墙，量橱柜尺寸");
        plan.findViewById(R.id.base_right_tv).performClick(); // 保存
        assertTrue(waitForToast("保存成功！"));

        // Switching to the 水电 stage shows that stage's own empty fields, so the dates and notes
        // just saved belong to 准备 only.
        click(plan, "水电", 0);
        Screens.settle(3);
        assertEquals("", text(plan, R.id.content));
        assertEquals("", text(plan, R.id.start_date));
        click(plan, "准备", 0);
        // Back on 准备, the saved note and both dates are loaded again, with month index 3 shown as
        // 04.
        assertTrue(Screens.waitForText(plan, "拆旧墙，量橱柜尺寸"));
        assertEquals("2026-04-10", text(plan, R.id.start_date));
        assertEquals("2026-04-30", text(plan, R.id.end_date));
    }

    /** All cases, by house type and by budget; a case opens with its designer. */
    @Test
    public void casesByHouseTypeAndBudget() throws Exception {
        AllCaseActivity cases = Robolectric.buildActivity(AllCaseActivity.class).setup().get();
        assertTrue(Screens.waitForText(cases, "越秀两房现代简约"));
        tap(root(cases), "户型");
        tap(root(cases), "别墅");
        assertTrue(Screens.waitForText(cases, "番禺别墅新中式"));
        assertFalse(Screens.texts(cases).contains("别墅")); // the panel closes
        assertFalse(Screens.texts(cases).contains("越秀两房现代简约"));
        // The expected list holds the 二房 case, so this budget choice is not narrowed by the 别墅
        // house type chosen before it.
        tap(root(cases), "价格排序");
        tap(root(cases), "20万以下");
        assertTrue(Screens.waitForText(cases, "越秀两房现代简约"));
        assertFalse(Screens.texts(cases).contains("番禺别墅新中式"));
        assertFalse(Screens.texts(cases).contains("天河三房北欧风"));

        CaseDetailActivity detail = open(CaseDetailActivity.class, cases, "越秀两房现代简约");
        assertTrue(Screens.waitForText(detail, "林设计"));
        // The detail shows the case's layout and area, its cost and its designer's title.
        assertTrue(Screens.texts(detail).containsAll(Arrays.asList("二房 75㎡", "18万", "资深设计师")));
    }

    /** Effect pictures by room, and whole sets by style that open their pictures. */
    @Test
    public void effectPicturesByRoomAndStyle() throws Exception {
        FixPictureActivity pictures = Robolectric.buildActivity(FixPictureActivity.class).setup().get();
        assertTrue(Screens.waitForText(pictures, "原木风客厅"));
        // The kitchen room tab replaces the living room pictures with the kitchen ones.
        pictures.findViewById(R.id.chufang_tv).performClick();
        Screens.waitUntil(() -> !Screens.texts(pictures).contains("原木风客厅"));
        assertTrue(Screens.texts(pictures).contains("白色U型厨房"));

        // The whole-set tab lists sets by style; the 北欧 style narrows them to the Nordic set.
        pictures.findViewById(R.id.all_layout).performClick();
        assertTrue(Screens.waitForText(pictures, "新中式别墅效果图"));
        pictures.findViewById(R.id.beiou_tv).performClick();
        Screens.waitUntil(() -> !Screens.texts(pictures).contains("新中式别墅效果图"));
        assertTrue(Screens.texts(pictures).contains("北欧三居全套效果图"));
        click(pictures, "北欧三居全套效果图", 0);
        TextView count = ShadowDialog.getLatestDialog().findViewById(R.id.picnum);
        // Tapping a set opens its pictures in a dialog whose counter starts at the first of the
        // set's two pictures.
        assertEquals("1/2", count.getText().toString());
    }

    @Test
    public void aPictureTabShownAgainStartsFromAllItsPictures() throws Exception {
        FixPictureActivity pictures = Robolectric.buildActivity(FixPictureActivity.class).setup().get();
        assertTrue(Screens.waitForText(pictures, "原木风客厅"));
        pictures.findViewById(R.id.chufang_tv).performClick();
        Screens.waitUntil(() -> !Screens.texts(pictures).contains("原木风客厅"));
        pictures.findViewById(R.id.all_layout).performClick();
        assertTrue(Screens.waitForText(pictures, "新中式别墅效果图"));
        pictures.findViewById(R.id.beiou_tv).performClick();
        Screens.waitUntil(() -> !Screens.texts(pictures).contains("新中式别墅效果图"));
        // Going back to the room tab shows the living room picture again, so the kitchen choice
        // made before is not kept.
        pictures.findViewById(R.id.part_layout).performClick();
        assertTrue(Screens.waitForText(pictures, "原木风客厅"));
        // Likewise the whole-set tab shows the 新中式 set again, so its 北欧 style choice is not kept.
        pictures.findViewById(R.id.all_layout).performClick();
        assertTrue(Screens.waitForText(pictures, "新中式别墅效果图"));
    }

    /** The steward's designers of the city, one designer's works, and booking them. */
    @Test
    public void designerWorksAndAppointment() throws Exception {
        // signIn returns the user record; its id is used below to read the bookings stored for
        // that user.
        JsonObject user = Screens.signIn(server, "13800000001");
        ManagerServerMainActivity steward = Robolectric.buildActivity(ManagerServerMainActivity.class).setup().get();
        tap(root(steward), "设计师");
        FitUpActivity designers = next(steward, FitUpActivity.class);
        assertTrue(Screens.waitForText(designers, "陈设计"));
        // Designers only (no decoration team), and only those of the city (广州 by default).
        assertFalse(Screens.texts(designers).contains("王师傅装修队"));
        assertFalse(Screens.texts(designers).contains("周设计"));

        GoodServerActivity designer = open(GoodServerActivity.class, designers, "林设计");
        assertTrue(Screens.waitForText(designer, "越秀两房现代简约"));
        // The designer's screen lists both of their cases and shows their title.
        assertTrue(Screens.texts(designer).containsAll(Arrays.asList("天河三房北欧风", "2", "资深设计师")));
        designer.findViewById(R.id.yuyue).performClick();
        MakeAppointmentActivity booking = next(designer, MakeAppointmentActivity.class);
        assertTrue(Screens.texts(booking).contains("林设计"));
        type(booking, R.id.custom_name, "张先生");
        type(booking, R.id.phone, "13800000002");
        booking.findViewById(R.id.make_appointment_btn).performClick();
        assertTrue(waitForToast("预约成功！"));
        // A successful booking closes its screen.
        assertTrue(booking.isFinishing());
        // The first stored service order must name the designer d1, the name typed, and state 0.
        JsonObject order = server.store().userList(user.get("id").getAsString(), "serviceOrders")
                .get(0).getAsJsonObject();
        assertEquals("d1", order.get("supplierId").getAsString());
        assertEquals("张先生", order.get("name").getAsString());
        assertEquals(0, order.get("state").getAsInt());
        // A freshly built booking list shows the new order by its designer's name.
        YuYueOrderListActivity orders = Robolectric.buildActivity(YuYueOrderListActivity.class).setup().get();
        assertTrue(Screens.waitForText(orders, "林设计"));
    }

    /** A booking needs a name and a valid phone, and a signed-in user. */
    @Test
    public void appointmentRefusals() throws Exception {
        Screens.signIn(server, "13800000001");
        // The designer screen is opened straight from its id, d2.
        GoodServerActivity designer = Robolectric.buildActivity(GoodServerActivity.class,
                new Intent().putExtra("designerId", "d2")).setup().get();
        assertTrue(Screens.waitForText(designer, "番禺别墅新中式"));
        designer.findViewById(R.id.yuyue).performClick();
        MakeAppointmentActivity booking = next(designer, MakeAppointmentActivity.class);
        booking.findViewById(R.id.make_appointment_btn).performClick();
        // An empty name is refused locally with a toast.
        assertEquals("请输入你的称呼！", ShadowToast.getTextOfLatestToast());
        type(booking, R.id.custom_name, "李女士");
        type(booking, R.id.phone, "12345");
        booking.findViewById(R.id.make_appointment_btn).performClick();
        // With a name but the phone 12345 the booking fails, and the screen stays open for another
        // try.
        assertTrue(waitForToast("预约失败！"));
        assertFalse(booking.isFinishing());

        // An empty token counts as signed out, so the next tap starts the login screen instead of
        // booking.
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).putString(SharedPreferencesUtil.TOKEN, "");
        booking.findViewById(R.id.make_appointment_btn).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(booking).getNextStartedActivity().getComponent().getClassName());
    }

    /** Home services of every kind, sorted by rating; a kind opens its own list. */
    @Test
    public void homeServicesByKind() throws Exception {
        DaoJiaServerActivity services = Robolectric.buildActivity(DaoJiaServerActivity.class).setup().get();
        assertTrue(Screens.waitForText(services, "快捷搬家"));
        // The rating sort must put the three seeded services in this order.
        services.findViewById(R.id.pingfen).performClick();
        Screens.settle(5);
        List<String> texts = Screens.texts(services);
        assertTrue(texts.indexOf("洁净家政") < texts.indexOf("安心维修"));
        assertTrue(texts.indexOf("安心维修") < texts.indexOf("快捷搬家"));

        // The cleaning tile opens the service list limited to cleaning, so the repair service must
        // not show.
        services.findViewById(R.id.jiazheng_iv).performClick();
        FitUpActivity cleaning = next(services, FitUpActivity.class);
        assertTrue(Screens.waitForText(cleaning, "洁净家政"));
        assertTrue(Screens.texts(cleaning).contains("家政服务"));
        assertFalse(Screens.texts(cleaning).contains("安心维修"));
    }

    /** The service market shows the page of each tab. */
    @Test
    public void serviceMarketPages() throws Exception {
        ServerMarketActivity market = Robolectric.buildActivity(ServerMarketActivity.class).setup().get();
        WebView page = market.findViewById(R.id.content);
        Screens.settle(5);
        // Each tab loads its own HTML into the same web view, so the checks read the data last
        // handed to it.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("广告服务"));
        market.findViewById(R.id.train_tab).performClick();
        Screens.settle(5);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("培训服务"));
    }

    /** The steward's tiles, its more button and the decoration tab's bookkeeping tile. */
    @Test
    public void stewardTilesOpenTheirScreens() throws Exception {
        ManagerServerMainActivity steward = Robolectric.buildActivity(ManagerServerMainActivity.class).setup().get();
        // Each pair holds a tile's text and the screen class it must start.
        Object[][] tiles = {{"查看案例", AllCaseActivity.class}, {"装修队", FitUpActivity.class},
                {"装修公司", ServerArticalActivity.class}, {"查看配图", FixPictureActivity.class}};
        for (Object[] tile : tiles) {
            tap(root(steward), (String) tile[0]);
            // getNextStartedActivity takes the recorded intent off the queue, so each loop pass
            // checks only the screen its own tap started.
            assertEquals(((Class<?>) tile[1]).getName(), shadowOf(steward).getNextStartedActivity().getComponent().getClassName());
        }
        tap(root(steward), "更多");
        // The more button must bring the navigation layout into view.
        assertTrue(steward.findViewById(R.id.base_navigation_layout).isShown());
        // fixtureTab signs in and builds a new steward screen, whose bookkeeping tile must start
        // the bookkeeping list.
        steward = fixtureTab("装修记账");
        assertEquals(BookMarkListActivity.class.getName(), shadowOf(steward).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the date picker of the row and picks a day (month from 0, as DatePicker counts). */
    static void pickDate(Activity activity, String row, int year, int month, int day) throws Exception {
        tap(root(activity), row);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate sets the picker's date and the positive button passes it to the dialog's
        // listener, as a user's choice would.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(1);
    }

    /** Signed in, opens the steward's decoration tab and taps one of its tiles. */
    ManagerServerMainActivity fixtureTab(String tile) throws Exception {
        // The decoration tab's tiles need an account, so each use signs in first.
        Screens.signIn(server, "13800000001");
        ManagerServerMainActivity steward = Robolectric.buildActivity(ManagerServerMainActivity.class).setup().get();
        ((RadioButton) steward.findViewById(R.id.sever_fix_helper_rb)).setChecked(true);
        Screens.settle(1);
        tap(root(steward), tile);
        return steward;
    }

    /** Signed in, opens the steward's decoration tab and its calculator. */
    FixtureCaculateIndexActivity calculator() throws Exception {
        return next(fixtureTab("装修计算器"), FixtureCaculateIndexActivity.class);
    }

    static FixtureInforCaculateActivity formula(FixtureCaculateIndexActivity calculator, String tile) throws Exception {
        tap(root(calculator), tile);
        return next(calculator, FixtureInforCaculateActivity.class);
    }

    /** Types into the field as a user does: it shows and takes input. */
    static void type(Activity activity, int id, String text) {
        TextView field = activity.findViewById(id);
        // A hidden or non-editable field fails here instead of quietly taking text that a user
        // could not type.
        assertTrue(field.isShown() && field.onCheckIsTextEditor());
        field.setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean waitForToast(String text) throws InterruptedException {
        // Polls up to 100 settle steps for the latest toast to hold the text, then returns whether
        // it finally does.
        for (int i = 0; i < 100 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Screens.settle(1);
        }
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** Taps the list row that shows text and opens the screen that the tap starts. */
    static <T extends Activity> T open(Class<T> screen, Activity from, String text) throws Exception {
        click(from, text, 0);
        return next(from, screen);
    }

    /** Scrolls the list down to the row that shows text and clicks its view of id (0: the row). */
    static void click(Activity activity, String text, int id) throws Exception {
        // Rows beyond the screen are not laid out, so a missing row is searched for again after
        // each scroll.
        View row = find(activity.getWindow().getDecorView(), text);
        for (int i = 0; row == null && i < 20; i++) {
            // Scrolls the first RecyclerView found in the window by 100 pixels at a time, at most
            // 20 times; a text that never shows leaves row null, and the loop below then throws
            // NullPointerException.
            ServiceJobsTest.find(activity.getWindow().getDecorView(), RecyclerView.class).scrollBy(0, 100);
            Screens.settle(1);
            row = find(activity.getWindow().getDecorView(), text);
        }
        // Climbs from the view that holds the text to the direct child of the RecyclerView, which
        // is the whole row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // With id 0 the row itself is clicked; any other id picks that view inside the row, such
        // as its reply or delete button.
        View target = id == 0 ? row : row.findViewById(id);
        assertTrue(target.isShown());
        target.performClick();
        Screens.settle(1);
    }

    /** A follow tap on an article or designer that has not come does nothing. */
    @Test
    public void followTapsBeforeTheDetailHasComeAreIgnored() throws Exception {
        // t404 and d404 are not among the seeded records, so neither detail ever loads.
        ArticalDetailActivity article = Robolectric.buildActivity(ArticalDetailActivity.class,
                new Intent().putExtra("articleId", "t404")).setup().get();
        GoodServerActivity designer = Robolectric.buildActivity(GoodServerActivity.class,
                new Intent().putExtra("designerId", "d404")).setup().get();
        Screens.settle(3); // neither is there
        article.findViewById(R.id.add_like_iv).performClick();
        designer.findViewById(R.id.focus).performClick();
        Screens.settle(3);
        // Neither tap may show the follow success toast.
        assertFalse("操作成功!".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** While editing, the plan's pictures end in one add slot, and in none once there are four. */
    @Test
    public void planPicturesKeepOneAddSlotUpToFour() throws Exception {
        DecoratePlanActivity plan = next(fixtureTab("装修计划"), DecoratePlanActivity.class);
        Screens.settle(3);
        RecyclerView pictures = plan.findViewById(R.id.image_rv);
        // Editing and saving an empty plan, then editing again, shows the picture list with only
        // its add slot.
        plan.findViewById(R.id.base_right_tv).performClick(); // 编辑
        plan.findViewById(R.id.base_right_tv).performClick(); // 保存
        assertTrue(waitForToast("保存成功！"));
        plan.findViewById(R.id.base_right_tv).performClick(); // 编辑 again
        assertEquals(1, pictures.getAdapter().getItemCount());

        String image = server.baseUrl() + "img/avatar.png";
        // Four pictures are stored on a plan stage through the server; opening the 油漆 stage must
        // then list exactly those four, with no add slot after them.
        Screens.call(server, "api/decorationPlan/updateMyplan", "type=4&image1=" + image
                + "&image2=" + image + "&image3=" + image + "&image4=" + image);
        click(plan, "油漆", 0);
        Screens.settle(3);
        assertEquals(4, pictures.getAdapter().getItemCount());
    }
}
