/*
 * Empty response payload that adds no fields to TrainPalBaseModel.
 */
package com.eltatro.base.model.business;

public class TrainFCMUploadResponseDataModel extends TrainPalBaseModel
{

}
