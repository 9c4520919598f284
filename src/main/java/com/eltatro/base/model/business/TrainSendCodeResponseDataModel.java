/*
 * Declares no members of its own, so it carries only what TrainPalBaseModel provides.
 */
package com.eltatro.base.model.business;

public class TrainSendCodeResponseDataModel extends TrainPalBaseModel {
}
