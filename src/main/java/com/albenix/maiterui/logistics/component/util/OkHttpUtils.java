/*
 * downLoadFile calls start on the caller's thread and then enqueues a GET. The response is
 * streamed to dir/fileName in steps of at most 8 KB, with freshProgress after each step, and then
 * success reports the file, or failed reports an IOException.
 */
package com.albenix.maiterui.logistics.component.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file in the background, reporting its progress. The callbacks run on OkHttp's
 * thread.
 */
public class OkHttpUtils {
    private static final OkHttpClient client = new OkHttpClient();

    public static OkHttpUtils build() {
        return new OkHttpUtils();
    }

    public void downLoadFile(String url, String dir, String fileName, final OkhttpFreshProgress listener) {
        final File file = new File(dir, fileName);
        listener.start();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.failed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // An HTTP error code becomes an IOException, so it reaches failed in the same
                    // way a network error does.
                    if (!response.isSuccessful()) {
                        throw new IOException("下载失败: " + response.code());
                    }
                    // contentLength is -1 when the server sends no length, so listeners must
                    // handle a negative total.
                    long total = response.body().contentLength();
                    long current = 0;
                    // Creates the target folder if it is absent; FileOutputStream overwrites an
                    // existing file.
                    file.getParentFile().mkdirs();
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            current += read;
                            // current counts the bytes written so far: a 20000-byte body read in
                            // full 8192-byte chunks reports 8192, 16384, then 20000.
                            listener.freshProgress(total, current);
                        }
                    }
                    listener.success(file);
                } catch (IOException e) {
                    listener.failed(e);
                } finally {
                    // Closing releases the connection whichever way the transfer ended.
                    response.close();
                }
            }
        });
    }

    public interface OkhttpFreshProgress {
        void freshProgress(long total, long current);

        void success(File file);

        void failed(IOException e);

        void start();
    }
}
