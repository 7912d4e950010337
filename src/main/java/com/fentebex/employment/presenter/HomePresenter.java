/*
 * Drives the home screen. start() fires two independent requests, the home summary and the
 * per-department employment data for the bar chart, and each result goes to its own view method.
 * The constructor reads account type and school id from SpUtil and also copies them into the
 * static BaseApplication.account_type and col_1. SchRecruitPresent, StuApplyApprovalPresent and
 * the fuzzy search in StuFeekbackPresent read those static fields when they build their requests.
 * Responses are handled on the main thread, and a nonzero code becomes a toast instead of a view
 * update.
 */
package com.fentebex.employment.presenter;

import android.content.Context;
import android.widget.Toast;

import com.fentebex.employment.BaseApplication;
import com.fentebex.employment.contract.HomeContract;
import com.fentebex.employment.model.school.SchHomeData;
import com.fentebex.employment.model.school.SchHomeDepartmentEmpPro;
import com.fentebex.employment.network.SchNetworkRequest;
import com.fentebex.employment.utils.SpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class HomePresenter implements HomeContract.IPresenter {
    private HomeContract.IView iView;
    private Context mContext;
    private Disposable disposable;
    private Disposable barChartDisposable;
    private String mAccountType;
    private int mSchId;

    public HomePresenter(HomeContract.IView view, Context context) {
        mAccountType = SpUtil.getString(context,"account_type");
        mSchId = SpUtil.getInt(context,"col_1");
        // Copying into the static fields makes these values reachable by the presenters that do
        // not read SpUtil themselves. Their requests use whatever is stored here at the moment
        // they are called.
        BaseApplication.account_type = mAccountType;
        BaseApplication.col_1 = mSchId;
        iView = view;
        mContext = context;

    }

    @Override
    public void doUrlRequest(final Context context) {
        // Each request keeps its own disposable, so unsubscribe() disposes both after start().
        disposable = SchNetworkRequest.getInstance().getApiServers().getHomeData(mAccountType, mSchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SchHomeData>() {
                    @Override
                    public void accept(@NonNull SchHomeData schHomeData) throws Exception {
                        // Only code 0 updates the view. Any other code shows msg as a toast, and a
                        // null msg appears as the text null.
                        if (schHomeData.code == 0) {
                            iView.updateUI(schHomeData);
                        }else {
                            Toast.makeText(context,schHomeData.msg+"",Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Toast.makeText(context,"网络异常.",Toast.LENGTH_SHORT).show();
                        // Unlike the bar-chart request, a failure here also notifies the view
                        // through UrlRequestFail.
                        iView.UrlRequestFail();
                    }
                });
    }

    @Override
    public void getBarChartDataFromNet() {
        barChartDisposable = SchNetworkRequest.getInstance().getApiServers().getSchHomeDepartEmProData(mAccountType, mSchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SchHomeDepartmentEmpPro>() {
                    @Override
                    public void accept(@NonNull SchHomeDepartmentEmpPro schHomeDepartmentEmpPro) throws Exception {
                        if (schHomeDepartmentEmpPro.code != 0) {
                            Toast.makeText(mContext, schHomeDepartmentEmpPro.msg+"", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        iView.barChartData(schHomeDepartmentEmpPro);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Bar-chart failures only show a toast; the view gets no failure callback
                        // for them.
                        Toast.makeText(mContext, "网络异常..", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void unsubscribe() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (barChartDisposable != null && !barChartDisposable.isDisposed()) {
            barChartDisposable.dispose();
        }
    }


    /**
     * Both requests start together and may finish in either order, since each reports through a
     * different view method.
     */
    public void start() {
        doUrlRequest(mContext);
        getBarChartDataFromNet();
    }
}
