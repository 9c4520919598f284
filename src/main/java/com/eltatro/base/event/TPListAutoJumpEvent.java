/*
 * Event model that carries one integer task result; setTaskResult returns the same instance, so
 * the value can be set while the event is being built.
 */
package com.eltatro.base.event;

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
