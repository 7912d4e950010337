/*
 * Pairs an int code and message with a top-level CompanyInfo record.
 */
package com.fentebex.employment.model.company;

public class CompanyLoginResult {
    public int code;
    public CompanyInfo data;
    public String msg;
}
