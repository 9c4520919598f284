/*
 * Wraps one TPEULocalOutboundModel so it can be passed as a single object; the getter returns the
 * stored reference, or null before setLocalOutboundModel is called.
 */
package com.eltatro.base.model.train.eu.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPEULocalSearchListModel extends TrainPalBaseModel{

    public static ChangeQuickRedirect changeQuickRedirect;
    private TPEULocalOutboundModel localOutboundModel;

    public TPEULocalOutboundModel getLocalOutboundModel() {return localOutboundModel;}

    public void setLocalOutboundModel(TPEULocalOutboundModel localOutboundModel) {
        this.localOutboundModel = localOutboundModel;
    }
}
