/*
 * Method names carry a CompanyList suffix so one class can implement this beside other contracts;
 * fuzzyRequestCompanyList takes a search string.
 */
package com.fentebex.employment.contract;

import com.fentebex.employment.model.school.SchFeedbackCompanyListData;

public interface FeedbackCompanyListContract {
    interface IView {
        void updataUiCompanyList(SchFeedbackCompanyListData data);

        void UrlRequestFailCompanyList();
    }

    interface IPresent {
        void doUrlRequestCompanyList();

        void unsubscribeCompanyList();

        void fuzzyRequestCompanyList(String str);
    }
}
