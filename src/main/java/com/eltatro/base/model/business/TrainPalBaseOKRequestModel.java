/*
 * Empty request model adding nothing to TrainPalBaseRequestModel.
 */
package com.eltatro.base.model.business;

public class TrainPalBaseOKRequestModel extends TrainPalBaseRequestModel
{

}
