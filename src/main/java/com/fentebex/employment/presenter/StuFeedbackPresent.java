/*
 * Loads feedback data for a single student, whose id is fixed when the presenter is built, and
 * passes it to the view. The request sends only the student id, with no account type or school id.
 * It runs on the io scheduler and reports on the main thread.
 */
package com.fentebex.employment.presenter;

import android.content.Context;
import android.widget.Toast;

import com.fentebex.employment.contract.StuFeedbackContract;
import com.fentebex.employment.model.school.SchStuFeedback;
import com.fentebex.employment.network.SchNetworkRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class StuFeedbackPresent implements StuFeedbackContract.IPresent {
    private int mStuId;
    Context mContext;
    StuFeedbackContract.IView iView;
    private Disposable disposable;

    public StuFeedbackPresent(Context context,int stuId,StuFeedbackContract.IView view) {
        mContext = context;
        mStuId = stuId;
        iView = view;
    }

    @Override
    public void doUrlRequest() {
        disposable = SchNetworkRequest.getInstance().getApiServers().getStuFeedbackData(mStuId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SchStuFeedback>() {
                    @Override
                    public void accept(@NonNull SchStuFeedback schStuFeedback) throws Exception {
                        // Code 0 updates the view. Otherwise msg is toasted, with a null msg shown
                        // as the text null, and the view gets no failure callback.
                        if (schStuFeedback.code == 0) {
                            iView.updataUi(schStuFeedback);
                        }else {
                            Toast.makeText(mContext,schStuFeedback.msg+"",Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Toast.makeText(mContext,"网络异常.",Toast.LENGTH_SHORT).show();
                        // Only a thrown error reaches UrlRequestFail, and it comes after the
                        // toast.
                        iView.UrlRequestFail();
                    }
                });
    }

    @Override
    public void unsubscribe() {
        // Cancels the single outstanding request if it is still live.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
