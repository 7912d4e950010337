/*
 * Shows the main tabbed screen for the logged-in role and checks for a newer app version. onCreate
 * builds a two-page pager (home plus personal centre) for student, school or company, then starts
 * a network version check. The check runs on an IO thread and delivers its result to the main
 * thread. When the server's version is newer, checkVersionResult shows either a forced,
 * non-cancelable dialog or an optional one. The update button downloads the APK through
 * UpdateAppManager into a cache or Downloads folder. The last server data and the force flag are
 * kept so onResume can show the forced dialog again. onDestroy disposes the pending request.
 */
package com.fentebex.employment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;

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
import com.fentebex.employment.module.student.fragment.StudentPersonalFragment;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.SpUtil;
import com.fentebex.employment.utils.UpdateAppHttpUtil;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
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

/**
 * 主页
 */
public class MainActivity1 extends FragmentActivity{

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(android.R.id.tabs)
    TabLayout tabLayout;

    private FragmentSupportAdapter adapter;
    private List<Fragment> fragmentList;
    private List<Fragment> mSchfragmtList; //学校
    /**
     * Company pages: company home then a PersonalFragment, the same two-slot shape as the student
     * and school lists.
     */
    private List<Fragment> companyfragmtList; //企业
    /**
     * Only two titles, matching the two pages every role list holds.
     */
    private String[] titles = {"首页", "个人中心"};

    private String mUserLog;

    //Material对话框
    private MaterialDialog updateAppMaterialDialog;
    private MaterialDialog.Builder updateAppBuilder;
    /**
     * Set by checkVersionResult and read by onResume. It is true only after the last server data
     * asked for a forced update.
     */
    private boolean isForceUpdate = false; //是否强制更新
    private MaterialDialog.Builder forceUpdateAppBuilder;
    private MaterialDialog forceUpdateAppMaterialDialog;

    /**
     * Last successful server payload, kept so onResume can re-run checkVersionResult without
     * another request.
     */
    private UpdateInfo.Data updateInfo; //返回数据
    public Gson gson;
    /**
     * Handle to the in-flight version request, released in onDestroy through unsubscribe.
     */
    public Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //隐藏标题

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ImmersionBar.with(this).statusBarColor(R.color.statusBar).init(); //修改状态栏颜色
        AppManager.getInstance().addActivity(this);
        ButterKnife.bind(this);

        // Role string saved at login; it picks the fragment list in initView.
        mUserLog = SpUtil.getString(this, "user_login");

        gson = new Gson();

