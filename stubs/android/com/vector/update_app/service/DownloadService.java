// Stand-in for the update_app library (com.vector.update_app): holds the callback an update download
// reports to.
package com.vector.update_app.service;

import java.io.File;

public class DownloadService {

    public interface DownloadCallback {

        void onStart();

        void onProgress(float progress, long totalSize);

        void setMax(long totalSize);

        /** Returns true when the app has handled the file itself. */
        boolean onFinish(File file);

        void onError(String msg);

        /** Returns true when the app has handled the install itself. */
        boolean onInstallAppAndAppOnForeground(File file);
    }
}
