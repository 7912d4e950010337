/*
 * Holds an int code, a message and a plain String as data.
 */
package com.fentebex.employment.model.company;

public class CompanyPostBusinessLicenceResult {

    public int code;
    public String data;
    public String msg;
}
