/*
 * Gives views a generated shadow background and releases their drawing caches when the owning
 * lifecycle stops. The constructor registers the helper with the owner's lifecycle, so ON_STOP
 * calls recycleDrawingCache. setShadowBgForView records each view it styles in a weak-reference
 * list, and recycleDrawingCache walks that list. Entries are never removed from the list.
 */
package com.ctrip.ibu.framework.baseview.widget.shadow;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.ctrip.ibu.utility.ListUtil;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import com.eltatro.train.material.shadow.ShadowConfig;

public class ShadowHelper implements LifecycleObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "ShadowHelper";

    /**
     * Registering here is what makes recycleDrawingCache run on ON_STOP, with no outside call
     * needed.
     */
    public ShadowHelper(@NonNull LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    /**
     * Created lazily by the first successful styling and null before that. The same view passed
     * twice gets two entries.
     */
    private List<WeakReference<View>> views;

    /**
     * 通过代码设置阴影背景
     *
     * @param view   阴影view
     * @param config 阴影配置，可选
     */
    public void setShadowBgForView(@NonNull View view, @Nullable ShadowConfig.Builder config) {
        // When PatchProxy reports the call as supported, the whole body is skipped.
        if (PatchProxy.proxy(new Object[]{view, config}, this, changeQuickRedirect, false, 9145, new Class[]{View.class, ShadowConfig.Builder.class}).isSupported) {
            return;
        }
        try {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // A null config falls back to a default Builder.
            ViewCompat.setBackground(view, (config != null ? config : new ShadowConfig.Builder()).builder());
            if (views == null) {
                views = new ArrayList<>();
            }
            views.add(new WeakReference<>(view));
        } catch (Exception e) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, TAG).addException(e).get());
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void recycleDrawingCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9146, new Class[0]).isSupported) {
            return;
        }
        if (ListUtil.isNullOrEmpty(views)) {
            return;
        }

        for (WeakReference<View> ref : views) {
            // Views that have already been collected return null and are skipped.
            if (ref != null && ref.get() != null) {
                ref.get().destroyDrawingCache();
            }
        }
    }

}
