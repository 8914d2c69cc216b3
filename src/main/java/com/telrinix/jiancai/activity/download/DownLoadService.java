/*
 * Downloads a file from the URL in the start intent and shows its progress in a notification. On
 * success it opens the system package installer, but only when the archive is this same app signed
 * with the same certificates. onStartCommand calls loadFile, which posts the notification first
 * and then enqueues a Retrofit call whose OkHttp client wraps every response body in a
 * FileResponseBody. The FileCallback reports progress into updateNotification and the saved file
 * into installApk. Posting, updating and cancelling all use one id, so they act on a single
 * notification.
 */
package com.telrinix.jiancai.activity.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.download.fileload.FileCallback;
import com.telrinix.jiancai.activity.download.fileload.FileResponseBody;
import com.telrinix.jiancai.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * @desc: 下载文件存储到文件夹
 */
public class DownLoadService extends Service {


    /**
     * Every download is given this same directory and the same file name below it.
     */
    private String destFileDir = Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+"appdownload";
    private String destFileName = "update.apk";
    private Context mContext;
    /**
     * Last percent shown, kept so the notification is reposted only when the percent rises.
     */
    private int preProgress=0;


    // 通知管理
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    private int NOTIFY_ID = 1000;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Set before loadFile because initNotification and apkInstallNew build their notification
        // and intents from mContext.
        mContext=this;
        String url = intent.getStringExtra("url");
        loadFile(url);
        // Not restarted after the system kills it: a restart would come without the intent.
        return START_NOT_STICKY;
    }

    private Retrofit.Builder retrofitBuilder;

    private void loadFile(String url){
        initNotification();

        if(retrofitBuilder==null) {
            retrofitBuilder= new Retrofit.Builder();
        }
        // Retrofit needs a base URL to build, but an absolute address passed through @Url replaces
        // it, so the request goes to the intent's URL. The builder is kept between starts and is
        // given its base URL and a new client each time.
        retrofitBuilder.baseUrl("https://api.download.example/")
                .client(initOkHttpClient())
                .build().create(IFileLoad.class).loadFile(url).enqueue(new FileCallback(destFileDir, destFileName) {
            @Override
            public void onSuccess(File file) {
                Logger.d("Test", "请求成功");
                cancelNotification();
                installApk(file);
            }

            @Override
            public void onLoading(long progress, long total) {
                // Turns bytes into a whole percent with long division before the notification sees
                // it, for example 512 of 2048 bytes gives 51200 / 2048 = 25.
                updateNotification(progress * 100 / total);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.d("Test", "请求失败");
                // A failed request hears no more progress; a failed save is unregistered already.
                if (EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this);
                }
                cancelNotification();
            }
        });
    }


    /**
     * 安装应用
     *
     * @param file
     */
    private void installApk(File file) {
        // When the file is missing or fails the signature check, no installer is started.
        if (file.exists() && hasAppSignature(file))
            apkInstallNew(file);
    }

    /**
     * Accepts the archive only if it parses, has signatures, names this app's package and carries
     * exactly the same set of signatures as the installed app. Any other case, including the
     * installed package not being found, returns false.
     */
    private boolean hasAppSignature(File file) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Comparing as sets ignores the order of the signatures and any repeats within one
            // array.
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    void apkInstallNew(File file){
        // From Android N a file URI cannot be handed to another app, so the file is shared through
        // the FileProvider authority with a read grant; that authority must match the provider
        // declared for the app. Older versions get a plain file URI. Every branch starts a new
        // task because the context is a service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                Uri uri_data = FileProvider.getUriForFile(mContext,"com.telrinix.jiancai.fileprovider", file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri_data, "application/vnd.android.package-archive");
                mContext.startActivity(intent);
            }else{
                Uri uri_data = FileProvider.getUriForFile(mContext,"com.telrinix.jiancai.fileprovider", file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri_data, "application/vnd.android.package-archive");
                mContext.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }

    }

    /**
     * 扩展Retrofit2中文件请求响应时使用，不需要可以不用配置
     **/
    private OkHttpClient initOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Only the connect timeout is raised here; read and write timeouts keep OkHttp's defaults.
        builder.connectTimeout(100000, TimeUnit.SECONDS);
        // Each response is rebuilt with its body replaced by a FileResponseBody made from the
        // original response, keeping its other parts.
        builder.networkInterceptors().add(
                new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response originalResponse = chain.proceed(chain.request());
                        return originalResponse
                                .newBuilder()
                                .body(new FileResponseBody(originalResponse))
                                .build();
                    }
                }
        );
        return builder.build();
    }

    /**
     * 初始化通知
     */
    public void initNotification() {
        // Posts the notification at 0% with a 0 to 100 progress bar. On Android O and later the
        // low-importance "my_channel_01" channel is created first, since notifications there must
        // belong to a channel. Before O the notification is marked ongoing so it cannot be swiped
        // away.
        Logger.d("Test","进入初始化通知");
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel=new NotificationChannel("my_channel_01","应用更新", NotificationManager.IMPORTANCE_LOW);
            builder=new NotificationCompat.Builder(mContext,"default")
                    .setSmallIcon(R.mipmap.logoicon)
                    .setChannelId("my_channel_01")
                    .setContentText("0%")
                    .setContentTitle("应用更新")
                    .setProgress(100,0,false);
            notificationManager =(NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        } else {
            builder = new NotificationCompat.Builder(mContext,"default")
                    .setSmallIcon(R.mipmap.logoicon)
                    .setContentText("0%")
                    .setContentTitle("应用更新")
                    .setOngoing(true)
                    .setProgress(100, 0, false);
            notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        notificationManager.notify(NOTIFY_ID, builder.build());
    }

    /**
     * Reposts only when the percent rises above the last one shown, so progress calls giving 25
     * and then 25 again post once. preProgress is recorded on every call.
     */
    public void updateNotification(long progress) {
        int percent=(int)progress;
        if(preProgress<percent) {
            builder.setContentText(progress+"%").setProgress(100, percent, false);
            notificationManager.notify(NOTIFY_ID, builder.build());
        }
        preProgress=percent;
    }

    /**
     * Removes the notification posted under NOTIFY_ID; called on success before installing and on
     * failure.
     */
    public void cancelNotification() {
        notificationManager.cancel(NOTIFY_ID);
    }


    public interface IFileLoad{
        @GET
        Call<ResponseBody> loadFile(@Url String fileUrl);

    }
}
