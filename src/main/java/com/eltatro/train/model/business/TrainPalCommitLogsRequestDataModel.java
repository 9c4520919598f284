/*
 * Holds a single Ver string for a commit-logs request body. Unlike the other data models here, it
 * implements Serializable directly instead of extending TrainPalBaseModel. Its two accessors use
 * slots 1 and 2 under their own key string.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

import java.io.Serializable;

public class TrainPalCommitLogsRequestDataModel implements Serializable {

    private String Ver;

    /**
     * Returns the handler's String result, or the stored Ver, which is null until set.
     */
    public String getVer() {
        /*patch:{"sign":"351867bacfd1b72e4a93620c57e94d0d","modifiers":1,"parameterTypes":[],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalCommitLogsRequestDataModel","name":"getVer","parameterTypes":[],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("351867bacfd1b72e4a93620c57e94d0d", 1) != null) {
            return (String) ASMUtils.getInterface("351867bacfd1b72e4a93620c57e94d0d", 1).accessFunc(1, new Object[0], this);
        }
        return Ver;
    }

    /**
     * Stores the version text unchanged; nothing here parses or compares it.
     */
    public void setVer(String ver) {
        /*patch:{"sign":"351867bacfd1b72e4a93620c57e94d0d","modifiers":1,"parameterTypes":["java.lang.String"],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalCommitLogsRequestDataModel","name":"setVer","parameterTypes":["java.lang.String"],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("351867bacfd1b72e4a93620c57e94d0d", 2) != null) {
            ASMUtils.getInterface("351867bacfd1b72e4a93620c57e94d0d", 2).accessFunc(2, new Object[]{ver}, this);
            return;
        }
        Ver = ver;
    }
}