        initView();
        // Started after initView, so the pager is already set up when an update dialog may appear
        // over it.
        checkVersion(); //检查版本
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A forced-update dialog cannot be cancelled, but the user can still leave the app.
        // Re-checking on every resume shows it again on return, using the stored updateInfo.
        if(isForceUpdate){
            checkVersionResult(updateInfo);
        }
    }

    private void initView() {
        fragmentList = new ArrayList<>();
        mSchfragmtList = new ArrayList<>();
        companyfragmtList = new ArrayList<>();

        Fragment homeFragment = new StudentHomeFragment1(); //首页
        Fragment personalFragment = new StudentPersonalFragment(); //个人中心

        fragmentList.add(homeFragment);
        fragmentList.add(personalFragment);

        Fragment schHomeFragment = new SchHomeFragment(); //学校首页
        mSchfragmtList.add(schHomeFragment);

        PersonalFragment schPersonalFragment = new PersonalFragment(); //个人中心
        mSchfragmtList.add(schPersonalFragment);

        Fragment companyHomeFragment = new CompanyHomeFragment(); //企业首页
        companyfragmtList.add(companyHomeFragment);

        PersonalFragment companyPersonalFragment = new PersonalFragment(); //个人中心
        companyfragmtList.add(companyPersonalFragment);

        // Each role gets its own two-page list, while all three lists are built above. Only the
        // matched one is handed to the adapter.
        if("stu_login".equals(mUserLog)){ //学生
            adapter = new FragmentSupportAdapter(getSupportFragmentManager(), fragmentList, null);
        } else if("sch_login".equals(mUserLog)){ //学校
            adapter = new FragmentSupportAdapter(getSupportFragmentManager(), mSchfragmtList, null);
        } else if("company_login".equals(mUserLog)){ //企业
            adapter = new FragmentSupportAdapter(getSupportFragmentManager(), companyfragmtList, null);
        }

        viewPager.setAdapter(adapter);//给ViewPager设置适配器
        tabLayout.setupWithViewPager(viewPager);//将TabLayout和ViewPager关联起来。
        // With two pages, a limit of 2 keeps both fragments alive at all times.
        viewPager.setOffscreenPageLimit(2); //设置ViewPager最大缓存的页面个数

        // Precondition: mUserLog matched one of the three roles, so adapter is set before getCount
        // is called.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_index_tab);
            TextView tab_text = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
            // Each role list holds two fragments, so i is 0 or 1 and stays inside the two-entry
            // titles array.
            tab_text.setText(titles[i]);

            if (i == 0) {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);

                Drawable top = getResources().getDrawable(R.drawable.selector_tab_index_bg);
                // Bounds are required by setCompoundDrawables. Here the icon is drawn 72 wide and
                // 60 high in pixels.
                top.setBounds(0, 0, 72, 60);
                tab_text.setCompoundDrawables(null, top, null, null);

            } else {
                if(i == 1){
                    Drawable top = getResources().getDrawable(R.drawable.selector_tab_my_bg);
                    top.setBounds(0, 0, 72, 60);
                    tab_text.setCompoundDrawables(null, top, null, null);
                } else if(i == 2){
                    Drawable top = getResources().getDrawable(R.drawable.selector_tab_my_bg);
                    top.setBounds(0, 0, 72, 60);
                    tab_text.setCompoundDrawables(null, top, null, null);
                }
            }
        }

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selected state on the text view drives the selector drawables; onTabUnselected
                // clears it on the previously active tab.
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                viewPager.setCurrentItem(tab.getPosition()); //显示页面位置
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 检查版本
     */
    private void checkVersion() {
        // Asks the server for the latest Android release and keeps the Disposable so the request
        // can be cancelled when the activity is destroyed.
        disposable = Network.getNetworkApi()
                .getAppVersionCheck("android")
                .subscribeOn(Schedulers.io())//在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线程去处理请求结果
                .subscribe(new Consumer<UpdateInfo>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull UpdateInfo info) throws Exception {
                        // Only code 0 counts as success. Any other code leaves updateInfo
                        // unchanged and shows no dialog.
                        if(info.code == 0){ //请求成功
                            updateInfo = info.data;
                            checkVersionResult(info.data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        // A failed request is only logged: no dialog is shown and no retry is
                        // scheduled.
                        Log.i("哈哈哈", "error" + throwable.getMessage());
                        //网络请求失败
                    }
                });
    }

    private void checkVersionResult(UpdateInfo.Data data){
        // Null data occurs when onResume runs before any successful check, or when the server sent
        // no data; nothing is shown then.
        if (data == null){
            return;
        }
        String versionName = getPackageInfo().versionName;
        String newVersionCode = data.getVersion_no();
        int versionCode = getPackageInfo().versionCode;
        int newVersionNatureNo = data.getNature_no();

        // An update is offered only when the server name differs from the installed versionName
        // and nature_no is greater than versionCode. For example, installed 1.2/12 against server
        // 1.3/13 shows the dialog. Server 1.2/13 does not, because the names match. Server 1.3/12
        // does not either, because 12 is not greater.
        if (newVersionCode != null && !newVersionCode.equals(versionName) && newVersionNatureNo > versionCode){
            // Captured as final so the button callback below can read it.
            final String downloadPath = data.getUrl(); //下载地址

            // is_force equal to 1 selects the blocking dialog; any other value gives the optional
            // one.
            if(data.getIs_force() == 1) { //是否强制更新
                isForceUpdate = true;

                // The dialog is built once and reused. Later calls, such as those from onResume,
                // only re-show it, so its text comes from the data that first built it.
                if (forceUpdateAppMaterialDialog == null) {
                    forceUpdateAppBuilder = new MaterialDialog.Builder(this);
                    forceUpdateAppBuilder.title("更新提示");
                    forceUpdateAppBuilder.titleColor(Color.parseColor("#000000"));
                    forceUpdateAppBuilder.content("发现新版本 V" + data.getVersion_no() + "\n\t\t" + data.getContent());
                    forceUpdateAppBuilder.contentColor(Color.parseColor("#000000"));
                    forceUpdateAppBuilder.positiveText("更新");
                    forceUpdateAppBuilder.positiveColor(Color.parseColor("#169AFF"));
                    forceUpdateAppBuilder.titleGravity(GravityEnum.CENTER); //设置标题文本布局位置
                    forceUpdateAppBuilder.buttonsGravity(GravityEnum.START); //设置按钮布局位置

                    // Back presses and outside touches do not close this dialog; only its buttons
                    // do.
                    forceUpdateAppBuilder.cancelable(false); //不可消失

                    forceUpdateAppMaterialDialog = forceUpdateAppBuilder.build();
                    forceUpdateAppBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The download starts before the dialog is dismissed. It uses
                            // downloadPath from the call that built this dialog.
                            if (which == DialogAction.POSITIVE) { //更新
                                //更新App
                                updateApp(downloadPath);
                                forceUpdateAppMaterialDialog.dismiss();
                            } else if (which == DialogAction.NEGATIVE) {
                                forceUpdateAppMaterialDialog.dismiss();
                            }
                        }
                    });
                }

                // Checking isShowing keeps repeated onResume calls from calling show on a dialog
                // that is already visible.
                if (!forceUpdateAppMaterialDialog.isShowing()) {
                    forceUpdateAppMaterialDialog.show();
                }
            } else {
                // Cleared so onResume does not keep re-showing the optional dialog once the user
                // has declined it.
                isForceUpdate = false;

                if (updateAppMaterialDialog == null) {
                    updateAppBuilder = new MaterialDialog.Builder(this);
                    updateAppBuilder.title("更新提示");
                    updateAppBuilder.titleColor(Color.parseColor("#000000"));
                    updateAppBuilder.content("发现新版本 V" + data.getVersion_no() + "\n\t\t" + data.getContent());
                    updateAppBuilder.contentColor(Color.parseColor("#000000"));
                    updateAppBuilder.positiveText("更新");
                    updateAppBuilder.positiveColor(Color.parseColor("#169AFF"));
                    updateAppBuilder.titleGravity(GravityEnum.CENTER); //设置标题文本布局位置
                    updateAppBuilder.buttonsGravity(GravityEnum.START); //设置按钮布局位置
                    // Only the optional dialog has a negative button, which lets the user skip
                    // this release.
                    updateAppBuilder.negativeText("暂不");
                    updateAppBuilder.negativeColor(Color.parseColor("#999999"));

                    // Unlike the forced dialog, this one can be closed with back or an outside
                    // touch.
                    updateAppBuilder.cancelable(true); //可消失

                    updateAppMaterialDialog = updateAppBuilder.build();
                    updateAppBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            if (which == DialogAction.POSITIVE) { //更新
                                //更新App
                                updateApp(downloadPath);
                                updateAppMaterialDialog.dismiss();
                            } else if (which == DialogAction.NEGATIVE) {
                                updateAppMaterialDialog.dismiss();
                            }
                        }
                    });
                }

                if (!updateAppMaterialDialog.isShowing()) {
                    updateAppMaterialDialog.show();
                }
            }
        }
    }

    private void updateApp(String downUrl){
        // A null server URL means there is nothing to download, so no download is started.
        if(downUrl == null){
            return;
        }
        //处理下载地址
        String fileUrl = Network.strURL + downUrl;

        UpdateAppBean updateAppBean = new UpdateAppBean();
        //设置 apk 的下载地址
        updateAppBean.setApkFileUrl(fileUrl);

        //设置apk的保存路径
        String apkDir = "";
        final String SDCARD_STATE = Environment.getExternalStorageState();
        // The internal cache dir is used only when external storage is both unmounted and
        // removable. Every other case tries the external cache first.
        if (!SDCARD_STATE.equals(Environment.MEDIA_MOUNTED) && Environment.isExternalStorageRemovable()) {
            //使用缓存路径
            apkDir = this.getCacheDir().getAbsolutePath();
        } else {
            //使用getExternalCacheDir
            try {
                // getExternalCacheDir can return null when external storage is unavailable. The
                // exception is caught and apkDir stays empty.
                apkDir = this.getExternalCacheDir().getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // An empty apkDir here means the external cache was unavailable, so the public
            // Downloads folder is used instead.
            if(TextUtils.isEmpty(apkDir)){
                File downDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                apkDir = downDir.getAbsolutePath();
            }
        }

        // Folder where the downloaded APK file is written.
        updateAppBean.setTargetPath(apkDir);

        //设置网络请求的Manager
        updateAppBean.setHttpManager(new UpdateAppHttpUtil());

        //下载
        UpdateAppManager.download(this, updateAppBean, new DownloadService.DownloadCallback() {
            @Override
            public void onStart() {
                // 下载开始
            }

            @Override
            public void onProgress(float progress, long total) {
                // update progress
            }

            // Returning true tells the download service this callback handled the finished file.
            @Override
            public boolean onFinish(File file) {
                return true; // return true if handled
            }

            @Override
            public void onError(String msg) {
                // download failed
            }

            // Returning false lets the update library take its default install action when the app
            // is in the foreground.
            @Override
            public boolean onInstallAppAndAppOnForeground(File file) {
                return false; // return true if handled
            }

            @Override
            public void setMax(long total) {
                // 下载文件总大小
            }
        });

    }

    /**
     * 获取软件版本
     * @return
     */
    protected PackageInfo getPackageInfo() {
        // Stays null if the lookup throws. checkVersionResult reads versionName and versionCode
        // from the result.
        PackageInfo pi = null;
        // 包管理
        try {
            PackageManager pm = getPackageManager();
            // Flags of 0 request only the basic package fields, which is enough for the version
            // name and code.
            pi = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops a late version response from reaching checkVersionResult and
        // building dialogs on a destroyed activity.
        unsubscribe(); //解除引用
    }

    protected void unsubscribe(){
        // Null before checkVersion has run, and already disposed if called twice; both cases are
        // skipped.
        if(disposable != null && !disposable.isDisposed()){
            disposable.dispose(); //解除引用，防止内存泄露
        }
    }
}
