/*
 * Serves a fixed list of fragments to a FragmentPagerAdapter: getCount reports the list size and
 * getItem returns the fragment at that index. The list is kept by reference, so the caller owns it
 * and any change it makes shows up in later calls. Each method first asks PatchProxy whether to
 * return the proxy's result instead.
 */
package com.eltatro.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

/**
 * Description : FragmentPagerAdapter <br/>
 */
@Deprecated
public class FragmentAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final List<Fragment> fragments;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(65340);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4512, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            int intValue = ((Integer) proxy.result).intValue();
            AppMethodBeat.o(65340);
            return intValue;
        }
        // A null list counts as zero pages, so a pager built without a list shows nothing.
        int size = this.fragments != null ? this.fragments.size() : 0;
        AppMethodBeat.o(65340);
        return size;
    }

    @Override
    public Fragment getItem(int position) {
        AppMethodBeat.i(65339);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4511, new Class[]{Integer.TYPE}, Fragment.class);
        if (proxy.isSupported) {
            Fragment fragment = (Fragment) proxy.result;
            AppMethodBeat.o(65339);
            return fragment;
        }
        // The position comes from the pager and is expected to lie in 0..getCount()-1.
        Fragment fragment2 = this.fragments.get(position);
        AppMethodBeat.o(65339);
        return fragment2;
    }
}
