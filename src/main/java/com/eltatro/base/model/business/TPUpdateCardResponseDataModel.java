/*
 * Adds nothing to TrainPalCardInfoModel and only gives that type a name as the card-update
 * payload.
 */
package com.eltatro.base.model.business;

public class TPUpdateCardResponseDataModel extends TrainPalCardInfoModel {
}
