/*
 * Holds ten strings, five int counts, one flag, a TrainInfoBean, two JourneysBean objects and four
 * lists, on top of BaseTraceModel. Values go in through setters and come out through getters
 * unchanged, with nothing derived or checked along the way. A patch entry, when present, replaces
 * the field access entirely, so that call neither reads nor writes the field. The two static
 * nested beans have their own class keys, so their indexes start again at 1 without clashing with
 * the outer ones. No call order is required. With no patch present, fields never set read as null,
 * 0, false or 0.0.
 */
package com.eltatro.ubt.uk.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalGarvoRiaModel;
import com.eltatro.train.model.business.TrainTicketPreferenceListModel;
import com.eltatro.ubt.uk.model.base.BaseTraceModel;

import java.util.List;

/**
 * Every accessor first asks the patch dispatcher for an entry under this class key and the
 * accessor's own index, and delegates when one exists. Getters and setters are numbered in pairs,
 * odd for the getter and even for the setter. The numbering follows accessor order, not field
 * order, so Senior is 25/26 while Garvoria is 27/28. Patches are found by index, so existing
 * numbers must not shift when accessors are added or moved.
 */
public class BookTraceModel extends BaseTraceModel {

    /**
     * Names and codes are independent strings. Nothing here checks that a code belongs to the
     * station name stored next to it.
     */
    private String OriginStation;
    private String OriginStationCode;
    private String DestinationStation;
    private String DestinationStationCode;
    /**
     * Both departure values are plain strings with no parsing or format check, and are returned
     * exactly as they were set.
     */
    private String OutwardDepartBy;
    private String InwardDepartBy;
    /**
     * Adult, Child, Youth, Baby and Senior accept any int, including negative ones, and default to
     * 0. No total across them is computed here.
     */
    private int Adult;
    private int Child;
    private int Youth;
    private int Baby;
    private String FareClass;
    /**
     * Read through isRemoveGS and written through setRemoveGS, whose names drop the field's Is
     * prefix.
     */
    private boolean IsRemoveGS;
    private int Senior;
    /**
     * The bean fields hold references, so a TrainInfoBean or JourneysBean changed after being set
     * shows its changes through the getters.
     */
    private TrainInfoBean TrainInfo;
    private JourneysBean OutwardJourney;
    private JourneysBean InwardJourney;
    /**
     * Declared before SplitListID, yet its accessors take indexes 37 and 38, after
     * TicketingOptionList's 35 and 36.
     */
    private String SelectTicketOption;
    private String SplitListID;
    private String SplitTempID;
    private List<TrainPalGarvoRiaModel> Garvoria;
    private List<String> TicketingOptionList;
    private List<TrainTicketPreferenceListModel> SeatPreferences;
    /**
     * A list of strings, unlike the single SolutionID string in JourneysBean. No code here keeps
     * the two in step.
     */
    private List<String> SolutionID;


    /**
     * Index 1. When an entry exists, its accessFunc gets the index again, an empty argument array
     * and this instance, and its result is cast to String.
     */
    public String getOriginStation() {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 1) != null) {
            return (String) ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 1).accessFunc(1, new Object[]{}, this);
        } 
return OriginStation;
    }

    /**
     * Index 2. The early return after delegating leaves OriginStation untouched, so an unpatched
     * getOriginStation would still return the previous value.
     */
    public void setOriginStation(String OriginStation) {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 2) != null) {
            ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 2).accessFunc(2, new Object[]{OriginStation}, this);
            return;
        } 
this.OriginStation = OriginStation;
    }

    /**
     * Index 3. With no entry, the stored code is returned as is, which is null if it was never
     * set.
     */
    public String getOriginStationCode() {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 3) != null) {
            return (String) ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 3).accessFunc(3, new Object[]{}, this);
        } 
return OriginStationCode;
    }

    /**
     * Index 4. The code string reaches the dispatcher as the only element of the argument array.
     */
    public void setOriginStationCode(String OriginStationCode) {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 4) != null) {
            ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 4).accessFunc(4, new Object[]{OriginStationCode}, this);
            return;
        } 
