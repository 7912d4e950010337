/*
 * Fetches the company home-page summary for the current account and delivers it to the
 * CompanyHomeInfoContract view. doUrlRequest builds the request from the static
 * BaseApplication.account_type and col_1 and runs it on an IO thread. It observes on the main
 * thread, so toasts and view calls are legal. Code 0 reaches iView.updataUi, a nonzero code shows
 * the server message if one is present, and a network error calls urlRequestFail and then toasts.
 * unsubscribe cancels the held request.
 */
package com.fentebex.employment.presenter;

import android.content.Context;
import android.widget.Toast;

import com.fentebex.employment.BaseApplication;
import com.fentebex.employment.contract.CompanyHomeInfoContract;
import com.fentebex.employment.contract.CompanyHomeInfoData;
import com.fentebex.employment.network.SchNetworkRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CompanyHomeInfoPresent implements CompanyHomeInfoContract.IPresent {

    private CompanyHomeInfoContract.IView iView;

    private Context mContext;

    /**
     * Only the latest doUrlRequest subscription is kept here; a new call replaces it.
     */
    private Disposable disposable;

    public CompanyHomeInfoPresent(Context context, CompanyHomeInfoContract.IView iView) {

        mContext = context;

        this.iView = iView;
    }

    @Override
    public void doUrlRequest() {

        disposable = SchNetworkRequest.getInstance()
                .getApiServers()
                .getCompanyHomeInfoData(BaseApplication.account_type, BaseApplication.col_1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CompanyHomeInfoData>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull CompanyHomeInfoData data) throws Exception {

                        //请求成功

                        if(data.code != 0){

                            // A nonzero code with no message ends silently, with no toast and no
                            // view callback.
                            if (data.msg != null){

                                Toast.makeText(mContext,data.msg,Toast.LENGTH_SHORT).show();

                            }
                        }else{

                            //刷新ui

                            iView.updataUi(data);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {

                        iView.urlRequestFail();

                        Toast.makeText(mContext,"网络异常",Toast.LENGTH_SHORT).show();

                    }
                });
    }

    @Override
    public void unsubscribe() {

        // A call before any request is skipped by the null check, and repeated calls do nothing
        // after the first dispose.
        if (disposable != null && !disposable.isDisposed()){

            disposable.dispose();

        }

    }
}
