/*
 * A coupon request type that adds nothing to TrainPalBaseRequestModel.
 */
package com.eltatro.train.model.business;

public class TrainPalCouponRequestModel extends TrainPalBaseRequestModel {
}
