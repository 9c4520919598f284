/*
 * Adds fragments to a container on the back stack and removes them again. addFragmentWithAnimation
 * hides the fragment already in the container, registers it for back stack changes when it
 * implements the listener, then adds the new one; addFragment adds without hiding or animation.
 * The two remove methods pop the back stack through the fragment's tag, then remove the fragment
 * and flush pending transactions, swallowing most exceptions. Commits use commitAllowingStateLoss,
 * so they run after state is saved but may not survive a restore.
 */
package ctrip.android.pay.base.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FragmentUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void addFragmentWithAnimation(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag, int enter, int exit, int popEnter, int popExit) {
        if (PatchProxy.proxy(new Object[]{fragmentManager, fragment, new Integer(containerId), tag, new Integer(enter), new Integer(exit), new Integer(popEnter), new Integer(popExit)}, null, changeQuickRedirect, true, 45309, new Class[]{FragmentManager.class, Fragment.class, Integer.TYPE, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        // Negative animation ids are clamped to 0, which setCustomAnimations treats as no
        // animation, e.g. exit -1 gives no exit animation.
        if (enter < 0) {
            enter = 0;
        }
        if (exit < 0) {
            exit = 0;
        }
        if (popEnter < 0) {
            popEnter = 0;
        }
        if (popExit < 0) {
            popExit = 0;
        }
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.setCustomAnimations(enter, exit, popEnter, popExit);
        // Hide the fragment currently in the container instead of replacing it
        Fragment findFragmentById = fragmentManager.findFragmentById(containerId);
        if (findFragmentById != null) {
            if (findFragmentById instanceof FragmentManager.OnBackStackChangedListener) {
                // Registration lets the hidden fragment hear back stack changes, including the pop
                // that shows it again.
                fragmentManager.addOnBackStackChangedListener((FragmentManager.OnBackStackChangedListener) findFragmentById);
            }
            beginTransaction.hide(findFragmentById);
        }
        beginTransaction.add(containerId, fragment, tag);
        // The tag doubles as the back stack entry name, which is what removeFragment and
        // removeFragmentByTag pop by.
        beginTransaction.addToBackStack(tag);
        // Commit is queued, so the fragment is not yet attached when this method returns.
        beginTransaction.commitAllowingStateLoss();
    }

    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag) {
        if (PatchProxy.proxy(new Object[]{fragmentManager, fragment, new Integer(containerId), tag}, null, changeQuickRedirect, true, 45310, new Class[]{FragmentManager.class, Fragment.class, Integer.TYPE, String.class}).isSupported) {
            return;
        }
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.add(containerId, fragment, tag);
        beginTransaction.addToBackStack(tag);
        beginTransaction.commitAllowingStateLoss();
    }

    public static void removeFragment(FragmentManager fragmentManager, Fragment fragment) {
        if (!PatchProxy.proxy(new Object[]{fragmentManager, fragment}, null, changeQuickRedirect, true, 45312, new Class[]{FragmentManager.class, Fragment.class}).isSupported && fragmentManager != null && fragment != null) {
            String tag = fragment.getTag();
            try {
                if (fragmentManager.findFragmentByTag(tag) != null) {
                    // Flag 1 is POP_BACK_STACK_INCLUSIVE: the entry named tag and all entries
                    // above it are popped; errors such as an IllegalStateException after state
                    // save are swallowed.
                    fragmentManager.popBackStack(tag, 1);
                }
            } catch (Exception e) {
            }
            try {
                FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                beginTransaction.remove(fragment);
                beginTransaction.commitAllowingStateLoss();
                // Runs the queued pop and remove now, so the lookup below sees their result.
                fragmentManager.executePendingTransactions();
                // Remove any fragment still registered under the same tag
                Fragment findFragmentByTag = fragmentManager.findFragmentByTag(tag);
                if (findFragmentByTag != null) {
                    FragmentTransaction leftoverTransaction = fragmentManager.beginTransaction();
                    leftoverTransaction.remove(findFragmentByTag);
                    leftoverTransaction.commitAllowingStateLoss();
                    fragmentManager.executePendingTransactions();
                }
            } catch (Exception e) {
            }
        }
    }

    public static void removeFragmentByTag(FragmentManager fragmentManager, String tag) {
        if (!PatchProxy.proxy(new Object[]{fragmentManager, tag}, null, changeQuickRedirect, true, 45311, new Class[]{FragmentManager.class, String.class}).isSupported && fragmentManager != null) {
            // Looked up before the pop; when the tag is unknown, nothing is popped or removed.
            Fragment findFragmentByTag = fragmentManager.findFragmentByTag(tag);
            try {
                if (fragmentManager.findFragmentByTag(tag) != null) {
                    fragmentManager.popBackStack(tag, 1);
                }
            } catch (Exception e) {
            }
            if (findFragmentByTag != null) {
                FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                beginTransaction.remove(findFragmentByTag);
                beginTransaction.commitAllowingStateLoss();
                // Unlike removeFragment, this removal is not wrapped in try, so an exception from
                // the transaction reaches the caller.
                fragmentManager.executePendingTransactions();
            }
        }
    }
}
