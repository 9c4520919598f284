/*
 * Status part of a response: a timestamp string, the Ack string, and a list of error messages.
 * BaseObserver treats an Ack equal to "Success", ignoring case, as success. Otherwise it reports
 * the first entry of Errors. The accessors use the same ASMUtils dispatch check as the other
 * entities, with indices 1 to 6.
 */
package com.eltatro.train_v2.net.entity_base.response;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train_v2.net.entity_base.common.TrainBaseEntity;

import java.util.List;

/**
 * <p/>
 * 类摘要：请求结果子实体.
 */
public class TrainResponseStatusEntity extends TrainBaseEntity {

    private String Timestamp;
    /**
     * BaseObserver compares this case-insensitively, so "success" and "SUCCESS" both count. A null
     * value counts as failure.
     */
    private String Ack;                       // "Success" = success; other=fail
    /**
     * BaseObserver reads only index 0 of this list. For example, ["Bad email", "Retry"] yields
     * "Bad email", while a null or empty list falls back to the generic error text.
     */
    private List<String> Errors;              // 发生错误时会返回的一条错误信息

    public String getTimestamp() {
        if (ASMUtils.getInterface("4863e05c8b69a0be5b2a751c66be9879", 1) != null) {
            return (String) ASMUtils.getInterface("4863e05c8b69a0be5b2a751c66be9879", 1).accessFunc(1, new Object[0], this);
        }
        return Timestamp;
    }

    public void setTimestamp(String timestamp) {
        if (ASMUtils.getInterface("4863e05c8b69a0be5b2a751c66be9879", 2) != null) {
            ASMUtils.getInterface("4863e05c8b69a0be5b2a751c66be9879", 2).accessFunc(2, new Object[]{timestamp}, this);
            return;
        }
        Timestamp = timestamp;
    }

    public String getAck() {
        if (ASMUtils.getInterface("4863e05c8b69a0be5b2a751c66be9879", 3) != null) {
            return (String) ASMUtils.getInterface("4863e05c8b69a0be5b2a751c66be9879", 3).accessFunc(3, new Object[0], this);
        }
        return Ack;
    }

    public void setAck(String ack) {
        if (ASMUtils.getInterface("4863e05c8b69a0be5b2a751c66be9879", 4) != null) {
            ASMUtils.getInterface("4863e05c8b69a0be5b2a751c66be9879", 4).accessFunc(4, new Object[]{ack}, this);
            return;
        }
        Ack = ack;
    }

    public List<String> getErrors() {
        if (ASMUtils.getInterface("4863e05c8b69a0be5b2a751c66be9879", 5) != null) {
            // The cast to List<String> is unchecked, so element types are not verified when the
            // dispatched value is returned.
            return (List<String>) ASMUtils.getInterface("4863e05c8b69a0be5b2a751c66be9879", 5).accessFunc(5, new Object[0], this);
        }
        return Errors;
    }

    public void setErrors(List<String> errors) {
        if (ASMUtils.getInterface("4863e05c8b69a0be5b2a751c66be9879", 6) != null) {
            ASMUtils.getInterface("4863e05c8b69a0be5b2a751c66be9879", 6).accessFunc(6, new Object[]{errors}, this);
            return;
        }
        // Stores the given list reference itself, not a copy, so later changes to the caller's
        // list show through getErrors.
        Errors = errors;
    }
}
