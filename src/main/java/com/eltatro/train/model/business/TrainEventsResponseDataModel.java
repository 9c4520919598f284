/*
 * Holds two lists for an events response: plain events and popup events, each behind a getter and
 * setter pair. Every accessor first asks ASMUtils.getInterface for a handler under this class's
 * key string and its own slot number, 1 to 4 in declaration order. When a handler is returned, the
 * call goes to its accessFunc with that number, the argument array and this object, and the field
 * is neither read nor written.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.List;

public class TrainEventsResponseDataModel extends TrainPalBaseModel {
    private List<TrainEventModel> Events;

    private List<TrainCommonEventModel> PopupEvents;

    /**
     * Slot 1. A null list comes back as null, because the getter supplies no empty default.
     */
    public List<TrainEventModel> getEvents() {
        if (ASMUtils.getInterface("3daabf6507b3aa063f5703a73a2d66e7", 1) != null) {
            return (List<com.eltatro.train.model.business.TrainEventModel>) ASMUtils.getInterface("3daabf6507b3aa063f5703a73a2d66e7", 1).accessFunc(1, new Object[]{}, this);
        }

        return Events;
    }

    public void setEvents(List<TrainEventModel> events) {
        if (ASMUtils.getInterface("3daabf6507b3aa063f5703a73a2d66e7", 2) != null) {
            ASMUtils.getInterface("3daabf6507b3aa063f5703a73a2d66e7", 2).accessFunc(2, new Object[]{events}, this);
            return;
        }

        Events = events;
    }

    public List<TrainCommonEventModel> getPopupEvents() {
        if (ASMUtils.getInterface("3daabf6507b3aa063f5703a73a2d66e7", 3) != null) {
            return (List<com.eltatro.train.model.business.TrainCommonEventModel>) ASMUtils.getInterface("3daabf6507b3aa063f5703a73a2d66e7", 3).accessFunc(3, new Object[]{}, this);
        }

        return PopupEvents;
    }

    public void setPopupEvents(List<TrainCommonEventModel> popupEvents) {
        if (ASMUtils.getInterface("3daabf6507b3aa063f5703a73a2d66e7", 4) != null) {
            ASMUtils.getInterface("3daabf6507b3aa063f5703a73a2d66e7", 4).accessFunc(4, new Object[]{popupEvents}, this);
            return;
        }

        PopupEvents = popupEvents;
    }

}
