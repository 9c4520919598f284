/*
 * Supplies fixed station location codes grouped by country, plus a Eurostar group, and builds
 * station and route lists ordered by the user's language. Hot routes are parsed from the
 * hot_route_station.json asset, cut into fixed per-country index ranges, and concatenated in a
 * language-specific order chosen by TPLanguageUtils checks. Hot stations use the first four codes
 * of each country in that same language order. Every list getter builds a new mutable ArrayList on
 * each call, so callers may change the result without affecting other callers. The class keeps no
 * mutable state; only the string constants are shared.
 */
package com.eltatro.base.util.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.model.others.TPStationRouteLocationCodeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 车站 locationCode
 */
public class TPLocationCodeUtils {

    /**
     * UK any-station location codes
     */
    public static final String UK_LONDON_ANY = "GB1594";
    public static final String UK_MANCHESTER_ANY = "GB1677";

    /**
     * UK location code list
     */
    public static final String UK_1 = "GB1608";
    /**
     * The numbering sets the order in the lists below: UK_1 to UK_4 are the only UK codes in the
     * language-ordered hot-station list, while getUKLocationCodeList returns all ten in numeric
     * order.
     */
    public static final String UK_2 = "GB1683";
    public static final String UK_3 = "GB0280";
    public static final String UK_4 = "GB1503";
    public static final String UK_5 = "GB0377";
    public static final String UK_6 = "GB0872";
    public static final String UK_7 = "GB1616";
    public static final String UK_8 = "GB3179";
    public static final String UK_9 = "GB1847";
    public static final String UK_10 = "GB2886";

    /**
     * Italy location code list
     */
    public static final String IT_1 = "IT3889";
    public static final String IT_2 = "IT3892";
    public static final String IT_3 = "IT3894";
    public static final String IT_4 = "IT9014";
    public static final String IT_5 = "IT10735";
    public static final String IT_6 = "IT9683";
    public static final String IT_7 = "IT8762";
    public static final String IT_8 = "IT3657";
    public static final String IT_9 = "IT10092";
    public static final String IT_10 = "IT3080";


    /**
     * Eurostar location code list
     */
    public static final String EUROSTAR_1 = "GB3467";
    /**
     * This group is keyed by service rather than country, so its codes carry GB, BE, NL and FR
     * prefixes, and the prefix alone does not say which getter a code belongs to.
     */
    public static final String EUROSTAR_2 = "BE0714";
    public static final String EUROSTAR_3 = "NL0041";
    public static final String EUROSTAR_4 = "FR3466";
    public static final String EUROSTAR_5 = "FR7044";
    public static final String EUROSTAR_6 = "FR6991";
    public static final String EUROSTAR_7 = "FR0312";
    public static final String EUROSTAR_8 = "FR7085";
    public static final String EUROSTAR_9 = "GB0107";
    public static final String EUROSTAR_10 = "GB0859";
    public static final String EUROSTAR_11 = "BE0711";
    public static final String EUROSTAR_12 = "FR0309";
    public static final String EUROSTAR_13 = "FR6829";
    public static final String EUROSTAR_14 = "FR5608";
    public static final String EUROSTAR_15 = "FR6944";
    public static final String EUROSTAR_16 = "FR7405";
    public static final String EUROSTAR_17 = "FR0779";
    public static final String EUROSTAR_18 = "FR6863";
    public static final String EUROSTAR_19 = "FR2738";
    public static final String EUROSTAR_20 = "NL0334";


    /**
     * Spain location code list
     */
    public static final String ES_1 = "ES2239";
    public static final String ES_2 = "ES2394";
    public static final String ES_3 = "ES2318";
    public static final String ES_4 = "ES2879";
    public static final String ES_5 = "ES2069";
    public static final String ES_6 = "ES2031";
    public static final String ES_7 = "ES2024";
    public static final String ES_8 = "ES0085";
    public static final String ES_9 = "ES1907";
    public static final String ES_10 = "ES2227";
    public static final String ES_11 = "ES2955";


    /**
     * France location code list
     */
    public static final String FR_1 = "FR3454";
    public static final String FR_2 = "FR2733";
    public static final String FR_3 = "FR2878";
    public static final String FR_4 = "FR5582";
    public static final String FR_5 = "FR2580";
    public static final String FR_6 = "FR5664";
    public static final String FR_7 = "FR5466";
    public static final String FR_8 = "FR5483";
    public static final String FR_9 = "FR10804";
    public static final String FR_10 = "FR5688";
    /**
     * FR_11 holds the same code as EUROSTAR_12, so the France list and the Eurostar list both
     * contain FR0309, and a membership check against both lists matches it twice.
     */
    public static final String FR_11 = "FR0309";

