/*
 * Application subclass that keeps a static reference to itself and holds the school account
 * fields, which other code reads and writes as plain statics. Once at startup, it wires the
 * image-preview library to load and clear images through Glide.
 */
package com.fentebex.employment;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.loader.IZoomMediaLoader;

/**
 * 应用入口，保存学校端登录后的账号信息
 */
public class BaseApplication extends Application {

    /**
     * Null until onCreate runs; getApplication returns whatever is stored here.
     */
    private static BaseApplication application;

    /**
     * 账号类型
     */
    public static String account_type;
    /**
     * 学校id
     */
    public static int col_1;
    /**
     * 学校名称
     */
    public static String schoolName;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the preview loader is initialised, so code reached from the loader can
        // already get the instance.
        application = this;
        //图片预览的加载器
        ZoomMediaLoader.getInstance().init(new IZoomMediaLoader() {
            @Override
            public void displayImage(Fragment context, String path, ImageView imageView) {
                // Glide.with on a Fragment ties the request to that fragment's lifecycle, so the
                // load stops when the fragment is destroyed.
                Glide.with(context).load(path).into(imageView);
            }

            @Override
            public void clearMemory(Context c) {
                // Clears only Glide's in-memory cache; the disk cache is untouched.
                Glide.get(c).clearMemory();
            }
        });
    }

    public static BaseApplication getApplication() {
        return application;
    }
}
