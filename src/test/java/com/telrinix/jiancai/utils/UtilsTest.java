/*
 * Calls static helpers directly, without any server: NumberUtil parsing with defaults, DensityUtil
 * at hdpi, routing by CommonUtil.goToPage, PinyinComparator on AddrBean names, and
 * BarCodeLogoUtils QR codes, which are checked by decoding them again with ZXing's QRCodeReader.
 * Robolectric supplies only the context, the bitmaps and the shadows that record started
 * activities.
 */
package com.telrinix.jiancai.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telrinix.jiancai.activity.MyWebViewActivity;
import com.telrinix.jiancai.activity.ProductDetailActivity;
import com.telrinix.jiancai.activity.ShopMainActivity;
import com.telrinix.jiancai.bean.AddrBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The conversions that the screens rest on: numbers typed in, sizes, page routing, area order, QR codes. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void numbersParseOrFallBackToTheDefault() {
        // Spaces around the number are accepted; a comma as the decimal sign, an empty string and
        // null all give the default.
        assertEquals(12.5, NumberUtil.convertToDouble(" 12.5 ", 0), 0);
        assertEquals(-1, NumberUtil.convertToDouble("12,5", -1), 0);
        assertEquals(-1, NumberUtil.convertToDouble("", -1), 0);
        assertEquals(-1, NumberUtil.convertToDouble(null, -1), 0);
        assertEquals(3, NumberUtil.convertToInt("3", 0));
        // "3.5" is not a whole number, so it gives the default 7 rather than 3.
        assertEquals(7, NumberUtil.convertToInt("3.5", 7));
        assertEquals(7, NumberUtil.convertToInt(" ", 7));
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void dip2pxRoundsToTheNearestPixel() {
        // hdpi scales by 1.5: 1 dip gives 1.5, which rounds to 2 rather than truncating to 1; 2.6
        // dip gives 3.9, which rounds to 4.
        assertEquals(2, DensityUtil.dip2px(RuntimeEnvironment.getApplication(), 1));
        assertEquals(4, DensityUtil.dip2px(RuntimeEnvironment.getApplication(), 2.6f));
    }

    @Test
    public void goToPageOpensTheScreenThatTheLinkNames() {
        // Not set up, because only the shadow's record of started activities is needed.
        Activity activity = Robolectric.buildActivity(Activity.class).get();

        // Type 0 opens the web screen for a URL, marked with type 2.
        CommonUtil.goToPage(activity, 0, null, null, null, "https://mall.test/a");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("type", 1));
        assertEquals("https://mall.test/a", intent.getStringExtra("url"));

        // Type 1 names the target screen by its simple class name and passes the id in the id
        // extra.
        CommonUtil.goToPage(activity, 1, "ProductDetailActivity", "g5", null, null);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("g5", intent.getStringExtra("id"));

        CommonUtil.goToPage(activity, 1, "ShopMainActivity", "s9", null, null);
        // A shop screen gets its id in shopId instead.
        assertEquals("s9", shadowOf(activity).getNextStartedActivity().getStringExtra("shopId"));

        // Type 2 opens the web screen for inline HTML, marked with type 1 and carried in
        // htmlCotent.
        CommonUtil.goToPage(activity, 2, null, null, "<p>活动</p>", null);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("type", 2));
        assertEquals("<p>活动</p>", intent.getStringExtra("htmlCotent"));

        // An unknown screen name and an empty URL both start nothing, so the queue stays empty.
        CommonUtil.goToPage(activity, 1, "NoSuchActivity", "1", null, null);
        CommonUtil.goToPage(activity, 0, null, null, null, "");
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Started from outside an activity, the screen needs a task of its own.
        Application app = RuntimeEnvironment.getApplication();
        CommonUtil.goToPage(app, 0, null, null, null, "https://mall.test/b");
        intent = shadowOf(app).getNextStartedActivity();
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void areasSortByPinyin() {
        List<AddrBean> areas = new ArrayList<>();
        // The null name is included and must sort first.
        for (String name : new String[]{"上海", "浙江", "安徽", null, "北京", "广东"}) {
            AddrBean bean = new AddrBean();
            bean.setName(name);
            areas.add(bean);
        }
        Collections.sort(areas, new PinyinComparator());
        List<String> names = new ArrayList<>();
        for (AddrBean bean : areas) {
            names.add(bean.getName());
        }
        // Pinyin order: anhui, beijing, guangdong, shanghai, zhejiang.
        assertEquals(Arrays.asList(null, "安徽", "北京", "广东", "上海", "浙江"), names);
    }

    @Test
    public void qrCodesDecodeBackToTheirText() throws Exception {
        String url = "https://mall.test/goods?id=5&name=瓷砖";
        assertEquals(url, decode(BarCodeLogoUtils.createQRCode(url)));
        // A solid red 40 by 40 logo covers the middle of the code, so decoding must rely on the
        // code's error correction.
        Bitmap logo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        assertEquals(url, decode(BarCodeLogoUtils.createQRCodeWithLogo(url, logo)));
        // Empty text gives no bitmap.
        assertNull(BarCodeLogoUtils.createQRCode(""));
    }

    static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies the pixels as ARGB ints row by row, with the width as the stride.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // decode throws if no code is found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
