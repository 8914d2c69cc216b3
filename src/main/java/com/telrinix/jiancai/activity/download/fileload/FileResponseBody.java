/*
 * Counts the bytes of a download's body as it is read. The running count and the length are posted
 * on EventBus as a Progress, which FileCallback receives on the main thread.
 */
package com.telrinix.jiancai.activity.download.fileload;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Wraps a download's response body and, as the body is read, posts the bytes read so far and the
 * total on EventBus as a Progress, which FileCallback hands to onLoading.
 */
public class FileResponseBody extends ResponseBody {
    private final Response originalResponse;
    /**
     * Made on the first source() call. Every later call returns the same counting stream, so the
     * count keeps growing instead of restarting.
     */
    private BufferedSource bufferedSource;

    public FileResponseBody(Response originalResponse) {
        this.originalResponse = originalResponse;
    }

    @Override
    public MediaType contentType() {
        return originalResponse.body().contentType();
    }

    @Override
    public long contentLength() {
        return originalResponse.body().contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ForwardingSource(originalResponse.body().source()) {
                long bytesRead;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // -1 marks the end of the body and is neither counted nor posted. For example,
                    // reads of 8192 and then 4000 bytes post 8192 and then 12192.
                    if (read != -1) {
                        bytesRead += read;
                        // Posted on the thread that reads the body. total is the underlying
                        // contentLength, which OkHttp gives as -1 when the length is unknown.
                        EventBus.getDefault().post(new Progress(bytesRead, contentLength()));
                    }
                    return read;
                }
            });
        }
        return bufferedSource;
    }

    public static class Progress {
        final long progress;
        final long total;

        Progress(long progress, long total) {
            this.progress = progress;
            this.total = total;
        }
    }
}
