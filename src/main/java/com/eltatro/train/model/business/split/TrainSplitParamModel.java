/*
 * Holds the parameters of a split search: a flag for whether a return leg is included, the
 * selected outward journey ID and a list of TrainParamListModel entries. Every accessor first asks
 * ASMUtils.getInterface for a handler, keyed by this class's string and the accessor's own index
 * from 1 to 6. When a handler is returned, the call goes to its accessFunc with that index, the
 * arguments in an Object array and this, and the field is left untouched. The accessor reads or
 * writes its field only when no handler is returned.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.io.Serializable;
import java.util.List;

public class TrainSplitParamModel extends TrainPalBaseModel implements Serializable {

    /**
     * 是否含返程
     */
    private boolean IsReturnSearch;

    /**
     * 去程ID
     */
    private String SelectedOutwardJourneyID;

    /**
     * Entries for each leg; the fallback path stores and returns the caller's list reference
     * itself, so later edits to that list show up here.
     */
    private List<TrainParamListModel> ParamList;

    public boolean isReturnSearch() {
      // The handler's result is unboxed with booleanValue, so it must be a non-null Boolean.
      if (ASMUtils.getInterface("81486d4c612c6815b947a52dd0808657",1)!=null)
        return ((Boolean)ASMUtils.getInterface("81486d4c612c6815b947a52dd0808657",1).accessFunc(1,new Object[0],this)).booleanValue();
        return IsReturnSearch;
    }

    public void setReturnSearch(boolean returnSearch) {
      // The flag is sent to the handler as a Byte; for example, setReturnSearch(true) passes new
      // Byte(1) and false passes 0.
      if (ASMUtils.getInterface("81486d4c612c6815b947a52dd0808657",2)!=null){ ASMUtils.getInterface("81486d4c612c6815b947a52dd0808657",2).accessFunc(2,new Object[]{new Byte(returnSearch ? (byte) 1 : (byte) 0)},this);  return;}
        IsReturnSearch = returnSearch;
    }

    public String getSelectedOutwardJourneyID() {
      if (ASMUtils.getInterface("81486d4c612c6815b947a52dd0808657",3)!=null)
        return (String)ASMUtils.getInterface("81486d4c612c6815b947a52dd0808657",3).accessFunc(3,new Object[0],this);
        return SelectedOutwardJourneyID;
    }

    public void setSelectedOutwardJourneyID(String selectedOutwardJourneyID) {
      if (ASMUtils.getInterface("81486d4c612c6815b947a52dd0808657",4)!=null){ ASMUtils.getInterface("81486d4c612c6815b947a52dd0808657",4).accessFunc(4,new Object[]{selectedOutwardJourneyID},this);  return;}
        SelectedOutwardJourneyID = selectedOutwardJourneyID;
    }

    public List<TrainParamListModel> getParamList() {
      if (ASMUtils.getInterface("81486d4c612c6815b947a52dd0808657",5)!=null)
        return (List<TrainParamListModel>)ASMUtils.getInterface("81486d4c612c6815b947a52dd0808657",5).accessFunc(5,new Object[0],this);
        return ParamList;
    }

    public void setParamList(List<TrainParamListModel> paramList) {
      if (ASMUtils.getInterface("81486d4c612c6815b947a52dd0808657",6)!=null){ ASMUtils.getInterface("81486d4c612c6815b947a52dd0808657",6).accessFunc(6,new Object[]{paramList},this);  return;}
        ParamList = paramList;
    }

}
