package com.eltatro.base.model.business;

/**
 * Image data of a home card.
 */
public class TrainImageUrlModel extends TrainPalBaseModel {
}
