/*
 * Keeps a nullable view and a lazily created list of models for a presenter. attachView sets the
 * view and attachModel adds models; detach releases each attached model, empties the list and
 * nulls the view. isViewDetached is true before attachView and after detach.
 */
package com.ctrip.ibu.flight.common.base.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.ctrip.ibu.flight.common.base.IFlightBasePresenter;
import com.ctrip.ibu.flight.common.base.IFlightBaseView;
import com.ctrip.ibu.flight.common.base.model.FlightBaseModel;
import com.ctrip.ibu.utility.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class FlightBasePresenter<V extends IFlightBaseView> implements IFlightBasePresenter<V> {
    @Nullable
    protected V view;

    private List<FlightBaseModel> mModels;

    @Override
    @UiThread
    public void detach() {
        if (!ListUtil.isNullOrEmpty(mModels)) {
            for (FlightBaseModel model : mModels) {
                model.releaseAll();
            }
            // Clearing the list after release means a second detach finds nothing and releases no
            // model twice.
            mModels.clear();
        }
        view = null;
    }

    @UiThread
    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @UiThread
    public void attachModel(@NonNull FlightBaseModel model) {
        if (mModels == null) {
            mModels = new ArrayList<>();
        }
        mModels.add(model);
    }

    public boolean isViewDetached() {
        return view == null;
    }
}
