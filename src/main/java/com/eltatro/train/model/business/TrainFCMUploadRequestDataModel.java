/*
 * Holds two strings for an FCM upload request: an operation type and a device token. The getters
 * and setters look up ASMUtils handlers at slots 1 to 4 in declaration order, with the operation
 * type at 1 and 2 and the device token at 3 and 4. A found handler's accessFunc gets the call with
 * the slot number, the argument array and this.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainFCMUploadRequestDataModel extends TrainPalBaseModel {
    private String OperType;

    private String DeviceToken;

    public String getOperType() {
        if (ASMUtils.getInterface("2884ed8eaf7a1eac0a05b9aeaafc4d99", 1) != null) {
            return (String) ASMUtils.getInterface("2884ed8eaf7a1eac0a05b9aeaafc4d99", 1).accessFunc(1, new Object[]{}, this);
        }

        return OperType;
    }

    public void setOperType(String operType) {
        if (ASMUtils.getInterface("2884ed8eaf7a1eac0a05b9aeaafc4d99", 2) != null) {
            ASMUtils.getInterface("2884ed8eaf7a1eac0a05b9aeaafc4d99", 2).accessFunc(2, new Object[]{operType}, this);
            return;
        }

        OperType = operType;
    }

    public String getDeviceToken() {
        if (ASMUtils.getInterface("2884ed8eaf7a1eac0a05b9aeaafc4d99", 3) != null) {
            return (String) ASMUtils.getInterface("2884ed8eaf7a1eac0a05b9aeaafc4d99", 3).accessFunc(3, new Object[]{}, this);
        }

        return DeviceToken;
    }

    /**
     * Without a handler, the token is stored exactly as given, including null or empty, with no
     * checks.
     */
    public void setDeviceToken(String deviceToken) {
        if (ASMUtils.getInterface("2884ed8eaf7a1eac0a05b9aeaafc4d99", 4) != null) {
            ASMUtils.getInterface("2884ed8eaf7a1eac0a05b9aeaafc4d99", 4).accessFunc(4, new Object[]{deviceToken}, this);
            return;
        }

        DeviceToken = deviceToken;
    }

}
