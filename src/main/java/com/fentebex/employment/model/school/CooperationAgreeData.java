/*
 * Holds a response with code and msg, and a data field typed Object, so any payload shape fits.
 */
package com.fentebex.employment.model.school;

public class CooperationAgreeData {

    public int code;
    public String msg;
    public Object data;
}
