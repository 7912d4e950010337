/*
 * View and presenter pair for loading CompanyHomeInfoData: success goes to updataUi, failure to
 * urlRequestFail.
 */
package com.fentebex.employment.contract;

public interface CompanyHomeInfoContract {
    interface IView{
        void updataUi(CompanyHomeInfoData companyHomeInfoData);
        void urlRequestFail();
    }

    interface IPresent{
        void doUrlRequest();
        void unsubscribe();
    }
}
