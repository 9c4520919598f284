package ctrip.android.reactnative;

import android.content.Intent;

import ctrip.android.basebusiness.activity.CtripBaseActivity;

/** Follows the lifecycle of a hybrid page's activity; each hook does nothing unless overridden. */
public class CRNActivityShadow {
    public void onResume(CtripBaseActivity activity) {
    }

    public void onWindowFocusChanged(CtripBaseActivity activity, boolean hasFocus) {
    }

    public void onActivityResult(CtripBaseActivity activity, int requestCode, int resultCode, Intent data) {
    }
}
