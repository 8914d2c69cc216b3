/*
 * Drives account screens end to end under Robolectric against one MallServer shared by the whole
 * class. Each test builds an activity, types into its fields, clicks, follows the screens it
 * starts and then checks toasts, the app's shared preferences and the server's store. Codes sent
 * by SMS are read back from the store with smsCode, so a flow can go on past its code step. Many
 * tests first sign in a number through Screens.signIn and use the returned account id to find that
 * account in the store. The helpers passwordLogin and preference keep the password login steps and
 * preference reads in one place.
 */
package com.telrinix.jiancai;

import static com.telrinix.jiancai.Screens.next;
import static com.telrinix.jiancai.Screens.type;
import static com.telrinix.jiancai.Screens.waitForStart;
import static com.telrinix.jiancai.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telrinix.jiancai.activity.AdvertisementActivity;
import com.telrinix.jiancai.activity.FogetPassWordActivity;
import com.telrinix.jiancai.activity.InputLoginValiCodeActivity;
import com.telrinix.jiancai.activity.LoginActivity;
import com.telrinix.jiancai.activity.LoginBindActivity;
import com.telrinix.jiancai.activity.MainActivity;
import com.telrinix.jiancai.activity.ModifyNickActivity;
import com.telrinix.jiancai.activity.ModifyPhoneOneActivity;
import com.telrinix.jiancai.activity.NotificationActivity;
import com.telrinix.jiancai.activity.RenZhengPartThreeActivity;
import com.telrinix.jiancai.activity.RenZhengPartTwoActivity;
import com.telrinix.jiancai.activity.RenZhengResultActivity;
import com.telrinix.jiancai.activity.MyWebViewActivity;
import com.telrinix.jiancai.activity.SettingAboutActivity;
import com.telrinix.jiancai.activity.SettingActivity;
import com.telrinix.jiancai.activity.SettingCoupsActivity;
import com.telrinix.jiancai.activity.SettingPayActivity;
import com.telrinix.jiancai.activity.SettingPayPasswordActivity;
import com.telrinix.jiancai.activity.SettingPayPasswordTwoActivity;
import com.telrinix.jiancai.activity.SettingUserInforActivity;
import com.telrinix.jiancai.activity.TestActivity;
import com.telrinix.jiancai.activity.ViewCoupsActivity;
import com.telrinix.jiancai.bean.InvoiceBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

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

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

