package com.eltatro.common.business.order.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * One passenger of a recommended trip, as the server lists them on the card. The card shows no
 * passenger detail, so no field is read here.
 */
public class TPPassenger extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
}
