// Stand-in for the update_app library (com.vector.update_app): the network part an app supplies to
// download the new APK. download may call back on any thread.
package com.vector.update_app;

import java.io.File;

/**
 * Lacks the library's asyncGet and asyncPost.
 */
public interface HttpManager {

    /** Downloads url into the file fileName in the folder path. */
    void download(String url, String path, String fileName, FileCallback callback);

    interface FileCallback {

        /** progress is the part done, 0 to 1, of total bytes. */
        void onProgress(float progress, long total);

        void onResponse(File file);

        void onError(String error);
    }
}
