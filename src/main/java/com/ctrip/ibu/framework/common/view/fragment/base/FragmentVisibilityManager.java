/*
 * Combines the fragment callbacks onResume, onPause, setUserVisibleHint and onHiddenChanged into
 * one visible or not-visible state. The listener is told only when that state flips, and only when
 * there is no parent fragment. On resume, the last hidden state wins over the last user-visible
 * hint, and visible is the default when neither callback has happened.
 */
package com.ctrip.ibu.framework.common.view.fragment.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FragmentVisibilityManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final IFragmentVisibilityChangeListener iFragmentVisibilityChangeListener;

    /**
     * These three flags record that a callback has happened at least once and are never cleared.
     */
    private boolean isResumeCalled;
    private boolean isSetUserVisibleHintCalled;
    private boolean isOnHiddenChangedCalled;

    private boolean isVisibleToUser;
    private boolean isHidden;

    /**
     * Starts false, so the first visible result notifies while the first not-visible result does
     * not.
     */
    private boolean isFragmentVisible;//当前页面可见

    FragmentVisibilityManager(@NonNull IFragmentVisibilityChangeListener iFragmentVisibilityChangeListener) {
        this.iFragmentVisibilityChangeListener = iFragmentVisibilityChangeListener;
    }


    public interface IFragmentVisibilityChangeListener {
        void onFragmentVisibilityChanged(boolean visible);

        @Nullable
        Fragment getParentFragment();
    }

    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14678, new Class[0]).isSupported) {
            return;
        }
        isResumeCalled = true;
        // Example: hint false then resume gives not visible; if onHiddenChanged(false) was also
        // called, resume gives visible.
        if (isSetUserVisibleHintCalled && !isOnHiddenChangedCalled) {
            onVisibilityChanged(isVisibleToUser);
        } else if (isOnHiddenChangedCalled) {
            onVisibilityChanged(!isHidden);
        } else {
            onVisibilityChanged(true);
        }
    }


    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14679, new Class[0]).isSupported) {
            return;
        }
        onVisibilityChanged(false);
    }

    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 14680, new Class[]{boolean.class}).isSupported) {
            return;
        }
        isHidden = hidden;
        isOnHiddenChangedCalled = true;
        onVisibilityChanged(!hidden);
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isVisibleToUser ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 14681, new Class[]{boolean.class}).isSupported) {
            return;
        }
        this.isVisibleToUser = isVisibleToUser;
        isSetUserVisibleHintCalled = true;
        // Before the first resume, the hint is only stored and is applied later by onResume.
        if (isResumeCalled) {
            onVisibilityChanged(isVisibleToUser);
        }
    }

    /**
     * 仅在没有父 Fragment 且可见性发生变化时通知监听者
     *
     * @param visible 当前页面可见
     */
    private void onVisibilityChanged(boolean visible) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 14682, new Class[]{boolean.class}).isSupported) {
            return;
        }
        // Notifies only on a change: after false, true notifies and a second true does not; the
        // state below still updates when a parent exists.
        if (iFragmentVisibilityChangeListener.getParentFragment() == null
                && isFragmentVisible == !visible) {
            iFragmentVisibilityChangeListener.onFragmentVisibilityChanged(visible);
        }
        isFragmentVisible = visible;
    }
}
