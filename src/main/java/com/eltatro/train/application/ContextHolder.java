/*
 * Keeps a Context in a public static field, which syncContext overwrites on each call unless an
 * ASMUtils handler takes the call.
 */
package com.eltatro.train.application;

import android.content.Context;

import com.miderel.patchdispatcher.ASMUtils;

public class ContextHolder {

    public static Context sContext;

    public void syncContext(Context context) {
        if(ASMUtils.getInterface("29953da58177c449b0961c8c6198c91e", 1) != null){
            ASMUtils.getInterface("29953da58177c449b0961c8c6198c91e", 1).accessFunc(1, new Object[]{context}, this);
            return;
        }
        sContext = context;
    }
}
