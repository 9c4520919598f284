/*
 * Builds the cabin classes offered in the class picker and maps between a list index and a class.
 * getClassItems rebuilds mFlightClassItems for the chosen layout and returns the localized names
 * in display order. getFlightClassPosition turns a class and its combined-choice flag into an
 * index in that same order. getFlightClassItem reads from whatever list the last getClassItems
 * call built, so getClassItems must run first, with the same super economy flag that is passed to
 * getFlightClassPosition.
 */
package com.ctrip.ibu.flight.module.main.adapter;

import com.ctrip.ibu.flight.business.enumeration.EFlightClass;
import com.ctrip.ibu.flight.business.model.FlightClassItem;
import com.ctrip.ibu.flight.tools.utils.FlightI18nUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.ArrayList;

public class FlightClassAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays empty until getClassItems runs, so calling getFlightClassItem before that throws
     * IndexOutOfBoundsException.
     */
    private ArrayList<FlightClassItem> mFlightClassItems = new ArrayList<>();

    private void initFlightClassItems(boolean isSuperEconomyOpened)  {
        if(PatchProxy.proxy(new Object[]{new Byte(isSuperEconomyOpened?(byte)1:(byte)0)}, this, changeQuickRedirect, false, 3361, new Class[]{Boolean.TYPE}).isSupported){
            return;
        }
        // Clearing first makes repeated calls replace the list instead of appending to it.
        mFlightClassItems.clear();
        // There are five entries when super economy is on and four when it is off. The boolean and
        // the trailing number are passed to FlightClassItem as written, and the order here fixes
        // the indices that getFlightClassPosition returns.
        if (isSuperEconomyOpened) {
            mFlightClassItems.add(new FlightClassItem(FlightI18nUtil.getString(R.string.key_flight_class_economy_or_super_economy), EFlightClass.Economy, true, 5));
            mFlightClassItems.add(new FlightClassItem(FlightI18nUtil.getString(R.string.key_flight_class_super_economy), EFlightClass.Super, false, 1));
            mFlightClassItems.add(new FlightClassItem(FlightI18nUtil.getString(R.string.key_flight_class_business_or_first),EFlightClass.Business, true, 4));
            mFlightClassItems.add(new FlightClassItem(FlightI18nUtil.getString(R.string.key_flight_class_business),EFlightClass.Business, false, 2));
            mFlightClassItems.add(new FlightClassItem(FlightI18nUtil.getString(R.string.key_flight_class_first),EFlightClass.First, false, 3));
        } else {
            mFlightClassItems.add(new FlightClassItem(FlightI18nUtil.getString(R.string.key_flight_class_economy),EFlightClass.Economy, false, 0));
            mFlightClassItems.add(new FlightClassItem(FlightI18nUtil.getString(R.string.key_flight_class_business_or_first), EFlightClass.Business ,true, 4));
            mFlightClassItems.add(new FlightClassItem(FlightI18nUtil.getString(R.string.key_flight_class_business), EFlightClass.Business, false, 2));
            mFlightClassItems.add(new FlightClassItem(FlightI18nUtil.getString(R.string.key_flight_class_first), EFlightClass.First, false, 3));
        }
    }

    public ArrayList<String> getClassItems(boolean isSuperOpen) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(isSuperOpen?(byte)1:(byte)0)}, this, changeQuickRedirect, false, 3362, new Class[]{Boolean.TYPE});
        if(proxyResult.isSupported){
            return (ArrayList)proxyResult.result;
        }
        initFlightClassItems(isSuperOpen);
        ArrayList<String> items = new ArrayList<>();
        for (FlightClassItem item : mFlightClassItems) {
            items.add(item.className);
        }
        return items;
    }

    public int getFlightClassPosition(boolean isSuperOpen, EFlightClass classType, boolean isBusinessOrFirst) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(isSuperOpen?(byte)1:(byte)0), classType, new Byte(isBusinessOrFirst?(byte)1:(byte)0)}, this, changeQuickRedirect, false, 3363, new Class[]{Boolean.TYPE, EFlightClass.class, Boolean.TYPE});
        if(proxyResult.isSupported){
            return ((Integer)proxyResult.result).intValue();
        }
        // These indices must match the order in initFlightClassItems. For example, with super
        // economy on, Business with isBusinessOrFirst true maps to 2 (the business-or-first
        // entry), and false maps to 3 (plain business).
        if (isSuperOpen) {
            switch (classType) {
                case Super:
                    return 1;
                case Business:
                    return isBusinessOrFirst ? 2 : 3;
                case First:
                    return 4;
                case Economy:
                // Economy and any unlisted value fall to index 0, the first entry.
                default:
                    return 0;
            }
        }
        // With super economy off there is no Super entry, so Super maps to 0. Business gives 1 or
        // 2 depending on the flag, and First gives 3.
        switch (classType) {
            case Super:
                return 0;
            case Business:
                return isBusinessOrFirst ? 1 : 2;
            case First:
                return 3;
            case Economy:
            default:
                return 0;
        }
    }

    public FlightClassItem getFlightClassItem(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3364, new Class[]{Integer.TYPE});
        if(proxyResult.isSupported){
            return (FlightClassItem)proxyResult.result;
        }
        // The position indexes the list from the last getClassItems call and must be in range for
        // that layout.
        return mFlightClassItems.get(position);
    }
}
