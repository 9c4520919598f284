/*
 * Empty request payload for the banner query, adding no fields to TrainPalBaseModel.
 */
package com.eltatro.base.model.business;

public class TrainBannerRequestDataModel extends TrainPalBaseModel {
}
