/*
 * Request body for sending a phone verification code, holding only the session id.
 */
package com.fentebex.employment.model.student;

/**
 * 发送验证码
 */
public class SendPhoneCode {
    public String sessionId;
}
