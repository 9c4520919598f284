/*
 * Coupon request carrying only the inherited Header, with no payload of its own.
 */
package com.eltatro.base.model.business;

public class TrainPalCouponRequestModel extends com.eltatro.base.model.business.TrainPalBaseRequestModel {

}
