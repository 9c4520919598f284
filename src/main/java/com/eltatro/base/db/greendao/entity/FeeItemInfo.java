package com.eltatro.base.db.greendao.entity;

import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * Part of an EUOrderDetail row, stored as JSON text by its converter.
 */
public class FeeItemInfo extends TrainPalBaseModel {
}
