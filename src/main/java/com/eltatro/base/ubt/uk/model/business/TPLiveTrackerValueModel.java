/*
 * Wraps a single MessageType string for a trace value. The only constructor takes that string, so
 * there is no no-argument form. The setter can replace the value later.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPLiveTrackerValueModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String MessageType; // 消息类型

    public TPLiveTrackerValueModel(String MessageType) {
        this.MessageType = MessageType;
    }

    public String getMessageType() {
        return MessageType;
    }

    public void setMessageType(String messageType) {
        MessageType = messageType;
    }
}
