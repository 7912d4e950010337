/*
 * Pages through cooperation approval records filtered by one status and hands each page to the
 * view. The status is fixed at construction. The page number comes with each doUrlRequest call and
 * is combined with BaseApplication.account_type and col_1. The request runs on an IO thread and
 * returns on the main thread, where code 0 goes to iView.updaUi and other codes show the server
 * message. On a network error only a toast appears and no view method is called.
 */
package com.fentebex.employment.presenter;

import android.content.Context;
import android.widget.Toast;

import com.fentebex.employment.BaseApplication;
import com.fentebex.employment.contract.CooperationApprovalListContract;
import com.fentebex.employment.model.school.CooperationApprovalData;
import com.fentebex.employment.network.SchNetworkRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CooperationApprovalListPresent implements CooperationApprovalListContract.IPresent {

    private CooperationApprovalListContract.IView iView;

    private Disposable disposable;

    private Context mContext;

    /**
     * The status filter is sent with every page request and cannot change after construction, so a
     * different filter needs a new presenter.
     */
    private int mStatus;

    public CooperationApprovalListPresent(Context context, CooperationApprovalListContract.IView iView, int status) {

        mContext = context;

        this.iView = iView;

        mStatus = status;
    }

    @Override
    public void doUrlRequest(final int page) {

        // For example, doUrlRequest(2) on a presenter built with status 1 asks for page 2 of
        // status-1 records; the page value is passed through unchanged.
        disposable = SchNetworkRequest.getInstance()
                .getApiServers()
                .getCooperationApprovalData(
                        BaseApplication.account_type,
                        BaseApplication.col_1,
                        mStatus,
                        page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CooperationApprovalData>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull CooperationApprovalData data) throws Exception {

                        // A nonzero code shows the server's message; only code 0 reaches
                        // updaUi.
                        if (data.code != 0){

                            Toast.makeText(mContext,data.msg,Toast.LENGTH_SHORT).show();
                        }else {

                            iView.updaUi(data);

                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {

                        // iView is not called on this path; the failure ends at this toast.
                        Toast.makeText(mContext,"网络异常",Toast.LENGTH_SHORT).show();
                    }
                });

    }

    @Override
    public void unsubscribe() {

        // The null check covers a call before any request; isDisposed prevents a second dispose.
        if (disposable != null && !disposable.isDisposed()){

            disposable.dispose();

        }
    }
}
