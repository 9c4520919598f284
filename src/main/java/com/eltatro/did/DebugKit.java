/*
 * Debug-tool entry implementing IKit that supplies the same category as the CRN test entry, its
 * own name string and icon, and opens TestActivity in a new task when clicked. As in the other
 * kit, each method defers to an ASMUtils handler registered under its own index before running its
 * body.
 */
package com.eltatro.did;

import android.content.Context;
import android.content.Intent;

import com.didichuxing.doraemonkit.kit.IKit;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.did.test.TestActivity;
import com.eltatro.train.R;

public class DebugKit implements IKit {
    @Override
    public int getCategory() {
        if (ASMUtils.getInterface("3d996257c61efe30bbe466376a045421", 1) != null) {
            return ((Integer) ASMUtils.getInterface("3d996257c61efe30bbe466376a045421", 1).accessFunc(1, new Object[0], this)).intValue();
        }
        return 1;
    }

    @Override
    public int getName() {
        if (ASMUtils.getInterface("3d996257c61efe30bbe466376a045421", 2) != null) {
            return ((Integer) ASMUtils.getInterface("3d996257c61efe30bbe466376a045421", 2).accessFunc(2, new Object[0], this)).intValue();
        }
        // The name and icon come back as resource ids for the tool to resolve.
        return R.string.did_debug_name;
    }

    @Override
    public int getIcon() {
        if (ASMUtils.getInterface("3d996257c61efe30bbe466376a045421", 3) != null) {
            return ((Integer) ASMUtils.getInterface("3d996257c61efe30bbe466376a045421", 3).accessFunc(3, new Object[0], this)).intValue();
        }
        return R.drawable.ico_complete;
    }


    @Override
    public void onAppInit(Context context) {
        // Nothing happens at app start unless a handler is registered for index 5.
        if (ASMUtils.getInterface("3d996257c61efe30bbe466376a045421", 5) != null) {
            ASMUtils.getInterface("3d996257c61efe30bbe466376a045421", 5).accessFunc(5, new Object[]{context}, this);
            return;
        }
    }

    @Override
    public void onClick(Context context) {
        if (ASMUtils.getInterface("3d996257c61efe30bbe466376a045421", 4) != null) {
            ASMUtils.getInterface("3d996257c61efe30bbe466376a045421", 4).accessFunc(4, new Object[]{context}, this);
            return;
        }
        Intent intent = new Intent(context, TestActivity.class);
        // The new-task flag lets this start from whatever context the tool passes, including a
        // non-Activity one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
