/*
 * Wraps another PagerAdapter and forwards each adapter call to it, so a subclass can override only
 * the calls it needs to change. Before forwarding, most methods ask PatchProxy, with the
 * class-wide changeQuickRedirect, whether a replacement should run, and return that result instead
 * when isSupported is true; the View-based overloads skip that check. Change notifications travel
 * in a loop: the constructor hooks a MyDataSetObserver onto the delegate, and whenever the
 * delegate reports a change, the observer runs PagerAdapter's own notification on the wrapper, so
 * the pager holding the wrapper queries it again.
 */
package com.ctrip.ibu.framework.baseview.widget.viewpager;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 代理（一种设计模式）PagerAdapter,
 * 不要直接使用。主要用于扩展PagerAdapter的功能。
 */
public class DelegatingPagerAdapter extends PagerAdapter {
    /**
     * Shared by every PatchProxy check in this class, including the checks in the nested
     * observer's parent calls; a call is diverted only when the check reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The wrapped adapter, fixed at construction; it owns the pages and the data, and it also
     * stores any observer registered through this wrapper.
     */
    private final PagerAdapter mDelegate;

    /**
     * Package-private, so only code in this package can wrap an adapter.
     */
    DelegatingPagerAdapter(@NonNull PagerAdapter delegate) {
        mDelegate = delegate;
        // Without this observer, a change reported by the delegate itself would never reach the
        // pager that the wrapper is set on.
        mDelegate.registerDataSetObserver(new MyDataSetObserver(this));
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (PatchProxy.proxy(new Object[] { container, new Integer(position), object }, this, changeQuickRedirect,
                false, 12367, new Class[] { ViewGroup.class, int.class, Object.class }).isSupported) {
            return;
        }
        mDelegate.destroyItem(container, position, object);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (PatchProxy.proxy(new Object[] { container }, this, changeQuickRedirect, false, 12369,
                new Class[] { ViewGroup.class }).isSupported) {
            return;
        }
        mDelegate.finishUpdate(container);
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12364,
                new Class[0]);
        if (proxyResult.isSupported) {
            // A diverted call hands back a boxed result, which is cast and unboxed here; each
            // value-returning method below follows the same pattern.
            return (Integer) proxyResult.result;
        }
        return mDelegate.getCount();
    }

    /**
     * Returns the same instance that was passed to the constructor, so code in this package can
     * reach the wrapped adapter.
     */
    PagerAdapter getDelegate() {
        return mDelegate;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { object }, this, changeQuickRedirect, false,
                12373, new Class[] { Object.class });
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Whether a page is kept, moved or destroyed after a change is decided by the delegate, so
        // POSITION_UNCHANGED or POSITION_NONE pass through unaltered.
        return mDelegate.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { new Integer(position) }, this,
                changeQuickRedirect, false, 12377, new Class[] { int.class });
        if (proxyResult.isSupported) {
            return (CharSequence) proxyResult.result;
        }
        return mDelegate.getPageTitle(position);
    }

    @Override
    public float getPageWidth(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { new Integer(position) }, this,
                changeQuickRedirect, false, 12378, new Class[] { int.class });
        if (proxyResult.isSupported) {
            return (Float) proxyResult.result;
        }
        // This is the fraction of the pager's width that the page takes, supplied by the delegate;
        // PagerAdapter's default of 1.0 means a full page.
        return mDelegate.getPageWidth(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { container, new Integer(position) }, this,
                changeQuickRedirect, false, 12366, new Class[] { ViewGroup.class, int.class });
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return mDelegate.instantiateItem(container, position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { view, object }, this, changeQuickRedirect,
                false, 12370, new Class[] { View.class, Object.class });
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return mDelegate.isViewFromObject(view, object);
    }

    @Override
    public void notifyDataSetChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12374, new Class[0]).isSupported) {
            return;
        }
        // Forwarding makes the delegate notify its observers, and one of them is this wrapper's
        // MyDataSetObserver, which then calls superNotifyDataSetChanged; one call here therefore
        // refreshes both the delegate's listeners and the pager holding the wrapper.
        mDelegate.notifyDataSetChanged();
    }

    @Override
    public void registerDataSetObserver(@NonNull DataSetObserver observer) {
        if (PatchProxy.proxy(new Object[] { observer }, this, changeQuickRedirect, false, 12375,
                new Class[] { DataSetObserver.class }).isSupported) {
            return;
        }
        // Observers added through the wrapper are stored on the delegate, so they hear the
        // delegate's changes directly, and unregisterDataSetObserver takes the same path to remove
        // them.
        mDelegate.registerDataSetObserver(observer);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (PatchProxy.proxy(new Object[] { state, loader }, this, changeQuickRedirect, false, 12372,
                new Class[] { Parcelable.class, ClassLoader.class }).isSupported) {
            return;
        }
        // Saved state belongs wholly to the delegate and the wrapper adds nothing to it, so this
        // must receive what saveState returned.
        mDelegate.restoreState(state, loader);
    }

    @Override
    public Parcelable saveState() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12371,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (Parcelable) proxyResult.result;
        }
        return mDelegate.saveState();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (PatchProxy.proxy(new Object[] { container, new Integer(position), object }, this, changeQuickRedirect,
                false, 12368, new Class[] { ViewGroup.class, int.class, Object.class }).isSupported) {
            return;
        }
        mDelegate.setPrimaryItem(container, position, object);
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        if (PatchProxy.proxy(new Object[] { container }, this, changeQuickRedirect, false, 12365,
                new Class[] { ViewGroup.class }).isSupported) {
            return;
        }
        mDelegate.startUpdate(container);
    }

    @Override
    public void unregisterDataSetObserver(@NonNull DataSetObserver observer) {
        if (PatchProxy.proxy(new Object[] { observer }, this, changeQuickRedirect, false, 12376,
                new Class[] { DataSetObserver.class }).isSupported) {
            return;
        }
        mDelegate.unregisterDataSetObserver(observer);
    }

    /**
     * Deprecated View-based overloads, forwarded to the delegate as well.
     */
    @Deprecated
    @Override
    public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
        mDelegate.destroyItem(container, position, object);
    }

    @Deprecated
    @Override
    public void finishUpdate(@NonNull View container) {
        mDelegate.finishUpdate(container);
    }

    @Deprecated
    @NonNull
    @Override
    public Object instantiateItem(@NonNull View container, int position) {
        return mDelegate.instantiateItem(container, position);
    }

    @Deprecated
    @Override
    public void setPrimaryItem(@NonNull View container, int position, @NonNull Object object) {
        mDelegate.setPrimaryItem(container, position, object);
    }

    @Deprecated
    @Override
    public void startUpdate(@NonNull View container) {
        mDelegate.startUpdate(container);
    }

    /**
     * Runs PagerAdapter's own notifyDataSetChanged, bypassing the override above. Calling the
     * override instead would forward to the delegate, which would notify MyDataSetObserver again
     * and loop without end.
     */
    private void superNotifyDataSetChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12379, new Class[0]).isSupported) {
            return;
        }
        super.notifyDataSetChanged();
    }

    /**
     * Public, but its constructor is private, so only the wrapper creates one, holding a reference
     * back to that wrapper.
     */
    public static class MyDataSetObserver extends DataSetObserver {
        public static ChangeQuickRedirect changeQuickRedirect;

        final DelegatingPagerAdapter mParent;

        private MyDataSetObserver(DelegatingPagerAdapter parent) {
            mParent = parent;
        }

        @Override
        public void onChanged() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12381, new Class[0]).isSupported) {
                return;
            }
            DelegatingPagerAdapter parent = mParent;
            if (parent == null)
                return;

            mParent.superNotifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12382, new Class[0]).isSupported) {
                return;
            }
            // Invalidation is handled the same way as a change: the wrapper's pager is told to
            // refresh.
            onChanged();
        }

    }
}
