/*
 * Adds no fields of its own, so it carries only what TrainPalBaseResponseModel declares.
 */
package com.eltatro.base.model.business;

public class TrainPalOrderDeleteResponseModel extends TrainPalBaseResponseModel {
}
