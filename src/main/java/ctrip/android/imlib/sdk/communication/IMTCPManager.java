package ctrip.android.imlib.sdk.communication;

import android.os.RemoteException;

import ctrip.android.imlib.sdk.constant.ConversationType;
import ctrip.android.imlib.sdk.model.IMMessage;

/**
 * A long-connection channel to the IM server (the JSON websocket channel is one): sign-in, state,
 * and the messages and typing states it carries.
 */
public abstract class IMTCPManager {
    public abstract void sendMessage(IMMessage message) throws RemoteException;

    public abstract void sendTypingMessageToUserId(String jid, int status, ConversationType conversationType) throws RemoteException;

    public abstract boolean tcpLogin(String userName, String userPassword);

    public abstract boolean disConnect();

    public abstract boolean isConnected();

    public abstract boolean isInited();

    /** True when the channel has the signed-in user's credentials. */
    public abstract boolean checkUser();

    /** Reconnects when the connection has dropped; reason says who asks. */
    public abstract void checkConnection(String reason);

    public abstract void doOnStart();

    public abstract void reset();
}
