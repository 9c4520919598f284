/*
 * Carries the Password string sent in a set-password request. getPassword checks
 * ASMUtils.getInterface under index 1 and setPassword under index 2. When it answers non-null,
 * accessFunc gets the call with this as target, and the field is neither read nor written.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPSetPasswordRequestDataModel extends TrainPalBaseModel {

    private String Password;

    public String getPassword() {
        if (ASMUtils.getInterface("9dc653421dcefccf6cbd474d481f2631", 1) != null) {
            return (String) ASMUtils.getInterface("9dc653421dcefccf6cbd474d481f2631", 1).accessFunc(1, new Object[0],
                    this);
        }
        return Password;
    }

    public void setPassword(String password) {
        if (ASMUtils.getInterface("9dc653421dcefccf6cbd474d481f2631", 2) != null) {
            ASMUtils.getInterface("9dc653421dcefccf6cbd474d481f2631", 2).accessFunc(2, new Object[]{password}, this);
        } else {
            Password = password;
        }
    }

}
