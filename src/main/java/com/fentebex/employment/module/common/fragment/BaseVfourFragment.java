/*
 * Declares shared cache, Gson, user data, dialog and request fields for support fragments. Only
 * unsubscribe has behavior.
 */
package com.fentebex.employment.module.common.fragment;

import android.support.v4.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.utils.ACache;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

/**
 * support包Fragment的基类，放子类共用的缓存、对话框和网络请求字段（由子类在onCreateView中赋值）
 */
public class BaseVfourFragment extends Fragment {

    /**
     * 本地缓存
     */
    protected ACache mCache;
    protected Gson gson;
    /**
     * 缓存中"user_data"的登录用户JSON
     */
    protected String strUserData;
    /**
     * 等待对话框
     */
    protected MaterialDialog.Builder build;
    protected MaterialDialog watingDialog;
    /**
     * 当前网络请求
     */
    protected Disposable disposable;

    /**
     * 取消网络请求
     */
    protected void unsubscribe() {
        // Does nothing when no request was started or it was already disposed, so it may be called
        // more than once.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
