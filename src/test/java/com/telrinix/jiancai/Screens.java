package com.telrinix.jiancai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrinix.jiancai.activity.MainActivity;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.nets.NetUtils;

import mallserver.MallServer;
import mallserver.Store;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the job tests share: the mall server replacement, a signed-in user, typing, waiting for the
 * server's answers, the screens that a screen opens and the texts on screen.
 */
public class Screens {

    /** Starts the mall server replacement on a free port and points the app at it. */
    public static MallServer startServer() throws IOException {
        MallServer server = new MallServer();
        System.setProperty(NetUtils.BASE_URL_PROPERTY, server.start(0));
        return server;
    }

    /**
     * Signs mobile in as the app's code-login does (SMS code, then login) and saves the token and
     * user id where the app reads them.
     */
    public static JsonObject signIn(MallServer server, String mobile) throws IOException {
        call(server, "api/sms/verificationCode?type=1&mobile=" + mobile, null);
        String code = server.store().smsCode(mobile, "1");
        JsonObject user = call(server, "api/login/mobile", "mobile=" + mobile + "&verificationCode="
                + URLEncoder.encode(code, "UTF-8")).getAsJsonObject("data");
        SharedPreferencesUtil preferences = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        preferences.putString(SharedPreferencesUtil.TOKEN, user.get("token").getAsString());
        preferences.putString(SharedPreferencesUtil.USERID, user.get("id").getAsString());
        preferences.putString(SharedPreferencesUtil.PHONE, mobile);
        return user;
    }

    /** One call straight to the server (a POST form when form is not null); answers its JSON. */
    public static JsonObject call(MallServer server, String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        String token = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication())
                .getString(SharedPreferencesUtil.TOKEN);
        if (!token.isEmpty()) {
            connection.setRequestProperty(MallServer.TOKEN_HEADER, token);
        }
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            return new JsonParser().parse(body.toString("UTF-8")).getAsJsonObject();
        }
    }

    /** Lets the server's answers reach the screen until text shows, for at most five seconds. */
    public static boolean waitForText(Activity activity, String text) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            settle(1);
            if (texts(activity).contains(text)) {
                return true;
            }
        }
        System.out.println("not on screen: " + text + " in " + texts(activity));
        return false;
    }

    /** A seeded list of the mall server, for rows a test adds before a screen asks for them. */
    public static JsonArray seeded(MallServer server, String name) throws ReflectiveOperationException {
        Field seed = Store.class.getDeclaredField("seed");
        seed.setAccessible(true);
        return ((JsonObject) seed.get(server.store())).getAsJsonArray(name);
    }

    /** Lets the server's answers arrive until done holds; fails after a hundred rounds. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            settle(1);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The screen that from started last, or null. */
    public static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Lets the server's answers arrive until from starts a screen (a permission request is
     * skipped), which must be of type.
     */
    public static Intent waitForStart(Activity from, Class<?> type) throws InterruptedException {
        Intent intent = null;
        for (int i = 0; i < 100 && (intent == null || intent.getComponent() == null); i++) {
            settle(1);
            intent = next(from);
        }
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** The screen that from starts, built as the app starts it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        return Robolectric.buildActivity(type, waitForStart(from, type)).setup().get();
    }

    /** What the Me tab of the main screen opens for the entry id. */
    public static Intent fromMeTab(int entry) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.me_rb).performClick();
        settle(5);
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(entry).performClick();
        settle(5);
        return next(main);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Runs the main looper for rounds of 100 ms, with time for answers to come in between. */
    public static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The texts of the visible views of the activity's window. */
    public static List<String> texts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView(), new ArrayList<String>());
    }

    static List<String> visibleTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
