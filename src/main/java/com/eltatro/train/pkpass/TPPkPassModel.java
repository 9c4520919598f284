/*
 * Holds a pass description as a tree of plain beans: top-level style, identity and date strings,
 * barcode and location lists, and a boarding-pass section with five typed field lists. Every
 * getter and setter first asks ASMUtils.getInterface for a handler under its class's fixed key and
 * its own index. If one is returned, the call goes through accessFunc with the arguments boxed in
 * an Object array and this as the target. Otherwise the backing field is read or written directly.
 * Within each class, getters take odd indices and each setter takes the next even one, and no
 * method here checks or converts values.
 */
package com.eltatro.train.pkpass;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

/**
 * Root of the tree: boardingPass, barcodes and locations hold the nested bean types declared
 * below. Its accessors use one key with indices 1 through 34, and that numbering is separate from
 * the numbering used inside each nested class.
 */
public class TPPkPassModel extends TrainPalBaseModel {
    /**
     * This and the other List fields start null and stay null until set. The fallback setters
     * store the caller's list reference without copying it, so later changes to that list show
     * through the matching getter.
     */
    private List<Integer> associatedStoreIdentifiers;
    /**
     * Colors are kept as free-form strings; nothing in this class parses or validates them.
     */
    private String backgroundColor;
    /**
     * Elements are BarcodesBean, whose accessors dispatch under a different key from this class.
     */
    private List<BarcodesBean> barcodes;
    /**
     * Nested section with its own dispatch key; it is null until setBoardingPass stores a value or
     * a handler supplies one.
     */
    private BoardingPassBean boardingPass;
    private String description;
    /**
     * Dates are stored as unparsed strings, so no ordering or format check happens here.
     */
    private String expirationDate;
    private String foregroundColor;
    /**
     * Primitive int, so a model that was never given a value reads back as 0 rather than null.
     */
    private int formatVersion;
    private String labelColor;
    /**
     * Elements are LocationsBean, whose coordinates are primitive doubles defaulting to 0.0.
     */
    private List<LocationsBean> locations;
    private String logoText;
    private String organizationName;
    private String passTypeIdentifier;
    /**
     * Primitive like formatVersion, so a missing value and an explicit 0 look the same to callers.
     */
    private int passengerCount;
    private String relevantDate;
    private String serialNumber;
    private String teamIdentifier;

