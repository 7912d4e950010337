/*
 * Pairs a view that shows ApprovalData or a request failure with a presenter that starts the
 * request and can unsubscribe.
 */
package com.fentebex.employment.contract;

import com.fentebex.employment.model.school.ApprovalData;

public interface ApprovalContract {
    interface IView {
        void updaUi(ApprovalData approvalData);

        void UrlRequestFail();
    }

    interface IPresent {
        void doUrlRequest();

        void unsubscribe();
    }
}
