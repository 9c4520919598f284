/*
 * Answers questions about Eurostar stations from a JSON asset. getEuroStarStationList parses
 * eurostar_station.json with Gson, and every other lookup builds on that list by filtering on
 * country code or collecting location codes, country codes or English names. Nothing is kept
 * between calls, so each lookup reads and parses the asset again. The text builders join station
 * names into an English phrase, and getEuroStarTip combines these pieces into a message for trips
 * between two countries. Each method first offers its arguments to a handler from
 * ASMUtils.getInterface under the class key and its own index, returning that result when a
 * handler exists.
 */
package com.eltatro.eu.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless static helpers; the only fields are the country code constants.
 */
public class EuroStarUtils {

    /**
     * 欧洲之星的countryCode
     */
    public static final String COUNTRY_CODE_BE = "BE";
    /**
     * UK
     */
    public static final String COUNTRY_CODE_GB = "GB";
    /**
     * FR and NL, together with BE and GB above, are the only codes getCountryName turns into a
     * name. The switch matches them exactly, so a lowercase code such as "fr" gets an empty
     * string.
     */
    public static final String COUNTRY_CODE_FR = "FR";
    public static final String COUNTRY_CODE_NL = "NL";

    /**
     * 出发站和到达站是否都是欧洲之星站点
     */
    public static boolean isEuroStarLine(TrainPalStationModel fromStationModel, TrainPalStationModel toStationModel) {

        // Both models must be non-null. Only their location codes are tested against the asset's
        // list; country codes play no part here.
        if (ASMUtils.getInterface("beb7243502810d0ed6d9f2bf113ed5ed", 1) != null) {
            return (boolean) ASMUtils.getInterface("beb7243502810d0ed6d9f2bf113ed5ed", 1).accessFunc(1, new Object[]{fromStationModel, toStationModel}, null);
        }

        // The && short-circuits: when the departure code is not found, the arrival is never
        // checked, which skips one more read of the asset.
        return isEuroStarStation(fromStationModel.getLocationCode()) && isEuroStarStation(toStationModel.getLocationCode());
    }

    /**
     * 获取欧洲之星所有站点信息
     */
    public static List<TrainPalStationModel> getEuroStarStationList() {

        if (ASMUtils.getInterface("beb7243502810d0ed6d9f2bf113ed5ed", 2) != null) {
            // accessFunc returns Object, so this cast to a generic list is unchecked.
            return (List<TrainPalStationModel>) ASMUtils.getInterface("beb7243502810d0ed6d9f2bf113ed5ed", 2).accessFunc(2, new Object[]{}, null);
        }

        // The asset is read through the application context taken from PalApplication, not an
        // activity context.
        String content = CommonUtils.readAssetsTxt(PalApplication.getInstance().getApplicationContext(), "eurostar_station.json");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // TrainPalStationModel entries instead of generic maps.
        return gson.fromJson(content, new TypeToken<List<TrainPalStationModel>>() {
        }.getType());
    }

    /**
     * 根据countryCode获取欧洲之星所有站点信息
     */
    public static List<TrainPalStationModel> getEuroStarStationList(String countryCode) {

        if (ASMUtils.getInterface("beb7243502810d0ed6d9f2bf113ed5ed", 3) != null) {
            return (List<TrainPalStationModel>) ASMUtils.getInterface("beb7243502810d0ed6d9f2bf113ed5ed", 3).accessFunc(3, new Object[]{countryCode}, null);
        }

        // The local body returns a new ArrayList, so a caller can add to the result without
        // changing any other list; getEuroStarTip relies on this when it calls addAll.
        List<TrainPalStationModel> euroStarStationList = getEuroStarStationList();
        List<TrainPalStationModel> trainPalStationModelList = new ArrayList<>();
        for (int i = 0; i < euroStarStationList.size(); i++) {
            // Matching ignores case, so "gb" selects the GB stations. A null countryCode matches
            // nothing, because equalsIgnoreCase(null) returns false.
            if (euroStarStationList.get(i).getCountryCode().equalsIgnoreCase(countryCode)) {
                trainPalStationModelList.add(euroStarStationList.get(i));
            }
        }

        return trainPalStationModelList;
    }

