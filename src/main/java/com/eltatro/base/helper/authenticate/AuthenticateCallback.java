/*
 * Callback that receives either a list of authentication results or an error message.
 */
package com.eltatro.base.helper.authenticate;

import com.eltatro.base.helper.authenticate.model.AuthenticateResultModel;

import java.util.List;

public interface AuthenticateCallback {
    void onResult(List<AuthenticateResultModel> results);
    void onError(String msg);
}
