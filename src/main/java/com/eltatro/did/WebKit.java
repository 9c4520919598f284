package com.eltatro.did;

import android.content.Context;
import android.content.Intent;

import com.didichuxing.doraemonkit.kit.IKit;
import com.eltatro.train.R;

/**
 * Debug panel entry that opens WEBTestActivity, the web view debugging page.
 */
public class WebKit implements IKit {
    @Override
    public int getCategory() {
        return 1;
    }

    @Override
    public int getName() {
        return R.string.did_web_name;
    }

    @Override
    public int getIcon() {
        return R.drawable.icon_crn_test;
    }

    /**
     * Nothing to set up at app start.
     */
    @Override
    public void onAppInit(Context context) {
    }

    @Override
    public void onClick(Context context) {
        Intent intent = new Intent(context, WEBTestActivity.class);
        // The context passed in may not be an Activity, so the activity starts in a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
