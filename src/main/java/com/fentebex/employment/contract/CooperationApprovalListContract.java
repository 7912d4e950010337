/*
 * View and presenter pair for the cooperation approval list; the presenter takes a page number and
 * the view receives a CooperationApprovalData result.
 */
package com.fentebex.employment.contract;

import com.fentebex.employment.model.school.CooperationApprovalData;

public interface CooperationApprovalListContract {
    interface IView {
        void updaUi(CooperationApprovalData approvalData);

        void UrlRequestFail();
    }

    interface IPresent {
        void doUrlRequest(int page);

        void unsubscribe();
    }
}
