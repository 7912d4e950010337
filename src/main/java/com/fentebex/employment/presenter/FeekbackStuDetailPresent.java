/*
 * Loads one student's feedback detail and hands it to the view. Unlike the list presenters it
 * keeps no ids: the caller passes the record id to each doUrlRequest, and no account values are
 * sent. The request runs on an IO thread and returns on the main thread. Code 0 calls
 * upDataStuDetailUi. A nonzero code with a message toasts it and calls updataStuDetaiFail. A
 * network error calls updataStuDetaiFail and then toasts. unsubscribe disposes the latest
 * subscription.
 */
package com.fentebex.employment.presenter;

import android.content.Context;
import android.widget.Toast;

import com.fentebex.employment.contract.FeekbackStuDetailContract;
import com.fentebex.employment.model.school.FeekbackStuDetailData;
import com.fentebex.employment.network.SchNetworkRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FeekbackStuDetailPresent implements FeekbackStuDetailContract.IPresent {

    private Context mContext;

    private Disposable disposable;

    FeekbackStuDetailContract.IView iView;

    public FeekbackStuDetailPresent(Context mContext, FeekbackStuDetailContract.IView iView) {

        this.mContext = mContext;

        this.iView = iView;

    }

    /**
     * Each call may ask for a different record; the stored handle then points at the newest
     * request only.
     */
    @Override
    public void doUrlRequest(int mProenterId) {

        disposable = SchNetworkRequest.getInstance()
                .getApiServers()
                .getFeedbackComStuDetailData(mProenterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FeekbackStuDetailData>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull FeekbackStuDetailData data) throws Exception {

                        if (data.code != 0){

                            // The failure callback sits inside the msg check, so a nonzero code
                            // with a null msg reaches neither the toast nor updataStuDetaiFail.
                            if (data.msg != null){

                                Toast.makeText(mContext,data.msg,Toast.LENGTH_SHORT).show();

                                iView.updataStuDetaiFail();
                            }
                        }else {

                            iView.upDataStuDetailUi(data);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {

                        iView.updataStuDetaiFail();

                        Toast.makeText(mContext,"网络异常",Toast.LENGTH_SHORT).show();

                    }
                });
    }

    @Override
    public void unsubscribe() {
        // Does nothing when no request has started or the last one already ended.
        if (disposable != null && !disposable.isDisposed()){

            disposable.dispose();
        }

    }
}
