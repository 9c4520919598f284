package ctrip.android.imlib.sdk.implus.ai;

import java.io.Serializable;

/**
 * The result part of an IM service answer: code 0 is success, msg says why not.
 */
public class Status implements Serializable {
    public int code;
    public String msg;
}
