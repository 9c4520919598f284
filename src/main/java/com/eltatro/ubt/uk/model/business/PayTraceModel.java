/*
 * Records payment trace data: two ID strings, a TrainInfoBean and two JourneysBean objects for the
 * outward and inward legs. The outer accessors use indices 1 to 10 under one class string, while
 * each nested bean has its own string and restarts its indices at 1. Every accessor consults
 * ASMUtils.getInterface before touching its field and returns through the handler's accessFunc
 * when one is found. Nested beans are stored by reference, so a bean changed after being set is
 * seen through this model too.
 */
package com.eltatro.ubt.uk.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.ubt.uk.model.base.BaseTraceModel;

public class PayTraceModel extends BaseTraceModel {
    private String PlaceID;
    private String OrderID;
    private TrainInfoBean TrainInfo;
    private JourneysBean OutwardJourney;
    /**
     * Both legs share the JourneysBean type, so the same instance can be set for outward and
     * inward, and a later change to it then shows in both.
     */
    private JourneysBean InwardJourney;

    public String getPlaceID() {
        if (ASMUtils.getInterface("7f6b6e26eaa64fe13081b0c572db2bc1", 1) != null)
            return (String) ASMUtils.getInterface("7f6b6e26eaa64fe13081b0c572db2bc1", 1).accessFunc(1, new Object[0], this);
        return PlaceID;
    }

    public void setPlaceID(String placeID) {
        if (ASMUtils.getInterface("7f6b6e26eaa64fe13081b0c572db2bc1", 2) != null) {
            ASMUtils.getInterface("7f6b6e26eaa64fe13081b0c572db2bc1", 2).accessFunc(2, new Object[]{placeID}, this);
            return;
        }
        PlaceID = placeID;
    }

    public String getOrderID() {
        if (ASMUtils.getInterface("7f6b6e26eaa64fe13081b0c572db2bc1", 3) != null)
            return (String) ASMUtils.getInterface("7f6b6e26eaa64fe13081b0c572db2bc1", 3).accessFunc(3, new Object[0], this);
        return OrderID;
    }

    public void setOrderID(String orderID) {
        if (ASMUtils.getInterface("7f6b6e26eaa64fe13081b0c572db2bc1", 4) != null) {
            ASMUtils.getInterface("7f6b6e26eaa64fe13081b0c572db2bc1", 4).accessFunc(4, new Object[]{orderID}, this);
            return;
        }
        OrderID = orderID;
    }

    /**
     * The cast checks that the handler's result is a TrainInfoBean, and a null result passes
     * through as null.
     */
    public TrainInfoBean getTrainInfo() {
        if (ASMUtils.getInterface("7f6b6e26eaa64fe13081b0c572db2bc1", 5) != null)
            return (TrainInfoBean) ASMUtils.getInterface("7f6b6e26eaa64fe13081b0c572db2bc1", 5).accessFunc(5, new Object[0], this);
        return TrainInfo;
    }

    public void setTrainInfo(TrainInfoBean trainInfo) {
        if (ASMUtils.getInterface("7f6b6e26eaa64fe13081b0c572db2bc1", 6) != null) {
            ASMUtils.getInterface("7f6b6e26eaa64fe13081b0c572db2bc1", 6).accessFunc(6, new Object[]{trainInfo}, this);
            return;
        }
        TrainInfo = trainInfo;
    }

    public JourneysBean getOutwardJourney() {
        if (ASMUtils.getInterface("7f6b6e26eaa64fe13081b0c572db2bc1", 7) != null)
            return (JourneysBean) ASMUtils.getInterface("7f6b6e26eaa64fe13081b0c572db2bc1", 7).accessFunc(7, new Object[0], this);
        return OutwardJourney;
    }

    public void setOutwardJourney(JourneysBean outwardJourney) {
        if (ASMUtils.getInterface("7f6b6e26eaa64fe13081b0c572db2bc1", 8) != null) {
            ASMUtils.getInterface("7f6b6e26eaa64fe13081b0c572db2bc1", 8).accessFunc(8, new Object[]{outwardJourney}, this);
            return;
        }
        OutwardJourney = outwardJourney;
    }

    public JourneysBean getInwardJourney() {
        if (ASMUtils.getInterface("7f6b6e26eaa64fe13081b0c572db2bc1", 9) != null)
            return (JourneysBean) ASMUtils.getInterface("7f6b6e26eaa64fe13081b0c572db2bc1", 9).accessFunc(9, new Object[0], this);
        return InwardJourney;
    }

    public void setInwardJourney(JourneysBean inwardJourney) {
        if (ASMUtils.getInterface("7f6b6e26eaa64fe13081b0c572db2bc1", 10) != null) {
            ASMUtils.getInterface("7f6b6e26eaa64fe13081b0c572db2bc1", 10).accessFunc(10, new Object[]{inwardJourney}, this);
            return;
        }
        InwardJourney = inwardJourney;
    }

    /**
     * This bean is static, so it holds no reference to an enclosing PayTraceModel and can be built
     * on its own. Its accessors use a separate lookup string, so its index 1 and 2 are distinct
     * from the outer class's index 1 and 2.
     */
    public static class TrainInfoBean {
        private String ListID;

        public String getListID() {
            if (ASMUtils.getInterface("98432d5ccad65d6a28f67a6c36588090", 1) != null)
                return (String) ASMUtils.getInterface("98432d5ccad65d6a28f67a6c36588090", 1).accessFunc(1, new Object[0], this);
            return ListID;
        }

        public void setListID(String listID) {
            if (ASMUtils.getInterface("98432d5ccad65d6a28f67a6c36588090", 2) != null) {
                ASMUtils.getInterface("98432d5ccad65d6a28f67a6c36588090", 2).accessFunc(2, new Object[]{listID}, this);
                return;
            }
            ListID = listID;
        }
    }

    /**
     * This bean has the same handler-first pattern under its own string, with indices 1 to 4 for
     * ID and SolutionID in declaration order.
     */
    public static class JourneysBean {
        private String ID;
        private String SolutionID;

        public String getID() {
            if (ASMUtils.getInterface("ab49337999462a136df4a829fa2a5144", 1) != null)
                return (String) ASMUtils.getInterface("ab49337999462a136df4a829fa2a5144", 1).accessFunc(1, new Object[0], this);
            return ID;
        }

        /**
         * The parameter has the same name as the field, which is why the fallback writes this.ID.
         * An unqualified ID there would only assign the parameter to itself and leave the field
         * null.
         */
        public void setID(String ID) {
            if (ASMUtils.getInterface("ab49337999462a136df4a829fa2a5144", 2) != null) {
                ASMUtils.getInterface("ab49337999462a136df4a829fa2a5144", 2).accessFunc(2, new Object[]{ID}, this);
                return;
            }
            this.ID = ID;
        }

        public String getSolutionID() {
            if (ASMUtils.getInterface("ab49337999462a136df4a829fa2a5144", 3) != null)
                return (String) ASMUtils.getInterface("ab49337999462a136df4a829fa2a5144", 3).accessFunc(3, new Object[0], this);
            return SolutionID;
        }

        public void setSolutionID(String solutionID) {
            // As in the other setters, a found handler receives index 4 and the value, and the
            // method returns without storing SolutionID itself.
            if (ASMUtils.getInterface("ab49337999462a136df4a829fa2a5144", 4) != null) {
                ASMUtils.getInterface("ab49337999462a136df4a829fa2a5144", 4).accessFunc(4, new Object[]{solutionID}, this);
                return;
            }
            SolutionID = solutionID;
        }
    }
}
