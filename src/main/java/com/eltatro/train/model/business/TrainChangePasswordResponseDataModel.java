/*
 * Declares nothing of its own, so it carries only what TrainPalBaseModel provides.
 */
package com.eltatro.train.model.business;

public class TrainChangePasswordResponseDataModel extends TrainPalBaseModel {

}
