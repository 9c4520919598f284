/*
 * Event model that carries a single integer task result; setTaskResult returns this, so an event
 * can be created and filled in one expression.
 */
package com.eltatro.base.helper.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPListAutoJumpEvent extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int taskResult;

    public int getTaskResult() {
        return taskResult;
    }

    public TPListAutoJumpEvent setTaskResult(int taskResult) {
        this.taskResult = taskResult;
        return this;
    }
}
