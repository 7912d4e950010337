// Stand-in for the update_app library (com.vector.update_app): what to download for an update,
// where to put it and through which HttpManager.
package com.vector.update_app;

public class UpdateAppBean {

    String apkFileUrl;
    String targetPath;
    HttpManager httpManager;

    public void setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public void setHttpManager(HttpManager httpManager) {
        this.httpManager = httpManager;
    }
}