this.OriginStationCode = OriginStationCode;
    }

    /**
     * Index 5. Handled the same way as getOriginStation, but for the destination field.
     */
    public String getDestinationStation() {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 5) != null) {
            return (String) ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 5).accessFunc(5, new Object[]{}, this);
        } 
return DestinationStation;
    }

    /**
     * Index 6. When patched, the field keeps its earlier value because of the return.
     */
    public void setDestinationStation(String DestinationStation) {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 6) != null) {
            ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 6).accessFunc(6, new Object[]{DestinationStation}, this);
            return;
        } 
this.DestinationStation = DestinationStation;
    }

    /**
     * Index 7. Returns the stored destination code, or the patch's String result.
     */
    public String getDestinationStationCode() {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 7) != null) {
            return (String) ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 7).accessFunc(7, new Object[]{}, this);
        } 
return DestinationStationCode;
    }

    /**
     * Index 8. Stores the argument unchanged, with no trimming or case change.
     */
    public void setDestinationStationCode(String DestinationStationCode) {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 8) != null) {
            ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 8).accessFunc(8, new Object[]{DestinationStationCode}, this);
            return;
        } 
this.DestinationStationCode = DestinationStationCode;
    }

    /**
     * Index 9. The patch result must be a String, or the cast throws ClassCastException.
     */
    public String getOutwardDepartBy() {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 9) != null) {
            return (String) ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 9).accessFunc(9, new Object[]{}, this);
        } 
return OutwardDepartBy;
    }

    /**
     * Index 10. Stores whatever string is given, including null or empty.
     */
    public void setOutwardDepartBy(String OutwardDepartBy) {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 10) != null) {
            ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 10).accessFunc(10, new Object[]{OutwardDepartBy}, this);
            return;
        } 
this.OutwardDepartBy = OutwardDepartBy;
    }

    /**
     * Index 11. Same pattern as the outward getter, two indexes further on.
     */
    public String getInwardDepartBy() {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 11) != null) {
            return (String) ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 11).accessFunc(11, new Object[]{}, this);
        } 
return InwardDepartBy;
    }

    /**
     * Index 12. Closes the run of string pairs before the int counts begin at 13.
     */
    public void setInwardDepartBy(String InwardDepartBy) {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 12) != null) {
            ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 12).accessFunc(12, new Object[]{InwardDepartBy}, this);
            return;
        } 
this.InwardDepartBy = InwardDepartBy;
    }

    /**
     * Index 13. The Object from accessFunc is cast to int, so it must be an Integer: a null result
     * throws NullPointerException, and another type throws ClassCastException.
     */
    public int getAdult() {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 13) != null) {
            return (int) ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 13).accessFunc(13, new Object[]{}, this);
        } 
return Adult;
    }

    /**
     * Index 14. The int is boxed as an Integer because an Object array cannot hold primitives.
     */
    public void setAdult(int Adult) {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 14) != null) {
            ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 14).accessFunc(14, new Object[]{new Integer(Adult)}, this);
            return;
        } 
this.Adult = Adult;
    }

    /**
     * Index 15. The same Integer cast rule as getAdult applies.
     */
    public int getChild() {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 15) != null) {
            return (int) ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 15).accessFunc(15, new Object[]{}, this);
        } 
return Child;
    }

    /**
     * Index 16. Child is boxed before it is handed to the dispatcher.
     */
    public void setChild(int Child) {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 16) != null) {
            ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 16).accessFunc(16, new Object[]{new Integer(Child)}, this);
            return;
        } 
this.Child = Child;
    }

    /**
     * Index 17. Unboxed from the dispatcher result when patched.
     */
    public int getYouth() {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 17) != null) {
            return (int) ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 17).accessFunc(17, new Object[]{}, this);
        } 
return Youth;
    }

    /**
     * Index 18. Any int value is stored, with no range check.
     */
    public void setYouth(int Youth) {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 18) != null) {
            ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 18).accessFunc(18, new Object[]{new Integer(Youth)}, this);
            return;
        } 
