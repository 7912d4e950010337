/*
 * Class holding a grade view and presenter pair; the view gets its data as an untyped Object.
 */
package com.fentebex.employment.contract;

public class GradeContarct {
    public interface IView {
        void upDataUi(Object data);
        void UrlRequestFail();
    }

    public interface IPresent {
        void doUrlRequest();
    }
}
