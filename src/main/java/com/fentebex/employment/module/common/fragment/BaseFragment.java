/*
 * Declares shared cache, Gson and request fields for android.app fragments. It sets none of them
 * and has no lifecycle code.
 */
package com.fentebex.employment.module.common.fragment;

import android.app.Fragment;

import com.fentebex.employment.utils.ACache;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

/**
 * android.app.Fragment的基类，放子类共用的缓存和网络请求字段（由子类在onCreateView中赋值）
 */
public class BaseFragment extends Fragment {

    /**
     * 本地缓存
     */
    protected ACache mCache;
    protected Gson gson;
    /**
     * 当前网络请求
     */
    protected Disposable disposable;
}
