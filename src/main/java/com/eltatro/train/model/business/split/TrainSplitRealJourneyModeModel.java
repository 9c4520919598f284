/*
 * Groups a split journey into an outward and an inward TrainSplitRealJourneyModeJourneyModel, each
 * with its own date, time, open flag and journey list. The four accessors follow the class-keyed
 * ASMUtils.getInterface pattern with indexes 1 to 4. When a handler is found, its accessFunc
 * answers in place of the field. Either side may be null, because no default is assigned.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * 拆分行程
 */
public class TrainSplitRealJourneyModeModel extends TrainPalBaseModel {
    private TrainSplitRealJourneyModeJourneyModel OutwardJourneys;
    /**
     * Stays null until setInwardJourneys runs, so readers must allow for a missing inward side.
     */
    private TrainSplitRealJourneyModeJourneyModel InwardJourneys;

    public TrainSplitRealJourneyModeJourneyModel getOutwardJourneys() {
      // The handler's result is cast to TrainSplitRealJourneyModeJourneyModel, so any other type
      // throws ClassCastException here.
      if (ASMUtils.getInterface("432b0ab7d6cd6f5493d656081d656442",1)!=null)
        return (TrainSplitRealJourneyModeJourneyModel)ASMUtils.getInterface("432b0ab7d6cd6f5493d656081d656442",1).accessFunc(1,new Object[0],this);
        return OutwardJourneys;
    }

    public void setOutwardJourneys(TrainSplitRealJourneyModeJourneyModel outwardJourneys) {
      if (ASMUtils.getInterface("432b0ab7d6cd6f5493d656081d656442",2)!=null){ ASMUtils.getInterface("432b0ab7d6cd6f5493d656081d656442",2).accessFunc(2,new Object[]{outwardJourneys},this);  return;}
        OutwardJourneys = outwardJourneys;
    }

    public TrainSplitRealJourneyModeJourneyModel getInwardJourneys() {
      if (ASMUtils.getInterface("432b0ab7d6cd6f5493d656081d656442",3)!=null)
        return (TrainSplitRealJourneyModeJourneyModel)ASMUtils.getInterface("432b0ab7d6cd6f5493d656081d656442",3).accessFunc(3,new Object[0],this);
        return InwardJourneys;
    }

    public void setInwardJourneys(TrainSplitRealJourneyModeJourneyModel inwardJourneys) {
      if (ASMUtils.getInterface("432b0ab7d6cd6f5493d656081d656442",4)!=null){ ASMUtils.getInterface("432b0ab7d6cd6f5493d656081d656442",4).accessFunc(4,new Object[]{inwardJourneys},this);  return;}
        InwardJourneys = inwardJourneys;
    }

}
