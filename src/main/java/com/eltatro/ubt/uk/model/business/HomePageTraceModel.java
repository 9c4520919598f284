/*
 * Holds one trace record's search values on top of what BaseTraceModel carries. These are two
 * stations with their codes, two departure strings, five int counts, a fare class, a flag and a
 * list of TrainPalGarvoRiaModel. Every getter and setter first asks ASMUtils.getInterface for a
 * handler, keyed by this class's string and the accessor's own index. When a handler is found, the
 * call goes through its accessFunc and the field is neither read nor written. Only when the lookup
 * returns null does the plain field access run. Indices run from 1 to 28 in declaration order, odd
 * for getters and even for setters, so reusing an index would make two accessors resolve to the
 * same lookup.
 */
package com.eltatro.ubt.uk.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalGarvoRiaModel;
import com.eltatro.ubt.uk.model.base.BaseTraceModel;

import java.util.List;

/**
 * There is no constructor, so a new instance starts with null strings and list, zero counts and a
 * false flag until the setters fill them in.
 */
public class HomePageTraceModel extends BaseTraceModel {
    private String OriginStation;
    private String OriginStationCode;
    private String DestinationStation;
    private String DestinationStationCode;
    private String OutwardDepartBy;
    private String InwardDepartBy;
    /**
     * These four are declared together and all start at 0. They follow the same pattern as Senior
     * further down, using indices 13 to 20, while Senior uses 25 and 26.
     */
    private int Adult, Child, Youth, Baby;
    private String FareClass;
    private boolean IsRemoveGS;
    private int Senior;
    /**
     * The list is held by reference. On the field path the setter stores the caller's list as
     * given and the getter returns that same list, so a change made through either side shows in
     * the model.
     */
    private List<TrainPalGarvoRiaModel> Garvoria;

