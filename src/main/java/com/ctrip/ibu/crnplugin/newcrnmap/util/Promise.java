/*
 * Wraps an ExecuteListener so callers can resolve with an array, a map or a string, or reject with
 * a message or a Throwable. Each call is forwarded to the matching listener method. With a null
 * listener every call does nothing.
 */
package com.ctrip.ibu.crnplugin.newcrnmap.util;

import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

public class Promise {
    public Promise(ExecuteListener executeListener) {
        mListener = executeListener;
    }

    private final ExecuteListener mListener;

    public interface ExecuteListener {
        void resolve(WritableArray writableArray);

        void resolve(WritableMap writableMap);

        void resolve(String message);

        void reject(String message);
    }

    public void resolve(WritableMap writableMap) {
        if (mListener != null) {
            mListener.resolve(writableMap);
        }
    }

    public void resolve(String message) {
        if (mListener != null) {
            mListener.resolve(message);
        }
    }

    public void resolve(WritableArray writableArray) {
        if (mListener != null) {
            mListener.resolve(writableArray);
        }
    }

    /**
     * Only the throwable's message is forwarded, so the listener receives neither its type nor its
     * stack trace.
     */
    public void reject(Throwable throwable) {
        if (mListener != null) {
            mListener.reject(throwable.getMessage());
        }
    }

    public void reject(String message) {
        if (mListener != null) {
            mListener.reject(message);
        }
    }
}
