/*
 * Downloads an update file on behalf of the update library's HttpManager interface. download
 * enqueues an OkHttp call, whose callback runs off the caller's thread. The response body is
 * streamed into path/fileName in 8 KB chunks while progress is reported as a fraction. Every
 * outcome ends in exactly one final callback: onResponse with the file, or onError with a message.
 */
package com.fentebex.employment.utils;

import com.vector.update_app.HttpManager;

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
import okhttp3.ResponseBody;

/**
 * 应用更新的网络请求：用OkHttp把apk下载到指定目录，并回报下载进度
 */
public class UpdateAppHttpUtil implements HttpManager {

    /**
     * A single static client serves every instance, so all downloads share its connection pool and
     * threads.
     */
    private static OkHttpClient okHttpClient = new OkHttpClient();

    @Override
    public void download(String url, final String path, final String fileName, final FileCallback callback) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError("下载失败：" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A failed HTTP status or a missing body ends the download before any file is
                // created, and the status code goes into the error message.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    callback.onError("下载失败：" + response.code());
                    return;
                }
                File dir = new File(path);
                // The result of mkdirs is not checked; a folder that cannot be made shows up as an
                // IOException when the output stream opens.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                long total = body.contentLength();
                InputStream in = body.byteStream();
                OutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int lastPercent = -1;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        // 只在百分比变化时回报进度
                        int percent = total > 0 ? (int) (done * 100 / total) : -1;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            // The first argument runs from 0 to 1; for example, 8192 of 20000
                            // bytes gives about 0.41.
                            callback.onProgress(done * 1f / total, total);
                        }
                    }
                } catch (IOException e) {
                    callback.onError("下载失败：" + e.getMessage());
                    return;
                } finally {
                    try {
                        if (out != null) out.close();
                    } catch (IOException ignored) {
                    }
                    response.close();
                }
                callback.onResponse(file);
            }
        });
    }
}