    /**
     * 根据countryCode获取欧洲之星所有站点EN name
     */
    public static List<String> getEuroStarStationNameList(String countryCode) {

        if (ASMUtils.getInterface("beb7243502810d0ed6d9f2bf113ed5ed", 4) != null) {
            return (List<String>) ASMUtils.getInterface("beb7243502810d0ed6d9f2bf113ed5ed", 4).accessFunc(4, new Object[]{countryCode}, null);
        }

        List<TrainPalStationModel> euroStarStationList = getEuroStarStationList(countryCode);
        List<String> stationNameList = new ArrayList<>();
        for (int i = 0; i < euroStarStationList.size(); i++) {
            // Gives one English name per matching station, in asset order, with any duplicates
            // kept.
            stationNameList.add(euroStarStationList.get(i).getEname());
        }

        return stationNameList;
    }

    /**
     * 获取欧洲之星所有站点LocationCode
     */
    public static List<String> getLocationCodeList() {

        if (ASMUtils.getInterface("beb7243502810d0ed6d9f2bf113ed5ed", 5) != null) {
            return (List<String>) ASMUtils.getInterface("beb7243502810d0ed6d9f2bf113ed5ed", 5).accessFunc(5, new Object[]{}, null);
        }

        List<String> locationCodeList = new ArrayList<>();
        // Both the loop condition and the body call getEuroStarStationList, so the asset is parsed
        // twice per pass and once more for the final check. The result holds one code per station,
        // in asset order.
        for (int i = 0; i < getEuroStarStationList().size(); i++) {
            locationCodeList.add(getEuroStarStationList().get(i).getLocationCode());
        }
        return locationCodeList;
    }

    /**
     * 根据countryCode获取欧洲之星所有站点LocationCode
     */
    public static List<String> getLocationCodeList(String countryCode) {

        if (ASMUtils.getInterface("beb7243502810d0ed6d9f2bf113ed5ed", 6) != null) {
            return (List<String>) ASMUtils.getInterface("beb7243502810d0ed6d9f2bf113ed5ed", 6).accessFunc(6, new Object[]{countryCode}, null);
        }

        // Works like the no-argument overload but is limited to one country, matched ignoring case
        // through the filtered list.
        List<TrainPalStationModel> euroStarStationList = getEuroStarStationList(countryCode);
        List<String> locationCodeList = new ArrayList<>();
        for (int i = 0; i < euroStarStationList.size(); i++) {
            locationCodeList.add(euroStarStationList.get(i).getLocationCode());
        }

        return locationCodeList;
    }

    /**
     * 获取欧洲之星所有站点CountryCode
     */
    public static List<String> getCountryCodeList() {

        if (ASMUtils.getInterface("beb7243502810d0ed6d9f2bf113ed5ed", 7) != null) {
            return (List<String>) ASMUtils.getInterface("beb7243502810d0ed6d9f2bf113ed5ed", 7).accessFunc(7, new Object[]{}, null);
        }

        List<String> countryCodeList = new ArrayList<>();
        for (int i = 0; i < getEuroStarStationList().size(); i++) {
            // Adds one entry per station, so codes repeat. The result is only tested with
            // contains, which compares exactly, case included.
            countryCodeList.add(getEuroStarStationList().get(i).getCountryCode());
        }
        return countryCodeList;
    }

    /**
     * 是否为欧洲之星站点
     */
    public static boolean isEuroStarStation(TrainPalStationModel stationModel) {

        if (ASMUtils.getInterface("beb7243502810d0ed6d9f2bf113ed5ed", 8) != null) {
            return (boolean) ASMUtils.getInterface("beb7243502810d0ed6d9f2bf113ed5ed", 8).accessFunc(8, new Object[]{stationModel}, null);
        }

        // Delegates to the String overload, so only the location code decides the answer.
        return isEuroStarStation(stationModel.getLocationCode());
    }


    /**
     * 根据locationCode判断是否为欧洲之星站点
     */
    public static boolean isEuroStarStation(String locationCode) {

        if (ASMUtils.getInterface("beb7243502810d0ed6d9f2bf113ed5ed", 9) != null) {
            return (boolean) ASMUtils.getInterface("beb7243502810d0ed6d9f2bf113ed5ed", 9).accessFunc(9, new Object[]{locationCode}, null);
        }

        List<String> euroStarLocationCodeList = getLocationCodeList();
        // List.contains uses equals, so the code must match exactly, case included. A null code
        // returns false unless the asset holds a station with a null location code.
        return euroStarLocationCodeList.contains(locationCode);
    }

