/*
 * Declares the push service's remote calls and the binder plumbing that carries them. A caller
 * gets an instance through Stub.asInterface: in the same process that is the Stub object itself,
 * and elsewhere a Proxy that writes the interface token and the arguments into a Parcel and sends
 * them with a transaction code. The receiving Stub's onTransact checks the token, reads the
 * arguments back in the same order and calls its own implementation. None of the six calls returns
 * a value, so the reply carries only the exception status.
 */
package ctrip.android.pushsdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The push service's binder interface (what an AIDL file would generate): PushSDK calls it, and
 * PushService implements Stub. Across processes the calls go through Proxy and onTransact.
 */
public interface PushInterface extends IInterface {

    void setServerConfig(String server, int port) throws RemoteException;

    void registerApp(String appId, String acid) throws RemoteException;

    void setEnv(int envType, String envUrl, String accountId, String hotelId) throws RemoteException;

    void registerNotification(String appId, String accountId, String hotelId) throws RemoteException;

    void enableLog(boolean enabled) throws RemoteException;

    void reportApp(String type, String version) throws RemoteException;

    abstract class Stub extends Binder implements PushInterface {
        private static final String DESCRIPTOR = "ctrip.android.pushsdk.PushInterface";
        /**
         * The codes are consecutive from FIRST_CALL_TRANSACTION, and both onTransact's range check
         * and its default case depend on that, so a new call must take the next number after
         * reportApp.
         */
        static final int TRANSACTION_setServerConfig = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_registerApp = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_setEnv = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_registerNotification = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_enableLog = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_reportApp = IBinder.FIRST_CALL_TRANSACTION + 5;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface find this object, so callers in
            // the same process skip the Parcel round trip.
            attachInterface(this, DESCRIPTOR);
        }

        public static PushInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof PushInterface) {
                return (PushInterface) local;
            }
            // Any other binder is wrapped as a remote PushInterface; on each call its token is
            // checked by enforceInterface on the far side.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < TRANSACTION_setServerConfig || code > TRANSACTION_reportApp) {
                // Codes outside this interface's range go to Binder, which handles the system
                // transactions.
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_setServerConfig:
                    // The reads must follow the order and types that Proxy writes; here that is a
                    // String and then an int.
                    setServerConfig(data.readString(), data.readInt());
                    break;
                case TRANSACTION_registerApp:
                    registerApp(data.readString(), data.readString());
                    break;
                case TRANSACTION_setEnv:
                    setEnv(data.readInt(), data.readString(), data.readString(), data.readString());
                    break;
                case TRANSACTION_registerNotification:
                    registerNotification(data.readString(), data.readString(), data.readString());
                    break;
                case TRANSACTION_enableLog:
                    // A boolean travels as an int: 1 for true and 0 for false.
                    enableLog(data.readInt() != 0);
                    break;
                // After the range check, only TRANSACTION_reportApp can reach this case.
                default:
                    reportApp(data.readString(), data.readString());
                    break;
            }
            // Marks the reply as carrying no exception, and Proxy.call reads this marker back with
            // readException.
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements PushInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Writes each argument by its runtime type: an Integer as an int, a Boolean as 1 or 0,
             * and anything else as a String, so only these three types may be passed, in the order
             * onTransact reads them.
             */
            private void call(int code, Object... args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    for (Object arg : args) {
                        if (arg instanceof Integer) {
                            data.writeInt((Integer) arg);
                        } else if (arg instanceof Boolean) {
                            data.writeInt((Boolean) arg ? 1 : 0);
                        } else {
                            data.writeString((String) arg);
                        }
                    }
                    // Flags 0 make the call synchronous, so it waits for the remote method to
                    // finish; readException then rethrows any exception the service wrote into the
                    // reply.
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool in every case, including when transact
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setServerConfig(String server, int port) throws RemoteException {
                call(TRANSACTION_setServerConfig, server, port);
            }

            @Override
            public void registerApp(String appId, String acid) throws RemoteException {
                call(TRANSACTION_registerApp, appId, acid);
            }

            @Override
            public void setEnv(int envType, String envUrl, String accountId, String hotelId) throws RemoteException {
                call(TRANSACTION_setEnv, envType, envUrl, accountId, hotelId);
            }

            @Override
            public void registerNotification(String appId, String accountId, String hotelId) throws RemoteException {
                call(TRANSACTION_registerNotification, appId, accountId, hotelId);
            }

            @Override
            public void enableLog(boolean enabled) throws RemoteException {
                call(TRANSACTION_enableLog, enabled);
            }

            @Override
            public void reportApp(String type, String version) throws RemoteException {
                call(TRANSACTION_reportApp, type, version);
            }
        }
    }
}
