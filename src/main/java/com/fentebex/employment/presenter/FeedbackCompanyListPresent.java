/*
 * Loads a filtered list of feedback companies and hands it to the view, with a second entry point
 * for a name search. The constructor fixes every filter and the page, and reads the account type
 * and col_1 from SpUtil preferences. As a result, doUrlRequestCompanyList always repeats the same
 * query, and a different page or filter needs a new presenter. fuzzyRequestCompanyList sends only
 * the typed text as the enterprise name. Both paths run on an IO thread, return on the main
 * thread, send code 0 to updataUiCompanyList, toast a nonzero code's message, and on a network
 * error notify UrlRequestFailCompanyList and toast. Both write the same disposable field.
 */
package com.fentebex.employment.presenter;

import android.content.Context;
import android.widget.Toast;

import com.fentebex.employment.contract.FeedbackCompanyListContract;
import com.fentebex.employment.model.school.SchFeedbackCompanyListData;
import com.fentebex.employment.network.SchNetworkRequest;
import com.fentebex.employment.utils.SpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FeedbackCompanyListPresent implements com.fentebex.employment.contract.FeedbackCompanyListContract.IPresent {

    /**
     * Shared by the list and search requests; whichever started last is the one
     * unsubscribeCompanyList cancels.
     */
    private Disposable disposable;

    private String mAccountType;

    private int mSchId;

    private String mCompanyType;

    private String mPeopleNum;

    private String mRegisteredCapital;

    private String mEnterprisenature;

    private String mEnterpriseName;

    /**
     * The page number is fixed at construction and also used by the search, so a search asks for
     * this same page.
     */
    private int mPage;

    private FeedbackCompanyListContract.IView iView;

    Context mContext;

    public FeedbackCompanyListPresent(Context mContext, FeedbackCompanyListContract.IView view, String companyType,
                                      int page, String peopleNum, String capital,String enterprisenature,String enterpriseName){

        iView = view;

        this.mContext = mContext;

        // Read from preferences once here rather than from BaseApplication, so later changes to
        // the saved values are not seen by this instance.
        mAccountType = SpUtil.getString(mContext, "account_type");

        mSchId = SpUtil.getInt(mContext, "col_1");

        mCompanyType = companyType;

        mPage = page;

        mPeopleNum = peopleNum; //公司规模

        mRegisteredCapital = capital;

        mEnterprisenature = enterprisenature;

        mEnterpriseName = enterpriseName;

    }

    @Override
    public void doUrlRequestCompanyList() {

        // For example, a presenter built with companyType "1" and page 2 asks again for page 2 of
        // type "1" on every call.
        disposable = SchNetworkRequest.getInstance()
                .getApiServers()
                .getFeedbackCompanyListData(mAccountType, mSchId,mCompanyType,mPeopleNum,mRegisteredCapital,mEnterprisenature,mEnterpriseName,mPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SchFeedbackCompanyListData>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull SchFeedbackCompanyListData data) throws Exception {

                        // A nonzero code with a null msg is dropped silently; the null check means
                        // the "" concatenation below never shows the text "null".
                        if (data.code != 0 ){

                            if (data.msg != null){

                                Toast.makeText(mContext,""+data.msg,Toast.LENGTH_SHORT).show();

                            }
                        }else{

                            iView.updataUiCompanyList(data);
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        iView.UrlRequestFailCompanyList();
                        Toast.makeText(mContext,"网络异常",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void unsubscribeCompanyList() {
        // Cancels only whichever request, list or search, last wrote the shared field.
        if (disposable != null && !disposable.isDisposed()){

            disposable.dispose();
        }
    }

    /**
     * The search sends the selection as the enterprise name with the other filters cleared to
     * empty strings.
     */
    @Override
    public void fuzzyRequestCompanyList(String selection) {

        // The stored mPage is reused, so a presenter built for page 3 searches page 3, and the
        // earlier request's handle in the shared field is replaced.
        disposable = SchNetworkRequest.getInstance()
                .getApiServers()
                .getFeedbackCompanyListData(mAccountType, mSchId,"","","","",selection,mPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SchFeedbackCompanyListData>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull SchFeedbackCompanyListData data) throws Exception {

                        if (data.code != 0 ){

                            if (data.msg != null){

                                Toast.makeText(mContext,""+data.msg,Toast.LENGTH_SHORT).show();

                            }
                        }else{

                            // Search results go through the same updataUiCompanyList as the
                            // filtered list, so the view cannot tell which request produced them.
                            iView.updataUiCompanyList(data);
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        iView.UrlRequestFailCompanyList();
                        Toast.makeText(mContext,"网络异常",Toast.LENGTH_SHORT).show();
                        iView.UrlRequestFailCompanyList();
                    }
                });

    }
}
