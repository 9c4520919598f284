/*
 * Holds a view of type V while attached and owns the models registered with it. attach stores the
 * view, attachModel adds a model to a lazily created list, and detach releases every model,
 * empties the list and drops the view, so requests those models still have pending are cancelled
 * when the view goes away.
 */
package com.ctrip.ibu.framework.common.view.mvp.p;

import android.content.res.Resources;

import com.ctrip.ibu.framework.common.view.mvp.m.AbsModel;
import com.ctrip.ibu.utility.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsPresenter<V> {

    public static ChangeQuickRedirect changeQuickRedirect;
    protected V view;
    protected boolean isAttached;
    protected Resources res;
    private List<AbsModel> models;

    public AbsPresenter() {
        // ContextHolder.sContext must be set before any presenter is built, since resources are
        // read here.
        res = ContextHolder.sContext.getResources();
    }

    public synchronized void attach(V view) {
        this.view = view;
        isAttached = true;
    }

    public void attachModel(AbsModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 14691, new Class[]{AbsModel.class}).isSupported) {
            return;
        }
        if (models == null) {
            models = new ArrayList<>();
        }

        models.add(model);
    }

    public synchronized void detach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14690, new Class[0]).isSupported) {
            return;
        }
        if (models != null) {
            for (AbsModel model : models) {
                model.release();
            }
            models.clear();
        }
        view = null;
        isAttached = false;
    }
}