    public String getOriginStation() {
        // getInterface is called once to test for a handler and again to invoke it. accessFunc
        // receives index 1, an empty argument array and this, and its Object result is cast to
        // String.
        if (ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 1) != null)
            return (String) ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 1).accessFunc(1, new Object[0], this);
        return OriginStation;
    }

    public void setOriginStation(String originStation) {
        // Setters pass the new value in a one-element array. When a handler exists the method
        // returns right after calling it, so the field keeps its old value unless the handler
        // itself changes it.
        if (ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 2) != null) {
            ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 2).accessFunc(2, new Object[]{originStation}, this);
            return;
        }
        OriginStation = originStation;
    }

    public String getOriginStationCode() {
        if (ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 3) != null)
            return (String) ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 3).accessFunc(3, new Object[0], this);
        return OriginStationCode;
    }

    public void setOriginStationCode(String originStationCode) {
        if (ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 4) != null) {
            ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 4).accessFunc(4, new Object[]{originStationCode}, this);
            return;
        }
        OriginStationCode = originStationCode;
    }

    public String getDestinationStation() {
        if (ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 5) != null)
            return (String) ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 5).accessFunc(5, new Object[0], this);
        return DestinationStation;
    }

    public void setDestinationStation(String destinationStation) {
        if (ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 6) != null) {
            ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 6).accessFunc(6, new Object[]{destinationStation}, this);
            return;
        }
        DestinationStation = destinationStation;
    }

    public String getDestinationStationCode() {
        if (ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 7) != null)
            return (String) ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 7).accessFunc(7, new Object[0], this);
        return DestinationStationCode;
    }

    public void setDestinationStationCode(String destinationStationCode) {
        if (ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 8) != null) {
            ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 8).accessFunc(8, new Object[]{destinationStationCode}, this);
            return;
        }
        DestinationStationCode = destinationStationCode;
    }

    public String getOutwardDepartBy() {
        if (ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 9) != null)
            return (String) ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 9).accessFunc(9, new Object[0], this);
        return OutwardDepartBy;
    }

    public void setOutwardDepartBy(String outwardDepartBy) {
        if (ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 10) != null) {
            ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 10).accessFunc(10, new Object[]{outwardDepartBy}, this);
            return;
        }
        OutwardDepartBy = outwardDepartBy;
    }

    public String getInwardDepartBy() {
        if (ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 11) != null)
            return (String) ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 11).accessFunc(11, new Object[0], this);
        return InwardDepartBy;
    }

    public void setInwardDepartBy(String inwardDepartBy) {
        if (ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 12) != null) {
            ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 12).accessFunc(12, new Object[]{inwardDepartBy}, this);
            return;
        }
        InwardDepartBy = inwardDepartBy;
    }

    public int getAdult() {
        // The cast to int unboxes the returned Object, so the handler must return an Integer. A
        // null result would throw NullPointerException and any other type would throw
        // ClassCastException.
        if (ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 13) != null)
            return (int) ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 13).accessFunc(13, new Object[0], this);
        return Adult;
    }

    public void setAdult(int adult) {
        if (ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 14) != null) {
            // The primitive is boxed because the argument array holds Objects. For example,
            // setAdult(2) calls accessFunc with index 14 and the array {Integer 2}.
            ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 14).accessFunc(14, new Object[]{new Integer(adult)}, this);
            return;
        }
        Adult = adult;
    }

    public int getChild() {
        if (ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 15) != null)
            return (int) ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 15).accessFunc(15, new Object[0], this);
        return Child;
    }

    public void setChild(int child) {
        if (ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 16) != null) {
            ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 16).accessFunc(16, new Object[]{new Integer(child)}, this);
            return;
        }
        Child = child;
    }

    public int getYouth() {
        if (ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 17) != null)
            return (int) ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 17).accessFunc(17, new Object[0], this);
        return Youth;
    }

    public void setYouth(int youth) {
        if (ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 18) != null) {
            ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 18).accessFunc(18, new Object[]{new Integer(youth)}, this);
            return;
        }
        Youth = youth;
    }

    public int getBaby() {
        if (ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 19) != null)
            return (int) ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 19).accessFunc(19, new Object[0], this);
        return Baby;
    }

    public void setBaby(int baby) {
        if (ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 20) != null) {
            ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 20).accessFunc(20, new Object[]{new Integer(baby)}, this);
            return;
        }
        Baby = baby;
    }

    public String getFareClass() {
        if (ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 21) != null)
            return (String) ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 21).accessFunc(21, new Object[0], this);
        return FareClass;
    }

    public void setFareClass(String fareClass) {
        if (ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 22) != null) {
            ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 22).accessFunc(22, new Object[]{fareClass}, this);
            return;
        }
        FareClass = fareClass;
    }

    public boolean isRemoveGS() {
        // The cast to boolean requires the handler for index 23 to return a Boolean.
        if (ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 23) != null)
            return (boolean) ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 23).accessFunc(23, new Object[0], this);
        return IsRemoveGS;
    }

    public void setRemoveGS(boolean removeGS) {
        if (ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 24) != null) {
            // Unlike the getter, this setter sends the flag out as a Byte, 1 for true and 0 for
            // false. setRemoveGS(true) therefore passes {Byte 1} under index 24, while the reading
            // side at index 23 still expects a Boolean back.
            ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 24).accessFunc(24, new Object[]{new Byte(removeGS ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        IsRemoveGS = removeGS;
    }

    public int getSenior() {
        if (ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 25) != null)
            return (int) ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 25).accessFunc(25, new Object[0], this);
        return Senior;
    }

    public void setSenior(int senior) {
        if (ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 26) != null) {
            ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 26).accessFunc(26, new Object[]{new Integer(senior)}, this);
            return;
        }
        Senior = senior;
    }

    public List<TrainPalGarvoRiaModel> getGarvoria() {
        // This is an unchecked cast: only the List type is checked here, and the element type is
        // not checked until an element is read as a TrainPalGarvoRiaModel.
        if (ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 27) != null)
            return (List<TrainPalGarvoRiaModel>) ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 27).accessFunc(27, new Object[0], this);
        return Garvoria;
    }

    public void setGarvoria(List<TrainPalGarvoRiaModel> garvoria) {
        // A null list is stored as it is; nothing here replaces it with an empty one.
        if (ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 28) != null) {
            ASMUtils.getInterface("db10c2cfbfad9256a4c31eb60ceaa991", 28).accessFunc(28, new Object[]{garvoria}, this);
            return;
        }
        Garvoria = garvoria;
    }
}
