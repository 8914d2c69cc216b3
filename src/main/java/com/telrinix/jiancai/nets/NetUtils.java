package com.telrinix.jiancai.nets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.Gson;
import com.telrinix.jiancai.application.BaseApplication;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.constant.Urls;
import com.telrinix.jiancai.utils.Logger;
import com.telrinix.jiancai.utils.StringUtils;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the mall server and reads its answers.
 * <p>
 * The server address is the system property {@code jiancai.base_url}, read each time a client is
 * built, and {@link Urls#BASE_URL} when it is not set.
 * <p>
 * Headers sent with every request of a client:
 * <ul>
 * <li>{@code token}: the login token saved under SharedPreferencesUtil.TOKEN; sent by
 * getRetrofit and getRetrofitNoSign when one is saved, never by getRetrofitNotLogin.</li>
 * <li>{@code timestamp}: the time of the request in milliseconds since 1970, in decimal; not sent
 * by getRetrofitNoSign.</li>
 * <li>{@code sign}: not sent by getRetrofitNoSign. The map given to getRetrofit(map) or
 * getRetrofitNotLogin(map) (an empty map for getRetrofit()) is what is signed: its entries with a
 * non-null value, sorted by key, written as {@code key=value} each followed by {@code &}, then
 * {@code timestamp=<the timestamp header>}; the sign is the MD5 of that text in UTF-8, as 32
 * lowercase hex digits. For {"b":"2","a":"1"} at 1700000000000 the text is
 * {@code a=1&b=2&timestamp=1700000000000}.</li>
 * </ul>
 */
public class NetUtils {
    public static final String BASE_URL_PROPERTY = "jiancai.base_url";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /** Callers touch views in their callbacks, so answers are handed over on the main thread. */
    private static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    /** Signed, with the login token; nothing but the timestamp is signed. */
    public static Retrofit getRetrofit() {
        return getRetrofit(new HashMap<String, String>());
    }

    /** Signed over params, with the login token. */
    public static Retrofit getRetrofit(Map<String, ?> params) {
        return build(savedToken(), params);
    }

    /** Signed over params, without the login token. */
    public static Retrofit getRetrofitNotLogin(Map<String, ?> params) {
        return build(null, params);
    }

    /** Not signed, with the login token: for uploads and JSON bodies. */
    public static Retrofit getRetrofitNoSign() {
        return build(savedToken(), null);
    }

    /**
     * The answer when its code is 0; otherwise shows the server's message (or why there was no
     * answer) as a toast and gives null.
     */
    public static <T> BaseBean<T> parseData(Response<BaseBean<T>> response, Context context, String tag) {
        BaseBean<T> bean = parseDataAddCode(response, context, tag);
        if (bean.getCode() == 0) {
            return bean;
        }
        if (context != null && !StringUtils.isEmpty(bean.getMessage())) {
            Toast.makeText(context, bean.getMessage(), Toast.LENGTH_LONG).show();
        }
        return null;
    }

    /**
     * The answer whatever its code, for callers that tell the codes apart. A failed HTTP answer or
     * an empty body gives a BaseBean with a code other than 0: the HTTP status, or -1 for an empty
     * body, and the server's message when the error body carries one.
     */
    public static <T> BaseBean<T> parseDataAddCode(Response<BaseBean<T>> response, Context context, String tag) {
        BaseBean<T> bean = response.body();
        if (bean == null) {
            bean = new BaseBean<>();
            bean.setCode(response.isSuccessful() ? -1 : response.code());
            bean.setMessage(errorMessage(response));
        }
        Logger.d("NetUtils", tag + " code=" + bean.getCode() + " message=" + bean.getMessage());
        return bean;
    }

    static String sign(Map<String, ?> params, String timestamp) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, ?> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() != null) {
                text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        text.append("timestamp=").append(timestamp);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Retrofit build(final String token, final Map<String, ?> params) {
        OkHttpClient client = CLIENT.newBuilder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request.Builder request = chain.request().newBuilder();
                if (!StringUtils.isEmpty(token)) {
                    request.header("token", token);
                }
                if (params != null) {
                    String timestamp = String.valueOf(System.currentTimeMillis());
                    request.header("timestamp", timestamp);
                    request.header("sign", sign(params, timestamp));
                }
                return chain.proceed(request.build());
            }
        }).build();
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, Urls.BASE_URL);
        return new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(client)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private static String savedToken() {
        BaseApplication app = BaseApplication.getInstance();
        return app == null ? null : SharedPreferencesUtil.getInstance(app).getString(SharedPreferencesUtil.TOKEN);
    }

    private static String errorMessage(Response<?> response) {
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            try {
                BaseBean<?> error = new Gson().fromJson(errorBody.string(), BaseBean.class);
                if (error != null && !StringUtils.isEmpty(error.getMessage())) {
                    return error.getMessage();
                }
            } catch (IOException | RuntimeException e) {
                Logger.d("NetUtils", "error body is not a server answer: " + e);
            }
        }
        return "网络异常(" + response.code() + ")";
    }
}
