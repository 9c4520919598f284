/*
 * Empty request payload for the user-flag query; it adds nothing to its base model.
 */
package com.eltatro.train.business.uk.model;

import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPGetUserFlagRequestDataModel extends TrainPalBaseModel
{
    public TPGetUserFlagRequestDataModel(){}
}
