/*
 * Reply to a verification-code request: status code, message and a plain string payload.
 */
package com.fentebex.employment.model.student;

/**
 * 发送验证码相应数据反串行化
 */
public class SendPhoneCodeResult {
    public int code;
    public String msg;
    public String data;
}
