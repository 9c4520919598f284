package ctrip.android.basebusiness.fragment;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts fragments into and out of a container by tag. Without a container id a fragment fills the
 * activity's content view. Transactions allow state loss, since callers may run after onSaveInstanceState.
 */
public class CtripFragmentExchangeController {

    public static void initFragment(FragmentManager fragmentManager, Fragment fragment, String tag) {
        initFragment(fragmentManager, fragment, tag, android.R.id.content);
    }

    /** Shows the fragment in the container, unless one with this tag is already there. */
    public static void initFragment(FragmentManager fragmentManager, Fragment fragment, String tag, int containerId) {
        if (fragmentManager == null || fragment == null || fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }
        fragmentManager.beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss();
    }

    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, String tag) {
        replaceFragment(fragmentManager, fragment, tag, android.R.id.content);
    }

    /** Puts the fragment in place of whatever the container holds. */
    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, String tag, int containerId) {
        if (fragmentManager == null || fragment == null) {
            return;
        }
        fragmentManager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss();
    }

    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, String tag) {
        addFragment(fragmentManager, fragment, tag, android.R.id.content);
    }

    /** Puts the fragment over the container's content; back returns to what was under it. */
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, String tag, int containerId) {
        if (fragmentManager == null || fragment == null) {
            return;
        }
        fragmentManager.beginTransaction().add(containerId, fragment, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    public static void removeFragment(FragmentManager fragmentManager, String tag) {
        if (fragmentManager == null) {
            return;
        }
        removeFragment(fragmentManager, fragmentManager.findFragmentByTag(tag));
    }

    public static void removeFragment(FragmentManager fragmentManager, Fragment fragment) {
        if (fragmentManager == null || fragment == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(fragment).commitAllowingStateLoss();
    }

    /** The fragments the activity's fragment manager holds; empty for a plain Activity. */
    public static List<Fragment> getAllFragments(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
    }
}
