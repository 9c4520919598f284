/*
 * Pairs one journey with a row type so a multi-type list adapter can tell content, title, header
 * and footer rows apart through MultiItemEntity.getItemType. Both values are fixed in the
 * constructor, and the class has no setters. Each getter first hands the call to a handler from
 * ASMUtils.getInterface, at index 1 or 2, when one is registered.
 */
package com.eltatro.eu.model.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPEUListJourneyModel extends TrainPalBaseModel implements MultiItemEntity {

    public static final int TYPE_CONTENT = 0; //内容
    public static final int TYPE_TITLE = 1; //title
    public static final int TYPE_HEADER = 2; //journey上方
    public static final int TYPE_FOOTER = 3; //journey下方

    private int itemType;
    private TrainPalJourneysModel trainPalJourneysModel;

    /**
     * Neither argument is checked, so itemType can be any int, not only the four TYPE constants,
     * and the journey can be null.
     */
    public TPEUListJourneyModel(int itemType, TrainPalJourneysModel trainPalJourneysModel) {
        this.itemType = itemType;
        this.trainPalJourneysModel = trainPalJourneysModel;
    }

    @Override
    public int getItemType(){
        if (ASMUtils.getInterface("b8070b1fff11e6bb9a43997582b89a11", 1) != null) {
            return (int) ASMUtils.getInterface("b8070b1fff11e6bb9a43997582b89a11", 1).accessFunc(1, new Object[]{}, this);
        }
        return itemType;
    }

    public TrainPalJourneysModel getData() {
        if (ASMUtils.getInterface("b8070b1fff11e6bb9a43997582b89a11", 2) != null) {
            // The handler's Object result is cast to TrainPalJourneysModel, so a handler returning
            // another type would throw ClassCastException here.
            return (TrainPalJourneysModel) ASMUtils.getInterface("b8070b1fff11e6bb9a43997582b89a11", 2).accessFunc(2, new Object[]{}, this);
        }
        return trainPalJourneysModel;
    }
}
