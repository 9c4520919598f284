/*
 * Event carrying a tab position and a first-flag. Both are set once in the constructor, and there
 * are no setters, so neither can change afterwards.
 */
package com.eltatro.base.model.event;

import com.eltatro.base.model.business.TrainPalBaseModel;

public class HomeTableSelectEvent extends TrainPalBaseModel {

    private boolean isFirst;

    private int position;

    public HomeTableSelectEvent(boolean isFirst,int position){
        this.isFirst = isFirst;
        this.position = position;
    }

    public boolean isFirst(){
        return isFirst;
    }

    public int getPosition(){
        return position;
    }
}
