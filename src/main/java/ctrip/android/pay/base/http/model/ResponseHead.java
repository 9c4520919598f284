/*
 * Serializable head of a pay service answer: a result code and message.
 */
package ctrip.android.pay.base.http.model;

import java.io.Serializable;

/**
 * code 100000 is success.
 */
public class ResponseHead implements Serializable {
    private static final long serialVersionUID = 1L;

    public Integer code;
    public String message;
}
