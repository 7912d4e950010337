/*
 * Loads approval data for the current account and hands it to the ApprovalContract view.
 * doUrlRequest sends one request built from the static BaseApplication.account_type and col_1 and
 * runs it on an IO thread. Results come back on the main thread, where toasts and view calls are
 * allowed. Code 0 goes to iView.updaUi, any other code shows the server message, and a network
 * error calls iView.UrlRequestFail and shows a fixed toast. unsubscribe disposes the held
 * subscription, so calling it when the view is torn down stops later callbacks.
 */
package com.fentebex.employment.presenter;

import android.content.Context;
import android.widget.Toast;

import com.fentebex.employment.BaseApplication;
import com.fentebex.employment.contract.ApprovalContract;
import com.fentebex.employment.model.school.ApprovalData;
import com.fentebex.employment.network.SchNetworkRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ApprovalPresent implements ApprovalContract.IPresent {

    ApprovalContract.IView iView;

    Context context;

    /**
     * Handle to the latest request only; each doUrlRequest call replaces it, so unsubscribe()
     * reaches the most recent one.
     */
    private Disposable disposable;

    public ApprovalPresent(Context context, ApprovalContract.IView iView) {
        this.context = context;
        this.iView = iView;
    }

    @Override
    public void doUrlRequest() {
        disposable = SchNetworkRequest.getInstance()
                .getApiServers().
                        getApprovalData(BaseApplication.account_type, BaseApplication.col_1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApprovalData>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull ApprovalData data) throws Exception {

                        // Code 0 is the only success value; a nonzero code with a null msg shows
                        // nothing and leaves the view untouched.
                        if (data.code != 0) {

                            if (data.msg != null) {

                                Toast.makeText(context, data.msg, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            iView.updaUi(data);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {

                        iView.UrlRequestFail();

                        Toast.makeText(context,"网络异常",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void unsubscribe() {
        // The null check covers a call made before any request, and isDisposed skips a second
        // dispose.
        if (disposable != null && !disposable.isDisposed()) {

            disposable.dispose();

        }
    }
}
