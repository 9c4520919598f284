/*
 * Broadcast receiver whose onReceive forwards the context and intent to the ASMUtils handler at
 * index 1 when one exists, and otherwise ignores the broadcast.
 */
package com.eltatro.train.third_praty.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.miderel.patchdispatcher.ASMUtils;

public class TwitterShareResultReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if(ASMUtils.getInterface("dfa9191aa8a73954dafe8fa5075cf645",1)!=null){
             ASMUtils.getInterface("dfa9191aa8a73954dafe8fa5075cf645",1).accessFunc(1,new Object[]{context,intent},this);
return;}


    }


}
