/*
 * Login reply; @SerializedName maps the JSON data key onto data1.
 */
package com.fentebex.employment.model.student;

import com.google.gson.annotations.SerializedName;

public class StudentLoginResult {

    public int code;
    @SerializedName("data")
    public StudentLoginResultData data1;
    public String msg;
}
