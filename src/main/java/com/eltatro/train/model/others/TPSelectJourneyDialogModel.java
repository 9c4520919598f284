/*
 * Bundles a journey type string, an order journey model and a click listener for a dialog. The
 * setters return this so calls can be chained, as in new
 * TPSelectJourneyDialogModel().setJourneyType(t).setListener(l). Each accessor checks
 * ASMUtils.getInterface under this class's key with its own index, 1 to 6. It uses accessFunc when
 * an object is returned, and otherwise uses the field.
 */
package com.eltatro.train.model.others;

import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPSelectJourneyDialogModel extends TrainPalBaseModel {

    /**
     * 改退票类型
     */
    private String journeyType;

    /**
     * 行程信息
     */
    private TrainPalOrderJourneyModel orderJourneyModel;

    /**
     * 按钮点击事件
     */
    private View.OnClickListener listener;

    public String getJourneyType() {
        if (ASMUtils.getInterface("921a6cd923456fed28a80f56f458beeb", 1) != null) {
            return (String) ASMUtils.getInterface("921a6cd923456fed28a80f56f458beeb", 1).accessFunc(1, new Object[0],
                    this);
        }

        return journeyType;
    }

    public TPSelectJourneyDialogModel setJourneyType(String journeyType) {
        if (ASMUtils.getInterface("921a6cd923456fed28a80f56f458beeb", 2) != null) {
            // On the delegating path the setter returns whatever accessFunc returns, cast to this
            // type, instead of this. A null there would make the next chained call throw
            // NullPointerException.
            return (TPSelectJourneyDialogModel) ASMUtils.getInterface("921a6cd923456fed28a80f56f458beeb", 2).accessFunc(2, new Object[] { journeyType },
                    this);
        }

        this.journeyType = journeyType;
        return this;
    }

    public TrainPalOrderJourneyModel getOrderJourneyModel() {
        if (ASMUtils.getInterface("921a6cd923456fed28a80f56f458beeb", 3) != null) {
            return (TrainPalOrderJourneyModel) ASMUtils.getInterface("921a6cd923456fed28a80f56f458beeb", 3).accessFunc(3, new Object[0],
                    this);
        }

        // Returns the same object that was set, not a copy.
        return orderJourneyModel;
    }

    public TPSelectJourneyDialogModel setOrderJourneyModel(TrainPalOrderJourneyModel orderJourneyModel) {
        if (ASMUtils.getInterface("921a6cd923456fed28a80f56f458beeb", 4) != null) {
            return (TPSelectJourneyDialogModel) ASMUtils.getInterface("921a6cd923456fed28a80f56f458beeb", 4).accessFunc(4, new Object[] { orderJourneyModel },
                    this);
        }

        this.orderJourneyModel = orderJourneyModel;
        return this;
    }

    public View.OnClickListener getListener() {
        if (ASMUtils.getInterface("921a6cd923456fed28a80f56f458beeb", 5) != null) {
            return (View.OnClickListener) ASMUtils.getInterface("921a6cd923456fed28a80f56f458beeb", 5).accessFunc(5, new Object[0],
                    this);
        }

        // Null unless setListener was called, because no constructor supplies a listener.
        return listener;
    }

    public TPSelectJourneyDialogModel setListener(View.OnClickListener listener) {
        if (ASMUtils.getInterface("921a6cd923456fed28a80f56f458beeb", 6) != null) {
            return (TPSelectJourneyDialogModel) ASMUtils.getInterface("921a6cd923456fed28a80f56f458beeb", 6).accessFunc(6, new Object[] { listener },
                    this);
        }

        // The listener is kept by reference, so anything it references stays reachable for as long
        // as this model is.
        this.listener = listener;
        return this;
    }
}