    /**
     * 根据countryCode判断locationCode是否为欧洲之星站点
     */
    public static boolean isEuroStarStation(String locationCode, String countryCode) {

        if (ASMUtils.getInterface("beb7243502810d0ed6d9f2bf113ed5ed", 10) != null) {
            return (boolean) ASMUtils.getInterface("beb7243502810d0ed6d9f2bf113ed5ed", 10).accessFunc(10, new Object[]{locationCode, countryCode}, null);
        }

        List<String> euroStarLocationCodeList = getLocationCodeList(countryCode);
        // Both conditions must hold: the code must belong to a station of the given country. For
        // example, a GB station's code checked with "FR" returns false.
        return euroStarLocationCodeList.contains(locationCode);
    }

    /**
     * 根据countryCode转换国家名称
     */
    public static String getCountryName(String countryCode) {

        if (ASMUtils.getInterface("beb7243502810d0ed6d9f2bf113ed5ed", 11) != null) {
            return (String) ASMUtils.getInterface("beb7243502810d0ed6d9f2bf113ed5ed", 11).accessFunc(11, new Object[]{countryCode}, null);
        }

        // Starts empty, so any code without a case below returns an empty string.
        String countryName = "";
        // A switch on a String throws NullPointerException when the value is null, so countryCode
        // must be non-null here.
        switch (countryCode) {
            case COUNTRY_CODE_BE:
                countryName = "Belgium";
                break;

            case COUNTRY_CODE_FR:
                countryName = "France";
                break;

            case COUNTRY_CODE_NL:
                countryName = "Netherlands";
                break;

            case COUNTRY_CODE_GB:
                countryName = "UK";
                break;

            default:
                break;

        }

        return countryName;
    }

    /**
     * 根据地区获取地区内的欧洲之星站点，String
     */
    public static String getEuroStarStationListString(String countryCode, boolean isHaveCountryList) {

        if (ASMUtils.getInterface("beb7243502810d0ed6d9f2bf113ed5ed", 12) != null) {
            // The boolean reaches the handler boxed as a Byte: 1 for true, 0 for false.
            return (String) ASMUtils.getInterface("beb7243502810d0ed6d9f2bf113ed5ed", 12).accessFunc(12, new Object[]{countryCode, new Byte(isHaveCountryList ? (byte) 1 : (byte) 0)}, null);
        }

        // Filters the stations by country, then formats them with the list overload below.
        return getEuroStarStationListString(getEuroStarStationList(countryCode), isHaveCountryList);
    }

    public static String getEuroStarStationListString(List<TrainPalStationModel> euroStarStationList, boolean isHaveCountryList) {

        if (ASMUtils.getInterface("beb7243502810d0ed6d9f2bf113ed5ed", 13) != null) {
            return (String) ASMUtils.getInterface("beb7243502810d0ed6d9f2bf113ed5ed", 13).accessFunc(13, new Object[]{euroStarStationList, new Byte(isHaveCountryList ? (byte) 1 : (byte) 0)}, null);
        }

        // Stays empty when the list is empty, so no stations give an empty string.
        String euroStarStationListString = "";
        String euroStarStationString;
        for (int i = 0; i < euroStarStationList.size(); i++) {
            TrainPalStationModel trainPalStationModel = euroStarStationList.get(i);

            if (isHaveCountryList) {
                // The country name goes in parentheses directly after the station name with no
                // space, as in A(France). A code that getCountryName does not map gives "()".
                euroStarStationString = "(" + getCountryName(trainPalStationModel.getCountryCode()) + ")";
            } else {
                euroStarStationString = "";
            }

            // With a single station, the result is its name alone, plus any country suffix.
            if (euroStarStationList.size() == 1) {
                euroStarStationListString = trainPalStationModel.getEname() + euroStarStationString;
            } else if (euroStarStationList.size() == 2) {
                // With two stations, the names are joined by " and ", giving A and B.
                if (i == 0) {
                    euroStarStationListString = euroStarStationListString + trainPalStationModel.getEname() + euroStarStationString + " and ";
                } else if (i == 1) {
                    euroStarStationListString = euroStarStationListString + trainPalStationModel.getEname() + euroStarStationString;
                }
            } else {

                // With three or more stations, each entry up to the third from last gets ", ", the
                // second from last gets " and ", and the last gets nothing. With A, B, C, D: i=0
                // and i=1 take ", " and i=2 takes " and ", giving A, B, C and D.
                if (i <= euroStarStationList.size() - 3) {
                    euroStarStationListString = euroStarStationListString + trainPalStationModel.getEname() + euroStarStationString + ", ";
                } else if (i == euroStarStationList.size() - 2) {
                    euroStarStationListString = euroStarStationListString + trainPalStationModel.getEname() + euroStarStationString + " and ";
                } else if (i == euroStarStationList.size() - 1) {
                    euroStarStationListString = euroStarStationListString + trainPalStationModel.getEname() + euroStarStationString;
                }
            }
        }

        return euroStarStationListString;
    }

