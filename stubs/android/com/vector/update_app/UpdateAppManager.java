// Stand-in for the update_app library (com.vector.update_app): downloads the APK through the bean's
// HttpManager into its target path (the cache folder when none is given) and reports start, size,
// progress, finish and errors on the main thread. Installing the APK is a device step: when
// onFinish leaves the file unhandled it is only offered to onInstallAppAndAppOnForeground.
package com.vector.update_app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vector.update_app.service.DownloadService;

import java.io.File;

public class UpdateAppManager {

    public static void download(Context context, UpdateAppBean bean, final DownloadService.DownloadCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        String url = bean.apkFileUrl;
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        if (!fileName.endsWith(".apk")) {
            fileName = "update.apk";
        }
        String path = TextUtils.isEmpty(bean.targetPath) ? context.getCacheDir().getAbsolutePath() : bean.targetPath;
        callback.onStart();
        bean.httpManager.download(url, path, fileName, new HttpManager.FileCallback() {
            private boolean maxSent;

            @Override
            public void onProgress(final float progress, final long total) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!maxSent) {
                            maxSent = true;
                            callback.setMax(total);
                        }
                        callback.onProgress(progress, total);
                    }
                });
            }

            @Override
            public void onResponse(final File file) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!callback.onFinish(file)) {
                            callback.onInstallAppAndAppOnForeground(file);
                        }
                    }
                });
            }

            @Override
            public void onError(final String error) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(error);
                    }
                });
            }
        });
    }
}
