/*
 * getStuApplyApproval loads SchStuApplyData for an id, and agreeApproval acts on an id with its
 * outcome returned as a String through approvalResult.
 */
package com.fentebex.employment.contract;

import com.fentebex.employment.model.school.SchStuApplyData;

public interface StuApplyApprovalContract {
    interface IView {
        void updaUi(SchStuApplyData data);

        void approvalResult(String result);

        void UrlRequestFail();
    }

    interface IPresent {
        void getStuApplyApproval(int id);

        void unsubscribe();

        void agreeApproval(int id);
    }
}