this.Youth = Youth;
    }

    /**
     * Index 19. The same Integer cast rule as the other counts applies.
     */
    public int getBaby() {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 19) != null) {
            return (int) ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 19).accessFunc(19, new Object[]{}, this);
        } 
return Baby;
    }

    /**
     * Index 20. Boxed as Integer, like the other count setters.
     */
    public void setBaby(int Baby) {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 20) != null) {
            ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 20).accessFunc(20, new Object[]{new Integer(Baby)}, this);
            return;
        } 
this.Baby = Baby;
    }

    /**
     * Index 21 for the outer fare class. JourneysBean keeps its own FareClass under a different
     * key at index 9, and no code here copies one into the other.
     */
    public String getFareClass() {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 21) != null) {
            return (String) ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 21).accessFunc(21, new Object[]{}, this);
        } 
return FareClass;
    }

    /**
     * Index 22. Stores the argument as given.
     */
    public void setFareClass(String FareClass) {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 22) != null) {
            ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 22).accessFunc(22, new Object[]{FareClass}, this);
            return;
        } 
this.FareClass = FareClass;
    }

    /**
     * Index 23. The result is cast to boolean, so the dispatcher must return a Boolean here; a
     * null result would throw NullPointerException on unboxing.
     */
    public boolean isRemoveGS() {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 23) != null) {
            return (boolean) ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 23).accessFunc(23, new Object[]{}, this);
        } 
return IsRemoveGS;
    }

    /**
     * Index 24. With no entry, the parameter RemoveGS is written into IsRemoveGS.
     */
    public void setRemoveGS(boolean RemoveGS) {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 24) != null) {
            // the patch dispatcher receives the flag boxed as a Byte (1 or 0)
            ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 24).accessFunc(24, new Object[]{new Byte(RemoveGS ? (byte) 1 : (byte) 0)}, this);
            return;
        } 
IsRemoveGS = RemoveGS;
    }

    /**
     * Index 25. The same Integer cast rule as getAdult applies.
     */
    public int getSenior() {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 25) != null) {
            return (int) ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 25).accessFunc(25, new Object[]{}, this);
        } 
return Senior;
    }

    /**
     * Index 26. Senior is boxed as an Integer like the other counts.
     */
    public void setSenior(int Senior) {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 26) != null) {
            ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 26).accessFunc(26, new Object[]{new Integer(Senior)}, this);
            return;
        } 
this.Senior = Senior;
    }

    /**
     * Index 27. The cast to List<TrainPalGarvoRiaModel> is unchecked, so a list holding other
     * element types would only fail once an element is used as that type.
     */
    public List<TrainPalGarvoRiaModel> getGarvoria() {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 27) != null) {
            return (List<TrainPalGarvoRiaModel>) ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 27).accessFunc(27, new Object[]{}, this);
        } 
return Garvoria;
    }

    /**
     * Index 28. When patched, the Garvoria field is left as it was.
     */
    public void setGarvoria(List<TrainPalGarvoRiaModel> Garvoria) {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 28) != null) {
            ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 28).accessFunc(28, new Object[]{Garvoria}, this);
            return;
        } 
// The reference is stored as given. Null is accepted and later returned by getGarvoria.
this.Garvoria = Garvoria;
    }

    /**
     * Index 29. The TrainInfo field is declared before Garvoria, but its accessors come after
     * Garvoria's, so its indexes are higher.
     */
    public TrainInfoBean getTrainInfo() {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 29) != null) {
            return (TrainInfoBean) ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 29).accessFunc(29, new Object[]{}, this);
        } 
return TrainInfo;
    }

    /**
     * Index 30. Stores the reference itself, so later edits to the passed bean are visible through
     * getTrainInfo.
     */
    public void setTrainInfo(TrainInfoBean TrainInfo) {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 30) != null) {
            ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 30).accessFunc(30, new Object[]{TrainInfo}, this);
            return;
        } 
this.TrainInfo = TrainInfo;
    }

    /**
     * Index 31 for the outward bean. The result is cast to JourneysBean.
     */
    public JourneysBean getOutwardJourney() {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 31) != null) {
            return (JourneysBean) ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 31).accessFunc(31, new Object[]{}, this);
        } 
