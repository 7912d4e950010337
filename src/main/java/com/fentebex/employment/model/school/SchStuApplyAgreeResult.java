/*
 * Holds code, msg and a bare int as data, with no nested object.
 */
package com.fentebex.employment.model.school;

public class SchStuApplyAgreeResult {

    public int code;
    public String msg;
    public int data;
}