    /**
     * Germany location code list
     */
    public static final String DE_1 = "DE0615";
    public static final String DE_2 = "DE2804";
    public static final String DE_3 = "DE2118";
    public static final String DE_4 = "DE4739";
    public static final String DE_5 = "DE7980";
    public static final String DE_6 = "DE5133";
    public static final String DE_7 = "DE2898";
    public static final String DE_8 = "DE1041";
    public static final String DE_9 = "DE4050";
    public static final String DE_10 = "DE1583";

    /**
     * all hot routes read from assets
     * hot_route_station
     */
    public static List<TPStationRouteLocationCodeModel> getAllHotRouteStationLocationCodeList() {
        // The asset is read and parsed again on every call with no caching, so each per-country
        // getter below does a full read and parse. Gson returns null for a null or empty JSON
        // string, and the slicing getters receive that value as it is.
        String json = CommonUtils.readAssetsTxt(PalApplication.getInstance().getApplicationContext(), "hot_route_station.json");
        return new Gson().fromJson(json, new TypeToken<List<TPStationRouteLocationCodeModel>>() {
        }.getType());
    }

    /**
     * hot_route_station.json 索引取值值域：0~3 ；
     */
    public static List<TPStationRouteLocationCodeModel> getUKHotRouteLocationCodeList() {
        // Going by the documented range 0~3, the second bound is one past the last index taken, so
        // 0 to 4 yields four UK routes. The five slices are contiguous and cover indices 0 to 14,
        // so the asset must hold at least fifteen routes grouped as UK, FR, ES, DE, IT.
        return CommonUtils.getSubList(getAllHotRouteStationLocationCodeList(), 0, 4);
    }

    /**
     * hot_route_station.json 索引取值值域：4~6 ；
     */
    public static List<TPStationRouteLocationCodeModel> getFRHotRouteLocationCodeList() {
        // Indices 4, 5 and 6 give three French routes, starting right where the UK slice ends.
        return CommonUtils.getSubList(getAllHotRouteStationLocationCodeList(), 4, 7);
    }

    /**
     * hot_route_station.json 索引取值值域：7~8 ；
     */
    public static List<TPStationRouteLocationCodeModel> getESHotRouteLocationCodeList() {
        // Indices 7 and 8 give two Spanish routes, the smallest group.
        return CommonUtils.getSubList(getAllHotRouteStationLocationCodeList(), 7, 9);
    }

    /**
     * hot_route_station.json 索引取值值域：9~11 ；
     */
    public static List<TPStationRouteLocationCodeModel> getDEHotRouteLocationCodeList() {
        // Indices 9, 10 and 11 give three German routes.
        return CommonUtils.getSubList(getAllHotRouteStationLocationCodeList(), 9, 12);
    }

    /**
     * hot_route_station.json 索引取值值域：12~14 ；
     */
    public static List<TPStationRouteLocationCodeModel> getITHotRouteLocationCodeList() {
        // Indices 12, 13 and 14 give the last three routes, for Italy; if the asset grows, entries
        // after index 14 are not returned by any getter.
        return CommonUtils.getSubList(getAllHotRouteStationLocationCodeList(), 12, 15);
    }

