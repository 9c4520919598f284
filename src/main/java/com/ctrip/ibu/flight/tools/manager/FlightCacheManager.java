/*
 * Clears groups of persisted flight data chosen by a clean key. clearCache maps each key constant
 * to one private delete method, and each delete method removes a fixed set of entries through
 * FlightStoreManager, some with the locale-aware remove and some with plain keys. The class is a
 * lazily created process-wide singleton holding no data itself, so all state lives in the store.
 * Every method defers to PatchProxy first and skips its body when the proxy reports the call as
 * supported.
 */
package com.ctrip.ibu.flight.tools.manager;

import com.ctrip.ibu.framework.common.helpers.AccountManager;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FlightCacheManager {

    // 清除(KeyFlightTravelInsurance,KeyFlightAccidentInsurance)
    private static final String KEY_CLEAN_INSURANCE = "kInsuranceClean";

    private static final String KEY_CLEAN_HOME_SEARCH = "kSearchHomeEditorClean";

    private static final String KEY_CLEAN_CONTACT = "kContactClean";

    private static final String KEY_CLEAN_ORDER_DETAIL = "kOrderDetailClean";

    private static final String KEY_CLEAN_HISTORY_CITY = "kCitySearchHistoryClean";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * volatile so that the double-checked creation in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile FlightCacheManager manager;

    private FlightCacheManager() {
    }

    public static FlightCacheManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4515, new Class[0]);
        if (result.isSupported) {
            return (FlightCacheManager) result.result;
        }
        // The first unsynchronized check keeps the common path lock-free; the second, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (null == manager) {
            synchronized (FlightCacheManager.class) {
                if (null == manager) {
                    manager = new FlightCacheManager();
                }
            }
        }
        return manager;
    }

    /**
     * key must not be null, since a Java switch on a null String throws NullPointerException; a
     * key matching none of the constants does nothing.
     */
    public void clearCache(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 4516, new Class[]{String.class}).isSupported) {
            return;
        }
        switch (key) {
            case KEY_CLEAN_CONTACT:
                deleteContact();
                break;
            case KEY_CLEAN_HISTORY_CITY:
                deleteHistoryCity();
                break;
            case KEY_CLEAN_ORDER_DETAIL:
                deleteOrderDetail();
                break;
            case KEY_CLEAN_HOME_SEARCH:
                deleteHomeSearch();
                break;
            case KEY_CLEAN_INSURANCE:
                deleteInsurance();
                break;
        }
    }

    private void deleteContact() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4517, new Class[0]).isSupported)
            return;
        // The contact list is removed by its plain key, not through removeDataWithLocale as the
        // city and search entries are.
        FlightStoreManager.instance().removeData("key_flight_book_contact_list");
    }

    private void deleteHistoryCity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4520, new Class[0]).isSupported) {
            return;
        }
        // Both the recent city lists and the recent POI model lists are dropped, for departure and
        // arrival alike, so the search history is cleared in full.
        FlightStoreManager.instance().removeDataWithLocale("RecentDepartCities");
        FlightStoreManager.instance().removeDataWithLocale("RecentArrivalCities");
        FlightStoreManager.instance().removeDataWithLocale("RecentDepartPoiModels");
        FlightStoreManager.instance().removeDataWithLocale("RecentArrivalPoiModels");
    }

    private void deleteOrderDetail() {
    }

    private void deleteHomeSearch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4518, new Class[0]).isSupported) {
            return;
        }
        // Removes every remembered home-search field through the locale-aware remove: the
        // single-trip fields (trip type, passenger count, last departure and arrival, class, group
        // flag, dates) and the multi-trip list, class, group flag and manual-selection flag.
        FlightStoreManager.instance().removeDataWithLocale("key_trip_type");
        FlightStoreManager.instance().removeDataWithLocale("KeyFlightStateSearchPassengerCount");
        FlightStoreManager.instance().removeDataWithLocale("LastDepartureCity");
        FlightStoreManager.instance().removeDataWithLocale("LastArrivalPoiModel");
        FlightStoreManager.instance().removeDataWithLocale("KeyLastFlightClass");
        FlightStoreManager.instance().removeDataWithLocale("KeyLastFlightClassIsGroup");
        FlightStoreManager.instance().removeDataWithLocale("LastDepartureDate");
        FlightStoreManager.instance().removeDataWithLocale("LastReturnDate");
        FlightStoreManager.instance().removeDataWithLocale("key_flight_multi_trip_user_manually_selected");
        FlightStoreManager.instance().removeDataWithLocale("key_flight_multi_trip_list");
        FlightStoreManager.instance().removeDataWithLocale("key_last_multi_class");
        FlightStoreManager.instance().removeDataWithLocale("key_last_multi_trip_is_group_class");
    }

    private void deleteInsurance() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4519, new Class[0]).isSupported) {
            return;
        }
        // Insurance keys are built as uid + locale + name rather than through
        // removeDataWithLocale; e.g. uid U and locale L give "ULKeyFlightAccidentInsurance", so
        // only the current user's entries for the current locale are cleared.
        String localeString = IBULocaleManager.getInstance().getCurrentLocale().getLocale();
        FlightStoreManager.instance().removeData(AccountManager.get().getUid() + localeString + "KeyFlightAccidentInsurance");
        FlightStoreManager.instance().removeData(AccountManager.get().getUid() + localeString + "KeyFlightTravelInsurance");
    }
}
