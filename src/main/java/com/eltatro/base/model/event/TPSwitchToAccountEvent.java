/*
 * Event with no fields, so receivers can react only to its type.
 */
package com.eltatro.base.model.event;

import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPSwitchToAccountEvent extends TrainPalBaseModel{

    public TPSwitchToAccountEvent(){

    }
}
