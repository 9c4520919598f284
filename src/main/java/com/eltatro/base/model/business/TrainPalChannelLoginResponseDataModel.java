/*
 * Extends the login response data from the others package with one flag, IsRegist, read through
 * isRegist() and written through setRegist(); it reads false until set.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.others.TrainLoginResponseDataModel;

public class TrainPalChannelLoginResponseDataModel extends TrainLoginResponseDataModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    private boolean IsRegist;

    public boolean isRegist() {
        return IsRegist;
    }

    public void setRegist(boolean regist) {
        IsRegist = regist;
    }

}
