/*
 * Adds no members: it is TrainPalCardInfoModel under the name that TrainEditCardRequestModel uses
 * for its Data.
 */
package com.eltatro.train.model.business;

public class TrainEditCardRequestDataModel extends TrainPalCardInfoModel {
}
