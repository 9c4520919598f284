/*
 * Event with one flag, given in the constructor and changeable later through a setter that returns
 * nothing, unlike the chained setters of the other events.
 */
package com.eltatro.base.model.event;

import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPScrollToAccountBottomEvent extends TrainPalBaseModel{

    private boolean isScrollBottom;

    public TPScrollToAccountBottomEvent(boolean isScrollBottom) {
        this.isScrollBottom = isScrollBottom;
    }

    public boolean isScrollBottom() {
        return isScrollBottom;
    }

    public void setScrollBottom(boolean scrollBottom) {
        isScrollBottom = scrollBottom;
    }
}
