/*
 * Holds the query fields of an outbound request as plain properties, and every getter and setter
 * first offers its call to a dispatcher obtained from ASMUtils.getInterface. Each accessor looks
 * up the key shared by this class together with its own method number. When that lookup returns
 * non-null, the accessor forwards to accessFunc with the same number, an Object array of arguments
 * and this; otherwise it reads or writes its field directly. Getters pass an empty array and
 * setters pass a one-element array. No accessor touches another field, so there is no call order
 * to keep.
 */
package com.eltatro.eu.model.request;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalGarvoRiaModel;

import java.util.List;

/**
 * The accessors below read and write only fields declared in this class; nothing inherited from
 * TrainPalBaseModel is used in them.
 */
public class TPEUOutboundRequestDataModel extends TrainPalBaseModel {

    /**
     * Youth, Baby, Senior, Child and Adult are plain ints with no range check, so the setters
     * store zero or negative values as given, and an unset count reads as 0.
     */
    private int     Youth;
    private int     Baby;
    /**
     * The String fields here start as null and stay null until their setter runs the field branch.
     */
    private String  PackageFareId;
    private String  ListID;
    private String  SearchDirection;
    /**
     * False until set; when the dispatcher handles setFirstRequest the field is not written here,
     * so this default can remain.
     */
    private boolean FirstRequest;
    private String TransactionId;
    private String AvoidCode;
    private String ViaCode;
    /**
     * The list reference is stored and returned as is, with no copy taken, so a caller that later
     * changes the list it passed also changes what getGarvoria returns.
     */
    private List<TrainPalGarvoRiaModel> Garvoria;
    private String FareClass;
    private int    Senior;
    private int     Child;
    private int     Adult;
    private String InwardArriveBy;
    private String OutwardArriveBy;
    private String InwardDepartBy;
    private String OutwardDepartBy;
    private String InwardDepartureDate;
    private String OutwardDepartureDate;
    private String DestinationStationCode;
    private String ReturnType;
    private String OriginStationCode;

