/*
 * Wraps a single message-type string and extends TrainPalBaseModel rather than a trace base class.
 */
package com.eltatro.base.component.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPLiveTrackerValueModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String MessageType;

    public String getMessageType() {
        return MessageType;
    }

    public void setMessageType(String messageType) {
        MessageType = messageType;
    }

    /**
     * This is the only constructor and it takes the message type, so the class has no no-argument
     * constructor. It first calls TrainPalBaseModel's no-argument constructor implicitly; the
     * setter can replace the value later.
     */
    public TPLiveTrackerValueModel(String messageType) {
        MessageType = messageType;
    }
}