    /**
     * Index 1 is this field's getter slot, and getInterface is called twice with the same
     * arguments: once for the null test and once to invoke. A handler's Object result is cast to
     * Integer and auto-unboxed to int, so the handler must return a non-null Integer or unboxing
     * throws NullPointerException. Without a handler, the field is returned, which is 0 if never
     * set.
     */
    public int getPassengerCount() {
        return ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 1) != null ? (Integer) ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 1).accessFunc(1, new Object[0], this) : this.passengerCount;
    }

    /**
     * Index 2 pairs with the getter's index 1. The int is boxed into a one-element Object array
     * before dispatch. When a handler takes the call, this method does not write the field, so
     * whether a later getPassengerCount sees the value depends on the handlers for slots 1 and 2.
     */
    public void setPassengerCount(int passengerCount) {
        if (ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 2) != null) {
            ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 2).accessFunc(2, new Object[]{new Integer(passengerCount)}, this);
        } else {
            this.passengerCount = passengerCount;
        }
    }

    /**
     * Index 3; a handler's result is cast to String, so a non-String return throws
     * ClassCastException here, while null passes straight through to the caller.
     */
    public String getPassTypeIdentifier() {
        return ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 3) != null ? (String) ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 3).accessFunc(3, new Object[0], this) : this.passTypeIdentifier;
    }

    /**
     * Index 4; the String goes into the argument array unchanged, null included, and the field is
     * assigned only when no handler exists.
     */
    public void setPassTypeIdentifier(String passTypeIdentifier) {
        if (ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 4) != null) {
            ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 4).accessFunc(4, new Object[]{passTypeIdentifier}, this);
        } else {
            this.passTypeIdentifier = passTypeIdentifier;
        }
    }

    /**
     * Index 5; the same non-null Integer rule as getPassengerCount applies to the handler's result
     * before it is unboxed.
     */
    public int getFormatVersion() {
        return ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 5) != null ? (Integer) ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 5).accessFunc(5, new Object[0], this) : this.formatVersion;
    }

    /**
     * Index 6; boxes the int the same way as setPassengerCount, so a handler receives an Integer,
     * not a primitive.
     */
    public void setFormatVersion(int formatVersion) {
        if (ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 6) != null) {
            ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 6).accessFunc(6, new Object[]{new Integer(formatVersion)}, this);
        } else {
            this.formatVersion = formatVersion;
        }
    }

    /**
     * Index 7; reads the serial string, or a handler's String result when one is registered for
     * this slot.
     */
    public String getSerialNumber() {
        return ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 7) != null ? (String) ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 7).accessFunc(7, new Object[0], this) : this.serialNumber;
    }

    /**
     * Index 8, one above the getter's 7, following the odd-getter, even-setter numbering used
     * across this class.
     */
    public void setSerialNumber(String serialNumber) {
        if (ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 8) != null) {
            ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 8).accessFunc(8, new Object[]{serialNumber}, this);
        } else {
            this.serialNumber = serialNumber;
        }
    }

    /**
     * Index 9; returns the stored description or a handler's String, with no default text supplied
     * for null.
     */
    public String getDescription() {
        return ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 9) != null ? (String) ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 9).accessFunc(9, new Object[0], this) : this.description;
    }

    /**
     * Index 10; a null argument is stored as null in the fallback path.
     */
    public void setDescription(String description) {
        if (ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 10) != null) {
            ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 10).accessFunc(10, new Object[]{description}, this);
        } else {
            this.description = description;
        }
    }

    /**
     * Index 11; same dispatch-then-field pattern as the other String getters.
     */
    public String getOrganizationName() {
        return ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 11) != null ? (String) ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 11).accessFunc(11, new Object[0], this) : this.organizationName;
    }

    /**
     * Index 12; writes the field only when getInterface returns null for this slot.
     */
    public void setOrganizationName(String organizationName) {
        if (ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 12) != null) {
            ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 12).accessFunc(12, new Object[]{organizationName}, this);
        } else {
            this.organizationName = organizationName;
        }
    }

    /**
     * Index 13; returns the handler's String when present, otherwise the stored field.
     */
    public String getTeamIdentifier() {
        return ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 13) != null ? (String) ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 13).accessFunc(13, new Object[0], this) : this.teamIdentifier;
    }

    /**
     * Index 14; the argument array always has exactly one element, the new value.
     */
    public void setTeamIdentifier(String teamIdentifier) {
        if (ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 14) != null) {
            ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 14).accessFunc(14, new Object[]{teamIdentifier}, this);
        } else {
            this.teamIdentifier = teamIdentifier;
        }
    }

    /**
     * Index 15; plain String read when no handler is registered.
     */
    public String getLogoText() {
        return ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 15) != null ? (String) ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 15).accessFunc(15, new Object[0], this) : this.logoText;
    }

    /**
     * Index 16; dispatches or assigns, never both.
     */
    public void setLogoText(String logoText) {
        if (ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 16) != null) {
            ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 16).accessFunc(16, new Object[]{logoText}, this);
        } else {
            this.logoText = logoText;
        }
    }

    /**
     * Index 17; the date comes back as the same string that was set, with no parsing.
     */
    public String getRelevantDate() {
        return ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 17) != null ? (String) ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 17).accessFunc(17, new Object[0], this) : this.relevantDate;
    }

    /**
     * Index 18; any string is accepted, including an empty or malformed date.
     */
    public void setRelevantDate(String relevantDate) {
        if (ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 18) != null) {
            ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 18).accessFunc(18, new Object[]{relevantDate}, this);
        } else {
            this.relevantDate = relevantDate;
        }
    }

    /**
     * Index 19; the color string is returned unchanged.
     */
    public String getForegroundColor() {
        return ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 19) != null ? (String) ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 19).accessFunc(19, new Object[0], this) : this.foregroundColor;
    }

    /**
     * Index 20; stores the color string as given.
     */
    public void setForegroundColor(String foregroundColor) {
        if (ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 20) != null) {
            ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 20).accessFunc(20, new Object[]{foregroundColor}, this);
        } else {
            this.foregroundColor = foregroundColor;
        }
    }

    /**
     * Index 21; same pattern as getForegroundColor with its own slot.
     */
    public String getBackgroundColor() {
        return ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 21) != null ? (String) ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 21).accessFunc(21, new Object[0], this) : this.backgroundColor;
    }

    /**
     * Index 22; same pattern as setForegroundColor with its own slot.
     */
    public void setBackgroundColor(String backgroundColor) {
        if (ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 22) != null) {
            ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 22).accessFunc(22, new Object[]{backgroundColor}, this);
        } else {
            this.backgroundColor = backgroundColor;
        }
    }

    /**
     * Index 23; returns the stored label color or a handler's String.
     */
    public String getLabelColor() {
        return ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 23) != null ? (String) ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 23).accessFunc(23, new Object[0], this) : this.labelColor;
    }

    /**
     * Index 24; assigns the field only in the no-handler path.
     */
    public void setLabelColor(String labelColor) {
        if (ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 24) != null) {
            ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 24).accessFunc(24, new Object[]{labelColor}, this);
        } else {
            this.labelColor = labelColor;
        }
    }

    /**
     * Index 25, whose setter is 26, so getter and setter for one field are always one index apart.
     */
    public String getExpirationDate() {
        return ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 25) != null ? (String) ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 25).accessFunc(25, new Object[0], this) : this.expirationDate;
    }

    /**
     * Index 26; the expiration string is stored unparsed.
     */
    public void setExpirationDate(String expirationDate) {
        if (ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 26) != null) {
            ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 26).accessFunc(26, new Object[]{expirationDate}, this);
        } else {
            this.expirationDate = expirationDate;
        }
    }

    /**
     * Index 27; a handler's result is cast to BoardingPassBean, the nested type declared below. In
     * the fallback path, the same instance that was set is returned, not a copy.
     */
    public BoardingPassBean getBoardingPass() {
        return ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 27) != null ? (BoardingPassBean) ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 27).accessFunc(27, new Object[0], this) : this.boardingPass;
    }

    /**
     * Index 28; stores the reference directly, so later edits to that BoardingPassBean are visible
     * through the getter.
     */
    public void setBoardingPass(BoardingPassBean boardingPass) {
        if (ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 28) != null) {
            ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 28).accessFunc(28, new Object[]{boardingPass}, this);
        } else {
            this.boardingPass = boardingPass;
        }
    }

    /**
     * Index 29; a handler's result is cast to raw List, an unchecked cast. Elements that are not
     * Integer surface only when a caller reads them as Integer.
     */
    public List<Integer> getAssociatedStoreIdentifiers() {
        return ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 29) != null ? (List) ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 29).accessFunc(29, new Object[0], this) : this.associatedStoreIdentifiers;
    }

    /**
     * Index 30; stores the caller's list reference in the fallback path.
     */
    public void setAssociatedStoreIdentifiers(List<Integer> associatedStoreIdentifiers) {
        if (ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 30) != null) {
            ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 30).accessFunc(30, new Object[]{associatedStoreIdentifiers}, this);
        } else {
            this.associatedStoreIdentifiers = associatedStoreIdentifiers;
        }
    }

    /**
     * Index 31; same unchecked raw List cast as getAssociatedStoreIdentifiers, here for
     * LocationsBean elements.
     */
    public List<LocationsBean> getLocations() {
        return ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 31) != null ? (List) ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 31).accessFunc(31, new Object[0], this) : this.locations;
    }

    /**
     * Index 32; the list, not its elements, is what gets stored or passed to the handler.
     */
    public void setLocations(List<LocationsBean> locations) {
        if (ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 32) != null) {
            ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 32).accessFunc(32, new Object[]{locations}, this);
        } else {
            this.locations = locations;
        }
    }

    /**
     * Index 33; returns the barcode list or a handler's result cast to raw List.
     */
    public List<BarcodesBean> getBarcodes() {
        return ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 33) != null ? (List) ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 33).accessFunc(33, new Object[0], this) : this.barcodes;
    }

    /**
     * Index 34 is the highest slot of this class; it stores or dispatches the barcode list.
     */
    public void setBarcodes(List<BarcodesBean> barcodes) {
        if (ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 34) != null) {
            ASMUtils.getInterface("04681dffb15f9cf49986815e276ae7e3", 34).accessFunc(34, new Object[]{barcodes}, this);
        } else {
            this.barcodes = barcodes;
        }
    }

    /**
     * Barcode entry with four string fields. Its accessors dispatch under their own key with
     * indices 1 to 8, so index 1 here and index 1 in TPPkPassModel name different slots, because
     * the key differs.
     */
    public static class BarcodesBean extends TrainPalBaseModel {
        private String altText;
        private String format;
        private String message;
        private String messageEncoding;

        /**
         * Index 1 under this class's key; returns the format string or a handler's String.
         */
        public String getFormat() {
            return ASMUtils.getInterface("6464b2f54c583e09764779dd50da9f1d", 1) != null ? (String) ASMUtils.getInterface("6464b2f54c583e09764779dd50da9f1d", 1).accessFunc(1, new Object[0], this) : this.format;
        }

        /**
         * Index 2; stores the format string as given, with no check against any list of formats.
         */
        public void setFormat(String format) {
            if (ASMUtils.getInterface("6464b2f54c583e09764779dd50da9f1d", 2) != null) {
                ASMUtils.getInterface("6464b2f54c583e09764779dd50da9f1d", 2).accessFunc(2, new Object[]{format}, this);
            } else {
                this.format = format;
            }
        }

        /**
         * Index 3; returns the message text exactly as stored.
         */
        public String getMessage() {
            return ASMUtils.getInterface("6464b2f54c583e09764779dd50da9f1d", 3) != null ? (String) ASMUtils.getInterface("6464b2f54c583e09764779dd50da9f1d", 3).accessFunc(3, new Object[0], this) : this.message;
        }

        /**
         * Index 4; the message is kept as a String, so any encoding step happens outside this
         * class.
         */
        public void setMessage(String message) {
            if (ASMUtils.getInterface("6464b2f54c583e09764779dd50da9f1d", 4) != null) {
                ASMUtils.getInterface("6464b2f54c583e09764779dd50da9f1d", 4).accessFunc(4, new Object[]{message}, this);
            } else {
                this.message = message;
            }
        }

        /**
         * Index 5; the encoding name is only stored and returned here, never applied to message.
         */
        public String getMessageEncoding() {
            return ASMUtils.getInterface("6464b2f54c583e09764779dd50da9f1d", 5) != null ? (String) ASMUtils.getInterface("6464b2f54c583e09764779dd50da9f1d", 5).accessFunc(5, new Object[0], this) : this.messageEncoding;
        }

        /**
         * Index 6; stores the encoding name string.
         */
        public void setMessageEncoding(String messageEncoding) {
            if (ASMUtils.getInterface("6464b2f54c583e09764779dd50da9f1d", 6) != null) {
                ASMUtils.getInterface("6464b2f54c583e09764779dd50da9f1d", 6).accessFunc(6, new Object[]{messageEncoding}, this);
            } else {
                this.messageEncoding = messageEncoding;
            }
        }

        /**
         * Index 7; returns the alternate text or a handler's String.
         */
        public String getAltText() {
            return ASMUtils.getInterface("6464b2f54c583e09764779dd50da9f1d", 7) != null ? (String) ASMUtils.getInterface("6464b2f54c583e09764779dd50da9f1d", 7).accessFunc(7, new Object[0], this) : this.altText;
        }

        /**
         * Index 8, the last slot of this class; stores the alternate text.
         */
        public void setAltText(String altText) {
            if (ASMUtils.getInterface("6464b2f54c583e09764779dd50da9f1d", 8) != null) {
                ASMUtils.getInterface("6464b2f54c583e09764779dd50da9f1d", 8).accessFunc(8, new Object[]{altText}, this);
            } else {
                this.altText = altText;
            }
        }
    }

    /**
     * Location entry with two primitive doubles and a string, using its own key with indices 1 to
     * 6. Coordinates default to 0.0, so an unset location cannot be told apart from one at zero by
     * value alone.
     */
    public static class LocationsBean extends TrainPalBaseModel {
        private double latitude;
        private double longitude;
        private String relevantText;

        /**
         * Index 1; a handler's result is cast to Double and auto-unboxed, so a null result throws
         * NullPointerException. No range check is made on the returned value.
         */
        public double getLatitude() {
            return ASMUtils.getInterface("dfc9564c4da55d2b12b812e8018c953e", 1) != null ? (Double) ASMUtils.getInterface("dfc9564c4da55d2b12b812e8018c953e", 1).accessFunc(1, new Object[0], this) : this.latitude;
        }

        /**
         * Index 2; boxes the double with new Double before dispatch, and stores any value,
         * including NaN or values outside a coordinate range, in the fallback path.
         */
        public void setLatitude(double latitude) {
            if (ASMUtils.getInterface("dfc9564c4da55d2b12b812e8018c953e", 2) != null) {
                ASMUtils.getInterface("dfc9564c4da55d2b12b812e8018c953e", 2).accessFunc(2, new Object[]{new Double(latitude)}, this);
            } else {
                this.latitude = latitude;
            }
        }

        /**
         * Index 3; same Double-unboxing rule as getLatitude.
         */
        public double getLongitude() {
            return ASMUtils.getInterface("dfc9564c4da55d2b12b812e8018c953e", 3) != null ? (Double) ASMUtils.getInterface("dfc9564c4da55d2b12b812e8018c953e", 3).accessFunc(3, new Object[0], this) : this.longitude;
        }

        /**
         * Index 4; boxes and dispatches or assigns, exactly like setLatitude.
         */
        public void setLongitude(double longitude) {
            if (ASMUtils.getInterface("dfc9564c4da55d2b12b812e8018c953e", 4) != null) {
                ASMUtils.getInterface("dfc9564c4da55d2b12b812e8018c953e", 4).accessFunc(4, new Object[]{new Double(longitude)}, this);
            } else {
                this.longitude = longitude;
            }
        }

        /**
         * Index 5; returns the text string or a handler's String.
         */
        public String getRelevantText() {
            return ASMUtils.getInterface("dfc9564c4da55d2b12b812e8018c953e", 5) != null ? (String) ASMUtils.getInterface("dfc9564c4da55d2b12b812e8018c953e", 5).accessFunc(5, new Object[0], this) : this.relevantText;
        }

        /**
         * Index 6; stores the text as given.
         */
        public void setRelevantText(String relevantText) {
            if (ASMUtils.getInterface("dfc9564c4da55d2b12b812e8018c953e", 6) != null) {
                ASMUtils.getInterface("dfc9564c4da55d2b12b812e8018c953e", 6).accessFunc(6, new Object[]{relevantText}, this);
            } else {
                this.relevantText = relevantText;
            }
        }
    }

    /**
     * Groups a transit type string with five field lists, using its own key with indices 1 to 12.
     * Each list holds a distinct bean class, so entries cannot be moved between lists without
     * building a new object, even where two classes have the same fields.
     */
    public static class BoardingPassBean extends TrainPalBaseModel {
        private List<AuxiliaryFieldsBean> auxiliaryFields;
        private List<BackFieldsBean> backFields;
        private List<HeaderFieldsBean> headerFields;
        private List<PrimaryFieldsBean> primaryFields;
        private List<SecondaryFieldsBean> secondaryFields;
        private String transitType;

        /**
         * Index 1; transitType is a free string with no fixed set of values enforced here.
         */
        public String getTransitType() {
            return ASMUtils.getInterface("230b8013e9cca5691bfca42f6a2dadc8", 1) != null ? (String) ASMUtils.getInterface("230b8013e9cca5691bfca42f6a2dadc8", 1).accessFunc(1, new Object[0], this) : this.transitType;
        }

        /**
         * Index 2; stores the string unchanged.
         */
        public void setTransitType(String transitType) {
            if (ASMUtils.getInterface("230b8013e9cca5691bfca42f6a2dadc8", 2) != null) {
                ASMUtils.getInterface("230b8013e9cca5691bfca42f6a2dadc8", 2).accessFunc(2, new Object[]{transitType}, this);
            } else {
                this.transitType = transitType;
            }
        }

        /**
         * Index 3; unchecked raw List cast on a handler's result, as in the outer list getters.
         */
        public List<HeaderFieldsBean> getHeaderFields() {
            return ASMUtils.getInterface("230b8013e9cca5691bfca42f6a2dadc8", 3) != null ? (List) ASMUtils.getInterface("230b8013e9cca5691bfca42f6a2dadc8", 3).accessFunc(3, new Object[0], this) : this.headerFields;
        }

        /**
         * Index 4; keeps the caller's list reference in the fallback path.
         */
        public void setHeaderFields(List<HeaderFieldsBean> headerFields) {
            if (ASMUtils.getInterface("230b8013e9cca5691bfca42f6a2dadc8", 4) != null) {
                ASMUtils.getInterface("230b8013e9cca5691bfca42f6a2dadc8", 4).accessFunc(4, new Object[]{headerFields}, this);
            } else {
                this.headerFields = headerFields;
            }
        }

        /**
         * Index 5; returns the primary list or a handler's List.
         */
        public List<PrimaryFieldsBean> getPrimaryFields() {
            return ASMUtils.getInterface("230b8013e9cca5691bfca42f6a2dadc8", 5) != null ? (List) ASMUtils.getInterface("230b8013e9cca5691bfca42f6a2dadc8", 5).accessFunc(5, new Object[0], this) : this.primaryFields;
        }

        /**
         * Index 6; stores or dispatches the primary list.
         */
        public void setPrimaryFields(List<PrimaryFieldsBean> primaryFields) {
            if (ASMUtils.getInterface("230b8013e9cca5691bfca42f6a2dadc8", 6) != null) {
                ASMUtils.getInterface("230b8013e9cca5691bfca42f6a2dadc8", 6).accessFunc(6, new Object[]{primaryFields}, this);
            } else {
                this.primaryFields = primaryFields;
            }
        }

        /**
         * Index 7; returns the secondary list or a handler's List.
         */
        public List<SecondaryFieldsBean> getSecondaryFields() {
            return ASMUtils.getInterface("230b8013e9cca5691bfca42f6a2dadc8", 7) != null ? (List) ASMUtils.getInterface("230b8013e9cca5691bfca42f6a2dadc8", 7).accessFunc(7, new Object[0], this) : this.secondaryFields;
        }

        /**
         * Index 8; stores or dispatches the secondary list.
         */
        public void setSecondaryFields(List<SecondaryFieldsBean> secondaryFields) {
            if (ASMUtils.getInterface("230b8013e9cca5691bfca42f6a2dadc8", 8) != null) {
                ASMUtils.getInterface("230b8013e9cca5691bfca42f6a2dadc8", 8).accessFunc(8, new Object[]{secondaryFields}, this);
            } else {
                this.secondaryFields = secondaryFields;
            }
        }

        /**
         * Index 9; returns the auxiliary list or a handler's List.
         */
        public List<AuxiliaryFieldsBean> getAuxiliaryFields() {
            return ASMUtils.getInterface("230b8013e9cca5691bfca42f6a2dadc8", 9) != null ? (List) ASMUtils.getInterface("230b8013e9cca5691bfca42f6a2dadc8", 9).accessFunc(9, new Object[0], this) : this.auxiliaryFields;
        }

        /**
         * Index 10; stores or dispatches the auxiliary list.
         */
        public void setAuxiliaryFields(List<AuxiliaryFieldsBean> auxiliaryFields) {
            if (ASMUtils.getInterface("230b8013e9cca5691bfca42f6a2dadc8", 10) != null) {
                ASMUtils.getInterface("230b8013e9cca5691bfca42f6a2dadc8", 10).accessFunc(10, new Object[]{auxiliaryFields}, this);
            } else {
                this.auxiliaryFields = auxiliaryFields;
            }
        }

        /**
         * Index 11; returns the back list or a handler's List.
         */
        public List<BackFieldsBean> getBackFields() {
            return ASMUtils.getInterface("230b8013e9cca5691bfca42f6a2dadc8", 11) != null ? (List) ASMUtils.getInterface("230b8013e9cca5691bfca42f6a2dadc8", 11).accessFunc(11, new Object[0], this) : this.backFields;
        }

        /**
         * Index 12, the last slot of this class; stores or dispatches the back list.
         */
        public void setBackFields(List<BackFieldsBean> backFields) {
            if (ASMUtils.getInterface("230b8013e9cca5691bfca42f6a2dadc8", 12) != null) {
                ASMUtils.getInterface("230b8013e9cca5691bfca42f6a2dadc8", 12).accessFunc(12, new Object[]{backFields}, this);
            } else {
                this.backFields = backFields;
            }
        }

        /**
         * Key, label and value strings with their own dispatch key and indices 1 to 6. Unlike the
         * other four field beans, it has no textAlignment, so its value getter is index 5 rather
         * than 7.
         */
        public static class BackFieldsBean extends TrainPalBaseModel {
            private String key;
            private String label;
            private String value;

            /**
             * Index 1; returns the key string or a handler's String.
             */
            public String getKey() {
                return ASMUtils.getInterface("fab08fd84d9d908cc0593c7e68cc5696", 1) != null ? (String) ASMUtils.getInterface("fab08fd84d9d908cc0593c7e68cc5696", 1).accessFunc(1, new Object[0], this) : this.key;
            }

            /**
             * Index 2; no uniqueness check is made for keys within the enclosing list.
             */
            public void setKey(String key) {
                if (ASMUtils.getInterface("fab08fd84d9d908cc0593c7e68cc5696", 2) != null) {
                    ASMUtils.getInterface("fab08fd84d9d908cc0593c7e68cc5696", 2).accessFunc(2, new Object[]{key}, this);
                } else {
                    this.key = key;
                }
            }

            /**
             * Index 3; returns the label string.
             */
            public String getLabel() {
                return ASMUtils.getInterface("fab08fd84d9d908cc0593c7e68cc5696", 3) != null ? (String) ASMUtils.getInterface("fab08fd84d9d908cc0593c7e68cc5696", 3).accessFunc(3, new Object[0], this) : this.label;
            }

            /**
             * Index 4; stores the label string.
             */
            public void setLabel(String label) {
                if (ASMUtils.getInterface("fab08fd84d9d908cc0593c7e68cc5696", 4) != null) {
                    ASMUtils.getInterface("fab08fd84d9d908cc0593c7e68cc5696", 4).accessFunc(4, new Object[]{label}, this);
                } else {
                    this.label = label;
                }
            }

            /**
             * Index 5; returns the value string.
             */
            public String getValue() {
                return ASMUtils.getInterface("fab08fd84d9d908cc0593c7e68cc5696", 5) != null ? (String) ASMUtils.getInterface("fab08fd84d9d908cc0593c7e68cc5696", 5).accessFunc(5, new Object[0], this) : this.value;
            }

            /**
             * Index 6; stores the value string.
             */
            public void setValue(String value) {
                if (ASMUtils.getInterface("fab08fd84d9d908cc0593c7e68cc5696", 6) != null) {
                    ASMUtils.getInterface("fab08fd84d9d908cc0593c7e68cc5696", 6).accessFunc(6, new Object[]{value}, this);
                } else {
                    this.value = value;
                }
            }
        }

        /**
         * Four strings (key, label, textAlignment, value) under its own key with indices 1 to 8.
         * PrimaryFieldsBean, SecondaryFieldsBean and HeaderFieldsBean have the same shape but
         * separate keys.
         */
        public static class AuxiliaryFieldsBean extends TrainPalBaseModel {
            private String key;
            private String label;
            private String textAlignment;
            private String value;

            /**
             * Index 1; returns the key string.
             */
            public String getKey() {
                return ASMUtils.getInterface("f58e66cadec15a0b91399d84cb7049de", 1) != null ? (String) ASMUtils.getInterface("f58e66cadec15a0b91399d84cb7049de", 1).accessFunc(1, new Object[0], this) : this.key;
            }

            /**
             * Index 2; stores the key string.
             */
            public void setKey(String key) {
                if (ASMUtils.getInterface("f58e66cadec15a0b91399d84cb7049de", 2) != null) {
                    ASMUtils.getInterface("f58e66cadec15a0b91399d84cb7049de", 2).accessFunc(2, new Object[]{key}, this);
                } else {
                    this.key = key;
                }
            }

            /**
             * Index 3; returns the label string.
             */
            public String getLabel() {
                return ASMUtils.getInterface("f58e66cadec15a0b91399d84cb7049de", 3) != null ? (String) ASMUtils.getInterface("f58e66cadec15a0b91399d84cb7049de", 3).accessFunc(3, new Object[0], this) : this.label;
            }

            /**
             * Index 4; stores the label string.
             */
            public void setLabel(String label) {
                if (ASMUtils.getInterface("f58e66cadec15a0b91399d84cb7049de", 4) != null) {
                    ASMUtils.getInterface("f58e66cadec15a0b91399d84cb7049de", 4).accessFunc(4, new Object[]{label}, this);
                } else {
                    this.label = label;
                }
            }

            /**
             * Index 5; the alignment is a free string, not an enum, so any text is accepted and
             * returned.
             */
            public String getTextAlignment() {
                return ASMUtils.getInterface("f58e66cadec15a0b91399d84cb7049de", 5) != null ? (String) ASMUtils.getInterface("f58e66cadec15a0b91399d84cb7049de", 5).accessFunc(5, new Object[0], this) : this.textAlignment;
            }

            /**
             * Index 6; stores the alignment string without validation.
             */
            public void setTextAlignment(String textAlignment) {
                if (ASMUtils.getInterface("f58e66cadec15a0b91399d84cb7049de", 6) != null) {
                    ASMUtils.getInterface("f58e66cadec15a0b91399d84cb7049de", 6).accessFunc(6, new Object[]{textAlignment}, this);
                } else {
                    this.textAlignment = textAlignment;
                }
            }

            /**
             * Index 7; returns the value string.
             */
            public String getValue() {
                return ASMUtils.getInterface("f58e66cadec15a0b91399d84cb7049de", 7) != null ? (String) ASMUtils.getInterface("f58e66cadec15a0b91399d84cb7049de", 7).accessFunc(7, new Object[0], this) : this.value;
            }

            /**
             * Index 8; stores the value string.
             */
            public void setValue(String value) {
                if (ASMUtils.getInterface("f58e66cadec15a0b91399d84cb7049de", 8) != null) {
                    ASMUtils.getInterface("f58e66cadec15a0b91399d84cb7049de", 8).accessFunc(8, new Object[]{value}, this);
                } else {
                    this.value = value;
                }
            }
        }

        /**
         * Same four-field shape as AuxiliaryFieldsBean with a separate dispatch key, so a handler
         * registered for one class does not affect the other.
         */
        public static class SecondaryFieldsBean extends TrainPalBaseModel {
            private String key;
            private String label;
            private String textAlignment;
            private String value;

            /**
             * Index 1; returns the key string.
             */
            public String getKey() {
                return ASMUtils.getInterface("9976e1f55bcf6a53e5b6d9ee610ca2d6", 1) != null ? (String) ASMUtils.getInterface("9976e1f55bcf6a53e5b6d9ee610ca2d6", 1).accessFunc(1, new Object[0], this) : this.key;
            }

            /**
             * Index 2; stores the key string.
             */
            public void setKey(String key) {
                if (ASMUtils.getInterface("9976e1f55bcf6a53e5b6d9ee610ca2d6", 2) != null) {
                    ASMUtils.getInterface("9976e1f55bcf6a53e5b6d9ee610ca2d6", 2).accessFunc(2, new Object[]{key}, this);
                } else {
                    this.key = key;
                }
            }

            /**
             * Index 3; returns the label string.
             */
            public String getLabel() {
                return ASMUtils.getInterface("9976e1f55bcf6a53e5b6d9ee610ca2d6", 3) != null ? (String) ASMUtils.getInterface("9976e1f55bcf6a53e5b6d9ee610ca2d6", 3).accessFunc(3, new Object[0], this) : this.label;
            }

            /**
             * Index 4; stores the label string.
             */
            public void setLabel(String label) {
                if (ASMUtils.getInterface("9976e1f55bcf6a53e5b6d9ee610ca2d6", 4) != null) {
                    ASMUtils.getInterface("9976e1f55bcf6a53e5b6d9ee610ca2d6", 4).accessFunc(4, new Object[]{label}, this);
                } else {
                    this.label = label;
                }
            }

            /**
             * Index 5; returns the alignment string.
             */
            public String getTextAlignment() {
                return ASMUtils.getInterface("9976e1f55bcf6a53e5b6d9ee610ca2d6", 5) != null ? (String) ASMUtils.getInterface("9976e1f55bcf6a53e5b6d9ee610ca2d6", 5).accessFunc(5, new Object[0], this) : this.textAlignment;
            }

            /**
             * Index 6; stores the alignment string.
             */
            public void setTextAlignment(String textAlignment) {
                if (ASMUtils.getInterface("9976e1f55bcf6a53e5b6d9ee610ca2d6", 6) != null) {
                    ASMUtils.getInterface("9976e1f55bcf6a53e5b6d9ee610ca2d6", 6).accessFunc(6, new Object[]{textAlignment}, this);
                } else {
                    this.textAlignment = textAlignment;
                }
            }

            /**
             * Index 7; returns the value string.
             */
            public String getValue() {
                return ASMUtils.getInterface("9976e1f55bcf6a53e5b6d9ee610ca2d6", 7) != null ? (String) ASMUtils.getInterface("9976e1f55bcf6a53e5b6d9ee610ca2d6", 7).accessFunc(7, new Object[0], this) : this.value;
            }

            /**
             * Index 8; stores the value string.
             */
            public void setValue(String value) {
                if (ASMUtils.getInterface("9976e1f55bcf6a53e5b6d9ee610ca2d6", 8) != null) {
                    ASMUtils.getInterface("9976e1f55bcf6a53e5b6d9ee610ca2d6", 8).accessFunc(8, new Object[]{value}, this);
                } else {
                    this.value = value;
                }
            }
        }

        /**
         * Same four-field shape again, with its own key, held in the boarding pass's primary list.
         */
        public static class PrimaryFieldsBean extends TrainPalBaseModel {
            private String key;
            private String label;
            private String textAlignment;
            private String value;

            /**
             * Index 1; returns the key string.
             */
            public String getKey() {
                return ASMUtils.getInterface("8afc81f8a763aabb85b0fb4a3a6daab3", 1) != null ? (String) ASMUtils.getInterface("8afc81f8a763aabb85b0fb4a3a6daab3", 1).accessFunc(1, new Object[0], this) : this.key;
            }

            /**
             * Index 2; stores the key string.
             */
            public void setKey(String key) {
                if (ASMUtils.getInterface("8afc81f8a763aabb85b0fb4a3a6daab3", 2) != null) {
                    ASMUtils.getInterface("8afc81f8a763aabb85b0fb4a3a6daab3", 2).accessFunc(2, new Object[]{key}, this);
                } else {
                    this.key = key;
                }
            }

            /**
             * Index 3; returns the label string.
             */
            public String getLabel() {
                return ASMUtils.getInterface("8afc81f8a763aabb85b0fb4a3a6daab3", 3) != null ? (String) ASMUtils.getInterface("8afc81f8a763aabb85b0fb4a3a6daab3", 3).accessFunc(3, new Object[0], this) : this.label;
            }

            /**
             * Index 4; stores the label string.
             */
            public void setLabel(String label) {
                if (ASMUtils.getInterface("8afc81f8a763aabb85b0fb4a3a6daab3", 4) != null) {
                    ASMUtils.getInterface("8afc81f8a763aabb85b0fb4a3a6daab3", 4).accessFunc(4, new Object[]{label}, this);
                } else {
                    this.label = label;
                }
            }

            /**
             * Index 5; returns the alignment string.
             */
            public String getTextAlignment() {
                return ASMUtils.getInterface("8afc81f8a763aabb85b0fb4a3a6daab3", 5) != null ? (String) ASMUtils.getInterface("8afc81f8a763aabb85b0fb4a3a6daab3", 5).accessFunc(5, new Object[0], this) : this.textAlignment;
            }

            /**
             * Index 6; stores the alignment string.
             */
            public void setTextAlignment(String textAlignment) {
                if (ASMUtils.getInterface("8afc81f8a763aabb85b0fb4a3a6daab3", 6) != null) {
                    ASMUtils.getInterface("8afc81f8a763aabb85b0fb4a3a6daab3", 6).accessFunc(6, new Object[]{textAlignment}, this);
                } else {
                    this.textAlignment = textAlignment;
                }
            }

            /**
             * Index 7; returns the value string.
             */
            public String getValue() {
                return ASMUtils.getInterface("8afc81f8a763aabb85b0fb4a3a6daab3", 7) != null ? (String) ASMUtils.getInterface("8afc81f8a763aabb85b0fb4a3a6daab3", 7).accessFunc(7, new Object[0], this) : this.value;
            }

            /**
             * Index 8; stores the value string.
             */
            public void setValue(String value) {
                if (ASMUtils.getInterface("8afc81f8a763aabb85b0fb4a3a6daab3", 8) != null) {
                    ASMUtils.getInterface("8afc81f8a763aabb85b0fb4a3a6daab3", 8).accessFunc(8, new Object[]{value}, this);
                } else {
                    this.value = value;
                }
            }
        }

        /**
         * Last of the four same-shaped field beans, with its own key, held in the boarding pass's
         * header list.
         */
        public static class HeaderFieldsBean extends TrainPalBaseModel {
            private String key;
            private String label;
            private String textAlignment;
            private String value;

            /**
             * Index 1; returns the key string.
             */
            public String getKey() {
                return ASMUtils.getInterface("1948abeb9aad0e4af21ae5cc19905199", 1) != null ? (String) ASMUtils.getInterface("1948abeb9aad0e4af21ae5cc19905199", 1).accessFunc(1, new Object[0], this) : this.key;
            }

            /**
             * Index 2; stores the key string.
             */
            public void setKey(String key) {
                if (ASMUtils.getInterface("1948abeb9aad0e4af21ae5cc19905199", 2) != null) {
                    ASMUtils.getInterface("1948abeb9aad0e4af21ae5cc19905199", 2).accessFunc(2, new Object[]{key}, this);
                } else {
                    this.key = key;
                }
            }

            /**
             * Index 3; returns the label string.
             */
            public String getLabel() {
                return ASMUtils.getInterface("1948abeb9aad0e4af21ae5cc19905199", 3) != null ? (String) ASMUtils.getInterface("1948abeb9aad0e4af21ae5cc19905199", 3).accessFunc(3, new Object[0], this) : this.label;
            }

            /**
             * Index 4; stores the label string.
             */
            public void setLabel(String label) {
                if (ASMUtils.getInterface("1948abeb9aad0e4af21ae5cc19905199", 4) != null) {
                    ASMUtils.getInterface("1948abeb9aad0e4af21ae5cc19905199", 4).accessFunc(4, new Object[]{label}, this);
                } else {
                    this.label = label;
                }
            }

            /**
             * Index 5; returns the alignment string.
             */
            public String getTextAlignment() {
                return ASMUtils.getInterface("1948abeb9aad0e4af21ae5cc19905199", 5) != null ? (String) ASMUtils.getInterface("1948abeb9aad0e4af21ae5cc19905199", 5).accessFunc(5, new Object[0], this) : this.textAlignment;
            }

            /**
             * Index 6; stores the alignment string.
             */
            public void setTextAlignment(String textAlignment) {
                if (ASMUtils.getInterface("1948abeb9aad0e4af21ae5cc19905199", 6) != null) {
                    ASMUtils.getInterface("1948abeb9aad0e4af21ae5cc19905199", 6).accessFunc(6, new Object[]{textAlignment}, this);
                } else {
                    this.textAlignment = textAlignment;
                }
            }

            /**
             * Index 7; returns the value string.
             */
            public String getValue() {
                return ASMUtils.getInterface("1948abeb9aad0e4af21ae5cc19905199", 7) != null ? (String) ASMUtils.getInterface("1948abeb9aad0e4af21ae5cc19905199", 7).accessFunc(7, new Object[0], this) : this.value;
            }

            /**
             * Index 8; stores the value string, the last accessor in the tree.
             */
            public void setValue(String value) {
                if (ASMUtils.getInterface("1948abeb9aad0e4af21ae5cc19905199", 8) != null) {
                    ASMUtils.getInterface("1948abeb9aad0e4af21ae5cc19905199", 8).accessFunc(8, new Object[]{value}, this);
                } else {
                    this.value = value;
                }
            }
        }
    }
}
