/*
 * Pairs a UK and an EU local passenger dialog model in one object. Its setters return this so
 * calls can chain, and create builds a new instance from the two parts.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.local.TPEULocalPassengerDialogModel;
import com.eltatro.base.model.local.TPUKLocalPassengerDialogModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TPSelectPassengerDialogModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TPEULocalPassengerDialogModel euLocalPassengerDialogModel;
    private TPUKLocalPassengerDialogModel ukLocalPassengerDialogModel;

    /**
     * An instance method that ignores this object's fields: it returns a fresh instance holding
     * the two arguments, nulls included, so x.create(uk, eu) leaves x unchanged.
     */
    public TPSelectPassengerDialogModel create(TPUKLocalPassengerDialogModel ukDialogModel, TPEULocalPassengerDialogModel euDialogModel) {
        AppMethodBeat.i(4460);
        // Patch hook: when a patch is active, its result is returned instead, after the matching
        // AppMethodBeat.o call.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ukDialogModel, euDialogModel}, this, changeQuickRedirect, false, 23636, new Class[]{TPUKLocalPassengerDialogModel.class, TPEULocalPassengerDialogModel.class});
        if (proxy.isSupported) {
            TPSelectPassengerDialogModel patchedResult = (TPSelectPassengerDialogModel) proxy.result;
            AppMethodBeat.o(4460);
            return patchedResult;
        }
        TPSelectPassengerDialogModel dialogModel = new TPSelectPassengerDialogModel();
        dialogModel.setUKLocalPassengerDialogModel(ukDialogModel);
        dialogModel.setEULocalPassengerDialogModel(euDialogModel);
        AppMethodBeat.o(4460);
        return dialogModel;
    }

    public TPEULocalPassengerDialogModel getEULocalPassengerDialogModel() {
        return this.euLocalPassengerDialogModel;
    }

    public TPUKLocalPassengerDialogModel getUKLocalPassengerDialogModel() {
        return this.ukLocalPassengerDialogModel;
    }

    /**
     * Returns this so calls chain, as in create, where the UK setter runs before the EU one; the
     * two set separate fields, so their order does not matter.
     */
    public TPSelectPassengerDialogModel setEULocalPassengerDialogModel(TPEULocalPassengerDialogModel euDialogModel) {
        this.euLocalPassengerDialogModel = euDialogModel;
        return this;
    }

    public TPSelectPassengerDialogModel setUKLocalPassengerDialogModel(TPUKLocalPassengerDialogModel ukDialogModel) {
        this.ukLocalPassengerDialogModel = ukDialogModel;
        return this;
    }
}
