/*
 * Request payload with three string IDs: a list ID, a split search ID and a solution ID. Getters
 * dispatch through ASMUtils at indices 1, 3 and 5 and setters at 2, 4 and 6, all under this
 * class's key. When a handler is found, it takes the call and the field is bypassed; otherwise the
 * field is used.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPListSplitDetailsRequestDataModel extends TrainPalBaseModel {

    /**
     * All three fields start null and are set only by their setters on the path where no handler
     * is found.
     */
    private String ListID;
    private String SplitSearchID;
    private String SolutionID;

    public String getListID() {
        // The handler's result is cast to String; when the lookup returns null the method falls
        // through to the field.
        if(ASMUtils.getInterface("4e6166c54f4e72a2bcde480161943f96",1)!=null)
        return (String)ASMUtils.getInterface("4e6166c54f4e72a2bcde480161943f96",1).accessFunc(1, new Object[0], this);
        return ListID;
    }

    public void setListID(String listID) {
        // The parameters are lower-case, so the bare assignment below reaches the upper-case field
        // without this.
        if(ASMUtils.getInterface("4e6166c54f4e72a2bcde480161943f96",2)!=null){ASMUtils.getInterface("4e6166c54f4e72a2bcde480161943f96",2).accessFunc(2, new Object[]{listID}, this);return;}
        ListID = listID;
    }

    public String getSplitSearchID() {
        if(ASMUtils.getInterface("4e6166c54f4e72a2bcde480161943f96",3)!=null)
        return (String)ASMUtils.getInterface("4e6166c54f4e72a2bcde480161943f96",3).accessFunc(3, new Object[0], this);
        return SplitSearchID;
    }

    public void setSplitSearchID(String splitSearchID) {
        if(ASMUtils.getInterface("4e6166c54f4e72a2bcde480161943f96",4)!=null){ASMUtils.getInterface("4e6166c54f4e72a2bcde480161943f96",4).accessFunc(4, new Object[]{splitSearchID}, this);return;}
        SplitSearchID = splitSearchID;
    }

    public String getSolutionID() {
        if(ASMUtils.getInterface("4e6166c54f4e72a2bcde480161943f96",5)!=null)
        return (String)ASMUtils.getInterface("4e6166c54f4e72a2bcde480161943f96",5).accessFunc(5, new Object[0], this);
        return SolutionID;
    }

    public void setSolutionID(String solutionID) {
        // As in the other setters, the early return inside the braces skips the assignment when a
        // handler takes the call.
        if(ASMUtils.getInterface("4e6166c54f4e72a2bcde480161943f96",6)!=null){ASMUtils.getInterface("4e6166c54f4e72a2bcde480161943f96",6).accessFunc(6, new Object[]{solutionID}, this);return;}
        SolutionID = solutionID;
    }
}