    /**
     * get hot_route_station.json by language
     * <p>
     * EN     : UK IT FR DE ES
     * IT     : IT ES FR UK DE
     * FR     : FR ES UK DE IT
     * ES     : ES FR IT DE UK
     * DE     : DE FR UK ES IT
     * Others : UK IT FR DE ES
     */
    public static List<TPStationRouteLocationCodeModel> getHotRouteStationLocationCodeList() {
        // The language checks run in order and the first match wins. Every branch appends each of
        // the five country slices exactly once, so only the order changes. For example, with
        // French the list is FR (3), ES (2), UK (4), DE (3), IT (3), which puts French routes at
        // indices 0 to 2 and Italian routes at 12 to 14. Each getter call re-reads the asset, so
        // one call here parses it five times.
        List<TPStationRouteLocationCodeModel> list = new ArrayList<>();
        if (TPLanguageUtils.isENLanguage()) {
            list.addAll(getUKHotRouteLocationCodeList());
            list.addAll(getITHotRouteLocationCodeList());
            list.addAll(getFRHotRouteLocationCodeList());
            list.addAll(getDEHotRouteLocationCodeList());
            list.addAll(getESHotRouteLocationCodeList());
        } else if (TPLanguageUtils.isITLanguage()) {
            list.addAll(getITHotRouteLocationCodeList());
            list.addAll(getESHotRouteLocationCodeList());
            list.addAll(getFRHotRouteLocationCodeList());
            list.addAll(getUKHotRouteLocationCodeList());
            list.addAll(getDEHotRouteLocationCodeList());
        } else if (TPLanguageUtils.isFRLanguage()) {
            list.addAll(getFRHotRouteLocationCodeList());
            list.addAll(getESHotRouteLocationCodeList());
            list.addAll(getUKHotRouteLocationCodeList());
            list.addAll(getDEHotRouteLocationCodeList());
            list.addAll(getITHotRouteLocationCodeList());
        } else if (TPLanguageUtils.isESLanguage()) {
            list.addAll(getESHotRouteLocationCodeList());
            list.addAll(getFRHotRouteLocationCodeList());
            list.addAll(getITHotRouteLocationCodeList());
            list.addAll(getDEHotRouteLocationCodeList());
            list.addAll(getUKHotRouteLocationCodeList());
        } else if (TPLanguageUtils.isDELanguage()) {
            list.addAll(getDEHotRouteLocationCodeList());
            list.addAll(getFRHotRouteLocationCodeList());
            list.addAll(getUKHotRouteLocationCodeList());
            list.addAll(getESHotRouteLocationCodeList());
            list.addAll(getITHotRouteLocationCodeList());
        } else {
            // The fallback repeats the English order, so any language not matched above sees UK
            // routes first.
            list.addAll(getUKHotRouteLocationCodeList());
            list.addAll(getITHotRouteLocationCodeList());
            list.addAll(getFRHotRouteLocationCodeList());
            list.addAll(getDEHotRouteLocationCodeList());
            list.addAll(getESHotRouteLocationCodeList());
        }
        return list;
    }

    /**
     * 热门车站，按语言排序
     */
    public static List<String> getHotStationLocationCodeList() {
        // The country order in each branch matches getHotRouteStationLocationCodeList, so hot
        // stations and hot routes follow the same sequence for a given language. Each branch takes
        // the first four constants of every country, which gives twenty codes. For German, for
        // example, DE_1 to DE_4 fill indices 0 to 3 and IT_1 to IT_4 fill indices 16 to 19.
        String[] array;
        if (TPLanguageUtils.isENLanguage()) {   //EN
            array = new String[]{UK_1, UK_2, UK_3, UK_4,                          //UK 4
                    IT_1, IT_2, IT_3, IT_4,                                      //IT 4
                    FR_1, FR_2, FR_3, FR_4,                                      //FR 4
                    DE_1, DE_2, DE_3, DE_4,                                      //DE 4
                    ES_1, ES_2, ES_3, ES_4};                                     //ES 4
        } else if (TPLanguageUtils.isITLanguage()) {    //IT
            array = new String[]{IT_1, IT_2, IT_3, IT_4,                          //IT 4
                    ES_1, ES_2, ES_3, ES_4,                                     //ES 4
                    FR_1, FR_2, FR_3, FR_4,                                     //FR 4
                    UK_1, UK_2, UK_3, UK_4,                                     //UK 4
                    DE_1, DE_2, DE_3, DE_4};                                  //DE 4
        } else if (TPLanguageUtils.isFRLanguage()) {    //FR
            array = new String[]{FR_1, FR_2, FR_3, FR_4,                          //FR 4
                    ES_1, ES_2, ES_3, ES_4,                                      //ES 4
                    UK_1, UK_2, UK_3, UK_4,                                      //UK 4
                    DE_1, DE_2, DE_3, DE_4,                                      //DE 4
                    IT_1, IT_2, IT_3, IT_4};                                    //IT 4
        } else if (TPLanguageUtils.isESLanguage()) {    //ES
            array = new String[]{ES_1, ES_2, ES_3, ES_4,                          //ES 4
                    FR_1, FR_2, FR_3, FR_4,                                     //FR 4
                    IT_1, IT_2, IT_3, IT_4,                                     //IT 4
                    DE_1, DE_2, DE_3, DE_4,                                   //DE 4
                    UK_1, UK_2, UK_3, UK_4};                                  //UK 4
        } else if (TPLanguageUtils.isDELanguage()) {    //DE
            array = new String[]{DE_1, DE_2, DE_3, DE_4,                          //DE 4
                    FR_1, FR_2, FR_3, FR_4,                                     //FR 4
                    UK_1, UK_2, UK_3, UK_4,                                     //UK 4
                    ES_1, ES_2, ES_3, ES_4,                                   //ES 4
                    IT_1, IT_2, IT_3, IT_4};                                  //IT 4
        } else {                                        //Others
            array = new String[]{UK_1, UK_2, UK_3, UK_4,                          //UK 4
                    IT_1, IT_2, IT_3, IT_4,                                     //IT 4
                    FR_1, FR_2, FR_3, FR_4,                                     //FR 4
                    DE_1, DE_2, DE_3, DE_4,                                   //DE 4
                    ES_1, ES_2, ES_3, ES_4};                                  //ES 4
        }
        // The array is copied into an ArrayList of exactly its length, so the caller gets a
        // resizable list that does not share storage with the array.
        List<String> list = new ArrayList<>(array.length);
        Collections.addAll(list, array);
        return list;
    }

