/*
 * Empty payload for a pal-store index request; it declares no fields itself.
 */
package com.eltatro.train.model.business;

public class TPPalStoreIndexRequestDataModel extends TrainPalBaseModel {
}
