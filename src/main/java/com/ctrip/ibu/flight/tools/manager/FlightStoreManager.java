/*
 * Persists flight-search state in key-value stores from SesistentFactory: last departure and
 * return places and dates, cabin class choices, passenger counts, trip type, multi-trip legs,
 * recent cities and POI models, plus a debug order-id list and booking tip flags. Three stores are
 * addressed by name: a base store, one suffixed with the current language code and one suffixed
 * with the current locale, and most search state goes to the locale store. Several readers move
 * data on first read: when the locale store has nothing, they read the language store, copy the
 * value into the locale store and delete it from the language store. The only instance comes from
 * instance(), and every call reopens its store by name instead of caching it. Each method first
 * calls PatchProxy.proxy, and when the result reports isSupported that result, or a bare return,
 * replaces the rest of the body.
 */
package com.ctrip.ibu.flight.tools.manager;

import android.content.Context;
import android.text.TextUtils;

import com.ctrip.ibu.flight.business.model.FlightCity;
import com.ctrip.ibu.flight.business.model.FlightMultiTrip;
import com.ctrip.ibu.flight.business.model.FlightPoiModel;
import com.ctrip.ibu.flight.support.FlightPassengerCountEntity;
import com.ctrip.ibu.flight.tools.utils.FlightLanguageUtil;
import com.ctrip.ibu.storage.persistent.preference.Sesistent;
import com.ctrip.ibu.storage.persistent.preference.SesistentFactory;
import com.ctrip.ibu.storage.support.DesEncrypt;
import com.ctrip.ibu.utility.DateTimeUtil;
import com.ctrip.ibu.utility.DeviceParamterUtil;
import com.ctrip.ibu.utility.ListUtil;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.FoundationContextHolder;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class FlightStoreManager {

    /**
     * Base store name. The language and locale stores append "." and a code to it, so a code c
     * gives the name FLIGHT + "." + c, which keeps each language's and each locale's data apart.
     */
    private static final String FLIGHT = "ctrip.store.flight";
    public static final String KEY_FLIGHT_BOOK_CONTACT_LIST = "key_flight_book_contact_list";
    public static final String KEY_FLIGHT_DEBUG_ORDER_ID_LIST = "key_flight_debug_order_id_list";
    public static final String KEY_LAST_MULTI_CLASS = "key_last_multi_class";
    public static final String KEY_LAST_MULTI_TRIP_IS_GROUP_CLASS = "key_last_multi_trip_is_group_class";
    public static final String KeyFlightStateSearchPassengerCount = "KeyFlightStateSearchPassengerCount";
    public static final String KeyLastFlightClass = "KeyLastFlightClass";
    public static final String KeyLastFlightClassIsGroup = "KeyLastFlightClassIsGroup";
    public static final String KEY_FLIGHT_MULTI_TRIP_LIST = "key_flight_multi_trip_list";
    public static final String KEY_FLIGHT_MULTI_TRIP_USER_MANUALLY_SELECTED = "key_flight_multi_trip_user_manually_selected";
    private static final String KEY_MY_BOOKING_PAY_TIP = "key.mybooking.pay.tip";
    private static final String KEY_MY_BOOKING_RESUBMIT_TIP = "key.mybooking.resubmit.tip";
    public static final String KEY_TRIP_TYPE = "key_trip_type";
    public static final String KeyLastDepCity = "LastDepartureCity";
    public static final String KeyLastDepPoiModel = "LastDeparturePoiModel";
    public static final String KeyLastDepartureDate = "LastDepartureDate";
    public static final String KeyLastRetDate = "LastReturnDate";
    public static final String KeyLastRetPoiModel = "LastArrivalPoiModel";
    public static final String KeyRecentArrivalCities = "RecentArrivalCities";
    public static final String KeyRecentDepartCities = "RecentDepartCities";
    public static final String KeyRecentArrivalPoiModels = "RecentArrivalPoiModels";
    public static final String KeyRecentDepartPoiModels = "RecentDepartPoiModels";
    /**
     * Cap applied only by addRecentFlightPoiModel. The recent city lists are read and filtered
     * here but never trimmed to this size.
     */
    public static final int STORE_FLIGHT_CITY_MAX_NUM = 10;
    public static final String KEY_FLIGHT_RETENTION_TIMES = "key_flight_retention_times";
    /**
     * Handed to every PatchProxy.proxy call in this class together with the receiver and argument
     * types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so that the double-checked locking in instance() never hands another thread a
     * reference to a half-built object.
     */
    public static volatile FlightStoreManager sManager;

    /**
     * Private so that instances come only from instance().
     */
    private FlightStoreManager() {
    }

    /**
     * Moves poiModel to the front of the recent list under key, most recent first. It reads
     * through getRecentFlightPoiModels, so a list still in the language store is moved to the
     * locale store before being changed. Example: with 10 stored entries and a new model K, the
     * size check sees 10, drops the oldest entry and inserts K at index 0, leaving 10. If K is
     * already in the list it is removed first, the size drops to 9, nothing else is dropped and K
     * simply moves to the front.
     */
    private void addRecentFlightPoiModel(FlightPoiModel poiModel, String key) {
        if (PatchProxy.proxy(new Object[]{poiModel, key}, this, changeQuickRedirect, false, 4598, new Class[]{FlightPoiModel.class, String.class}).isSupported) {
            return;
        }
        List<FlightPoiModel> list = getRecentFlightPoiModels(key);
        if (list == null) {
            list = new ArrayList<>();
        }
        // Duplicate detection relies on FlightPoiModel.equals, and only the first match is
        // removed.
        removeFlightPoiModel(list, poiModel);
        int nSize = list.size();
        // Removing the last entry before the insert keeps the stored list at no more than
        // STORE_FLIGHT_CITY_MAX_NUM entries.
        if (nSize >= STORE_FLIGHT_CITY_MAX_NUM) {
            list.remove(nSize - 1);
        }
        list.add(0, poiModel);
        getFlightStoreWithLocale().putObject(key, list, false);
    }

    /**
     * Changes the given list in place and returns the same reference; a null or empty list passes
     * through untouched. It is applied both before storing and after loading multi-trip legs.
     */
    private List<FlightMultiTrip> filterMultiTripData(List<FlightMultiTrip> multiTrips) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{multiTrips}, this, changeQuickRedirect, false, 4611, new Class[]{List.class});
        if (proxyResult.isSupported) return (List) proxyResult.result;
        if (ListUtil.hasItems(multiTrips)) {
            for (FlightMultiTrip trip : multiTrips) {
                final FlightCity depart = trip.depCity;
                // A city with an empty CityCode is replaced by null rather than removing the trip,
                // so the number of legs and their order stay the same.
                if (depart != null && TextUtils.isEmpty(depart.CityCode)) {
                    trip.depCity = null;
                }

                final FlightCity ret = trip.retCity;
                if (ret != null && TextUtils.isEmpty(ret.CityCode)) {
                    trip.retCity = null;
                }
            }
        }
        return multiTrips;
    }

    /**
     * Application context used to open every store.
     */
    private Context getContext() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4568, new Class[0]);
        if (proxyResult.isSupported) return (Context) proxyResult.result;
        return FoundationContextHolder.getContext();
    }

    /**
     * Language-keyed store. In this class it is only read as a fallback by the migrating readers,
     * written to by none, and cleared by those readers and by removeDataWithLocale.
     */
    private Sesistent getFlightStoreWithLanguage() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4569, new Class[0]);
        if (proxyResult.isSupported) return (Sesistent) proxyResult.result;
        return getStore(FLIGHT + "." + FlightLanguageUtil.getCurrentLanguageCode(), false);
    }

    /**
     * Locale-keyed store; the target of every search-state read and write, and the destination
     * when migrating readers copy data out of the language store.
     */
    private Sesistent getFlightStoreWithLocale() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4570, new Class[0]);
        if (proxyResult.isSupported) return (Sesistent) proxyResult.result;
        return getStore(FLIGHT + "." + FlightLanguageUtil.getCurrentLocale(), false);
    }

    /**
     * Returns the recent cities under key from the locale store, falling back to the language
     * store. The result can be null or empty when neither store holds items, so callers must check
     * it.
     */
    private List<FlightCity> getRecentFlightCities(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 4600, new Class[]{String.class});
        if (proxyResult.isSupported) return (List) proxyResult.result;
        List<FlightCity> cities = getFlightStoreWithLocale().getObject(key, new TypeToken<ArrayList<FlightCity>>() {
        }.getType(), false);
        if (ListUtil.isNullOrEmpty(cities)) {
            cities = getFlightStoreWithLanguage().getObject(key, new TypeToken<ArrayList<FlightCity>>() {
            }.getType(), false);
            // Copies only when the fallback has items; an empty fallback leaves both stores as
            // they are.
            if (ListUtil.hasItems(cities)) {
                getFlightStoreWithLocale().putObject(key, cities, false);
                getFlightStoreWithLanguage().remove(key);
            }
        }
        return cities;
    }

    /**
     * Opens the store called name. When encrypt is true, a DesEncrypt keyed with the device id is
     * attached before returning. Every caller in this class passes false.
     */
    private Sesistent getStore(String name, boolean encrypt) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{name, new Byte(encrypt ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4567, new Class[]{String.class, Boolean.TYPE});
        if (proxyResult.isSupported) return (Sesistent) proxyResult.result;
        Sesistent sesistent = SesistentFactory.obtain(getContext(), name);
        if (encrypt) {
            sesistent.encrypt(new DesEncrypt(DeviceParamterUtil.getDeviceId()));
        }
        return sesistent;
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static FlightStoreManager instance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 4566, new Class[0]);
        if (proxyResult.isSupported) return (FlightStoreManager) proxyResult.result;
        if (sManager == null) {
            synchronized (FlightStoreManager.class) {
                if (sManager == null) {
                    sManager = new FlightStoreManager();
                }
            }
        }
        return sManager;
    }

    /**
     * Removes the first element equal to poiModel and returns at once, so the index loop never
     * continues over a list that has just shifted. A null list is ignored.
     */
    private void removeFlightPoiModel(List<FlightPoiModel> recentFlightPoiModels, FlightPoiModel poiModel) {
        if (PatchProxy.proxy(new Object[]{recentFlightPoiModels, poiModel}, this, changeQuickRedirect, false, 4599, new Class[]{List.class, FlightPoiModel.class}).isSupported) {
            return;
        }
        if (recentFlightPoiModels == null) {
            return;
        }
        for (int i = 0; i < recentFlightPoiModels.size(); i++) {
            FlightPoiModel poiModel1 = recentFlightPoiModels.get(i);
            if (poiModel1.equals(poiModel)) {
                recentFlightPoiModels.remove(poiModel1);
                return;
            }
        }
    }

    /**
     * Arrival counterpart of addRecentDepartFlightPoiModel; both share the move-to-front and
     * size-cap logic.
     */
    public void addRecentArrivalFlightPoiModel(FlightPoiModel poiModel) {
        if (PatchProxy.proxy(new Object[]{poiModel}, this, changeQuickRedirect, false, 4603, new Class[]{FlightPoiModel.class}).isSupported) {
            return;
        }
        addRecentFlightPoiModel(poiModel, KeyRecentArrivalPoiModels);
    }

    /**
     * Stores under KeyRecentDepartPoiModels in the locale store.
     */
    public void addRecentDepartFlightPoiModel(FlightPoiModel poiModel) {
        if (PatchProxy.proxy(new Object[]{poiModel}, this, changeQuickRedirect, false, 4602, new Class[]{FlightPoiModel.class}).isSupported) {
            return;
        }
        addRecentFlightPoiModel(poiModel, KeyRecentDepartPoiModels);
    }

    /**
     * Clears the list by writing null under the key in the base store rather than removing the
     * key.
     */
    public void clearDebugOrderIdList() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4574, new Class[0]).isSupported) {
            return;
        }
        getFlightStore().putObject(KEY_FLIGHT_DEBUG_ORDER_ID_LIST, null, false);
    }

    /**
     * Reads from the base store and may return null when nothing was ever stored or after
     * clearDebugOrderIdList.
     */
    public ArrayList<String> getDebugOrderIdList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4572, new Class[0]);
        if (proxyResult.isSupported) return (ArrayList) proxyResult.result;
        return getFlightStore().getObject(KEY_FLIGHT_DEBUG_ORDER_ID_LIST, new TypeToken<ArrayList<String>>() {
        }.getType(), false);
    }

    /**
     * Reads only the locale store, with no language-store fallback, then blanks cities that have
     * no CityCode. It returns null when nothing is stored.
     */
    public List<FlightMultiTrip> getFlightMultiTripList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4609, new Class[0]);
        if (proxyResult.isSupported) return (List) proxyResult.result;
        final List<FlightMultiTrip> list = getFlightStoreWithLocale()
                .getObject(KEY_FLIGHT_MULTI_TRIP_LIST, new TypeToken<List<FlightMultiTrip>>() {
                }.getType(), false);

        return filterMultiTripData(list);
    }

    /**
     * Store that depends on neither language nor locale. The debug order list, both booking tip
     * flags and removeData use it.
     */
    public Sesistent getFlightStore() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4571, new Class[0]);
        if (proxyResult.isSupported) return (Sesistent) proxyResult.result;
        return getStore(FLIGHT, false);
    }

    /**
     * No language-store fallback is tried for the last departure city.
     */
    public FlightCity getLastDepCity() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4579, new Class[0]);
        if (proxyResult.isSupported) return (FlightCity) proxyResult.result;
        FlightCity city = getFlightStoreWithLocale().getObject(KeyLastDepCity, FlightCity.class, false);
        /* cityCode 为空的城市视为残缺数据，不返回 */
        if ((city != null) && TextUtils.isEmpty(city.CityCode)) {
            return null;
        }
        return city;
    }

    /**
     * The date is stored as epoch milliseconds. The default -1 and the 0 written for a null date
     * both give null. Otherwise the value is divided by 1000 before being passed to
     * DateTimeUtil.getDateTime; for example 86,400,000 becomes 86,400.
     */
    public DateTime getLastDepDate() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4592, new Class[0]);
        if (proxyResult.isSupported) return (DateTime) proxyResult.result;
        long day = getFlightStoreWithLocale().getLong(KeyLastDepartureDate, -1);
        if (day <= 0) {
            return null;
        }
        return DateTimeUtil.getDateTime(day / 1000);
    }

    public FlightPoiModel getLastDepPoiModel() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4580, new Class[0]);
        if (proxyResult.isSupported) return (FlightPoiModel) proxyResult.result;
        return getFlightStoreWithLocale().getObject(KeyLastDepPoiModel, FlightPoiModel.class, false);
    }

    /**
     * A stored 0 counts as absent: the value is read from the language store, written to the
     * locale store (even if it is also 0) and removed from the language store. Example: locale 0
     * and language 2 leave the locale store at 2, remove the language key and return 2. Because 0
     * cannot be told apart from missing, every read that finds 0 repeats this step.
     */
    public int getLastFlightClassIndex() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4588, new Class[0]);
        if (proxyResult.isSupported) return (Integer) proxyResult.result;
        int tripType = getFlightStoreWithLocale().getInt(KeyLastFlightClass, 0);
        if (tripType == 0) {
            tripType = getFlightStoreWithLanguage().getInt(KeyLastFlightClass, 0);
            getFlightStoreWithLocale().putInt(KeyLastFlightClass, tripType);
            getFlightStoreWithLanguage().remove(KeyLastFlightClass);
        }
        return tripType;
    }

    /**
     * False when never set; no language-store fallback.
     */
    public boolean getLastFlightIsGroupClass() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4584, new Class[0]);
        if (proxyResult.isSupported) return (Boolean) proxyResult.result;
        return getFlightStoreWithLocale().getBoolean(KeyLastFlightClassIsGroup, false);
    }

    /**
     * Null when no passenger count has been saved under this locale.
     */
    public FlightPassengerCountEntity getLastFlightPassengerCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4575, new Class[0]);
        if (proxyResult.isSupported) return (FlightPassengerCountEntity) proxyResult.result;
        return getFlightStoreWithLocale().getObject(KeyFlightStateSearchPassengerCount, FlightPassengerCountEntity.class, false);
    }

    /**
     * Same migration as getLastFlightClassIndex, under KEY_LAST_MULTI_CLASS; a stored 0 again
     * triggers the language-store lookup on every read.
     */
    public int getLastMultiTripClassIndex() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4590, new Class[0]);
        if (proxyResult.isSupported) return (Integer) proxyResult.result;
        int tripIndex = getFlightStoreWithLocale().getInt(KEY_LAST_MULTI_CLASS, 0);
        if (tripIndex == 0) {
            tripIndex = getFlightStoreWithLanguage().getInt(KEY_LAST_MULTI_CLASS, 0);
            getFlightStoreWithLocale().putInt(KEY_LAST_MULTI_CLASS, tripIndex);
            getFlightStoreWithLanguage().remove(KEY_LAST_MULTI_CLASS);
        }
        return tripIndex;
    }

    /**
     * False when never set.
     */
    public boolean getLastMultiTripIsGroupClass() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4586, new Class[0]);
        if (proxyResult.isSupported) return (Boolean) proxyResult.result;
        return getFlightStoreWithLocale().getBoolean(KEY_LAST_MULTI_TRIP_IS_GROUP_CLASS, false);
    }

    /**
     * Same millisecond encoding as getLastDepDate: a value of 0 or below gives null, and any other
     * value is divided by 1000 before conversion.
     */
    public DateTime getLastRetDate() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4594, new Class[0]);
        if (proxyResult.isSupported) return (DateTime) proxyResult.result;
        long day = getFlightStoreWithLocale().getLong(KeyLastRetDate, -1);
        if (day <= 0) {
            return null;
        }
        return DateTimeUtil.getDateTime(day / 1000);
    }

    /**
     * No language-store fallback is tried for the last return POI model.
     */
    public FlightPoiModel getLastRetPoiModel() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4582, new Class[0]);
        if (proxyResult.isSupported) return (FlightPoiModel) proxyResult.result;
        return getFlightStoreWithLocale().getObject(KeyLastRetPoiModel, FlightPoiModel.class, false);
    }

    /**
     * Builds a new list that skips null entries and cities with an empty CityCode. It never
     * returns null: when nothing is stored, the result is an empty list.
     */
    public List<FlightCity> getRecentArrivalFlightCities() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4606, new Class[0]);
        if (proxyResult.isSupported) return (List) proxyResult.result;
        List<FlightCity> data = getRecentFlightCities(KeyRecentArrivalCities);
        List<FlightCity> newData = new ArrayList<FlightCity>();
        if (ListUtil.hasItems(data)) {
            for (FlightCity city : data) {
                if (city == null || TextUtils.isEmpty(city.CityCode)) continue;
                newData.add(city);
            }
        }
        return newData;
    }

    /**
     * Unlike the city getters, this returns the stored list unfiltered and may return null.
     */
    public List<FlightPoiModel> getRecentArrivalFlightPoiModels() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4608, new Class[0]);
        if (proxyResult.isSupported) return (List) proxyResult.result;
        return getRecentFlightPoiModels(KeyRecentArrivalPoiModels);
    }

    /**
     * Same filtering as getRecentArrivalFlightCities, applied to the departure key.
     */
    public List<FlightCity> getRecentDepartFlightCities() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4605, new Class[0]);
        if (proxyResult.isSupported) return (List) proxyResult.result;
        List<FlightCity> data = getRecentFlightCities(KeyRecentDepartCities);
        List<FlightCity> newData = new ArrayList<FlightCity>();
        if (ListUtil.hasItems(data)) {
            for (FlightCity city : data) {
                if (city == null || TextUtils.isEmpty(city.CityCode)) continue;
                newData.add(city);
            }
        }
        return newData;
    }

    public List<FlightPoiModel> getRecentDepartFlightPoiModels() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4607, new Class[0]);
        if (proxyResult.isSupported) return (List) proxyResult.result;
        return getRecentFlightPoiModels(KeyRecentDepartPoiModels);
    }

    /**
     * Same locale-then-language migration as getRecentFlightCities, for POI models. It may return
     * null, which addRecentFlightPoiModel replaces with a new list.
     */
    public List<FlightPoiModel> getRecentFlightPoiModels(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 4601, new Class[]{String.class});
        if (proxyResult.isSupported) return (List) proxyResult.result;
        List<FlightPoiModel> flightPoiModelList = getFlightStoreWithLocale()
                .getObject(key, new TypeToken<ArrayList<FlightPoiModel>>() {
                }.getType(), false);
        if (ListUtil.isNullOrEmpty(flightPoiModelList)) {
            flightPoiModelList = getFlightStoreWithLanguage()
                    .getObject(key, new TypeToken<ArrayList<FlightPoiModel>>() {
                    }.getType(), false);
            if (ListUtil.hasItems(flightPoiModelList)) {
                getFlightStoreWithLocale().putObject(key, flightPoiModelList, false);
                getFlightStoreWithLanguage().remove(key);
            }
        }
        return flightPoiModelList;
    }

    /**
     * -1 when no trip type has been stored under this locale.
     */
    public int getTripType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4577, new Class[0]);
        if (proxyResult.isSupported) return (Integer) proxyResult.result;
        return getFlightStoreWithLocale().getInt(KEY_TRIP_TYPE, -1);
    }

    public boolean getUserManuallySelected() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4612, new Class[0]);
        if (proxyResult.isSupported) return (Boolean) proxyResult.result;
        return getFlightStoreWithLocale().getBoolean(KEY_FLIGHT_MULTI_TRIP_USER_MANUALLY_SELECTED, false);
    }

    /**
     * Does nothing; the stores are opened on demand by each call.
     */
    public void init() {
    }

    /**
     * Removes key only from the base store; keys held in the language or locale stores are left
     * alone.
     */
    public void removeData(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 4614, new Class[]{String.class}).isSupported) {
            return;
        }
        getFlightStore().remove(key);
    }

    /**
     * Deletes from the language store as well, so that a later migrating read does not copy the
     * old value back into the locale store.
     */
    public void removeDataWithLocale(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 4615, new Class[]{String.class}).isSupported) {
            return;
        }
        getFlightStoreWithLanguage().remove(key);
        getFlightStoreWithLocale().remove(key);
    }

    /**
     * Clears only the POI-model list for the chosen direction; the recent city lists are left in
     * place.
     */
    public void removeRecentFlightPoiModel(boolean isDepart) {
        if (PatchProxy.proxy(new Object[]{new Byte(isDepart ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4604, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        if (isDepart) {
            removeDataWithLocale(KeyRecentDepartPoiModels);
        } else {
            removeDataWithLocale(KeyRecentArrivalPoiModels);
        }
    }

    /**
     * Adds orderId at the front of the list only when it is not already there, so a repeated id
     * keeps its old position. The list has no size cap.
     */
    public void setDebugOrderIdList(String orderId) {
        if (PatchProxy.proxy(new Object[]{orderId}, this, changeQuickRedirect, false, 4573, new Class[]{String.class}).isSupported) {
            return;
        }
        ArrayList<String> orderIdList = getDebugOrderIdList();
        if (orderIdList == null) {
            orderIdList = new ArrayList<String>();
        }
        if (!orderIdList.contains(orderId)) {
            orderIdList.add(0, orderId);
        }
        getFlightStore().putObject(KEY_FLIGHT_DEBUG_ORDER_ID_LIST, orderIdList, false);
    }

    /**
     * The filter changes the caller's list before it is stored, so blanked cities are also seen by
     * the caller.
     */
    public void setFlightMultiTripList(List<FlightMultiTrip> multiTrips) {
        if (PatchProxy.proxy(new Object[]{multiTrips}, this, changeQuickRedirect, false, 4610, new Class[]{List.class}).isSupported) {
            return;
        }
        getFlightStoreWithLocale().putObject(KEY_FLIGHT_MULTI_TRIP_LIST, filterMultiTripData(multiTrips), false);
    }

    /**
     * Written to the base store, so the flag is shared across languages and locales.
     */
    public void setKeyMybookingResubmitTip(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4596, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        getFlightStore().putBoolean(KEY_MY_BOOKING_RESUBMIT_TIP, show);
    }

    /**
     * A null date is stored as 0, which getLastDepDate reads back as null.
     */
    public void setLastDepDate(DateTime date) {
        if (PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 4593, new Class[]{DateTime.class}).isSupported) {
            return;
        }
        getFlightStoreWithLocale().putLong(KeyLastDepartureDate, date == null ? 0 : date.getMillis());
    }

    public void setLastDepPoiModel(FlightPoiModel lastDepPoiModel) {
        if (PatchProxy.proxy(new Object[]{lastDepPoiModel}, this, changeQuickRedirect, false, 4581, new Class[]{FlightPoiModel.class}).isSupported) {
            return;
        }
        getFlightStoreWithLocale().putObject(KeyLastDepPoiModel, lastDepPoiModel, false);
    }

    /**
     * Writing 0 makes the next getLastFlightClassIndex fall back to the language store.
     */
    public void setLastFlightClassIndex(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 4589, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        getFlightStoreWithLocale().putInt(KeyLastFlightClass, index);
    }

    /**
     * Locale store; read back by getLastFlightIsGroupClass with a default of false.
     */
    public void setLastFlightIsGroupClass(boolean isGroup) {
        if (PatchProxy.proxy(new Object[]{new Byte(isGroup ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4585, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        getFlightStoreWithLocale().putBoolean(KeyLastFlightClassIsGroup, isGroup);
    }

    /**
     * Saved as an object in the locale store under KeyFlightStateSearchPassengerCount.
     */
    public void setLastFlightPassengerCount(FlightPassengerCountEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 4576, new Class[]{FlightPassengerCountEntity.class}).isSupported) {
            return;
        }
        getFlightStoreWithLocale().putObject(KeyFlightStateSearchPassengerCount, entity, false);
    }

    /**
     * Writing 0 makes the next getLastMultiTripClassIndex fall back to the language store.
     */
    public void setLastMultiTripClassIndex(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 4591, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        getFlightStoreWithLocale().putInt(KEY_LAST_MULTI_CLASS, index);
    }

    /**
     * Locale store; read back with a default of false.
     */
    public void setLastMultiTripIsGroupClass(boolean isGroup) {
        if (PatchProxy.proxy(new Object[]{new Byte(isGroup ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4587, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        getFlightStoreWithLocale().putBoolean(KEY_LAST_MULTI_TRIP_IS_GROUP_CLASS, isGroup);
    }

    /**
     * A null date is stored as 0 and read back as null by getLastRetDate.
     */
    public void setLastRetDate(DateTime date) {
        if (PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 4595, new Class[]{DateTime.class}).isSupported) {
            return;
        }
        getFlightStoreWithLocale().putLong(KeyLastRetDate, date == null ? 0 : date.getMillis());
    }

    /**
     * Saved in the locale store and read back by getLastRetPoiModel.
     */
    public void setLastRetPoiModel(FlightPoiModel lastRetPoiModel) {
        if (PatchProxy.proxy(new Object[]{lastRetPoiModel}, this, changeQuickRedirect, false, 4583, new Class[]{FlightPoiModel.class}).isSupported) {
            return;
        }
        getFlightStoreWithLocale().putObject(KeyLastRetPoiModel, lastRetPoiModel, false);
    }

    /**
     * Base store, like the resubmit tip flag.
     */
    public void setMybookingPayTipShowed(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4597, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        getFlightStore().putBoolean(KEY_MY_BOOKING_PAY_TIP, show);
    }

    /**
     * Locale store; getTripType returns -1 until this has been called.
     */
    public void setTripType(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 4578, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        getFlightStoreWithLocale().putInt(KEY_TRIP_TYPE, type);
    }

    /**
     * Locale store; read back by getUserManuallySelected with a default of false.
     */
    public void setUserManuallySelected(boolean userManuallySelected) {
        if (PatchProxy.proxy(new Object[]{new Byte(userManuallySelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4613, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        getFlightStoreWithLocale().putBoolean(KEY_FLIGHT_MULTI_TRIP_USER_MANUALLY_SELECTED, userManuallySelected);
    }
}
