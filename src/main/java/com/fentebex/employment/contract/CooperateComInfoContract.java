/*
 * View and presenter pair for a CooperationComInfoData load; the view gets either the data or a
 * failure call, and the presenter can unsubscribe.
 */
package com.fentebex.employment.contract;

import com.fentebex.employment.model.school.CooperationComInfoData;

public interface CooperateComInfoContract {
    interface IView {
        void updaUi(CooperationComInfoData comInfoData);

        void UrlRequestFail();
    }

    interface IPresent {
        void doUrlRequest();

        void unsubscribe();
    }
}
