/*
 * Feeds a ViewPager2 with pages built from a list of HomeBottomTableConfig entries handed in
 * through setFragments. The page count comes from that list's size, and each page fragment is
 * created by the config at its position, so setFragments must run before the pager asks for pages.
 * getFragments instead reports the fragments currently held by the FragmentManager given to the
 * constructor. The three query methods first call PatchProxy.proxy and return its result when
 * isSupported is true. Each return path is wrapped in matching AppMethodBeat.i/o calls.
 */
package com.eltatro.common.business.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.common.business.home.helper.HomeBottomTableConfig;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

public class PagerFragmentAdapter extends FragmentStateAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setFragments runs. getItemCount treats null as zero pages, while createFragment
     * relies on the list being set.
     */
    private List<HomeBottomTableConfig> fragmentsConfig = null;
    /**
     * Kept so getFragments can return every fragment added to this manager, which is not limited
     * to this pager's pages.
     */
    private FragmentManager mFragmentManager;

    public PagerFragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.mFragmentManager = fragmentManager;
    }

    public List<Fragment> getFragments() {
        AppMethodBeat.i(8488);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27748, new Class[0]);
        if (result.isSupported) {
            List<Fragment> patched = (List<Fragment>) result.result;
            AppMethodBeat.o(8488);
            return patched;
        }
        List<Fragment> fragments = mFragmentManager.getFragments();
        AppMethodBeat.o(8488);
        return fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        AppMethodBeat.i(8489);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false,
                27749, new Class[]{int.class});
        if (result.isSupported) {
            Fragment patched = (Fragment) result.result;
            AppMethodBeat.o(8489);
            return patched;
        }
        // The position indexes straight into the config list, so it must be below getItemCount.
        // For example, with three configs, positions 0 to 2 map to the first to third config.
        Fragment fragment = fragmentsConfig.get(position).createFragment();
        AppMethodBeat.o(8489);
        return fragment;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(8490);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27750, new Class[0]);
        if (result.isSupported) {
            int patched = (Integer) result.result;
            AppMethodBeat.o(8490);
            return patched;
        }
        // A null list gives 0, so the pager shows no pages until setFragments supplies a list.
        int count = fragmentsConfig != null ? fragmentsConfig.size() : 0;
        AppMethodBeat.o(8490);
        return count;
    }

    /**
     * Stores the caller's list reference as is. Nothing here notifies the pager, so a later change
     * to the list is not picked up automatically.
     */
    public void setFragments(List<HomeBottomTableConfig> fragmentsConfig) {
        this.fragmentsConfig = fragmentsConfig;
    }
}
