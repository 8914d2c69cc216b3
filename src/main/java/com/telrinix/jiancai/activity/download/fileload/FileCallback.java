package com.telrinix.jiancai.activity.download.fileload;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The callback of a file download: it reports the progress that FileResponseBody posts through
 * onLoading, on the main thread, then writes the body to destFileDir/destFileName and hands the
 * file to onSuccess. An answer without a body, or a failed write, goes to onFailure. It stops
 * hearing progress when the answer comes; a subclass's onFailure stops it for a failed request.
 */
public abstract class FileCallback implements Callback<ResponseBody> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
        EventBus.getDefault().register(this);
    }

    public abstract void onSuccess(File file);

    public abstract void onLoading(long progress, long total);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgress(FileResponseBody.Progress event) {
        onLoading(event.progress, event.total);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        EventBus.getDefault().unregister(this);
        try {
            onSuccess(saveFile(response.body()));
        } catch (IOException e) {
            onFailure(call, e);
        }
    }

    private File saveFile(ResponseBody body) throws IOException {
        if (body == null) {
            throw new IOException("empty answer");
        }
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        }
        return file;
    }
}
