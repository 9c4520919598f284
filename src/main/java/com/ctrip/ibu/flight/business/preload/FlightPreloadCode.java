/*
 * Keeps the event names used to log preload hits and a fixed table of click paths built from the
 * search-form action names declared below. getThePreloadPath is the entry point for callers in
 * this package. On its first call it has getLocalPreloadPath split every dash-joined entry of
 * origin into a SparseArray that maps step position to action name, then stores the list in
 * sessionCachePreLoadPath. Later calls return that stored list without rebuilding it. Both methods
 * first offer the call to PatchProxy with changeQuickRedirect, and a supported patch result
 * replaces the normal result.
 */
package com.ctrip.ibu.flight.business.preload;

import android.text.TextUtils;
import android.util.SparseArray;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class FlightPreloadCode {//预加载埋点日志
    public static final String PRE_LOAD_REQUEST = "c_presearch_hit";//命中预加载请求
    public static final String PRE_LOAD_SEARCH_CLICK = "c_presearch_inquire";//命中预加载点击搜索埋点
    public static final String PRE_LOAD_PATH = "hit_path";//预加载路径埋点
    public static final String PRE_LOAD_USER_ACTION_PATH = "c_preload_action_path";//用户点击路径
    /**
     * Handed to every PatchProxy.proxy call in this class, so a patch set here can take over
     * either path method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until the first getThePreloadPath call. After that it holds one list instance, so
     * a change a caller makes to the returned list is seen by every later caller.
     */
    private static List<SparseArray<String>> sessionCachePreLoadPath;//从本地读取一次之后，就放到这个变量里
    /**
     * Each entry is one click path, with steps joined by '-'. Each step is one of the action
     * constants below, and repeats such as three round_date steps are kept as separate steps.
     * Entry order becomes list order.
     */
    private static String[] origin = new String[]{
            "c_presearch_switch_city-c_presearch_depart_city-c_presearch_single_date",
            "c_presearch_single_date-c_presearch_return_tab-c_presearch_round_date",
            "c_presearch_depart_city-c_presearch_single_date",
            "c_presearch_return_tab-c_presearch_arrive_city-c_presearch_round_date",
            "c_presearch_round_date-c_presearch_round_date-c_presearch_round_date",
            "c_presearch_arrive_city",
            "c_presearch_switch_city-c_presearch_arrive_city-c_presearch_round_date",
            "c_presearch_depart_city-c_presearch_arrive_city-c_presearch_single_date-c_presearch_return_tab-c_presearch_round_date",
            "c_presearch_switch_city-c_presearch_arrive_city-c_presearch_single_date",
            "c_presearch_switch_city-c_presearch_round_date",
            "c_presearch_depart_city-c_presearch_arrive_city-c_presearch_arrive_city-c_presearch_single_date",
            "c_presearch_depart_city-c_presearch_depart_city-c_presearch_arrive_city-c_presearch_single_date",
            "c_presearch_single_tab-c_presearch_single_date",
            "c_presearch_arrive_city-c_presearch_single_date-c_presearch_return_tab-c_presearch_round_date",
            "c_presearch_depart_city-c_presearch_arrive_city-c_presearch_round_date",
            "c_presearch_depart_city-c_presearch_round_date",
            "c_presearch_depart_city-c_presearch_arrive_city-c_presearch_single_tab-c_presearch_single_date",
            "c_presearch_single_tab-c_presearch_depart_city-c_presearch_arrive_city-c_presearch_single_date",
            "c_presearch_arrive_city-c_presearch_arrive_city-c_presearch_round_date",
            "c_presearch_round_date-c_presearch_arrive_city",
            "c_presearch_arrive_city-c_presearch_single_date",
            "c_presearch_single_date",
            "c_presearch_arrive_city-c_presearch_depart_city-c_presearch_arrive_city",
            "c_presearch_depart_city-c_presearch_arrive_city-c_presearch_depart_city-c_presearch_arrive_city",
            "c_presearch_depart_city-c_presearch_arrive_city-c_presearch_return_tab-c_presearch_round_date",
            "c_presearch_single_date-c_presearch_depart_city-c_presearch_arrive_city",
            "c_presearch_single_date-c_presearch_single_date",
            "c_presearch_round_date",
            "c_presearch_return_tab-c_presearch_round_date-c_presearch_round_date",
            "c_presearch_depart_city-c_presearch_arrive_city-c_presearch_single_date",
            "c_presearch_switch_city-c_presearch_single_date",
            "c_presearch_arrive_city-c_presearch_single_tab-c_presearch_single_date",
            "c_presearch_return_tab-c_presearch_round_date",
            "c_presearch_arrive_city-c_presearch_arrive_city-c_presearch_single_date",
            "c_presearch_return_tab-c_presearch_switch_city-c_presearch_arrive_city-c_presearch_round_date",
            "c_presearch_return_tab-c_presearch_switch_city-c_presearch_round_date",
            "c_presearch_single_date-c_presearch_arrive_city",
            "c_presearch_round_date-c_presearch_round_date",
            "c_presearch_arrive_city-c_presearch_round_date-c_presearch_round_date",
            "c_presearch_arrive_city-c_presearch_round_date",
            "c_presearch_arrive_city-c_presearch_arrive_city",
            "c_presearch_depart_city-c_presearch_arrive_city-c_presearch_single_date-c_presearch_single_date",
            "c_presearch_return_tab-c_presearch_depart_city-c_presearch_arrive_city-c_presearch_round_date",
            "c_presearch_arrive_city-c_presearch_return_tab-c_presearch_round_date",
            "c_presearch_single_tab-c_presearch_arrive_city-c_presearch_single_date"};

    /**
     * Steps used in origin: single_tab, return_tab, depart_city, arrive_city, single_date,
     * round_date and switch_city. The page_init, passenger_count, cabin_class and click_search
     * names appear in no origin entry.
     */
    public static final String CLICK_ONE_WAY_TAB = "c_presearch_single_tab";
    public static final String CLICK_ROUND_WAY_TAB = "c_presearch_return_tab";
    public static final String SELECTED_DEPART_CITY = "c_presearch_depart_city";
    public static final String SELECTED_ARRIVAL_CITY = "c_presearch_arrive_city";
    public static final String SELECTED_ONE_WAY_DATE = "c_presearch_single_date";
    public static final String SELECTED_ROUND_TRIP_DATE = "c_presearch_round_date";
    public static final String SELECTED_PAGE_INIT = "c_presearch_page_init";
    public static final String SELECTED_PASSENGER_COUNT = "c_presearch_passenger_count";
    public static final String SELECTED_CABIN_CLASS = "c_presearch_cabin_class";
    public static final String CLICK_SWITCH_CITY = "c_presearch_switch_city";
    public static final String CLICK_MAIN_SEARCH = "c_presearch_click_search";

    /**
     * 初始化预加载的所有路径
     */
    private static List<SparseArray<String>> getLocalPreloadPath() {
        // When a patch handles this method, its list is returned and origin is not read.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1966, new Class[0]);
        if (result.isSupported) {
            return (List<SparseArray<String>>) result.result;
        }
        List<SparseArray<String>> list = new ArrayList<>();
        for (String str : origin) {
            // Left null for a null or empty entry, so the check below drops that entry.
            SparseArray<String> path = null;
            if (!TextUtils.isEmpty(str)) {
                path = new SparseArray<>();
                // An entry made only of dashes splits to an empty array, which leaves path empty.
                String[] keys = str.split("-");
                if (keys.length > 0) {
                    for (int index = 0; index < keys.length; index++) {
                        // The key is the step's position. For example,
                        // "c_presearch_depart_city-c_presearch_single_date" becomes {0:
                        // depart_city step, 1: single_date step}.
                        path.put(index, keys[index]);
                    }
                }
            }
            // Only paths with at least one step are kept, so the list can be shorter than origin.
            if (path != null && path.size() > 0) {
                list.add(path);
            }
        }
        return list;
    }

    /**
     * 获取命中率的路径
     */
    static List<SparseArray<String>> getThePreloadPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1965, new Class[0]);
        if (result.isSupported) {
            return (List<SparseArray<String>>) result.result;
        }
        // The table is built only when nothing is stored yet. Later calls reuse the first result.
        if (sessionCachePreLoadPath == null) {
            sessionCachePreLoadPath = getLocalPreloadPath();
        }
        return sessionCachePreLoadPath;
    }
}
