/*
 * Holds one calling point of a train. It keeps the station name and status, the scheduled and real
 * departure and arrival times as strings, the platform number and its data source, a stopping
 * pattern, a sequence number and a segment flag. Each of the 22 accessors calls
 * ASMUtils.getInterface with this class's key string and its own index: getters take odd numbers
 * from 1 to 21 and setters even numbers from 2 to 22. Indexes follow method order, not field
 * order. A non-null lookup means a second getInterface call whose accessFunc gets the index, the
 * arguments and this object; otherwise the field is read or written directly.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

// Each accessor defers to an installed hotfix patch when one is registered for it.
public class CallingPoinModel extends TrainPalBaseModel {
    /**
     * Fields are declared in alphabetical order, but the dispatch indexes follow method order.
     * SequenceNumber is declared eighth yet owns indexes 1 and 2, so find an accessor's index from
     * its method, not from this list.
     */
    private String ArrivalDateTime;
    private String DepartureDateTime;
    private String PlatformNumber;
    private String PlatformNumberDataSource;
    private String RealArrivalDateTime;
    private String RealDepartureDateTime;
    /**
     * Until set, SegmentPoint reads as false, SequenceNumber as 0 and the nine string fields as
     * null.
     */
    private boolean SegmentPoint;
    private int SequenceNumber;
    private String StationName;
    private String StationStatus;
    private String StoppingPattern;

    public int getSequenceNumber() {
        if (ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 1) != null) {
            // The result is cast to Integer and unboxed to int, so the entry at index 1 must
            // return a non-null Integer.
            return (Integer) ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return this.SequenceNumber;
    }

    public void setSequenceNumber(int value) {
        // When an entry exists, the int is boxed with Integer.valueOf and SequenceNumber is not
        // updated, so the entry alone decides what becomes of the value.
        if (ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 2) != null) {
            ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 2)
                    .accessFunc(2, new Object[]{Integer.valueOf(value)}, this);
            return;
        }
        this.SequenceNumber = value;
    }

    public String getDepartureDateTime() {
        // Scheduled departure and arrival use indexes 3 to 6, and the real times use 15 to 18.
        // Each is its own string field, and nothing here parses them or links one to another.
        if (ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 3) != null) {
            return (String) ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return this.DepartureDateTime;
    }

    public void setDepartureDateTime(String value) {
        if (ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 4) != null) {
            ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 4)
                    .accessFunc(4, new Object[]{value}, this);
            return;
        }
        // The argument is stored as given, null included, and its format is not checked.
        this.DepartureDateTime = value;
    }

    public String getArrivalDateTime() {
        if (ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 5) != null) {
            return (String) ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return this.ArrivalDateTime;
    }

    public void setArrivalDateTime(String value) {
        if (ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 6) != null) {
            ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 6)
                    .accessFunc(6, new Object[]{value}, this);
            return;
        }
        this.ArrivalDateTime = value;
    }

    public String getStoppingPattern() {
        // StoppingPattern is kept as a plain string at indexes 7 and 8, with no check on its
        // content.
        if (ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 7) != null) {
            return (String) ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 7)
                    .accessFunc(7, new Object[0], this);
        }
        return this.StoppingPattern;
    }

    public void setStoppingPattern(String value) {
        if (ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 8) != null) {
            ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 8)
                    .accessFunc(8, new Object[]{value}, this);
            return;
        }
        this.StoppingPattern = value;
    }

    public String getStationName() {
        if (ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 9) != null) {
            return (String) ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 9)
                    .accessFunc(9, new Object[0], this);
        }
        return this.StationName;
    }

    public void setStationName(String value) {
        // Index 10 pairs with getter index 9. Both are passed to accessFunc, so an entry can tell
        // the read from the write on the same field by this number.
        if (ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 10) != null) {
            ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 10)
                    .accessFunc(10, new Object[]{value}, this);
            return;
        }
        this.StationName = value;
    }

    public String getPlatformNumber() {
        // PlatformNumber (indexes 11 and 12) and PlatformNumberDataSource (13 and 14) are separate
        // fields, and setting one never changes the other.
        if (ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 11) != null) {
            return (String) ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 11)
                    .accessFunc(11, new Object[0], this);
        }
        return this.PlatformNumber;
    }

    public void setPlatformNumber(String value) {
        if (ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 12) != null) {
            ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 12)
                    .accessFunc(12, new Object[]{value}, this);
            return;
        }
        this.PlatformNumber = value;
    }

    public String getPlatformNumberDataSource() {
        if (ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 13) != null) {
            return (String) ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 13)
                    .accessFunc(13, new Object[0], this);
        }
        return this.PlatformNumberDataSource;
    }

    public void setPlatformNumberDataSource(String value) {
        if (ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 14) != null) {
            ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 14)
                    .accessFunc(14, new Object[]{value}, this);
            return;
        }
        this.PlatformNumberDataSource = value;
    }

    public String getRealDepartureDateTime() {
        // Example: with no entries, setRealDepartureDateTime(x) followed by
        // getRealDepartureDateTime() returns x. getDepartureDateTime() still returns whatever was
        // last stored through index 4.
        if (ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 15) != null) {
            return (String) ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 15)
                    .accessFunc(15, new Object[0], this);
        }
        return this.RealDepartureDateTime;
    }

    public void setRealDepartureDateTime(String value) {
        if (ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 16) != null) {
            ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 16)
                    .accessFunc(16, new Object[]{value}, this);
            return;
        }
        this.RealDepartureDateTime = value;
    }

    public String getRealArrivalDateTime() {
        if (ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 17) != null) {
            return (String) ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 17)
                    .accessFunc(17, new Object[0], this);
        }
        return this.RealArrivalDateTime;
    }

    public void setRealArrivalDateTime(String value) {
        if (ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 18) != null) {
            ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 18)
                    .accessFunc(18, new Object[]{value}, this);
            return;
        }
        this.RealArrivalDateTime = value;
    }

    public String getStationStatus() {
        if (ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 19) != null) {
            return (String) ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 19)
                    .accessFunc(19, new Object[0], this);
        }
        return this.StationStatus;
    }

    public void setStationStatus(String value) {
        // StationStatus is stored without validation, so any string, null included, is kept as
        // given.
        if (ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 20) != null) {
            ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 20)
                    .accessFunc(20, new Object[]{value}, this);
            return;
        }
        this.StationStatus = value;
    }

    public boolean getSegmentPoint() {
        if (ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 21) != null) {
            // The entry at index 21 must return a non-null Boolean, which is unboxed. No byte
            // conversion happens on the way back, unlike the setter.
            return (Boolean) ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 21)
                    .accessFunc(21, new Object[0], this);
        }
        return this.SegmentPoint;
    }

    public void setSegmentPoint(boolean value) {
        // Example: setSegmentPoint(true) with an entry at index 22 sends Byte 1 and returns.
        // SegmentPoint keeps false if it was never set through the unpatched branch.
        if (ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 22) != null) {
            // The patch receives the flag as a Byte (1 or 0).
            ASMUtils.getInterface("ba66f62f3c0fc162624b24cf039a8b9a", 22)
                    .accessFunc(22, new Object[]{Byte.valueOf(value ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.SegmentPoint = value;
    }

}
