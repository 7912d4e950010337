/*
 * Reply with status code, message and a string data field, marked Serializable for Java
 * serialization.
 */
package com.fentebex.employment.model.student;

import java.io.Serializable;

public class StringDataResult implements Serializable {
    public int code;
    public String msg;
    public String data;
}
