/*
 * Pages through the students' feedback records for one enterprise and passes each page to the
 * view. The enterprise id is fixed by the constructor. The page comes with each doUrlRequest call,
 * together with BaseApplication.account_type and col_1. The request runs on an IO thread and
 * reports on the main thread. Code 0 goes to updataUi, a nonzero code toasts the server message if
 * there is one, and a network error calls updataFail before a toast. unsubscribe disposes the most
 * recent subscription.
 */
package com.fentebex.employment.presenter;

import android.content.Context;
import android.widget.Toast;

import com.fentebex.employment.BaseApplication;
import com.fentebex.employment.contract.FeekbackCompanyStuListContract;
import com.fentebex.employment.model.school.StuFeekbackListData;
import com.fentebex.employment.network.SchNetworkRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FeekbackCompanyStuListPresent implements FeekbackCompanyStuListContract.IPresent {

    FeekbackCompanyStuListContract.IView iView;

    Context mContext;

    /**
     * The enterprise whose student feedback list every page request reads.
     */
    private int mEnterpriseId;

    private Disposable disposable;

    public FeekbackCompanyStuListPresent(Context mContext, int mEnterprise, FeekbackCompanyStuListContract.IView iView) {

        mEnterpriseId = mEnterprise;

        this.mContext = mContext;

        mEnterpriseId = mEnterprise;

        this.iView = iView;

    }

    @Override
    public void doUrlRequest(final int page) {

        // For example, doUrlRequest(1) then doUrlRequest(2) asks for pages 1 and 2 of the same
        // enterprise; each page arrives separately at updataUi, and the second call replaces the
        // held disposable.
        disposable = SchNetworkRequest.getInstance()
                .getApiServers()
                .getStuFeekBackListData(
                        BaseApplication.account_type,
                        BaseApplication.col_1,
                        mEnterpriseId,
                        page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StuFeekbackListData>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull StuFeekbackListData dataList) throws Exception {

                        // A nonzero code never calls updataFail; only transport errors do, so the
                        // view's failure path covers network problems alone.
                        if (dataList.code != 0){

                            if (dataList.msg != null){

                                Toast.makeText(mContext,dataList.msg,Toast.LENGTH_SHORT).show();
                            }
                        } else {

                            iView.updataUi(dataList);
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {

                        iView.updataFail();

                        Toast.makeText(mContext,"网络异常",Toast.LENGTH_SHORT).show();
                    }
                });

    }

    @Override
    public void unsubscribe() {

        // The null check covers a call before any page was requested.
        if (disposable != null && !disposable.isDisposed()){

            disposable.dispose();

        }
    }

}
