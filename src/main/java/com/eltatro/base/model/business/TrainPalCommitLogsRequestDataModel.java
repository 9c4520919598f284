/*
 * Commit-logs request payload holding a Ver string; unlike its siblings it implements Serializable
 * directly instead of extending TrainPalBaseModel.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class TrainPalCommitLogsRequestDataModel implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String Ver;

    public String getVer() {
        return Ver;
    }

    public void setVer(String ver) {
        Ver = ver;
    }

}
