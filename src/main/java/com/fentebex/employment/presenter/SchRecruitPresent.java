/*
 * Fetches one page of recruit data for a fixed status and passes it to the view. Account type and
 * school id are read at call time from the static BaseApplication fields, the same fields
 * HomePresenter's constructor fills, rather than from SpUtil. The status is fixed per presenter
 * instance, while the caller supplies the paging marker lastDataSign on each request.
 */
package com.fentebex.employment.presenter;

import android.content.Context;
import android.widget.Toast;

import com.fentebex.employment.BaseApplication;
import com.fentebex.employment.contract.SchRecruitContract;
import com.fentebex.employment.model.school.SchRecruitData;
import com.fentebex.employment.network.SchNetworkRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SchRecruitPresent implements SchRecruitContract.IPresent {
    private Context mContext;
    SchRecruitContract.IView iView;
    private Disposable disposable;
    private int mStatus;

    public SchRecruitPresent(Context context,SchRecruitContract.IView view,int status) {
        mContext = context;
        iView = view;
        mStatus = status;
    }

    @Override
    public void doUrlRequest(int lastDataSign) {

        disposable = SchNetworkRequest.getInstance().getApiServers().getSchRecruitData(
                BaseApplication.account_type
                ,BaseApplication.col_1,mStatus,lastDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SchRecruitData>() {
                    @Override
                    public void accept(@NonNull SchRecruitData schRecruitData) throws Exception {
                        // On a nonzero code, msg is toasted only when it is present, so a null msg
                        // shows nothing. In both cases the view is left unchanged.
                        if (schRecruitData.code != 0) {
                            if (schRecruitData.msg != null) {
                                Toast.makeText(mContext,schRecruitData.msg,Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        iView.updaUi(schRecruitData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Network errors only toast; this presenter gives the view no failure
                        // callback.
                        Toast.makeText(mContext,"网络异常",Toast.LENGTH_SHORT).show();
                    }
                });


    }

    @Override
    public void unsubscribe() {
        // Cancels the latest request; repeat calls do nothing once it is disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
