/*
 * Hosts the signed-in user's two-page home screen and checks the server for a newer app build when
 * it starts. onCreate reads the role saved under "user_login", builds one fragment list per role
 * and gives the matching list to the ViewPager, keeping the pager and the bottom navigation in
 * step in both directions. checkVersion fetches version data off the main thread and stores it in
 * updateInfo. checkVersionResult compares that data with the installed package and shows either an
 * optional or a non-cancelable update dialog; accepting it starts an APK download through
 * updateApp. For a forced update, onResume re-runs the comparison with the stored data so the
 * prompt returns each time the activity comes back.
 */
package com.fentebex.employment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.model.common.UpdateInfo;
import com.fentebex.employment.module.common.adapter.FragmentSupportAdapter;
import com.fentebex.employment.module.common.fragment.PersonalFragment;
import com.fentebex.employment.module.company.fragment.CompanyHomeFragment;
import com.fentebex.employment.module.school.schFragment.SchHomeFragment;
import com.fentebex.employment.module.student.fragment.StudentHomeFragment1;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.SpUtil;
import com.fentebex.employment.utils.UpdateAppHttpUtil;
import com.google.gson.Gson;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.service.DownloadService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity2 extends FragmentActivity implements BottomNavigationView.OnNavigationItemSelectedListener{

    @BindView(R.id.navigation)
    BottomNavigationView navigation;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Per-role page lists, each with a home fragment at index 0 and a PersonalFragment at index 1,
     * matching the page indexes used in onNavigationItemSelected.
     */
    private List<Fragment> fragmentList, companyfragmtList;
    /**
     * Role value from preferences; "stu_login", "sch_login" or "company_login" selects the page
     * list in initView.
     */
    private String mUserLog;
    private List<Fragment> mSchfragmtList;
    private FragmentSupportAdapter adapter;
    public Gson gson;
    /**
     * Holds the version-check subscription so unsubscribe can cancel it when the activity is
     * destroyed.
     */
    public Disposable disposable;
    /**
     * Last successful version data, kept so onResume can re-run the forced-update check without a
     * new request.
     */
    private UpdateInfo.Data updateInfo;
    private MaterialDialog.Builder updateAppBuilder;
    /**
     * Both dialogs are built on first use in checkVersionResult and reused afterwards.
     */
    private MaterialDialog updateAppMaterialDialog;
    private MaterialDialog.Builder forceUpdateAppBuilder;
    private MaterialDialog forceUpdateAppMaterialDialog;
    /**
     * Set when the latest check demanded a forced update; onResume uses it to prompt again on
     * every return to the foreground.
     */
    private boolean isForceUpdate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏显示
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main_2);
        // Binding must follow setContentView so navigation and viewPager resolve to views in
        // activity_main_2, which initView needs.
        ButterKnife.bind(this);
        // Read before initView because the role decides which page list the adapter gets.
        mUserLog = SpUtil.getString(this, "user_login");
        gson = new Gson();
        initView();
        // Starts the asynchronous check; any dialog appears later, when the result reaches the
        // main thread.
        checkVersion();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only forced updates are re-checked; checkVersionResult returns early if no version data
        // has arrived yet.
        if (isForceUpdate) {
            checkVersionResult(updateInfo);
        }
    }

    private void initView() {
        // All three lists are built, but only the one matching mUserLog is handed to the adapter.
        fragmentList = new ArrayList<>();
        mSchfragmtList = new ArrayList<>();
        companyfragmtList = new ArrayList<>();

        StudentHomeFragment1 studentHomeFragment = new StudentHomeFragment1();
        PersonalFragment personalFragment = new PersonalFragment();
        fragmentList.add(studentHomeFragment);
        fragmentList.add(personalFragment);

        SchHomeFragment schHomeFragment = new SchHomeFragment();
        mSchfragmtList.add(schHomeFragment);
        PersonalFragment personalFragment1 = new PersonalFragment();
        mSchfragmtList.add(personalFragment1);

        CompanyHomeFragment companyFragment = new CompanyHomeFragment();
        companyfragmtList.add(companyFragment);
        PersonalFragment personalFragment2 = new PersonalFragment();
        companyfragmtList.add(personalFragment2);

        if ("stu_login".equals(mUserLog)) {
            adapter = new FragmentSupportAdapter(getSupportFragmentManager(), fragmentList, null);
        } else if ("sch_login".equals(mUserLog)) {
            adapter = new FragmentSupportAdapter(getSupportFragmentManager(), mSchfragmtList, null);
        } else if ("company_login".equals(mUserLog)) {
            adapter = new FragmentSupportAdapter(getSupportFragmentManager(), companyfragmtList, null);
        }
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both alive, so switching tabs never rebuilds the
        // home or personal fragment.
        viewPager.setOffscreenPageLimit(2);
        navigation.setOnNavigationItemSelectedListener(this);
        // A null tint list makes the menu icons draw with their own colors instead of a uniform
        // tint.
        navigation.setItemIconTintList(null);
        //适配滑动效果和BottomNavigationView的联动
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page index maps to the menu item at the same position, e.g. swiping to page 1
                // selects the second item, which calls onNavigationItemSelected and sets the
                // already current page 1.
                navigation.setSelectedItemId(navigation.getMenu().getItem(position).getItemId());
            }
        });
    }

    private void checkVersion(){
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the dialogs can be shown.
        disposable = Network.getNetworkApi()
                .getAppVersionCheck("android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdateInfo>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull UpdateInfo updateInfo) throws Exception {
                        // Only code 0 counts as success; any other code leaves updateInfo
                        // unchanged and offers no update.
                        if (updateInfo.code == 0) {
                            MainActivity2.this.updateInfo = updateInfo.data;
                            checkVersionResult(updateInfo.data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        // Failures are only logged; there is no retry, so the user sees no prompt.
                        Log.i("哈哈哈", "error"+ throwable.getMessage());
                    }
                });
    }

    /**
     * A prompt is shown only when the version name differs and the server's nature number exceeds
     * the installed versionCode; e.g. installed 1.2/12 against server 1.3/13 prompts, while 1.3/12
     * does not.
     */
    private void checkVersionResult(UpdateInfo.Data data){
        if (data == null){
            return;
        }
        String currentVersionName = getPackageInfo().versionName;
        String newVersionName = data.getVersion_no();
        int currentVersionCode = getPackageInfo().versionCode;
        int versionCode = data.getNature_no();
        if (newVersionName != null){
            if (!newVersionName.equals(currentVersionName) && versionCode > currentVersionCode) {
                final String downloadPath=data.getUrl();
                // An is_force value of 1 picks the non-cancelable dialog with a single update
                // button; any other value picks the dismissable one.
                if (data.getIs_force() == 1){
                    isForceUpdate = true;
                    // Built only once, so the dialog keeps the text and download path from the
                    // check that first created it.
                    if (forceUpdateAppMaterialDialog == null){
                        forceUpdateAppBuilder = new MaterialDialog.Builder(MainActivity2.this);
                        forceUpdateAppBuilder.title("更新提示");
                        forceUpdateAppBuilder.titleColor(Color.parseColor("#000000"));
                        forceUpdateAppBuilder.content("发现新版本 V"+ data.getVersion_no()+ "\n\t\t"+data.getContent());
                        forceUpdateAppBuilder.contentColor(Color.parseColor("#000000"));
                        forceUpdateAppBuilder.positiveText("更新");
                        forceUpdateAppBuilder.positiveColor(Color.parseColor("#169AFF"));
                        forceUpdateAppBuilder.titleGravity(GravityEnum.CENTER);
                        forceUpdateAppBuilder.buttonsGravity(GravityEnum.START);
                        // Non-cancelable, so back presses and outside touches cannot close the
                        // forced prompt.
                        forceUpdateAppBuilder.cancelable(false);
                        forceUpdateAppMaterialDialog = forceUpdateAppBuilder.build();
                        forceUpdateAppBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (which == DialogAction.POSITIVE){
                                    updateApp(downloadPath);
                                    forceUpdateAppMaterialDialog.dismiss();
                                }else if (which == DialogAction.NEGATIVE){
                                    forceUpdateAppMaterialDialog.dismiss();
                                }
                            }
                        });
                    }
                    // This guard stops a second show when onResume repeats the check while the
                    // dialog is already open.
                    if (!forceUpdateAppMaterialDialog.isShowing()){
                        forceUpdateAppMaterialDialog.show();
                    }

                }else {
                    // Clearing the flag stops onResume from repeating the check for an optional
                    // update.
                    isForceUpdate = false;
                    if (updateAppMaterialDialog == null){
                        updateAppBuilder = new MaterialDialog.Builder(MainActivity2.this);
                        updateAppBuilder.title("更新提示");
                        updateAppBuilder.titleColor(Color.parseColor("#000000"));
                        updateAppBuilder.content("发现新版本 V"+ data.getVersion_no()+ "\n\t\t"+data.getContent());
                        updateAppBuilder.contentColor(Color.parseColor("#000000"));
                        updateAppBuilder.positiveText("更新");
                        updateAppBuilder.positiveColor(Color.parseColor("#169AFF"));
                        updateAppBuilder.titleGravity(GravityEnum.CENTER);
                        updateAppBuilder.buttonsGravity(GravityEnum.START);
                        updateAppBuilder.negativeText("暂不");
                        updateAppBuilder.negativeColor(Color.parseColor("#999999"));
                        // Cancelable, so back or an outside touch closes it just like the negative
                        // button.
                        updateAppBuilder.cancelable(true);
                        updateAppMaterialDialog = updateAppBuilder.build();
                        updateAppBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (which == DialogAction.POSITIVE){
                                    updateApp(downloadPath);
                                    updateAppMaterialDialog.dismiss();
                                }else if (which == DialogAction.NEGATIVE){
                                    updateAppMaterialDialog.dismiss();
                                }
                            }
                        });
                    }
                    if (!updateAppMaterialDialog.isShowing()){
                        updateAppMaterialDialog.show();
                    }
                }
            }
        }
    }

    /**
     * The server sends a path relative to Network.strURL, which is prepended to form the full APK
     * address; a null path starts no download.
     */
    private void updateApp(String path){
        if (path == null){
            return;
        }
        path = Network.strURL+path;
        UpdateAppBean updateAppBean = new UpdateAppBean();
        //设置 apk 的下载地址
        updateAppBean.setApkFileUrl(path);
        // Save location: the internal cache when external storage is unmounted and removable;
        // otherwise the external cache, falling back to the public Downloads directory.
        String targetPath = "";
        //设置apk下载路径
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)
                && Environment.isExternalStorageRemovable()) {
            targetPath = getCacheDir().getAbsolutePath();
        } else {
            try {
                // getExternalCacheDir can return null; the exception is caught and targetPath
                // stays empty, which triggers the fallback below.
                targetPath = getExternalCacheDir().getAbsolutePath();
            }catch (Exception e){
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(targetPath)) {
                targetPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            }
        }
        updateAppBean
                //设置apk的保存路径
                .setTargetPath(targetPath);
        updateAppBean
                //实现网络请求功能
                .setHttpManager(new UpdateAppHttpUtil());
        //直接下载
        UpdateAppManager.download(this, updateAppBean, new DownloadService.DownloadCallback() {
            // The download callbacks do nothing here, so progress and errors are never shown by
            // this activity.
            @Override
            public void onStart() {

            }


            @Override
            public void onProgress(float progress, long total) {

            }

            @Override
            public void setMax(long total) {

            }

            @Override
            public boolean onFinish(File file) {
                return true;
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public boolean onInstallAppAndAppOnForeground(File file) {
                return false;
            }
        });
    }

    /**
     * Looks up this app's own package; returns null if NameNotFoundException is thrown.
     */
    protected PackageInfo getPackageInfo() {
        PackageInfo pi = null;
        try {
            PackageManager pm = getPackageManager();
            pi = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here keeps the version result from reaching a destroyed activity and trying to
        // show a dialog.
        unsubscribe();
    }

    /**
     * 停止RXJava的连接
     */
    protected void unsubscribe(){
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@android.support.annotation.NonNull MenuItem item) {
        // Home maps to page 0 and personal to page 1; the other item ids leave the page unchanged.
        item.setCheckable(true);
        switch (item.getItemId()) {
            case R.id.navigation_index:
                viewPager.setCurrentItem(0);
                break;
            case R.id.navigation_personal:
                viewPager.setCurrentItem(1);
                break;
        }
        // Returning true lets the navigation view mark the tapped item as selected.
        return true;
    }
}
