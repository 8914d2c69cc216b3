package com.telrinix.jiancai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import mallserver.MallServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * README's start command (not part of the test run): the host's part of starting the app. It
 * starts the mall server replacement, points the app at it, starts the launcher activity that the
 * manifest names and goes through the start as a user does: the advertisement counts down, agree
 * on the splash screen, page to the guide's last page and tap it. It prints the visible texts of
 * each screen it reaches and writes a PNG of it to target/start/ where Robolectric's native
 * graphics run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {
    int screens;

    @Test
    public void start() throws Exception {
        MallServer server = Screens.startServer();
        Context app = RuntimeEnvironment.getApplication();
        Activity advertisement = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Activity splash = show(shadowOf(advertisement).getNextStartedActivity());
        splash.findViewById(R.id.agree).performClick();
        Activity guide = show(shadowOf(splash).getNextStartedActivity());
        ViewPager pager = guide.findViewById(R.id.viewPager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
        }
        show(shadowOf(guide).getNextStartedActivity());
        server.stop();
    }

    Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Screens.settle(30);
        View screen = activity.getWindow().getDecorView();
        System.out.println("== " + type.getSimpleName() + ": " + Screens.texts(activity));
        try {
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File file = new File("target/start/" + (++screens) + "-" + type.getSimpleName() + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   " + file);
        } catch (Throwable noNativeGraphics) {
            System.out.println("   (no PNG: " + noNativeGraphics + ")");
        }
        return activity;
    }
}