return OutwardJourney;
    }

    /**
     * Index 32. Outward and inward setters take the same type, so the compiler cannot catch one
     * being passed in place of the other.
     */
    public void setOutwardJourney(JourneysBean OutwardJourney) {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 32) != null) {
            ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 32).accessFunc(32, new Object[]{OutwardJourney}, this);
            return;
        } 
this.OutwardJourney = OutwardJourney;
    }

    /**
     * Index 33 for the inward bean, which stays null until it is set.
     */
    public JourneysBean getInwardJourney() {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 33) != null) {
            return (JourneysBean) ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 33).accessFunc(33, new Object[]{}, this);
        } 
return InwardJourney;
    }

    /**
     * Index 34. Stores the reference given, or leaves the field alone when patched.
     */
    public void setInwardJourney(JourneysBean InwardJourney) {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 34) != null) {
            ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 34).accessFunc(34, new Object[]{InwardJourney}, this);
            return;
        } 
this.InwardJourney = InwardJourney;
    }

    /**
     * Index 35. With no entry, the stored list itself is returned rather than a copy, so callers
     * that modify it change this model.
     */
    public List<String> getTicketingOptionList() {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 35) != null) {
            return (List<String>) ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 35).accessFunc(35, new Object[]{}, this);
        } 
return TicketingOptionList;
    }

    /**
     * Index 36. Keeps the caller's list reference.
     */
    public void setTicketingOptionList(List<String> TicketingOptionList) {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 36) != null) {
            ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 36).accessFunc(36, new Object[]{TicketingOptionList}, this);
            return;
        } 
this.TicketingOptionList = TicketingOptionList;
    }

    /**
     * Index 37. The result is cast to String.
     */
    public String getSelectTicketOption() {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 37) != null) {
            return (String) ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 37).accessFunc(37, new Object[]{}, this);
        } 
return SelectTicketOption;
    }

    /**
     * Index 38. Stores the chosen option string unchanged.
     */
    public void setSelectTicketOption(String SelectTicketOption) {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 38) != null) {
            ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 38).accessFunc(38, new Object[]{SelectTicketOption}, this);
            return;
        } 
this.SelectTicketOption = SelectTicketOption;
    }

    /**
     * Index 39. This is an unchecked list cast, as in getGarvoria.
     */
    public List<TrainTicketPreferenceListModel> getSeatPreferences() {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 39) != null) {
            return (List<TrainTicketPreferenceListModel>) ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 39).accessFunc(39, new Object[]{}, this);
        } 
return SeatPreferences;
    }

    /**
     * Index 40. Keeps the caller's list reference.
     */
    public void setSeatPreferences(List<TrainTicketPreferenceListModel> SeatPreferences) {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 40) != null) {
            ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 40).accessFunc(40, new Object[]{SeatPreferences}, this);
            return;
        } 
this.SeatPreferences = SeatPreferences;
    }

    /**
     * Index 41. Returns the stored string, or the patch's String result.
     */
    public String getSplitListID() {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 41) != null) {
            return (String) ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 41).accessFunc(41, new Object[]{}, this);
        } 
return SplitListID;
    }

    /**
     * Index 42. Stores the argument as given.
     */
    public void setSplitListID(String SplitListID) {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 42) != null) {
            ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 42).accessFunc(42, new Object[]{SplitListID}, this);
            return;
        } 
this.SplitListID = SplitListID;
    }

    /**
     * Index 43. Same pattern as getSplitListID.
     */
    public String getSplitTempID() {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 43) != null) {
            return (String) ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 43).accessFunc(43, new Object[]{}, this);
        } 
return SplitTempID;
    }

    /**
     * Index 44. Stores the argument as given.
     */
    public void setSplitTempID(String SplitTempID) {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 44) != null) {
            ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 44).accessFunc(44, new Object[]{SplitTempID}, this);
            return;
        } 
this.SplitTempID = SplitTempID;
    }

    /**
     * Index 45 is the last getter of the outer class. A new accessor pair would take 47 and 48.
     */
    public List<String> getSolutionID() {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 45) != null) {
            return (List<String>) ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 45).accessFunc(45, new Object[]{}, this);
        } 