    /**
     * Uses dispatch index 1; getInterface is called once for the null test and again for the call,
     * and the object from the second call is the one invoked.
     */
    public String getOriginStationCode() {
       // A non-null result means the dispatcher, not the field, supplies the value; its return is
       // cast to String, so a result of any other type throws ClassCastException here.
       if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 1) != null) {
           return (String) ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 1).accessFunc(1, new Object[0], this);
       } else {
           // Reached only when no dispatcher is returned for index 1, giving the field, which is
           // null if never set.
           return OriginStationCode;
       }
    }

    /**
     * Index 2 pairs with getter index 1; the new value is wrapped in a one-element array so
     * accessFunc receives it by position.
     */
    public void setOriginStationCode(String originStationCode) {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 2) != null) {
            ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 2).accessFunc(2, new Object[]{originStationCode}, this);
        } else {
            // Runs only when getInterface returns null; if a dispatcher takes the call, this field
            // is left unchanged by this method.
            OriginStationCode = originStationCode;
        }
    }

    /**
     * Uses index 3 while its setter uses 6, because getReturnType and setReturnType (4 and 5) sit
     * between them: the numbers follow each method's position in the class, not the field it
     * serves.
     */
    public String getDestinationStationCode() {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 3) != null) {
            return (String) ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 3).accessFunc(3, new Object[0], this);
        } else {
            return DestinationStationCode;
        }
    }

    public String getReturnType() {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 4) != null) {
            return (String) ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 4).accessFunc(4, new Object[0], this);
        } else {
            return ReturnType;
        }
    }

    /**
     * Index 5; the value is passed through untouched, null included.
     */
    public void setReturnType(String returnType) {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 5) != null) {
            ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 5).accessFunc(5, new Object[]{returnType}, this);
        } else {
            ReturnType = returnType;
        }
    }

    /**
     * Index 6, not 4; see getDestinationStationCode for how the numbers are assigned.
     */
    public void setDestinationStationCode(String destinationStationCode) {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 6) != null) {
            ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 6).accessFunc(6, new Object[]{destinationStationCode}, this);
        } else {
            DestinationStationCode = destinationStationCode;
        }
    }

    /**
     * The date is kept as a String; nothing in this class parses it or checks its format.
     */
    public String getOutwardDepartureDate() {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 7) != null) {
            return (String) ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 7).accessFunc(7, new Object[0], this);
        } else {
            return OutwardDepartureDate;
        }
    }

    public void setOutwardDepartureDate(String outwardDepartureDate) {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 8) != null) {
            ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 8).accessFunc(8, new Object[]{outwardDepartureDate}, this);
        } else {
            OutwardDepartureDate = outwardDepartureDate;
        }
    }

    public String getInwardDepartureDate() {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 9) != null) {
            return (String) ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 9).accessFunc(9, new Object[0], this);
        } else {
            return InwardDepartureDate;
        }
    }

    /**
     * Index 10; like the outward date, the value is stored unparsed.
     */
    public void setInwardDepartureDate(String inwardDepartureDate) {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 10) != null) {
            ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 10).accessFunc(10, new Object[]{inwardDepartureDate}, this);
        } else {
            InwardDepartureDate = inwardDepartureDate;
        }
    }

    /**
     * Index 11; the DepartBy and ArriveBy accessors that follow take consecutive pairs 11 to 18,
     * getter first.
     */
    public String getOutwardDepartBy() {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 11) != null) {
            return (String) ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 11).accessFunc(11, new Object[0], this);
        } else {
            return OutwardDepartBy;
        }
    }

    public void setOutwardDepartBy(String outwardDepartBy) {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 12) != null) {
            ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 12).accessFunc(12, new Object[]{outwardDepartBy}, this);
        } else {
            OutwardDepartBy = outwardDepartBy;
        }
    }

    public String getInwardDepartBy() {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 13) != null) {
            return (String) ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 13).accessFunc(13, new Object[0], this);
        } else {
            return InwardDepartBy;
        }
    }

    public void setInwardDepartBy(String inwardDepartBy) {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 14) != null) {
            ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 14).accessFunc(14, new Object[]{inwardDepartBy}, this);
        } else {
            InwardDepartBy = inwardDepartBy;
        }
    }

    public String getOutwardArriveBy() {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 15) != null) {
            return (String) ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 15).accessFunc(15, new Object[0], this);
        } else {
            return OutwardArriveBy;
        }
    }

    public void setOutwardArriveBy(String outwardArriveBy) {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 16) != null) {
            ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 16).accessFunc(16, new Object[]{outwardArriveBy}, this);
        } else {
            OutwardArriveBy = outwardArriveBy;
        }
    }

    public String getInwardArriveBy() {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 17) != null) {
            return (String) ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 17).accessFunc(17, new Object[0], this);
        } else {
            return InwardArriveBy;
        }
    }

    public void setInwardArriveBy(String inwardArriveBy) {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 18) != null) {
            ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 18).accessFunc(18, new Object[]{inwardArriveBy}, this);
        } else {
            InwardArriveBy = inwardArriveBy;
        }
    }

    /**
     * The dispatcher's Object result is cast to int, which unboxes through Integer: a null result
     * throws NullPointerException and a non-Integer result throws ClassCastException.
     */
    public int getAdult() {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 19) != null) {
            return (int) ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 19).accessFunc(19, new Object[0], this);
        } else {
            return Adult;
        }
    }

    /**
     * The int is autoboxed into the argument array, so a value of 2 reaches accessFunc as Integer
     * 2.
     */
    public void setAdult(int adult) {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 20) != null) {
            ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 20).accessFunc(20, new Object[]{adult}, this);
        } else {
            Adult = adult;
        }
    }

    public int getChild() {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 21) != null) {
            return (int) ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 21).accessFunc(21, new Object[0], this);
        } else {
            return Child;
        }
    }

    public void setChild(int child) {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 22) != null) {
            ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 22).accessFunc(22, new Object[]{child}, this);
        } else {
            Child = child;
        }
    }

    /**
     * Index 23; the same unboxing rule as getAdult applies to the dispatcher's result.
     */
    public int getSenior() {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 23) != null) {
            return (int) ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 23).accessFunc(23, new Object[0], this);
        } else {
            return Senior;
        }
    }

    public void setSenior(int senior) {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 24) != null) {
            ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 24).accessFunc(24, new Object[]{senior}, this);
        } else {
            Senior = senior;
        }
    }

    public String getFareClass() {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 25) != null) {
            return (String) ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 25).accessFunc(25, new Object[0], this);
        } else {
            return FareClass;
        }
    }

    public void setFareClass(String fareClass) {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 26) != null) {
            ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 26).accessFunc(26, new Object[]{fareClass}, this);
        } else {
            FareClass = fareClass;
        }
    }

    public List<TrainPalGarvoRiaModel> getGarvoria() {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 27) != null) {
            // This is a raw List cast, so element types are not checked here. A wrong element type
            // only fails later, when an element is read as TrainPalGarvoRiaModel.
            return (List) ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 27).accessFunc(27, new Object[0], this);
        } else {
            return Garvoria;
        }
    }

    /**
     * Index 28 receives the list reference itself, null included.
     */
    public void setGarvoria(List<TrainPalGarvoRiaModel> garvoria) {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 28) != null) {
            ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 28).accessFunc(28, new Object[]{garvoria}, this);
        } else {
            Garvoria = garvoria;
        }
    }

    public String getViaCode() {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 29) != null) {
            return (String) ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 29).accessFunc(29, new Object[0], this);
        } else {
            return ViaCode;
        }
    }

    /**
     * Index 30; an empty string and null are both stored as given.
     */
    public void setViaCode(String viaCode) {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 30) != null) {
            ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 30).accessFunc(30, new Object[]{viaCode}, this);
        } else {
            ViaCode = viaCode;
        }
    }

    public String getAvoidCode() {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 31) != null) {
            return (String) ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 31).accessFunc(31, new Object[0], this);
        } else {
            return AvoidCode;
        }
    }

    public void setAvoidCode(String avoidCode) {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 32) != null) {
            ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 32).accessFunc(32, new Object[]{avoidCode}, this);
        } else {
            AvoidCode = avoidCode;
        }
    }

    public String getTransactionId() {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 33) != null) {
            return (String) ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 33).accessFunc(33, new Object[0], this);
        } else {
            return TransactionId;
        }
    }

    public void setTransactionId(String transactionId) {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 34) != null) {
            ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 34).accessFunc(34, new Object[]{transactionId}, this);
        } else {
            TransactionId = transactionId;
        }
    }

    /**
     * The result is cast to boolean by way of Boolean, so the dispatcher must return a Boolean;
     * null throws NullPointerException.
     */
    public boolean isFirstRequest() {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 35) != null) {
            return (boolean) ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 35).accessFunc(35, new Object[0], this);
        } else {
            return FirstRequest;
        }
    }

    public void setFirstRequest(boolean firstRequest) {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 36) != null) {
            // The flag is passed as a Byte rather than a Boolean, with true as 1 and false as 0,
            // so a dispatcher reading the argument receives a Byte.
            ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 36).accessFunc(36, new Object[]{new Byte(firstRequest ? (byte) 1 : (byte) 0)}, this);
        } else {
            FirstRequest = firstRequest;
        }
    }

    public String getSearchDirection() {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 37) != null) {
            return (String) ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 37).accessFunc(37, new Object[0], this);
        } else {
            return SearchDirection;
        }
    }

    public void setSearchDirection(String searchDirection) {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 38) != null) {
            ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 38).accessFunc(38, new Object[]{searchDirection}, this);
        } else {
            SearchDirection = searchDirection;
        }
    }

    /**
     * Index 39; the getter and setter for ListID follow the same pattern as the other String
     * accessors.
     */
    public String getListID() {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 39) != null) {
            return (String) ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 39).accessFunc(39, new Object[0], this);
        } else {
            return ListID;
        }
    }

    public void setListID(String listID) {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 40) != null) {
            ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 40).accessFunc(40, new Object[]{listID}, this);
        } else {
            ListID = listID;
        }
    }

    public String getPackageFareId() {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 41) != null) {
            return (String) ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 41).accessFunc(41, new Object[0], this);
        } else {
            return PackageFareId;
        }
    }

    public void setPackageFareId(String packageFareId) {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 42) != null) {
            ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 42).accessFunc(42, new Object[]{packageFareId}, this);
        } else {
            PackageFareId = packageFareId;
        }
    }

    /**
     * Index 43; as with getAdult, a null or non-Integer dispatcher result fails on the cast.
     */
    public int getYouth() {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 43) != null) {
            return (int) ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 43).accessFunc(43, new Object[0], this);
        } else {
            return Youth;
        }
    }

    public void setYouth(int youth) {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 44) != null) {
            ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 44).accessFunc(44, new Object[]{youth}, this);
        } else {
            Youth = youth;
        }
    }

    public int getBaby() {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 45) != null) {
            return (int) ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 45).accessFunc(45, new Object[0], this);
        } else {
            return Baby;
        }
    }

    /**
     * Index 46, the highest number used under this class's key.
     */
    public void setBaby(int baby) {
        if (ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 46) != null) {
            ASMUtils.getInterface("c71774b1cb0d1bd29825638bffb5071e", 46).accessFunc(46, new Object[]{baby}, this);
        } else {
            Baby = baby;
        }
    }
}
