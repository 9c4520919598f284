/*
 * Empty request payload adding no fields to TrainPalBaseModel.
 */
package com.eltatro.base.model.business;

public class TrainGetIPInfoRequestDataModel extends TrainPalBaseModel
{
}