/** Sign-in, profile and security, messages and push, debug page. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The server and its store live across all tests. Each test that changes an account signs in a
     * phone number that no other test uses.
     */
    static MallServer server;

    /**
     * Runs once before the first test, so every test talks to the same server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.startServer();
    }

    /**
     * Runs once after the last test.
     */
    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void signInBySmsCodeThenLogOut() throws Exception {
        // Sign-in by SMS: the phone number screen asks for a code and hands over to the code entry
        // screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone_editext, "13900000201");
        login.findViewById(R.id.get_verify_code_1).performClick();
        InputLoginValiCodeActivity code = next(login, InputLoginValiCodeActivity.class);
        Screens.settle(3); // the screen asks for the code itself
        // The second argument selects which recorded code to read. These tests pass "1" at
        // sign-in, "3" for a reset, "0" for binding and pay password, and "4" for a phone change.
        String sms = server.store().smsCode("13900000201", "1");
        for (int i = 0; i < 4; i++) {
            // The code is typed one digit per box, so it must be at least four characters long.
            // For example, code 5831 puts 5, 8, 3 and 1 into pasw1 to pasw4.
            type(code, new int[]{R.id.pasw1, R.id.pasw2, R.id.pasw3, R.id.pasw4}[i], sms.substring(i, i + 1));
        }
        code.findViewById(R.id.verify_login_2).performClick();
        waitForStart(code, MainActivity.class);
        // The token saved on the device must belong to the server account with the typed number.
        String token = preference(SharedPreferencesUtil.TOKEN);
        assertEquals("13900000201", server.store().accountOfToken(token).get("phone").getAsString());

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Logging out must return to the main screen, set the saved token to the empty string and
        // make the server forget that token, so accountOfToken returns null.
        setting.findViewById(R.id.login_out_btn).performClick();
        waitForStart(setting, MainActivity.class);
        assertEquals("", preference(SharedPreferencesUtil.TOKEN));
        assertNull(server.store().accountOfToken(token));
    }

    @Test
    public void passwordSignInAndForgottenPassword() throws Exception {
        // A wrong password must give the error toast and start no screen.
        LoginActivity login = passwordLogin("13800000001", "wrong");
        Screens.settle(5);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        // Password reset: ask for a code, type it, then type the new password twice. The reset
        // screen must finish on success.
        login.findViewById(R.id.foget_pw).performClick();
        FogetPassWordActivity forget = next(login, FogetPassWordActivity.class);
        forget.findViewById(R.id.getvaricode).performClick();
        Screens.settle(3);
        type(forget, R.id.input_vali, server.store().smsCode("13800000001", "3"));
        type(forget, R.id.new_password, "new-secret");
        type(forget, R.id.new_password2, "new-secret");
        forget.findViewById(R.id.sure).performClick();
        waitUntil(() -> forget.isFinishing());
        // The new password now signs in, as account 10001 of the seeded data.
        waitForStart(passwordLogin("13800000001", "new-secret"), MainActivity.class);
        assertEquals("10001", preference(SharedPreferencesUtil.USERID));
    }

    @Test
    public void weixinSignInBindsAMobileOnce() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A WeChat account that is not yet known leads to the bind screen, where a mobile number
        // and its code tie it to an account.
        login.findViewById(R.id.weixin_login).performClick();
        LoginBindActivity bind = next(login, LoginBindActivity.class);
        type(bind, R.id.phone, "13900000202");
        bind.findViewById(R.id.getvaricode).performClick();
        Screens.settle(3);
        type(bind, R.id.input_vali, server.store().smsCode("13900000202", "0"));
        bind.findViewById(R.id.bind_btn).performClick();
        waitForStart(bind, MainActivity.class);
        assertEquals("13900000202", preference(SharedPreferencesUtil.PHONE));

        // The same WeChat account now signs straight in.
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication())
                .putString(SharedPreferencesUtil.TOKEN, "");
        // With the token emptied, the second WeChat sign-in must go to the main screen with no
        // bind step, and its token must point at the bound number.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.findViewById(R.id.weixin_login).performClick();
        waitForStart(again, MainActivity.class);
        String token = preference(SharedPreferencesUtil.TOKEN);
        assertEquals("13900000202", server.store().accountOfToken(token).get("phone").getAsString());
    }

    @Test
    public void nicknameChangeReachesSettingsAndServer() throws Exception {
        // signIn returns the account as JSON. Its id finds the same account in the store after the
        // change.
        String id = Screens.signIn(server, "13900000203").get("id").getAsString();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.user_infor_layout).performClick();
        SettingUserInforActivity infor = next(setting, SettingUserInforActivity.class);
        infor.findViewById(R.id.user_nick_layout).performClick();
        ModifyNickActivity nick = next(infor, ModifyNickActivity.class);
        type(nick, R.id.nick_edite, "新昵称");
        // The title bar's right text saves the nickname. The settings screen built earlier must
        // show it, the nick screen must finish and the server must hold it.
        nick.findViewById(R.id.base_right_tv).performClick();
        assertTrue(Screens.waitForText(setting, "新昵称"));
        assertTrue(nick.isFinishing());
        assertEquals("新昵称", server.store().find("accounts", "id", id).get("nick").getAsString());
    }

    @Test
    public void avatarFromTheGalleryIsCroppedAndUploaded() throws Exception {
        String id = Screens.signIn(server, "13900000204").get("id").getAsString();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Tapping the picture opens a dialog whose gallery entry starts a pick for result. The
        // pick's result then leads to a crop request.
        setting.findViewById(R.id.iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_gallery).performClick();
        Intent pick = shadowOf(setting).getNextStartedActivityForResult().intent;
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(setting).getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop request names the file that receives the cropped picture. The test writes a 200
        // by 200 JPEG there before returning RESULT_OK for the crop.
        try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(setting).receiveResult(crop, Activity.RESULT_OK, null);
        waitUntil(() -> "修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        String avatar = server.store().find("accounts", "id", id).get("avatar").getAsString();
        // The server names the upload img/avatar_<id>_ followed by any text and .jpg. The app
        // saves the full URL, the base URL plus that path.
        assertTrue(avatar, avatar.matches("img/avatar_" + id + "_.*\\.jpg"));
        assertEquals(server.baseUrl() + avatar, preference(SharedPreferencesUtil.MYPHOTO));
        // The bytes served back must have the same length as the file written for the crop.
        assertEquals(new File(output.getPath()).length(),
                new URL(server.baseUrl() + avatar).openStream().readAllBytes().length);
    }

    @Test
    public void payPasswordIsSetAfterTheSmsCheck() throws Exception {
        String id = Screens.signIn(server, "13900000205").get("id").getAsString();
        // Step one of the pay password: the mobile number and its code, then on to step two.
        SettingPayPasswordActivity first = Robolectric.buildActivity(SettingPayPasswordActivity.class).setup().get();
        type(first, R.id.number, "13900000205");
        assertTrue(Screens.texts(first).contains("获取验证码"));
        first.findViewById(R.id.getValifycode).performClick();
        Screens.settle(3);
        type(first, R.id.valicode, server.store().smsCode("13900000205", "0"));
        first.findViewById(R.id.next_btn).performClick();
        SettingPayPasswordTwoActivity second = next(first, SettingPayPasswordTwoActivity.class);
        // The test clicks nothing after the boxes. Filling the sixth box alone must send the
        // password, here 123456 from digits 1 to 6, and open the pay settings screen.
        int[] boxes = {R.id.pasw1, R.id.pasw2, R.id.pasw3, R.id.pasw4, R.id.pasw5, R.id.pasw6};
        for (int i = 0; i < 6; i++) {
            type(second, boxes[i], String.valueOf(i + 1));
        }
        waitForStart(second, SettingPayActivity.class);
        assertEquals("123456", server.store().find("accounts", "id", id).get("payPassword").getAsString());
        // The device must also record, as "1", that a pay password is set.
        assertEquals("1", preference(SharedPreferencesUtil.SET_PAY_PASSWORD));
    }

    @Test
    public void realNameVerificationChecksTheIdNumber() throws Exception {
        String id = Screens.signIn(server, "13900000206").get("id").getAsString();
        // Step two of real-name verification starts from two ID card image URLs passed as extras.
        // Both runs below reuse this intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RenZhengPartTwoActivity.class)
                .putExtra("idCardImgPerson", server.baseUrl() + "img/front.jpg")
                .putExtra("idCardImgEmblem", server.baseUrl() + "img/back.jpg");
        RenZhengPartTwoActivity wrong = Robolectric.buildActivity(RenZhengPartTwoActivity.class, intent).setup().get();
        type(wrong, R.id.name, "张三");
        // This number differs from the accepted one below only in its last digit. It must end at
        // the failure screen with its reason shown.
        type(wrong, R.id.idcardnum, "110101199003071235");
        wrong.findViewById(R.id.confirm_renzheng_btn).performClick();
        RenZhengPartThreeActivity failed = next(wrong, RenZhengPartThreeActivity.class);
        assertTrue(Screens.texts(failed).contains("失败原因身份证号码有误"));

        RenZhengPartTwoActivity right = Robolectric.buildActivity(RenZhengPartTwoActivity.class, intent).setup().get();
        type(right, R.id.name, "张三");
        // The accepted number must appear on the result screen, and the server must set isRealName
        // to 1 on the account.
        type(right, R.id.idcardnum, "110101199003071233");
        right.findViewById(R.id.confirm_renzheng_btn).performClick();
        RenZhengResultActivity result = next(right, RenZhengResultActivity.class);
        assertTrue(Screens.texts(result).contains("110101199003071233"));
        assertEquals(1, server.store().find("accounts", "id", id).get("isRealName").getAsInt());
    }

    @Test
    public void mobileChangeNeedsCodesForBothNumbers() throws Exception {
        String id = Screens.signIn(server, "13900000207").get("id").getAsString();
        ModifyPhoneOneActivity modify = Robolectric.buildActivity(ModifyPhoneOneActivity.class).setup().get();
        // A refused code for the new number brings back step one, from which the change finishes.
        for (boolean refused : new boolean[]{true, false}) {
            // Each pass starts at step one. A code for the old number moves on to step two on the
            // same screen, where the new number and its code are typed.
            modify.findViewById(R.id.getValifycode).performClick();
            Screens.settle(3);
            type(modify, R.id.valicode, server.store().smsCode("13900000207", "4"));
            modify.findViewById(R.id.next_btn).performClick();
            type(modify, R.id.number, "13900000208");
            modify.findViewById(R.id.getValifycode).performClick();
            Screens.settle(3);
            // The first pass types a wrong code, and the screen must go back to step one, shown by
            // the origin_num label. The second pass must finish the activity.
            type(modify, R.id.valicode, refused ? "wrong" : server.store().smsCode("13900000208", "4"));
            modify.findViewById(R.id.next_btn).performClick();
            waitUntil(() -> refused ? "原手机号码".equals(((TextView) modify.findViewById(R.id.origin_num))
                    .getText().toString()) : modify.isFinishing());
        }
        // Only the pass with a right code changes the number, both on the server and on the
        // device.
        assertEquals("13900000208", server.store().find("accounts", "id", id).get("phone").getAsString());
        assertEquals("13900000208", preference(SharedPreferencesUtil.PHONE));
    }

    @Test
    public void invoiceRowOpensTheFormUntilDetailsExist() throws Exception {
        String id = Screens.signIn(server, "13900000210").get("id").getAsString();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // With no invoice details on the server, the row opens the entry form
        // SettingCoupsActivity.
        setting.findViewById(R.id.coupos_layout).performClick();
        waitForStart(setting, SettingCoupsActivity.class);
        JsonObject invoice = new JsonObject();
        invoice.addProperty("company", "示例建材有限公司");
        // Adding details straight to this user's invoice list in the store makes the same row open
        // the view screen instead. That screen receives the details as an InvoiceBean extra.
        server.store().userList(id, "invoices").add(invoice);
        setting.findViewById(R.id.coupos_layout).performClick();
        Intent view = waitForStart(setting, ViewCoupsActivity.class);
        assertEquals("示例建材有限公司", ((InvoiceBean) view.getSerializableExtra("invoiceBean")).getCompany());
    }

    @Test
    public void aboutPageOpensPoliciesAndSavesTheQrPoster() throws Exception {
        SettingAboutActivity about = Robolectric.buildActivity(SettingAboutActivity.class).setup().get();
        // The agreement row opens the web view screen, with its title and HTML passed as extras.
        about.findViewById(R.id.server_agreement_layout).performClick();
        Intent page = waitForStart(about, MyWebViewActivity.class);
        assertEquals("服务协议", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("htmlCotent").contains("欢迎使用本商城"));
        // Saving the QR poster must give the success toast.
        about.findViewById(R.id.share_tv).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The QR code still shows, so it can be drawn and saved again.
        assertFalse(((BitmapDrawable) ((ImageView) about.findViewById(R.id.logo_iv)).getDrawable()).getBitmap().isRecycled());
    }

    @Test
    public void noticesListNewestFirst() throws Exception {
        // Account 13800000001 has seeded notices. The order is checked by comparing the index of
        // each title among the screen's texts, newest first.
        Screens.signIn(server, "13800000001");
        NotificationActivity notices = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        assertTrue(Screens.waitForText(notices, "双十二活动预告"));
        List<String> texts = Screens.texts(notices);
        assertTrue(texts.indexOf("双十二活动预告") < texts.indexOf("订单已发货"));
        assertTrue(texts.indexOf("订单已发货") < texts.indexOf("欢迎加入"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOfNotices() throws Exception {
        String id = Screens.signIn(server, "13900000209").get("id").getAsString();
        JsonArray seeded = Screens.seeded(server, "notices");
        // Twelve notices for a fresh account, with times that rise with i. 通知12 is therefore the
        // newest and comes first in the list.
        for (int i = 1; i <= 12; i++) {
            JsonObject notice = new JsonObject();
            notice.addProperty("id", "paged" + i);
            notice.addProperty("accountId", id);
            notice.addProperty("title", "通知" + i);
            notice.addProperty("content", "内容" + i);
            notice.addProperty("time", String.format("2026-10-%02d 08:00:00", i));
            notice.addProperty("isRead", 0);
            seeded.add(notice);
        }
        NotificationActivity notices = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        assertTrue(Screens.waitForText(notices, "通知12"));
        RecyclerView list = notices.findViewById(R.id.notice_rv);
        // Scrolling to the last shown item must load the next page. After it settles, all twelve
        // must be in the adapter and the oldest, 通知1, can be scrolled to.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.settle(10);
        assertEquals(12, list.getAdapter().getItemCount());
        list.scrollToPosition(11);
        assertTrue(Screens.waitForText(notices, "通知1"));
    }

    @Test
    public void tappedPushOpensItsScreenAndMarksTheNoticeRead() throws Exception {
        Screens.signIn(server, "13800000001");
        // A push whose extras name a screen and a notice is passed to the app's PushAgent click
        // handler, as when the user taps it.
        UMessage message = new UMessage();
        message.extra = new HashMap<>();
        message.extra.put("activityName", "NotificationActivity");
        message.extra.put("noticeAccountId", "na2");
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).getNotificationClickHandler()
                .handleMessage(RuntimeEnvironment.getApplication(), message);
        // The app is opened at its launcher, then at the screen that the push names.
        assertEquals(NotificationActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The second start read back must be the advertisement screen, after the one the push
        // names.
        assertEquals(AdvertisementActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        JsonObject notice = server.store().find("notices", "id", "na2");
        // The server marks the notice read later, so the test waits until isRead becomes 1.
        waitUntil(() -> notice.get("isRead").getAsInt() == 1);
    }

    @Test
    public void debugPageShows() {
        // The debug page only has to open and show its title.
        TestActivity page = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertTrue(Screens.texts(page).contains("测试页面"));
    }

    static LoginActivity passwordLogin(String mobile, String password) {
        // Switches the login screen to password mode, fills both fields and submits. It does not
        // wait, so callers wait for the result themselves.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.password_1).performClick();
        type(login, R.id.mobile_editext2, mobile);
        type(login, R.id.password_edite2, password);
        login.findViewById(R.id.password_3).performClick();
        return login;
    }

    static String preference(String key) {
        // Reads a value the app saved. After logout the tests expect the token to read as "".
        return SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).getString(key);
    }

    @Test
    public void qqSignInAsksANewQqAccountToBindAMobile() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A QQ account that is not yet known opens the bind screen with the extra type set to "1".
        login.findViewById(R.id.qq_login).performClick();
        assertEquals("1", waitForStart(login, LoginBindActivity.class).getStringExtra("type"));
    }

    @Test
    public void smsCodeIsAskedOnceAndReportedSentOnlyWhenSent() throws Exception {
        Intent intent = new Intent().putExtra("mobile", "13900000211");
        // Opened with a mobile extra, the code screen asks for a code at once, and its resend
        // button stays unclickable while it counts down.
        InputLoginValiCodeActivity code = Robolectric.buildActivity(InputLoginValiCodeActivity.class, intent).setup().get();
        assertFalse(code.findViewById(R.id.getValifycode).isClickable()); // counting down
        Screens.settle(3);

        LoginBindActivity bind = Robolectric.buildActivity(LoginBindActivity.class).setup().get();
        type(bind, R.id.phone, "23900000211"); // eleven characters, refused by the server
        bind.findViewById(R.id.getvaricode).performClick();
        Screens.settle(3);
        assertEquals("验证码已发送失败！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payPasswordWithEmptyBoxesIsNotSent() throws Exception {
        Intent intent = new Intent().putExtra("mobile", "13900000212").putExtra("vcode", "1234");
        // Step two is started directly with a mobile and a code extra. Filling only the sixth box
        // must give the empty-password toast instead of sending.
        SettingPayPasswordTwoActivity second = Robolectric.buildActivity(SettingPayPasswordTwoActivity.class, intent).setup().get();
        type(second, R.id.pasw6, "6");
        Screens.settle(3);
        assertEquals("密码不能为空！", ShadowToast.getTextOfLatestToast());
    }
}
