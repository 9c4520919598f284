/*
 * Applies shadow backgrounds built from ShadowConfig.Builder to views. When the owning lifecycle
 * reaches ON_STOP, it calls destroyDrawingCache on each view it has handled that is still
 * reachable. The constructor registers the helper as an observer of that lifecycle, and views are
 * held only through weak references. Each method first defers to an ASMUtils delegate when one
 * exists.
 */
package com.eltatro.train.material.shadow;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ShadowHelper implements LifecycleObserver {

    private static final String    TAG = "ShadowHelper";
    /**
     * Created on the first successful apply and holds one entry per call: a view set twice appears
     * twice, and cleared references stay in the list.
     */
    private List<WeakReference<View>> views;

    public ShadowHelper(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    public void setShadowBgForView(@NonNull View v, @Nullable ShadowConfig.Builder shadowConfig) {
        if (ASMUtils.getInterface("da149f34885f2a5bc56ab573abc0ab1b", 1) != null) {
            ASMUtils.getInterface("da149f34885f2a5bc56ab573abc0ab1b", 1).accessFunc(1, new Object[]{v, shadowConfig}, this);
            return;
        }
        // Any exception from the layer switch, the build or the background call is caught and only
        // the tag is logged; in that case the view is not recorded.
        try {
            v.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            if (shadowConfig == null) {
                shadowConfig = new ShadowConfig.Builder();
            }
            ViewCompat.setBackground(v, shadowConfig.builder());

            // record
            if (views == null) {
                views = new ArrayList<>();
            }
            views.add(new WeakReference<>(v));
        } catch (Exception e) {
            LogUtils.d(TAG);
        }

    }

    // onstop回收 destroyDrawingCache
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void recycleDrawingCache() {
        if (ASMUtils.getInterface("da149f34885f2a5bc56ab573abc0ab1b", 2) != null) {
            ASMUtils.getInterface("da149f34885f2a5bc56ab573abc0ab1b", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // Returns at once before the first successful apply, while views is still null.
        if (CommonUtils.isEmptyOrNull(views)) {
            return;
        }
        for (WeakReference<View> viewWeakReference : views) {
            if (viewWeakReference != null && viewWeakReference.get() != null) {
                viewWeakReference.get().destroyDrawingCache();
            }
        }
    }
}
