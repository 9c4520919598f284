/*
 * Adapts a journey to an expandable list row: getItemType returns one of the TYPE_ constants to
 * pick the row kind, and getData returns the wrapped journey for that row.
 */
package com.eltatro.base.model.train.eu.base;

import app.list.expandable.ListItem;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;

/**
 * EUList Journey Model
 *
 */
public class TPEUListJourneyModel extends TrainPalBaseModel implements ListItem {
    /**
     * Row kinds; the constructor accepts any int and any journey, including null, without checking
     * either.
     */
    public static final int TYPE_CONTENT = 0;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_HEADER = 2;
    public static final int TYPE_FOOTER = 3;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final, so a row's kind and journey are fixed at construction.
     */
    private final int itemType;
    private final TrainPalJourneysModel trainPalJourneysModel;

    public TPEUListJourneyModel(int itemType, TrainPalJourneysModel trainPalJourneysModel) {
        this.itemType = itemType;
        this.trainPalJourneysModel = trainPalJourneysModel;
    }

    public TrainPalJourneysModel getData() {
        return trainPalJourneysModel;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
