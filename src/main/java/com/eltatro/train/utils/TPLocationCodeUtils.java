/*
 * Holds fixed station location codes grouped by country and for Eurostar, and builds lists of
 * them. The hot-station and hot-route lists are ordered by the device language from
 * TPLanguageUtils: the matching country's group comes first, and an unmatched language gets the
 * English order. Hot routes are not hard-coded; they are parsed from the hot_route_station.json
 * asset and cut into per-country slices by fixed index bounds. Every public method first offers
 * its work to ASMUtils.getInterface with this class key and its own index from 1 to 14, and
 * returns that object's accessFunc result when one exists.
 */
package com.eltatro.train.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.model.others.TPStationRouteLocationCodeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TPLocationCodeUtils {
    /**
     * Each code is a two-letter country prefix followed by digits, and the width varies. UK_1 to
     * UK_4 are the UK block of the hot-station list, while UK_5 to UK_10 appear only in
     * getUKLocationCodeList.
     */
    public static final String UK_1 = "GB1608";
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
     * IT_1 to IT_4 form the Italian block of the hot-station list, and all ten go into
     * getItalyLocationCodeList; IT10735 and IT10092 carry five digits, so codes cannot be parsed
     * by fixed width.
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
     * FR_1 to FR_4 form the French block of the hot-station list, and FR_1 through FR_11 make up
     * getFranceLocationCodeList.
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
     * FR_11 holds the same code as EUROSTAR_12, so that station appears in both the France list
     * and the Eurostar list.
     */
    public static final String FR_11 = "FR0309";

    /**
     * ES_1 to ES_4 form the Spanish block of the hot-station list, and all eleven make up
     * getSpainLocationCodeList.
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
     * DE_1 to DE_4 form the German block of the hot-station list, and all ten make up
     * getGermanyLocationCodeList.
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
     * The Eurostar codes mix GB, BE, NL and FR prefixes. They are read only by
     * getEurostarLocationCodeList and never enter the language-ordered hot-station list.
     */
    public static final String EUROSTAR_1 = "GB3467";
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
     * Returns 20 codes, the first four of each of five countries, arranged as five blocks whose
     * order depends on language; for example, an Italian device gets IT, ES, FR, UK, DE.
     */
    public static List<String> getHotStationLocationCodeList() {
        // If an object is registered under this key with index 1, its accessFunc(1) result is cast
        // unchecked to List<String> and returned, and no local array is built; the methods below
        // follow the same pattern with their own index.
        if (ASMUtils.getInterface("0011aad5352f432268a3a89a25220b76",1)!=null){
            return (List<String>) ASMUtils.getInterface("0011aad5352f432268a3a89a25220b76",1).accessFunc(1,new Object[]{},null);
        }
        String[] arr;
        // The checks run in the order EN, IT, FR, ES, DE, and the first one that is true picks the
        // order. Each check does its own lookup, so a language matching none of them costs five
        // lookups before the fallback.
        if (TPLanguageUtils.isENLanguage()) {
            arr = new String[]{UK_1,
                    UK_2,
                    UK_3,
                    UK_4,
                    IT_1,
                    IT_2,
                    IT_3,
                    IT_4,
                    FR_1,
                    FR_2,
                    FR_3,
                    FR_4,
                    DE_1,
                    DE_2,
                    DE_3,
                    DE_4,
                    ES_1,
                    ES_2,
                    ES_3,
                    ES_4};
        } else if (TPLanguageUtils.isITLanguage()) {
            arr = new String[]{IT_1,
                    IT_2,
                    IT_3,
                    IT_4,
                    ES_1,
                    ES_2,
                    ES_3,
                    ES_4,
                    FR_1,
                    FR_2,
                    FR_3,
                    FR_4,
                    UK_1,
                    UK_2,
                    UK_3,
                    UK_4,
                    DE_1,
                    DE_2,
                    DE_3,
                    DE_4};
        } else if (TPLanguageUtils.isFRLanguage()) {
            arr = new String[]{FR_1,
                    FR_2,
                    FR_3,
                    FR_4,
                    ES_1,
                    ES_2,
                    ES_3,
                    ES_4,
                    UK_1,
                    UK_2,
                    UK_3,
                    UK_4,
                    DE_1,
                    DE_2,
                    DE_3,
                    DE_4,
                    IT_1,
                    IT_2,
                    IT_3,
                    IT_4,
            };
        } else if (TPLanguageUtils.isESLanguage()) {
            arr = new String[]{ES_1,
                    ES_2,
                    ES_3,
                    ES_4,
                    FR_1,
                    FR_2,
                    FR_3,
                    FR_4,
                    IT_1,
                    IT_2,
                    IT_3,
                    IT_4,
                    DE_1,
                    DE_2,
                    DE_3,
                    DE_4,
                    UK_1,
                    UK_2,
                    UK_3,
                    UK_4,
            };
        } else if (TPLanguageUtils.isDELanguage()) {
            arr = new String[]{DE_1,
                    DE_2,
                    DE_3,
                    DE_4,
                    FR_1,
                    FR_2,
                    FR_3,
                    FR_4,
                    UK_1,
                    UK_2,
                    UK_3,
                    UK_4,
                    ES_1,
                    ES_2,
                    ES_3,
                    ES_4,
                    IT_1,
                    IT_2,
                    IT_3,
                    IT_4,
            };
        } else {
            // Any other language, including a lookup that threw and so made every check false,
            // falls back to the English order UK, IT, FR, DE, ES.
            arr = new String[]{UK_1,
                    UK_2,
                    UK_3,
                    UK_4,
                    IT_1,
                    IT_2,
                    IT_3,
                    IT_4,
                    FR_1,
                    FR_2,
                    FR_3,
                    FR_4,
                    DE_1,
                    DE_2,
                    DE_3,
                    DE_4,
                    ES_1,
                    ES_2,
                    ES_3,
                    ES_4};
        }
        // Copying into a new ArrayList sized to the array gives each caller a resizable list of
        // its own, so changing it does not affect later calls.
        List<String> list = new ArrayList<>(arr.length);
        Collections.addAll(list, arr);
        return list;
    }


    /**
     * Returns all ten UK codes in constant order, whatever the language.
     */
    public static List<String> getUKLocationCodeList() {
        if (ASMUtils.getInterface("0011aad5352f432268a3a89a25220b76",2)!=null){
            return (List<String>) ASMUtils.getInterface("0011aad5352f432268a3a89a25220b76",2).accessFunc(2,new Object[]{},null);
        }
        String[] arr = new String[]{UK_1,
                UK_2,
                UK_3,
                UK_4,

                UK_5,
                UK_6,
                UK_7,
                UK_8,
                UK_9,
                UK_10,};
        List<String> list = new ArrayList<>(arr.length);
        Collections.addAll(list, arr);
        return list;
    }

    /**
     * Returns the 20 Eurostar codes in constant order from EUROSTAR_1 to EUROSTAR_20, whatever the
     * language.
     */
    public static List<String> getEurostarLocationCodeList() {
        if (ASMUtils.getInterface("0011aad5352f432268a3a89a25220b76",3)!=null){
            return (List<String>) ASMUtils.getInterface("0011aad5352f432268a3a89a25220b76",3).accessFunc(3,new Object[]{},null);
        }
        String[] arr = new String[]{EUROSTAR_1, EUROSTAR_2, EUROSTAR_3, EUROSTAR_4, EUROSTAR_5,
                EUROSTAR_6, EUROSTAR_7, EUROSTAR_8, EUROSTAR_9, EUROSTAR_10, EUROSTAR_11,
                EUROSTAR_12, EUROSTAR_13, EUROSTAR_14, EUROSTAR_15, EUROSTAR_16, EUROSTAR_17, EUROSTAR_18, EUROSTAR_19,
                EUROSTAR_20};
        List<String> list = new ArrayList<>(arr.length);
        Collections.addAll(list, arr);
        return list;
    }

    /**
     * Returns the ten Italian codes in constant order, whatever the language.
     */
    public static List<String> getItalyLocationCodeList() {
        if (ASMUtils.getInterface("0011aad5352f432268a3a89a25220b76",4)!=null){
            return (List<String>) ASMUtils.getInterface("0011aad5352f432268a3a89a25220b76",4).accessFunc(4,new Object[]{},null);
        }
        String[] arr = new String[]{IT_1,
                IT_2,
                IT_3,
                IT_4,
                IT_5,
                IT_6,
                IT_7,
                IT_8,
                IT_9,
                IT_10,
        };
        List<String> list = new ArrayList<>(arr.length);
        Collections.addAll(list, arr);
        return list;
    }

    /**
     * Returns the eleven French codes in constant order; the last one, FR0309, is shared with the
     * Eurostar list.
     */
    public static List<String> getFranceLocationCodeList() {
        if (ASMUtils.getInterface("0011aad5352f432268a3a89a25220b76",5)!=null){
            return (List<String>) ASMUtils.getInterface("0011aad5352f432268a3a89a25220b76",5).accessFunc(5,new Object[]{},null);
        }
        String[] arr;
        arr = new String[]{FR_1, FR_2, FR_3, FR_4, FR_5, FR_6, FR_7, FR_8, FR_9, FR_10, FR_11};
        List<String> list = new ArrayList<>(arr.length);
        Collections.addAll(list, arr);
        return list;
    }

    /**
     * Returns the eleven Spanish codes in constant order, whatever the language.
     */
    public static List<String> getSpainLocationCodeList() {
        if (ASMUtils.getInterface("0011aad5352f432268a3a89a25220b76",6)!=null){
            return (List<String>) ASMUtils.getInterface("0011aad5352f432268a3a89a25220b76",6).accessFunc(6,new Object[]{},null);
        }
        String[] arr;
        arr = new String[]{ES_1, ES_2, ES_3, ES_4, ES_5, ES_6, ES_7, ES_8, ES_9, ES_10, ES_11};
        List<String> list = new ArrayList<>(arr.length);
        Collections.addAll(list, arr);
        return list;
    }

    /**
     * Returns the ten German codes in constant order, whatever the language.
     */
    public static List<String> getGermanyLocationCodeList() {
        if (ASMUtils.getInterface("0011aad5352f432268a3a89a25220b76",7)!=null){
            return (List<String>) ASMUtils.getInterface("0011aad5352f432268a3a89a25220b76",7).accessFunc(7,new Object[]{},null);
        }
        String[] arr;
        arr = new String[]{DE_1, DE_2, DE_3, DE_4, DE_5, DE_6, DE_7, DE_8, DE_9, DE_10};
        List<String> list = new ArrayList<>(arr.length);
        Collections.addAll(list, arr);
        return list;
    }

    /**
     * Reads the hot routes from the bundled hot_route_station.json asset.
     */
    public static List<TPStationRouteLocationCodeModel> getAllHotRouteStationLocationCodeList() {
        // Index 8 is the only path whose local result comes from the asset rather than from the
        // constants.
        if (ASMUtils.getInterface("0011aad5352f432268a3a89a25220b76",8)!=null){
            return (List<TPStationRouteLocationCodeModel>) ASMUtils.getInterface("0011aad5352f432268a3a89a25220b76",8).accessFunc(8,new Object[]{},null);
        }
        // The asset is read and parsed again on every call, with nothing cached.
        // getHotRouteStationLocationCodeList therefore reads and parses it five times, once for
        // each country slice.
        String hotRouteStationLocationCode = CommonUtils.readAssetsTxt(PalApplication.getInstance().getApplicationContext(), "hot_route_station.json");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the List<TPStationRouteLocationCodeModel> element
        // type that erasure would drop, so Gson builds model objects rather than generic maps.
        return gson.fromJson(hotRouteStationLocationCode, new TypeToken<List<TPStationRouteLocationCodeModel>>() {
        }.getType());
    }

    /**
     * Joins the per-country route slices in the same language order that
     * getHotStationLocationCodeList uses for stations; for example, a French device gets FR, ES,
     * UK, DE, IT routes.
     */
    public static List<TPStationRouteLocationCodeModel> getHotRouteStationLocationCodeList() {
        if (ASMUtils.getInterface("0011aad5352f432268a3a89a25220b76",9)!=null){
            return (List<TPStationRouteLocationCodeModel>) ASMUtils.getInterface("0011aad5352f432268a3a89a25220b76",9).accessFunc(9,new Object[]{},null);
        }
        // A new list is built on each call, so the caller owns the result and can change it
        // freely.
        List<TPStationRouteLocationCodeModel> routeLocationCodeList = new ArrayList<>();
        if (TPLanguageUtils.isENLanguage()) {
            routeLocationCodeList.addAll(getUKHotRouteLocationCodeList());
            routeLocationCodeList.addAll(getITHotRouteLocationCodeList());
            routeLocationCodeList.addAll(getFRHotRouteLocationCodeList());
            routeLocationCodeList.addAll(getDEHotRouteLocationCodeList());
            routeLocationCodeList.addAll(getESHotRouteLocationCodeList());
        } else if (TPLanguageUtils.isITLanguage()) {
            routeLocationCodeList.addAll(getITHotRouteLocationCodeList());
            routeLocationCodeList.addAll(getESHotRouteLocationCodeList());
            routeLocationCodeList.addAll(getFRHotRouteLocationCodeList());
            routeLocationCodeList.addAll(getUKHotRouteLocationCodeList());
            routeLocationCodeList.addAll(getDEHotRouteLocationCodeList());
        } else if (TPLanguageUtils.isFRLanguage()) {
            routeLocationCodeList.addAll(getFRHotRouteLocationCodeList());
            routeLocationCodeList.addAll(getESHotRouteLocationCodeList());
            routeLocationCodeList.addAll(getUKHotRouteLocationCodeList());
            routeLocationCodeList.addAll(getDEHotRouteLocationCodeList());
            routeLocationCodeList.addAll(getITHotRouteLocationCodeList());
        } else if (TPLanguageUtils.isESLanguage()) {
            routeLocationCodeList.addAll(getESHotRouteLocationCodeList());
            routeLocationCodeList.addAll(getFRHotRouteLocationCodeList());
            routeLocationCodeList.addAll(getITHotRouteLocationCodeList());
            routeLocationCodeList.addAll(getDEHotRouteLocationCodeList());
            routeLocationCodeList.addAll(getUKHotRouteLocationCodeList());
        } else if (TPLanguageUtils.isDELanguage()) {
            routeLocationCodeList.addAll(getDEHotRouteLocationCodeList());
            routeLocationCodeList.addAll(getFRHotRouteLocationCodeList());
            routeLocationCodeList.addAll(getUKHotRouteLocationCodeList());
            routeLocationCodeList.addAll(getESHotRouteLocationCodeList());
            routeLocationCodeList.addAll(getITHotRouteLocationCodeList());
        } else {
            // Languages that match none of the checks get the English order UK, IT, FR, DE, ES.
            routeLocationCodeList.addAll(getUKHotRouteLocationCodeList());
            routeLocationCodeList.addAll(getITHotRouteLocationCodeList());
            routeLocationCodeList.addAll(getFRHotRouteLocationCodeList());
            routeLocationCodeList.addAll(getDEHotRouteLocationCodeList());
            routeLocationCodeList.addAll(getESHotRouteLocationCodeList());
        }
        return routeLocationCodeList;
    }

    public static List<TPStationRouteLocationCodeModel> getUKHotRouteLocationCodeList() {
        if (ASMUtils.getInterface("0011aad5352f432268a3a89a25220b76",10)!=null){
            return (List<TPStationRouteLocationCodeModel>) ASMUtils.getInterface("0011aad5352f432268a3a89a25220b76",10).accessFunc(10,new Object[]{},null);
        }
        // Across the five slice getters the bounds chain as 0 to 4, 4 to 7, 7 to 9, 9 to 12 and 12
        // to 15, each range starting where the previous one ends. Which routes land in a slice
        // depends only on the entry order in the asset.
        return CommonUtils.getSubList(getAllHotRouteStationLocationCodeList(), 0, 4);
    }

    public static List<TPStationRouteLocationCodeModel> getFRHotRouteLocationCodeList() {
        if (ASMUtils.getInterface("0011aad5352f432268a3a89a25220b76",11)!=null){
            return (List<TPStationRouteLocationCodeModel>) ASMUtils.getInterface("0011aad5352f432268a3a89a25220b76",11).accessFunc(11,new Object[]{},null);
        }
        // This slice covers bounds 4 to 7, directly after the first slice; reordering the asset
        // entries changes what it returns.
        return CommonUtils.getSubList(getAllHotRouteStationLocationCodeList(), 4, 7);
    }

    public static List<TPStationRouteLocationCodeModel> getESHotRouteLocationCodeList() {
        if (ASMUtils.getInterface("0011aad5352f432268a3a89a25220b76",12)!=null){
            return (List<TPStationRouteLocationCodeModel>) ASMUtils.getInterface("0011aad5352f432268a3a89a25220b76",12).accessFunc(12,new Object[]{},null);
        }
        // At bounds 7 to 9 this is the narrowest range, only two positions apart.
        return CommonUtils.getSubList(getAllHotRouteStationLocationCodeList(), 7, 9);
    }

    public static List<TPStationRouteLocationCodeModel> getDEHotRouteLocationCodeList() {
        if (ASMUtils.getInterface("0011aad5352f432268a3a89a25220b76",13)!=null){
            return (List<TPStationRouteLocationCodeModel>) ASMUtils.getInterface("0011aad5352f432268a3a89a25220b76",13).accessFunc(13,new Object[]{},null);
        }
        // This slice covers bounds 9 to 12, between the slice ending at 9 and the one starting at
        // 12.
        return CommonUtils.getSubList(getAllHotRouteStationLocationCodeList(), 9, 12);
    }

    public static List<TPStationRouteLocationCodeModel> getITHotRouteLocationCodeList() {
        if (ASMUtils.getInterface("0011aad5352f432268a3a89a25220b76",14)!=null){
            return (List<TPStationRouteLocationCodeModel>) ASMUtils.getInterface("0011aad5352f432268a3a89a25220b76",14).accessFunc(14,new Object[]{},null);
        }
        // Bounds 12 to 15 make this the last slice, so entries at position 15 and beyond appear
        // only in getAllHotRouteStationLocationCodeList.
        return CommonUtils.getSubList(getAllHotRouteStationLocationCodeList(), 12, 15);
    }


}
