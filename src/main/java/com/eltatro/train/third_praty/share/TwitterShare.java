/*
 * Holds the creating Activity and offers one share call, which forwards its text and url to the
 * ASMUtils handler at index 1 when one is returned and otherwise does nothing.
 */
package com.eltatro.train.third_praty.share;

import android.app.Activity;
import android.content.Context;

import com.miderel.patchdispatcher.ASMUtils;

public class TwitterShare {
    private Context context;

    public TwitterShare(Activity context) {
        this.context = context;
    }


    public void shareToTwitter(String txt, String url) {
        if (ASMUtils.getInterface("b34d9137ce8694fd3f2854c7676784c0", 1) != null) {
             ASMUtils.getInterface("b34d9137ce8694fd3f2854c7676784c0", 1).accessFunc(1, new Object[]{txt, url}, this);
return;
        }
    }
}
