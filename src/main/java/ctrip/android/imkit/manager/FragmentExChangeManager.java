/*
 * Static helpers that build and commit fragment transactions for the chat screens. One swaps a
 * fragment into another fragment's container. One adds a fragment either over the activity content
 * or on top of a hidden fragment with a back-stack entry. One pops and removes a fragment by its
 * tag. Every transaction uses commitAllowingStateLoss, so it can run after the host has saved its
 * state. The tag from BaseFragment.generateTag is set on add and is what removeFragment later
 * looks up and pops.
 */
package ctrip.android.imkit.manager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.fragment.BaseFragment;

public class FragmentExChangeManager {
    /**
     * Hook read by every PatchProxy.proxy call below; when a call reports isSupported, the method
     * returns at once and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * @param currentFragment 当前的Fragment
     * @param changedFragment 被替换的Fragment
     * @decription  替换页面
     */
    public static void replaceFragment( FragmentManager supportFragmentManager,
                                       BaseFragment currentFragment , BaseFragment changedFragment) {
        if (PatchProxy.proxy(new Object[]{supportFragmentManager, currentFragment, changedFragment}, null, changeQuickRedirect, true, 38302,
                new Class[]{FragmentManager.class, BaseFragment.class, BaseFragment.class}).isSupported) {
            return;
        }
        // IllegalStateException from building or committing the transaction is logged instead of
        // thrown, so a failed swap leaves the current screen as it was.
        try {
            androidx.fragment.app.FragmentTransaction transition  = supportFragmentManager.beginTransaction();
            if(changedFragment != null) {
                // With a fragment to replace, currentFragment takes over that fragment's container
                // view id, so the container's fragments are replaced; no back-stack entry is
                // recorded, so Back does not bring the old one back.
                transition.replace(changedFragment.getId(), currentFragment, currentFragment.generateTag());
            }else {
                // Without one, currentFragment goes straight into the activity's root content
                // view.
                transition.add(android.R.id.content, currentFragment, currentFragment.generateTag());
            }
            transition.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            LogUtil.e( "error when replace fragment", e);
        }
    }

    /**
     * 只加载一个页面
     * @param supportFragmentManager
     * @param currentFragment
     * @param isAnimateDrawCached
     */
    public static void addFragment(FragmentManager supportFragmentManager, BaseFragment currentFragment , boolean isAnimateDrawCached ){
        if (PatchProxy.proxy(new Object[]{supportFragmentManager, currentFragment, new Byte(isAnimateDrawCached ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 38300, new Class[]{FragmentManager.class, BaseFragment.class, boolean.class}).isSupported) {
            return;
        }
       // Delegates with no fragment to cover, so the fragment lands in android.R.id.content
       // without a back-stack entry.
       addFragment(supportFragmentManager,currentFragment,null, isAnimateDrawCached);
    }

    public static void addFragment(FragmentManager supportFragmentManager, BaseFragment currentFragment , BaseFragment  replacedFragment, final boolean isAnimteDrawCached) {
        if (PatchProxy.proxy(new Object[]{supportFragmentManager, currentFragment, replacedFragment, new Byte(isAnimteDrawCached ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 38301,
                new Class[]{FragmentManager.class, BaseFragment.class, BaseFragment.class, boolean.class}).isSupported) {
            return;
        }
        try {
            androidx.fragment.app.FragmentTransaction transition  = supportFragmentManager.beginTransaction();
            // The four animations are enter, exit, and the pop enter and pop exit played when this
            // back-stack entry is popped.
            if(isAnimteDrawCached){
              transition.setCustomAnimations(R.anim.imkit_anim_fragment_in,R.anim.imkit_anim_fragment_out,R.anim.imkit_anim_fragment_close_in,R.anim.imkit_anim_fragment_close_out);
            }
            // The old fragment is hidden, not removed, and the step is recorded under the new
            // fragment's tag, so popping that entry shows the old fragment again; the new one goes
            // into the old one's container.
            if(replacedFragment != null) {
                transition.hide(replacedFragment);
                transition.addToBackStack(currentFragment.generateTag());
                transition.add(replacedFragment.getId(), currentFragment, currentFragment.generateTag());
            }else {
                transition.add(android.R.id.content, currentFragment, currentFragment.generateTag());
            }
            transition.commitAllowingStateLoss();

        } catch (IllegalStateException e) {
            LogUtil.e( "error when add fragment", e);
        }
    }

    public static void removeFragment(FragmentManager supportFragmentManager, Fragment currentFragment) {
        if (PatchProxy.proxy(new Object[]{supportFragmentManager, currentFragment}, null, changeQuickRedirect, true, 38303,
                new Class[]{FragmentManager.class, Fragment.class}).isSupported) {
            return;
        }
        // A null manager makes the call a no-op.
        if(supportFragmentManager != null) {
            String tag = currentFragment.getTag();
            try {
                Fragment fragmentByTag = supportFragmentManager.findFragmentByTag(tag);
                if(fragmentByTag != null) {
                    // Popping inclusively undoes the back-stack entry that addFragment pushed
                    // under this tag, which also reshows the fragment it hid; errors here are
                    // swallowed so the removal below still runs.
                    supportFragmentManager.popBackStack(tag, supportFragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            } catch (Exception e) {
            }
            try {
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.remove(currentFragment);
                transaction.commitAllowingStateLoss();
                // Executing pending transactions now makes the removal and the queued pop take
                // effect before the tag is queried again.
                supportFragmentManager.executePendingTransactions();
                //结束事务后再次查询，保证没有trigger未执行的back stack中的任务。
                Fragment trigger = supportFragmentManager.findFragmentByTag(tag);
                // A fragment still found under the tag is removed in a second transaction, also
                // executed at once.
                if(trigger != null) {
                    transaction = supportFragmentManager.beginTransaction();
                    transaction.remove(trigger);
                    transaction.commitAllowingStateLoss();
                    supportFragmentManager.executePendingTransactions();
                }
            } catch (Exception e) {
                LogUtil.e("error when remove fragment", e);
            }
        }
    }


}
