/*
 * Backs a cascading selection screen: departments, then majors of the chosen department, then
 * grades, then the class list, plus a free-text student search. Later requests read the earlier
 * choices from SpUtil under keys such as "select_depart" at call time. Each level must therefore
 * be stored before the next request is made. The constructor caches account type and school id
 * from SpUtil, but fuzzySearch takes them from the static BaseApplication fields instead. Every
 * subscription goes into one CompositeDisposable, which unsubscribe clears.
 */
package com.fentebex.employment.presenter;

import android.content.Context;
import android.widget.Toast;

import com.fentebex.employment.BaseApplication;
import com.fentebex.employment.contract.FeedbackContract;
import com.fentebex.employment.model.school.SchFeekBackSearchStuData;
import com.fentebex.employment.model.school.SchSelectClass;
import com.fentebex.employment.model.school.SchSelectDepartData;
import com.fentebex.employment.model.school.SchSelectGradeData;
import com.fentebex.employment.model.school.SchSelectMajorData;
import com.fentebex.employment.network.SchNetworkRequest;
import com.fentebex.employment.utils.SpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class StuFeekbackPresent implements FeedbackContract.IPresent {
    private Context mContext;
    private int mSchId;
    private String mAccountType;
    private FeedbackContract.IView iView;
    /**
     * Holds only the most recent subscription; the composite below is what tracks all of them.
     */
    private Disposable disposable;
    /**
     * Created once per presenter and cleared, not disposed, in unsubscribe, so it keeps accepting
     * subscriptions afterwards.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();


    public StuFeekbackPresent(Context context,FeedbackContract.IView view) {
        mContext = context;
        mAccountType = SpUtil.getString(context,"account_type");
        mSchId = SpUtil.getInt(context,"col_1");
        iView = view;
    }

    @Override
    public void firstUrlRequest() {
        // Department data goes to the view without a code check, so a response with a nonzero code
        // still reaches updaFirstUi.
        disposable = SchNetworkRequest.getInstance().getApiServers().getDepartData(mAccountType, mSchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SchSelectDepartData>() {
                    @Override
                    public void accept(@NonNull SchSelectDepartData schSelectDepartData) throws Exception {
                        iView.updaFirstUi(schSelectDepartData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        iView.UrlRequestFail();
                        Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
        // Tracking each subscription here lets unsubscribe reach every request, not only the one
        // last stored in disposable.
        compositeDisposable.add(disposable);
    }

    @Override
    public void secUrlRequest() {
        // The department chosen earlier is read now, so this call must come after that choice is
        // stored. An unset key sends whatever SpUtil returns for a missing string.
        String departAccount = SpUtil.getString(mContext,"select_depart");
        disposable = SchNetworkRequest.getInstance().getApiServers().getMajorData(mAccountType
                ,mSchId,departAccount).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SchSelectMajorData>() {
                    @Override
                    public void accept(@NonNull SchSelectMajorData schSelectMajorData) throws Exception {
                        // As with departments, majors reach the view without a code check.
                        iView.updaSecUi(schSelectMajorData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        iView.UrlRequestFail();
                        Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void thirdRequest() {
        String departAccount = SpUtil.getString(mContext,"select_depart");
        String majorId = SpUtil.getString(mContext,"selec_tmajor");
        // Grades are requested by account type, school and department only.
        disposable = SchNetworkRequest.getInstance().getApiServers().getSelectGradeData(mAccountType,mSchId,departAccount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SchSelectGradeData>() {
                    @Override
                    public void accept(@NonNull SchSelectGradeData schSelectGradeData) throws Exception {
                        // Here a nonzero code stops the update and toasts msg, which shows as the
                        // text null when msg is null.
                        if (schSelectGradeData.code != 0) {
                            Toast.makeText(mContext, schSelectGradeData.msg + "", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        iView.updaThirdUi(schSelectGradeData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                        iView.UrlRequestFail();
                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void classDataRequest(boolean hasReset) {
        String departId = SpUtil.getString(mContext,"select_depart");
        String majorId = SpUtil.getString(mContext,"selec_tmajor");
        // The third filter is read from "select_class_feekback" and sent as gradeName.
        String gradeName = SpUtil.getString(mContext,"select_class_feekback");
        // With hasReset true, all three filters are sent as empty strings whatever is stored. For
        // example, a saved depart "d1", major "m2" and class "c3" become "", "" and "", so the
        // stored selection is ignored.
        if (hasReset) {
            departId = "";
            majorId = "";
            gradeName = "";
        }
        disposable = SchNetworkRequest.getInstance().getApiServers().getClassData(mAccountType,mSchId,departId
                ,majorId,gradeName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SchSelectClass>() {
                    @Override
                    public void accept(@NonNull SchSelectClass ssc) throws Exception {
                        if (ssc.code != 0) {
                            Toast.makeText(mContext, ssc.msg + "", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        iView.updaRvUi(ssc);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        iView.UrlRequestFail();
                        Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Searches by name only. Account type and school id come from the static BaseApplication
     * fields, the five filter arguments are empty strings, and lastData is passed through as the
     * paging marker.
     */
    public void fuzzySearch(String searchName,int lastData){
        disposable = SchNetworkRequest.getInstance().getApiServers().getSearchStuData(BaseApplication.account_type
                , BaseApplication.col_1, "", "", "", "", "", searchName, lastData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SchFeekBackSearchStuData>() {
                    @Override
                    public void accept(@NonNull SchFeekBackSearchStuData schFeekBackSearchStuData) throws Exception {
                        // A nonzero code toasts msg only when it is present, and the search list
                        // is not updated.
                        if (schFeekBackSearchStuData.code != 0) {
                            if (schFeekBackSearchStuData.msg != null) {
                                Toast.makeText(mContext,schFeekBackSearchStuData.msg,Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        iView.updataSearchStuList(schFeekBackSearchStuData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Every request in this class calls UrlRequestFail on a thrown error,
                        // alongside its toast.
                        iView.UrlRequestFail();
                        Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Every request is also added to compositeDisposable, so all of them are cancelled here.
     */
    @Override
    public void unsubscribe() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // clear() also empties the container, so requests made after unsubscribe start with an
        // empty set.
        compositeDisposable.clear();
    }

    @Override
    public void doUrlRequest(int lastDataSing) {

    }
}