    /**
     * @param fromStationModel 出发站点
     * @param toStationModel   到达站点
     * @return true 出发和到达是跨国线路
     */
    private static boolean isTransnationalLine(TrainPalStationModel fromStationModel, TrainPalStationModel toStationModel) {

        if (ASMUtils.getInterface("beb7243502810d0ed6d9f2bf113ed5ed", 14) != null) {
            return (boolean) ASMUtils.getInterface("beb7243502810d0ed6d9f2bf113ed5ed", 14).accessFunc(14, new Object[]{fromStationModel, toStationModel}, null);
        }

        // When either country code is null, the trip is not treated as crossing a border.
        if (fromStationModel.getCountryCode() == null) {
            return false;
        } else if (toStationModel.getCountryCode() == null) {
            return false;
        } else {
            // The comparison ignores case, so GB and gb count as the same country and give false.
            return !fromStationModel.getCountryCode().equalsIgnoreCase(toStationModel.getCountryCode());
        }
    }

    /**
     * 跨国情况下，一些tips
     *
     * @param fromStationModel 出发站点
     * @param toStationModel   到达站点
     */
    public static String getEuroStarTip(TrainPalStationModel fromStationModel, TrainPalStationModel toStationModel) {

        if (ASMUtils.getInterface("beb7243502810d0ed6d9f2bf113ed5ed", 15) != null) {
            return (String) ASMUtils.getInterface("beb7243502810d0ed6d9f2bf113ed5ed", 15).accessFunc(15, new Object[]{fromStationModel, toStationModel}, null);
        }

        // Stays null when the trip does not cross a border or when either country is missing from
        // the station data, so the result can be null as well as empty.
        String tip = null;
        List<String> countryCodeList = getCountryCodeList();
        // countryCodeList.contains is case-sensitive, unlike the comparison in
        // isTransnationalLine. A lowercase code therefore passes the border test but fails here,
        // leaving the tip null.
        if (isTransnationalLine(fromStationModel, toStationModel) && countryCodeList.contains(fromStationModel.getCountryCode()) && countryCodeList.contains(toStationModel.getCountryCode())) {

            // The code list is fetched once and reused for both stations, avoiding another parse
            // of the asset.
            List<String> locationCodeList = getLocationCodeList();
            boolean isFromStationEuroStar = locationCodeList.contains(fromStationModel.getLocationCode());
            boolean isToStationEuroStar = locationCodeList.contains(toStationModel.getLocationCode());

            // Departure off the Eurostar list, arrival on it: the tip names the departure
            // country's Eurostar stations, where the booked journey must start.
            if (!isFromStationEuroStar && isToStationEuroStar) {
                tip = "Trips to " + getCountryName(toStationModel.getCountryCode()) + " start with a Eurostar from either " + getEuroStarStationListString(fromStationModel.getCountryCode(), false)
                        + ". For now, you will need to book your journey from one of these stations.";
            } else if (isFromStationEuroStar && !isToStationEuroStar) {
                // Departure on the list, arrival off it: the tip names the arrival country's
                // stations, where the booked journey must end.
                tip = "Trips to " + getCountryName(toStationModel.getCountryCode()) + " arrive at " + getEuroStarStationListString(toStationModel.getCountryCode(), false) +
                        " via Eurostar. For now, you will need to book your journey to one of these stations.";
            } else if (!isFromStationEuroStar && !isToStationEuroStar) {
                // The departure country's stations are listed here, then the arrival country's,
                // each with its country name attached.
                List<TrainPalStationModel> supportStationList = getEuroStarStationList(fromStationModel.getCountryCode());
                // Each call to the filtering overload builds a new list, so addAll extends only
                // this local copy. With one station per country the tip ends in A(UK) and
                // B(France).
                supportStationList.addAll(getEuroStarStationList(toStationModel.getCountryCode()));
                tip = "Trips from " + getCountryName(fromStationModel.getCountryCode()) + " to " + getCountryName(toStationModel.getCountryCode()) + " via Eurostar only support these stations: " + getEuroStarStationListString(supportStationList, true);
            } else {
                // Both stations are already on the Eurostar list, so no tip is needed; this case
                // returns an empty string, not null.
                tip = "";
            }

        }

        return tip;
    }
}