    /**
     * @return UK 英铁站
     */
    public static List<String> getUKLocationCodeList() {
        // Returns all ten UK codes in numeric order; the any-station codes UK_LONDON_ANY and
        // UK_MANCHESTER_ANY are not part of this list.
        String[] array = new String[]{UK_1, UK_2, UK_3, UK_4, UK_5, UK_6, UK_7, UK_8, UK_9, UK_10};
        List<String> list = new ArrayList<>(10);
        Collections.addAll(list, array);
        return list;
    }

    /**
     * @return 意大利 位置码
     */
    public static List<String> getItalyLocationCodeList() {
        // Returns the ten Italian codes IT_1 to IT_10 in numeric order as a new list on each call.
        String[] array = new String[]{IT_1, IT_2, IT_3, IT_4, IT_5, IT_6, IT_7, IT_8, IT_9, IT_10};
        List<String> list = new ArrayList<>(10);
        Collections.addAll(list, array);
        return list;
    }

    /**
     * @return Eurostar 位置码
     */
    public static List<String> getEurostarLocationCodeList() {
        // Returns twenty codes from four countries in EUROSTAR numbering order. The capacity of 20
        // matches the array length, so the list does not grow while it is filled.
        String[] array = new String[]{EUROSTAR_1, EUROSTAR_2, EUROSTAR_3, EUROSTAR_4, EUROSTAR_5,
                EUROSTAR_6, EUROSTAR_7, EUROSTAR_8, EUROSTAR_9, EUROSTAR_10, EUROSTAR_11,
                EUROSTAR_12, EUROSTAR_13, EUROSTAR_14, EUROSTAR_15, EUROSTAR_16, EUROSTAR_17,
                EUROSTAR_18, EUROSTAR_19, EUROSTAR_20
        };
        List<String> list = new ArrayList<>(20);
        Collections.addAll(list, array);
        return list;
    }

    /**
     * @return 西班牙 位置码
     */
    public static List<String> getSpainLocationCodeList() {
        // Spain has eleven codes, one more than most country groups, so both the array and the
        // list capacity use 11.
        String[] array = new String[]{ES_1, ES_2, ES_3, ES_4, ES_5, ES_6, ES_7, ES_8, ES_9,
                ES_10, ES_11
        };
        List<String> list = new ArrayList<>(11);
        Collections.addAll(list, array);
        return list;
    }

    /**
     * @return 法国 位置码
     */
    public static List<String> getFranceLocationCodeList() {
        // France also has eleven codes; the last one, FR_11, is the code shared with the Eurostar
        // list.
        String[] array = new String[]{FR_1, FR_2, FR_3, FR_4, FR_5, FR_6, FR_7, FR_8, FR_9, FR_10, FR_11
        };
        List<String> list = new ArrayList<>(11);
        Collections.addAll(list, array);
        return list;
    }

    /**
     * @return 德国 位置码
     */
    public static List<String> getGermanyLocationCodeList() {
        // Returns the ten German codes DE_1 to DE_10 in numeric order as a new list on each call.
        String[] array = new String[]{DE_1, DE_2, DE_3, DE_4, DE_5, DE_6, DE_7, DE_8, DE_9, DE_10
        };
        List<String> list = new ArrayList<>(10);
        Collections.addAll(list, array);
        return list;
    }

}
