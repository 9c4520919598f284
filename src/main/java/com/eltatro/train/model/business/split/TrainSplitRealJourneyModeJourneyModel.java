/*
 * Describes one direction of a split journey: an open flag, a departure date and a departure time
 * kept as plain strings, and a list of TrainPalJourneysModel entries. Its eight accessors share
 * one pattern. Each asks ASMUtils.getInterface for a handler under this class's key and its own
 * index, 1 through 8 in getter/setter pairs. If a handler is found, the call goes to its
 * accessFunc; otherwise the field is read or written directly. TrainSplitRealJourneyModeModel
 * holds two of these, one outward and one inward.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

public class TrainSplitRealJourneyModeJourneyModel extends TrainPalBaseModel {

    private boolean         IsOpen;

    /**
     * Date and time are separate strings with no parsing or format check, so whatever a caller
     * sets is returned unchanged.
     */
    private String          DepartureDate;

    private String          DepartureTime;

    private List<TrainPalJourneysModel> RealJourneyModeModels;

    public boolean isOpen() {
      // The handler must return a non-null Boolean, because the result is unboxed with
      // booleanValue.
      if (ASMUtils.getInterface("2a35eefd569f0a1197d74c5d5348f288",1)!=null)
        return ((Boolean)ASMUtils.getInterface("2a35eefd569f0a1197d74c5d5348f288",1).accessFunc(1,new Object[0],this)).booleanValue();
        return IsOpen;
    }

    public void setOpen(boolean open) {
      // open is packed as a Byte, 1 for true and 0 for false, before it reaches the handler.
      if (ASMUtils.getInterface("2a35eefd569f0a1197d74c5d5348f288",2)!=null){ ASMUtils.getInterface("2a35eefd569f0a1197d74c5d5348f288",2).accessFunc(2,new Object[]{new Byte(open ? (byte) 1 : (byte) 0)},this);  return;}
        IsOpen = open;
    }

    public String getDepartureDate() {
      if (ASMUtils.getInterface("2a35eefd569f0a1197d74c5d5348f288",3)!=null)
        return (String)ASMUtils.getInterface("2a35eefd569f0a1197d74c5d5348f288",3).accessFunc(3,new Object[0],this);
        return DepartureDate;
    }

    public void setDepartureDate(String departureDate) {
      if (ASMUtils.getInterface("2a35eefd569f0a1197d74c5d5348f288",4)!=null){ ASMUtils.getInterface("2a35eefd569f0a1197d74c5d5348f288",4).accessFunc(4,new Object[]{departureDate},this);  return;}
        DepartureDate = departureDate;
    }

    public String getDepartureTime() {
      if (ASMUtils.getInterface("2a35eefd569f0a1197d74c5d5348f288",5)!=null)
        return (String)ASMUtils.getInterface("2a35eefd569f0a1197d74c5d5348f288",5).accessFunc(5,new Object[0],this);
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
      if (ASMUtils.getInterface("2a35eefd569f0a1197d74c5d5348f288",6)!=null){ ASMUtils.getInterface("2a35eefd569f0a1197d74c5d5348f288",6).accessFunc(6,new Object[]{departureTime},this);  return;}
        DepartureTime = departureTime;
    }

    public List<TrainPalJourneysModel> getRealJourneyModeModels() {
      if (ASMUtils.getInterface("2a35eefd569f0a1197d74c5d5348f288",7)!=null)
        return (List<TrainPalJourneysModel>)ASMUtils.getInterface("2a35eefd569f0a1197d74c5d5348f288",7).accessFunc(7,new Object[0],this);
        return RealJourneyModeModels;
    }

    public void setRealJourneyModeModels(List<TrainPalJourneysModel> realJourneyModeModels) {
      // Keeps the caller's list reference, so later edits to that list are seen through
      // getRealJourneyModeModels.
      if (ASMUtils.getInterface("2a35eefd569f0a1197d74c5d5348f288",8)!=null){ ASMUtils.getInterface("2a35eefd569f0a1197d74c5d5348f288",8).accessFunc(8,new Object[]{realJourneyModeModels},this);  return;}
        RealJourneyModeModels = realJourneyModeModels;
    }
}
