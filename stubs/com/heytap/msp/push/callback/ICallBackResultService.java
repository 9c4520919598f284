// Stand-in for the OPPO/HeyTap push SDK (com.heytap.msp.push), which no public registry serves: members the app
// calls only. With no HeyTap push service on the device, registering reports an error to the callback.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerID);

    void onUnRegister(int responseCode);

    void onSetPushTime(int responseCode, String pushTime);

    void onGetPushStatus(int responseCode, int pushStatus);

    void onGetNotificationStatus(int responseCode, int notificationStatus);

    void onError(int errorCode, String errorMessage);
}