return SolutionID;
    }

    /**
     * Index 46. Stores the list reference unchanged.
     */
    public void setSolutionID(List<String> SolutionID) {
        if (ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 46) != null) {
            ASMUtils.getInterface("b0aaaa987bdb98007ce8795d69e611e6", 46).accessFunc(46, new Object[]{SolutionID}, this);
            return;
        } 
this.SolutionID = SolutionID;
    }


    /**
     * A static nested bean, so an instance holds no link to a BookTraceModel and can be built on
     * its own. Under its own key, getListID is index 1 and setListID is index 2.
     */
    public static class TrainInfoBean {
        private String ListID;

        /**
         * Index 1 under the TrainInfoBean key, which is separate from the outer class's index 1.
         */
        public String getListID() {
            if (ASMUtils.getInterface("842513092a681dafda8de27cb7e4fe0c", 1) != null) {
                return (String) ASMUtils.getInterface("842513092a681dafda8de27cb7e4fe0c", 1).accessFunc(1, new Object[]{}, this);
            } 
return ListID;
        }

        /**
         * Index 2. When patched, ListID is left unchanged.
         */
        public void setListID(String ListID) {
            if (ASMUtils.getInterface("842513092a681dafda8de27cb7e4fe0c", 2) != null) {
                ASMUtils.getInterface("842513092a681dafda8de27cb7e4fe0c", 2).accessFunc(2, new Object[]{ListID}, this);
                return;
            } 
this.ListID = ListID;
        }
    }

    /**
     * A static nested bean with seven fields under its own class key. Its indexes run from 1 to 14
     * in field order, getter odd and setter even.
     */
    public static class JourneysBean {

        private String ID;
        private String SolutionID;
        /**
         * Held as a double, so decimal amounts are stored as the nearest binary value; for
         * example, 0.1 + 0.2 reads back as 0.30000000000000004.
         */
        private double TotalPrice;
        private String TicketName;
        private String FareClass;
        private String FareSrc;
        private String FareID;

        /**
         * Index 1. The result is cast to String.
         */
        public String getID() {
            if (ASMUtils.getInterface("7277237d902d9d26c7f82d667dcfe2e0", 1) != null) {
                return (String) ASMUtils.getInterface("7277237d902d9d26c7f82d667dcfe2e0", 1).accessFunc(1, new Object[]{}, this);
            } 
return ID;
        }

        /**
         * Index 2. Stores the ID as given.
         */
        public void setID(String ID) {
            if (ASMUtils.getInterface("7277237d902d9d26c7f82d667dcfe2e0", 2) != null) {
                ASMUtils.getInterface("7277237d902d9d26c7f82d667dcfe2e0", 2).accessFunc(2, new Object[]{ID}, this);
                return;
            } 
this.ID = ID;
        }

        /**
         * Index 3. A single string, unlike the outer model's SolutionID list.
         */
        public String getSolutionID() {
            if (ASMUtils.getInterface("7277237d902d9d26c7f82d667dcfe2e0", 3) != null) {
                return (String) ASMUtils.getInterface("7277237d902d9d26c7f82d667dcfe2e0", 3).accessFunc(3, new Object[]{}, this);
            } 
return SolutionID;
        }

        /**
         * Index 4. Stores the argument unchanged.
         */
        public void setSolutionID(String SolutionID) {
            if (ASMUtils.getInterface("7277237d902d9d26c7f82d667dcfe2e0", 4) != null) {
                ASMUtils.getInterface("7277237d902d9d26c7f82d667dcfe2e0", 4).accessFunc(4, new Object[]{SolutionID}, this);
                return;
            } 
this.SolutionID = SolutionID;
        }

        /**
         * Index 5. The result is cast to double, so it must be a Double, or unboxing fails.
         */
        public double getTotalPrice() {
            if (ASMUtils.getInterface("7277237d902d9d26c7f82d667dcfe2e0", 5) != null) {
                return (double) ASMUtils.getInterface("7277237d902d9d26c7f82d667dcfe2e0", 5).accessFunc(5, new Object[]{}, this);
            } 
return TotalPrice;
        }

        /**
         * Index 6. The price is boxed as a Double for the Object argument array.
         */
        public void setTotalPrice(double TotalPrice) {
            if (ASMUtils.getInterface("7277237d902d9d26c7f82d667dcfe2e0", 6) != null) {
                ASMUtils.getInterface("7277237d902d9d26c7f82d667dcfe2e0", 6).accessFunc(6, new Object[]{new Double(TotalPrice)}, this);
                return;
            } 
this.TotalPrice = TotalPrice;
        }

        /**
         * Index 7. The result is cast to String.
         */
        public String getTicketName() {
            if (ASMUtils.getInterface("7277237d902d9d26c7f82d667dcfe2e0", 7) != null) {
                return (String) ASMUtils.getInterface("7277237d902d9d26c7f82d667dcfe2e0", 7).accessFunc(7, new Object[]{}, this);
            } 
return TicketName;
        }

        /**
         * Index 8. Stores the argument unchanged.
         */
        public void setTicketName(String TicketName) {
            if (ASMUtils.getInterface("7277237d902d9d26c7f82d667dcfe2e0", 8) != null) {
                ASMUtils.getInterface("7277237d902d9d26c7f82d667dcfe2e0", 8).accessFunc(8, new Object[]{TicketName}, this);
                return;
            } 
this.TicketName = TicketName;
        }

        /**
         * Index 9. Independent of the outer getFareClass at index 21.
         */
        public String getFareClass() {
            if (ASMUtils.getInterface("7277237d902d9d26c7f82d667dcfe2e0", 9) != null) {
                return (String) ASMUtils.getInterface("7277237d902d9d26c7f82d667dcfe2e0", 9).accessFunc(9, new Object[]{}, this);
            } 
return FareClass;
        }

        /**
         * Index 10. Stores the argument unchanged.
         */
        public void setFareClass(String FareClass) {
            if (ASMUtils.getInterface("7277237d902d9d26c7f82d667dcfe2e0", 10) != null) {
                ASMUtils.getInterface("7277237d902d9d26c7f82d667dcfe2e0", 10).accessFunc(10, new Object[]{FareClass}, this);
                return;
            } 
this.FareClass = FareClass;
        }

        /**
         * Index 11. The result is cast to String.
         */
        public String getFareSrc() {
            if (ASMUtils.getInterface("7277237d902d9d26c7f82d667dcfe2e0", 11) != null) {
                return (String) ASMUtils.getInterface("7277237d902d9d26c7f82d667dcfe2e0", 11).accessFunc(11, new Object[]{}, this);
            } 
return FareSrc;
        }

        /**
         * Index 12. Stores the argument unchanged.
         */
        public void setFareSrc(String FareSrc) {
            if (ASMUtils.getInterface("7277237d902d9d26c7f82d667dcfe2e0", 12) != null) {
                ASMUtils.getInterface("7277237d902d9d26c7f82d667dcfe2e0", 12).accessFunc(12, new Object[]{FareSrc}, this);
                return;
            } 
this.FareSrc = FareSrc;
        }

        /**
         * Index 13. The result is cast to String.
         */
        public String getFareID() {
            if (ASMUtils.getInterface("7277237d902d9d26c7f82d667dcfe2e0", 13) != null) {
                return (String) ASMUtils.getInterface("7277237d902d9d26c7f82d667dcfe2e0", 13).accessFunc(13, new Object[]{}, this);
            } 
return FareID;
        }

        /**
         * Index 14 is the last one in this bean. A new pair would take 15 and 16.
         */
        public void setFareID(String FareID) {
            if (ASMUtils.getInterface("7277237d902d9d26c7f82d667dcfe2e0", 14) != null) {
                ASMUtils.getInterface("7277237d902d9d26c7f82d667dcfe2e0", 14).accessFunc(14, new Object[]{FareID}, this);
                return;
            } 
this.FareID = FareID;
        }
    }


}
