/*
 * Drives the app's screens under Robolectric against one MallServer that Screens.startServer
 * starts before the first test and that is stopped after the last. Each test builds its activity
 * or service itself, reads what it started through the shadows, and hands the captured intent to
 * the next screen, so the launch chain is checked one step at a time. Because the server and its
 * store are shared by every test in the class, the test that raises the app version puts it back
 * in a finally block.
 */
package com.telrinix.jiancai;

import static com.telrinix.jiancai.GoodsJobsTest.root;
import static com.telrinix.jiancai.GoodsJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.telrinix.jiancai.activity.AdvertisementActivity;
import com.telrinix.jiancai.activity.GuideActivity;
import com.telrinix.jiancai.activity.LoginActivity;
import com.telrinix.jiancai.activity.MainActivity;
import com.telrinix.jiancai.activity.ProductDetailActivity;
import com.telrinix.jiancai.activity.ScannerActivity;
import com.telrinix.jiancai.activity.ShopMainActivity;
import com.telrinix.jiancai.activity.SplashActivity;
import com.telrinix.jiancai.activity.download.DownLoadService;
import com.telrinix.jiancai.activity.download.fileload.FileResponseBody;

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
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.zip.ZipFile;

/**
 * The launcher's advertisement counts down to splash, agree, guide, then the main
 * screen with the home tab filled from the server, and a later launch goes from the advertisement
 * to the main screen; the update of a newer version; the home tab's good shops, strip categories
 * and code scan (its coupon popup: GoodsJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Shared by all tests in the class; anything a test writes into its store stays there for
     * later tests unless that test restores it.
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
    public void launcherAdvertisementSplashGuideAndHomeTab() throws Exception {
        // The launch intent is resolved from the manifest, so checking its class proves the
        // advertisement is the entry screen.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(AdvertisementActivity.class.getName(), launch.getComponent().getClassName());
        AdvertisementActivity ad = Robolectric.buildActivity(AdvertisementActivity.class, launch).setup().get();
        // The five-second countdown label must be on screen before the clock is moved, so the
        // timer is known to be running.
        assertTrue(Screens.waitForText(ad, "跳过5s"));
        // Advancing the main looper's clock by five seconds runs the countdown out without real
        // waiting; the advertisement should then have started the splash screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // getNextStartedActivity removes the intent from the shadow's queue, so each later call
        // sees only activities started after it.
        Intent next = shadowOf(ad).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        splash.findViewById(R.id.agree).performClick();
        next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewPager);
        // Jumps to the last page without animation; idling then lets the pager lay out its pages
        // before they are clicked.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Every child is clicked rather than one chosen by index, because a ViewPager's child
        // order need not match page position.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick(); // only the last page moves on
        }
        next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The navigation strip of the home tab lists the server's categories.
        assertTrue(Screens.waitForText(main, "瓷砖"));

        // The guide has been seen: the next launch goes from the advertisement to the main screen.
        ad = Robolectric.buildActivity(AdvertisementActivity.class, launch).setup().get();
        assertTrue(Screens.waitForText(ad, "跳过5s"));
        // Tapping the countdown view skips the wait, so no clock advance is needed on this second
        // launch.
        ad.findViewById(R.id.time).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerVersionIsDownloaded() throws Exception {
        // Raising the server's version to 2 makes the app's version check see a newer release; the
        // finally block sets it back to 1 so later tests get no update dialog.
        server.store().object("appVersion").addProperty("versionInt", 2);
        // Makes the shadow package manager report that this app may request package installs.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            Screens.settle(10);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("更新提示", shadowOf(dialog).getTitle().toString());
            // Accepting the update dialog is what should start the download service.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Screens.settle(1);
            Intent update;
            // If no DownLoadService was started, getNextStartedService eventually returns null and
            // the loop ends in a NullPointerException, which fails the test.
            do { // the location client starts its own service too
                update = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            } while (!update.getComponent().getClassName().equals(DownLoadService.class.getName()));
            // Robolectric records started services without running them, so the service is built
            // and its onStartCommand called by hand with the captured intent.
            DownLoadService download = Robolectric.buildService(DownLoadService.class, update).create().get();
            assertEquals(Service.START_NOT_STICKY, download.onStartCommand(update, 0, 1)); // no restart without the intent
            File apk = new File(Environment.getExternalStorageDirectory(), "appdownload/update.apk");
            // Polls for at most 50 settle rounds until the downloaded file appears.
            for (int i = 0; i < 50 && !apk.exists(); i++) {
                Screens.settle(1);
            }
            // Opening the file as a zip and finding release.txt shows the whole archive arrived,
            // not just some bytes.
            try (ZipFile release = new ZipFile(apk)) {
                assertTrue(release.getEntry("release.txt") != null);
            }
        } finally {
            server.store().object("appVersion").addProperty("versionInt", 1);
        }
    }

    @Test
    public void aDownloadThatFailsHearsNoMoreProgress() throws Exception {
        Intent update = new Intent(RuntimeEnvironment.getApplication(), DownLoadService.class);
        // Binding port 0 takes a free port; closing the socket before the service starts leaves
        // that port with nothing listening, so the download fails to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            update.putExtra("url", "http://127.0.0.1:" + closed.getLocalPort() + "/update.apk");
        }
        Robolectric.buildService(DownLoadService.class, update).create().startCommand(0, 1);
        // Waits at most 50 rounds for the progress subscriber to go away; the assertion below
        // fails if it is still registered.
        for (int i = 0; i < 50 && EventBus.getDefault().hasSubscriberForEvent(FileResponseBody.Progress.class); i++) {
            Screens.settle(1);
        }
        assertFalse(EventBus.getDefault().hasSubscriberForEvent(FileResponseBody.Progress.class));
    }

    @Test
    public void homeTabShowsGoodShops() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The result is ignored; this only waits for the home tab to load before the good-shops
        // button is clicked.
        Screens.waitForText(main, "瓷砖");
        main.findViewById(R.id.haodian).performClick();
        assertTrue(Screens.waitForText(main, "东方瓷砖旗舰店"));
    }

    @Test
    public void scannedGoodsCodeOpensTheGoods() throws Exception {
        // With the camera already granted, no permission prompt should come between the click and
        // the scanner screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.right2y).performClick();
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(ScannerActivity.class.getName(), scan.getComponent().getClassName());
        // Hands the main screen a result as if the scanner had returned, with the scanned link in
        // the text extra.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("text", "http://share.shop.example/shop_goods/index.html?id=g1"));
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals("g1", link.getData().getQueryParameter("id"));
        // Resolving the link through the package manager checks that an intent filter routes it to
        // the goods screen, since the intent carries no explicit class.
        assertEquals(ProductDetailActivity.class.getName(),
                main.getPackageManager().resolveActivity(link, 0).activityInfo.name);
    }

    @Test
    public void stripCategoryListsItsShopsInPlaceOfTheHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tap and root come from GoodsJobsTest.
        tap(root(main), "瓷砖");
        assertTrue(Screens.waitForText(main, "东方瓷砖旗舰店"));
        tap(root(main), "东方瓷砖旗舰店");
        Intent shop = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopMainActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("s1", shop.getStringExtra("shopId"));
        // Back on the home tab, the shop list from the strip category must be gone once the looper
        // has settled.
        tap(root(main), "首页");
        Screens.settle(5);
        assertFalse(Screens.texts(main).contains("东方瓷砖旗舰店"));

        // No user has signed in here, so the messages tab should send the user to the login
        // screen.
        tap(root(main), "消息");
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(root(main), "全部分类");
        assertTrue(Screens.waitForText(main, "抛光砖")); // the categories tab
    }

    @Test
    public void leavingTheHomeWhileItsGoodShopsLoadKeepsTheAppUp() throws Exception {
        // The controller is kept so the test can drive the rest of the lifecycle itself.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.waitForText(home.get(), "瓷砖");
        home.get().findViewById(R.id.haodian).performClick();
        // The activity is destroyed while the good-shops request may still be pending; the settle
        // afterwards lets the answer arrive, and the test passes if nothing throws.
        home.pause().stop().destroy();
        Screens.settle(5);
    }

    @Test
    public void leavingTheAdvertisementBeforeItsPictureOpensNothing() throws Exception {
        // Destroyed right after create, before its picture can load or its countdown can start the
        // next screen.
        AdvertisementActivity ad = Robolectric.buildActivity(AdvertisementActivity.class).create().destroy().get();
        Screens.settle(5);
        // Six seconds is past the five-second countdown, so any timer left running would have
        // fired by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(ad).getNextStartedActivity());
    }
}
