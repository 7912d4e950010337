/*
 * Loads the detail record of one cooperating enterprise, chosen by the id given at construction,
 * and passes it to the view. doUrlRequest sends account_type and col_1 from BaseApplication plus
 * that id, runs on an IO thread and reports on the main thread. Code 0 calls iView.updaUi. A
 * nonzero code toasts the server message when one exists. A network error toasts first and then
 * calls UrlRequestFail. unsubscribe disposes the latest subscription.
 */
package com.fentebex.employment.presenter;

import android.content.Context;
import android.widget.Toast;

import com.fentebex.employment.BaseApplication;
import com.fentebex.employment.contract.CooperateComInfoContract;
import com.fentebex.employment.model.school.CooperationComInfoData;
import com.fentebex.employment.network.SchNetworkRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CooperationComPresent implements CooperateComInfoContract.IPresent {

    private Context mContext;

    private CooperateComInfoContract.IView iView;

    /**
     * The enterprise id is fixed for the presenter's life, so every request asks for this same
     * record.
     */
    private int mEnterpriseIId;

    private Disposable disposable;

    public CooperationComPresent(Context context, CooperateComInfoContract.IView iView, int enterpriseId) {

        mContext = context;

        this.iView = iView;

        mEnterpriseIId = enterpriseId;
    }

    @Override
    public void doUrlRequest() {


        disposable = SchNetworkRequest.getInstance()
                .getApiServers()
                .getCooperationComInfoData(
                        BaseApplication.account_type,
                        BaseApplication.col_1,
                        mEnterpriseIId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CooperationComInfoData>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull CooperationComInfoData data) throws Exception {

                        // A nonzero code with a null msg produces neither a toast nor a view
                        // callback.
                        if (data.code != 0){

                            if (data.msg != null){

                                Toast.makeText(mContext,data.msg,Toast.LENGTH_SHORT).show();
                            }

                        }else{

                            iView.updaUi(data);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {

                        // The toast is queued before the view hears of the failure through
                        // UrlRequestFail.
                        Toast.makeText(mContext,"网络异常",Toast.LENGTH_SHORT).show();

                        iView.UrlRequestFail();

                    }
                });

    }

    @Override
    public void unsubscribe() {

        // Skips the call when no request has started or the last one already ended.
        if (disposable != null && !disposable.isDisposed()){

            disposable.dispose();

        }
    }
}
