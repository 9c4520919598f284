/*
 * Debug-tool entry implementing IKit that supplies a category, a name string and an icon, and
 * starts CRNTestActivity when clicked. Each method first hands the call to an ASMUtils handler
 * when one is registered for its own index, which differs per method, so onAppInit uses 5 and
 * onClick uses 4.
 */
package com.eltatro.did;

import android.content.Context;
import android.content.Intent;

import com.didichuxing.doraemonkit.kit.IKit;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

public class CRNTestKit implements IKit {
    @Override
    public int getCategory() {
        if (ASMUtils.getInterface("cf3d8ec0eba9fcb812c2cd5552b1de6a", 1) != null) {
            return ((Integer) ASMUtils.getInterface("cf3d8ec0eba9fcb812c2cd5552b1de6a", 1).accessFunc(1, new Object[0], this)).intValue();
        }
        return 1;
    }

    @Override
    public int getName() {
        if (ASMUtils.getInterface("cf3d8ec0eba9fcb812c2cd5552b1de6a", 2) != null) {
            return ((Integer) ASMUtils.getInterface("cf3d8ec0eba9fcb812c2cd5552b1de6a", 2).accessFunc(2, new Object[0], this)).intValue();
        }
        // A string resource id is returned rather than text, so the tool resolves the label
        // itself.
        return R.string.did_crn_test_name;
    }

    @Override
    public int getIcon() {
        if (ASMUtils.getInterface("cf3d8ec0eba9fcb812c2cd5552b1de6a", 3) != null) {
            return ((Integer) ASMUtils.getInterface("cf3d8ec0eba9fcb812c2cd5552b1de6a", 3).accessFunc(3, new Object[0], this)).intValue();
        }
        return R.drawable.icon_crn_test;
    }


    @Override
    public void onAppInit(Context context) {
        // Without a handler there is nothing to set up at app start.
        if (ASMUtils.getInterface("cf3d8ec0eba9fcb812c2cd5552b1de6a", 5) != null) {
            ASMUtils.getInterface("cf3d8ec0eba9fcb812c2cd5552b1de6a", 5).accessFunc(5, new Object[]{context}, this);
            return;
        }
    }

    @Override
    public void onClick(Context context) {
        if (ASMUtils.getInterface("cf3d8ec0eba9fcb812c2cd5552b1de6a", 4) != null) {
            ASMUtils.getInterface("cf3d8ec0eba9fcb812c2cd5552b1de6a", 4).accessFunc(4, new Object[]{context}, this);
            return;
        }
        Intent intent = new Intent(context, CRNTestActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required because the given context may not be an Activity, and
        // Android refuses to start an activity from a non-Activity context without it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
