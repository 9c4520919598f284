/*
 * Flight class enum where each constant carries an index, a numeric value, a one-letter code and a
 * label resource id. It converts to and from CabinClassType, ints and strings. Every parser falls
 * back to Economy for any non-null value it does not recognise, instead of failing. Titles are
 * resolved from the resource id through FlightI18nUtil, and the subtitle side of ITitle is fixed
 * as empty and hidden. Each method that starts with PatchProxy.proxy returns that call's result
 * when it is supported, and otherwise runs its own body.
 */
package com.ctrip.ibu.flight.business.enumeration;

import com.ctrip.ibu.flight.tools.utils.FlightI18nUtil;
import com.ctrip.ibu.framework.common.view.viewmodel.ITitle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public enum EFlightClass implements ITitle {
    /**
     * Constructor arguments are (index, value, text, resId). Index follows declaration order 0 to
     * 3, while value ranks Super between Economy and Business, so Super has index 3 but value 1.
     */
    Economy(0, 0, "Y", R.string.key_flight_class_economy),
    Business(1, 2, "C", R.string.key_flight_class_business),
    First(2, 3, "F", R.string.key_flight_class_first),
    Super(3, 1, "S", R.string.key_flight_class_super_economy);

    public static ChangeQuickRedirect changeQuickRedirect;

    private final int index;
    private final int value;
    private final String text;
    private final int resId;

    EFlightClass(int i, int value, String text, int resId) {
        this.index = i;
        this.value = value;
        this.text = text;
        this.resId = resId;
    }

    /**
     * Reverse of CabinClassType.create, so Premium gives Super. Economy and null both give
     * Economy, because comparing with == matches no branch and never dereferences the argument.
     */
    public static EFlightClass create(CabinClassType cabinClassType) {
        EFlightClass eFlightClass = Economy;
        if (cabinClassType == CabinClassType.First) {
            eFlightClass = First;
        } else if (cabinClassType == CabinClassType.Business) {
            eFlightClass = Business;
        } else if (cabinClassType == CabinClassType.Premium) {
            eFlightClass = Super;
        }

        return eFlightClass;
    }

    /**
     * Matches the value field, not index: 1 gives Super, 2 Business and 3 First. 0 and any other
     * int, negatives included, give Economy.
     */
    public static EFlightClass createWithId(int id) {
        EFlightClass eFlightClass = Economy;
        switch (id) {
            case 1:
                eFlightClass = Super;
                break;
            case 2:
                eFlightClass = Business;
                break;
            case 3:
                eFlightClass = First;
                break;
        }

        return eFlightClass;
    }

    /**
     * Matches the index field: 3 gives Super, 2 First and 1 Business, and anything else gives
     * Economy. So createWithId(3) is First while createWithIndex(3) is Super.
     */
    public static EFlightClass createWithIndex(int index) {
        EFlightClass eFlightClass = Economy;
        switch (index) {
            case 3:
                eFlightClass = Super;
                break;
            case 2:
                eFlightClass = First;
                break;
            case 1:
                eFlightClass = Business;
                break;
        }

        return eFlightClass;
    }

    /**
     * Parses the one-letter code that getText returns, ignoring case, so "c" gives Business and
     * "Y" or any unknown code gives Economy. A null text throws NullPointerException when
     * equalsIgnoreCase is called on it.
     */
    public static EFlightClass create(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 1773, new Class[]{String.class});
        if (result.isSupported) {
            return (EFlightClass) result.result;
        }
        EFlightClass eFlightClass = Economy;
        if (text.equalsIgnoreCase("F")) {
            eFlightClass = First;
        } else if (text.equalsIgnoreCase("C")) {
            eFlightClass = Business;
        } else if (text.equalsIgnoreCase("S")) {
            eFlightClass = Super;
        }

        return eFlightClass;
    }

    /**
     * Parses the English names that getEnName returns, ignoring case, so "premium" gives Super.
     * For each constant x, create2(getEnName(x)) gives back x. A null name throws
     * NullPointerException.
     */
    public static EFlightClass create2(String name) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, null, changeQuickRedirect, true, 1772, new Class[]{String.class});
        if (result.isSupported) {
            return (EFlightClass) result.result;
        }
        EFlightClass eFlightClass = Economy;
        if (name.equalsIgnoreCase("First")) {
            eFlightClass = First;
        } else if (name.equalsIgnoreCase("Business")) {
            eFlightClass = Business;
        } else if (name.equalsIgnoreCase("Premium")) {
            eFlightClass = Super;
        }

        return eFlightClass;
    }

    /**
     * Uses the CabinClassType wording, so Super is named "Premium" rather than by its constant
     * name.
     */
    public static String getEnName(EFlightClass eFlightClass) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{eFlightClass}, null, changeQuickRedirect, true, 1774, new Class[]{EFlightClass.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        switch (eFlightClass) {
            case Economy:
                return "Economy";
            case Super:
                return "Premium";
            case Business:
                return "Business";
            case First:
                return "First";
            default:
                return "Economy";
        }
    }

    /**
     * Picks a label resource and localises it through FlightI18nUtil. With isAbbr true each class
     * has its own case, and wantCombined widens Economy to the economy-or-super-economy label and
     * Business to business-or-first. With isAbbr false, Super falls into the default and gets the
     * economy label. For example, (Super, true, false) returns the economy text.
     */
    public static String getClassName(EFlightClass eFlightClass, boolean wantCombined, boolean isAbbr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{eFlightClass, new Byte(wantCombined ? (byte) 1 : (byte) 0), new Byte(isAbbr ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1776, new Class[]{EFlightClass.class, Boolean.TYPE, Boolean.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        }
        // Starting value only: for the four constants, every path below assigns className before
        // it is used.
        int className = R.string.key_flight_class_economy;

        if (isAbbr) {
            switch (eFlightClass) {
                case Economy:
                    if (wantCombined) {

                        className = R.string.key_flight_class_economy_or_super_economy;
                    } else {
                        className = R.string.key_flight_class_economy;
                    }
                    break;
                case Super:
                    className = R.string.key_flight_class_super_economy;
                    break;
                case Business:
                    if (wantCombined) {
                        className = R.string.key_flight_class_business_or_first;
                    } else {
                        className = R.string.key_flight_class_business;
                    }
                    break;
                case First:
                    className = R.string.key_flight_class_first;
                    break;
            }

            return FlightI18nUtil.getString(className);
        }
        switch (eFlightClass) {
            case Business:
                if (wantCombined) {
                    className = R.string.key_flight_class_business_or_first;
                } else {
                    className = R.string.key_flight_class_business;
                }
                break;
            case First:
                className = R.string.key_flight_class_first;
                break;
            default:
                className = R.string.key_flight_class_economy;
                break;
        }

        return FlightI18nUtil.getString(className);
    }

    public int getIndex() {
        return this.index;
    }

    /**
     * The ITitle subtitle members are constant: empty text, resource id 0, and subtitleHidden
     * returning true.
     */
    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    public int getSubtitleResID() {
        return 0;
    }

    /**
     * The one-letter code that create(String) parses back into the same constant.
     */
    public String getText() {
        return this.text;
    }

    /**
     * Resolves resId through FlightI18nUtil on every call instead of keeping a cached string.
     */
    @Override
    public String getTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1775, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return FlightI18nUtil.getString(this.resId);
    }

    @Override
    public int getTitleResID() {
        return this.resId;
    }

    /**
     * The number that createWithId matches, distinct from getIndex.
     */
    public int getValue() {
        return this.value;
    }

    @Override
    public boolean subtitleHidden() {
        return true;
    }
}
