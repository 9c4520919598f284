/*
 * Shows one Fragment in its own activity by passing it through a static holder. startFrom stores
 * the fragment and tag in targetFragmentHolder, then starts this activity. onCreate reads that
 * holder, installs the fragment through CtripFragmentExchangeController and clears the holder. If
 * onCreate finds no pending holder, the activity finishes at once. removeFragment closes the
 * activity when asked to remove the fragment it is showing.
 */
package ctrip.android.basebusiness.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.foundation.util.StringUtil;

public class CtripFragmentHolderActivity extends CtripBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds at most one pending hand-off: a second startFrom before the first onCreate overwrites
     * the first fragment and tag.
     */
    private static FragmentHolder targetFragmentHolder;
    String currentFragmentTag;

    public static class FragmentHolder {
        String tag;
        Fragment fragment;
    }

    public static void startFrom(Activity activity, Fragment fragment, String fragmentTag) {
        if (PatchProxy.proxy(new Object[]{activity, fragment, fragmentTag}, null, changeQuickRedirect, true, 33116, new Class[]{Activity.class, Fragment.class, String.class}).isSupported) {
            return;
        }
        Intent intent = new Intent(activity, CtripFragmentHolderActivity.class);
        FragmentHolder fragmentHolder = new FragmentHolder();
        fragmentHolder.tag = fragmentTag;
        fragmentHolder.fragment = fragment;
        // Set before startActivity, because the new activity's onCreate reads it later.
        targetFragmentHolder = fragmentHolder;
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 33117, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Clearing the holder below means a recreated activity finds null here and finishes
        // instead of adding the fragment again.
        if (getSupportFragmentManager() != null && targetFragmentHolder != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            CtripFragmentExchangeController.initFragment(supportFragmentManager, targetFragmentHolder.fragment, targetFragmentHolder.tag);
            currentFragmentTag = targetFragmentHolder.tag;
            targetFragmentHolder = null;
        } else {
            finish();
        }
    }

    public boolean removeFragment(String fragmentTag) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fragmentTag}, this, changeQuickRedirect, false, 33118, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Both tags must be non-empty and match ignoring case, so "Detail" closes a screen showing
        // "detail", while a null or empty tag never closes anything.
        if (!StringUtil.emptyOrNull(fragmentTag)
                && !StringUtil.emptyOrNull(currentFragmentTag)
                && StringUtil.equalsIgnoreCase(fragmentTag, currentFragmentTag)) {
            finishCurrentActivity();
            return true;
        }
        return false;
    }
}
