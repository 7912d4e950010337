/*
 * Shows the system-settings screen: a title, the current cache size, a row that clears the cache
 * and a back button. onCreateView reads the saved login values (user_data and user_name from
 * ACache, user_login from SpUtil) into fields before anything is cleared. clearCache wipes the
 * caches through DataCleanManager and then writes those values back. Tapping the clear row calls
 * popClearCacheDialog, which builds its confirm dialog on the first tap and reuses it after that.
 * The views and click handlers are attached by ButterKnife.bind in onCreateView, so the handlers
 * only work after that call.
 */
package com.fentebex.employment.module.common.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.BaseApplication;
import com.fentebex.employment.R;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.DataCleanManager;
import com.fentebex.employment.utils.ExampleUtil;
import com.fentebex.employment.utils.SpUtil;
import com.google.gson.Gson;

import io.reactivex.annotations.NonNull;

/**
 * 系统设置
 */
public class SystemSetFragment extends BaseVfourFragment {
    @BindView(R.id.title_tv_title)
    TextView tvTitle;

    /**
     * 缓存数据大小
     */
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;


    /**
     * Built together on the first clear-cache tap; a null saveMaterialDialog means neither has
     * been created yet.
     */
    private MaterialDialog.Builder saveBuilder;
    private MaterialDialog saveMaterialDialog;
    /**
     * Read from SpUtil before any clearing, so clearCache can write the earlier value back after
     * the wipe.
     */
    private String saveUserLogin;
    private String userName;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_system_set, container, false);
        // Must run before tvTitle and tvCacheSize are used below; it also attaches the clear-row
        // and back-icon click handlers.
        ButterKnife.bind(this, rootView);
        tvTitle.setText("系统设置");
        mCache = ACache.get(getActivity());//ACache类帮助本地缓存数据
        gson = new Gson();
        //登录信息，清除缓存后恢复
        strUserData = mCache.getAsString("user_data");
        // Read here, before any clear, so clearCache still has the earlier value to restore.
        userName = mCache.getAsString("user_name");
        saveUserLogin = SpUtil.getString(getActivity(), "user_login");
        //对话框
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);
        //计算缓存，显示单位（例如kb/M）
        try {
            // If measuring throws, the label keeps its layout text.
            tvCacheSize.setText(DataCleanManager.getTotalCacheSize(getActivity()));
        } catch (Exception e) {
        }
        return rootView;
    }

    @OnClick(R.id.rl_clear_cache)
    void popClearCacheDialog() {
        // Only the first tap builds the dialog; later taps skip straight to show().
        if (saveMaterialDialog == null) {
            saveBuilder = new MaterialDialog.Builder(getActivity());
            saveBuilder.title("提示");
            saveBuilder.titleColor(Color.parseColor("#000000"));
            saveBuilder.content("清除缓存？");
            saveBuilder.contentColor(Color.parseColor("#000000"));
            saveBuilder.positiveText("清除");
            saveBuilder.positiveColor(Color.parseColor("#169AFF"));
            saveBuilder.titleGravity(GravityEnum.CENTER);
            saveBuilder.buttonsGravity(GravityEnum.START);
            saveBuilder.negativeText("取消");
            saveBuilder.negativeColor(Color.parseColor("#999999"));
            saveBuilder.cancelable(true);
            saveMaterialDialog = saveBuilder.build();
            saveBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // Both buttons dismiss the dialog, but only the positive one clears the cache.
                    if (which == DialogAction.POSITIVE) {
                        clearCache();
                        saveMaterialDialog.dismiss();
                    } else if (which == DialogAction.NEGATIVE) {
                        saveMaterialDialog.dismiss();
                    }
                }
            });
        }
        saveMaterialDialog.show();
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        // All steps share one try, so if clearing or measuring throws, the restore steps after it
        // are skipped as well.
        try {
            DataCleanManager.clearAllCache(BaseApplication.getApplication());
            // Measured again after clearing, so the label shows what is left.
            tvCacheSize.setText(DataCleanManager.getTotalCacheSize(BaseApplication.getApplication()));
            // Each saved value is written back only when ExampleUtil.isEmpty reports it non-empty,
            // so a missing value does not create an empty entry.
            if (!ExampleUtil.isEmpty(saveUserLogin)) {
                SpUtil.putString(getActivity(), "user_login", saveUserLogin);
            }
            if (!ExampleUtil.isEmpty(strUserData)) {
                mCache.put("user_data", strUserData);
            }
            if (!ExampleUtil.isEmpty(userName)) {
                mCache.put("user_name", userName);
            }
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.iv_title_back)
    void finishActivity() {
        // Back icon closes the host activity; this needs the fragment to be attached.
        getActivity().finish();
    }
}
