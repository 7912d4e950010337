/*
 * Lists student applications page by page and submits an approval for one student. Both requests
 * take account type and school id from the static BaseApplication fields and store their
 * subscription in the same disposable field. As a result, unsubscribe cancels whichever of the two
 * was started last. Results are handled on the main thread. A nonzero code toasts the server
 * message when there is one and leaves the view alone.
 */
package com.fentebex.employment.presenter;

import android.content.Context;
import android.widget.Toast;

import com.fentebex.employment.BaseApplication;
import com.fentebex.employment.contract.StuApplyApprovalContract;
import com.fentebex.employment.model.school.SchStuApplyAgreeResult;
import com.fentebex.employment.model.school.SchStuApplyData;
import com.fentebex.employment.network.SchNetworkRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class StuApplyApprovalPresent implements StuApplyApprovalContract.IPresent {

    private Context mContext;
    private StuApplyApprovalContract.IView iView;
    private Disposable disposable;

    public StuApplyApprovalPresent(Context context,StuApplyApprovalContract.IView view) {
        mContext = context;
        iView = view;
    }

    @Override
    public void getStuApplyApproval(int lastData) {
        disposable = SchNetworkRequest.getInstance().getApiServers().getStuApplyData(
                BaseApplication.account_type, BaseApplication.col_1, lastData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SchStuApplyData>() {
                    @Override
                    public void accept(@NonNull SchStuApplyData schStuApplyData) throws Exception {
                        if (schStuApplyData.code != 0) {
                            if (schStuApplyData.msg != null) {
                                Toast.makeText(mContext,schStuApplyData.msg,Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        iView.updaUi(schStuApplyData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Toast.makeText(mContext,"网络异常",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void agreeApproval(int stuId) {
        // Assigning here replaces the list request's subscription in the shared field. After this
        // call, unsubscribe no longer reaches a list request that is still running.
        disposable = SchNetworkRequest.getInstance().getApiServers()
                .getStuApplyApprovalData(BaseApplication.account_type
                        , BaseApplication.col_1, stuId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SchStuApplyAgreeResult>() {
                    @Override
                    public void accept(@NonNull SchStuApplyAgreeResult schStuApplyAgreeResult) throws Exception {
                        // The approval counts as done only on code 0. Otherwise approvalResult is
                        // not called, so the view gets no result for that stuId.
                        if (schStuApplyAgreeResult.code != 0) {
                            if (schStuApplyAgreeResult.msg != null) {
                                Toast.makeText(mContext,schStuApplyAgreeResult.msg,Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        iView.approvalResult(schStuApplyAgreeResult.msg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Failures of either request only toast; neither notifies the view.
                        Toast.makeText(mContext,"网络异常",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void unsubscribe() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
