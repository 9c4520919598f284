/*
 * Serializable outcome of one authentication: a success flag, an error code and message, and the
 * file as base64 or as a path.
 */
package com.eltatro.base.helper.authenticate.model;

import java.io.Serializable;

public class AuthenticateResultModel implements Serializable{

    public String url;

    public int  errorCode;

    public String errorMsg;

    public boolean result;

    public String base64;
    public String filePath;
    public String extraMsg;
}
