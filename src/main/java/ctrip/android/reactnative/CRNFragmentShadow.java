package ctrip.android.reactnative;

import androidx.fragment.app.Fragment;

/** Follows the lifecycle of a hybrid page's fragment; each hook does nothing unless overridden. */
public class CRNFragmentShadow {
    public void onResume(Fragment fragment) {
    }

    public void onPause(Fragment fragment) {
    }
}
