/*
 * Builds the station lists offered for selection. Default lists come from fixed station codes
 * looked up through TrainPalDbFacade. Recent lists come from its history, reordered newest first
 * and optionally split or filtered by country, and can be cut to four entries. getStations and
 * getStationsByType pick which list to return; the default builders validate each lookup through
 * addStationIfValid. The class also maps mode strings and ints to flags, a type to a country code,
 * a source type to a transport label, and copies fields from a local station model into a request;
 * most methods share the PatchProxy check and AppMethodBeat tracing.
 */
package app.util2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.TrainPalDbFacade;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.model.business.TPStationRequestDataModel;
import com.eltatro.base.model.local.TPLocalStationModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StationUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Appends the station only when it is non-null and StringUtils.isEmpty reports neither its
     * location code nor its country code as empty. Otherwise the list is left unchanged, so a
     * missing database row simply drops out instead of adding a null entry.
     */
    private static void addStationIfValid(List<TrainPalStationModel> stations, TrainPalStationModel station) {
        AppMethodBeat.i(6205);
        if (PatchProxy.proxy(new Object[]{stations, station}, null,
                changeQuickRedirect, true, 25472,
                new Class[]{List.class, TrainPalStationModel.class}).isSupported) {
            AppMethodBeat.o(6205);
        } else if (station == null) {
            AppMethodBeat.o(6205);
        } else if (StringUtils.isEmpty(station.getLocationCode())) {
            AppMethodBeat.o(6205);
        } else if (StringUtils.isEmpty(station.getCountryCode())) {
            AppMethodBeat.o(6205);
        } else {
            stations.add(station);
            AppMethodBeat.o(6205);
        }
    }

    // Stations with location type "2" come first; each group is listed newest first.
    public static ArrayList<TrainPalStationModel> getSortedStations() {
        AppMethodBeat.i(6208);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null,
                changeQuickRedirect, true, 25475, new Class[0]);
        if (proxy.isSupported) {
            ArrayList<TrainPalStationModel> arrayList = (ArrayList) proxy.result;
            AppMethodBeat.o(6208);
            return arrayList;
        }
        ArrayList<TrainPalStationModel> recentStations = TrainPalDbFacade.getRecentStations();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        // Example: recent rows A(type 2), B(1), C(2), D(1) split into [A, C] and [B, D], are
        // reversed to [C, A] and [D, B], and are joined as [C, A, D, B]. The type match ignores
        // case, and a null row would throw at getLocationType.
        for (int i = 0; i < recentStations.size(); i++) {
            TrainPalStationModel trainPalStationModel = recentStations.get(i);
            if ("2".equalsIgnoreCase(trainPalStationModel.getLocationType())) {
                arrayList2.add(trainPalStationModel);
            } else {
                arrayList3.add(trainPalStationModel);
            }
        }
        Collections.reverse(arrayList2);
        Collections.reverse(arrayList3);
        // The result is always a new list, and it is empty when the history is empty.
        ArrayList<TrainPalStationModel> arrayList4 = new ArrayList();
        if (!StringUtils.isEmptyList(arrayList2)) {
            arrayList4.addAll(arrayList2);
        }
        if (!StringUtils.isEmptyList(arrayList3)) {
            arrayList4.addAll(arrayList3);
        }
        AppMethodBeat.o(6208);
        return arrayList4;
    }

    public static String getCountryCodeByType(int type) {
        // Only type 2 maps to a country code; every other type gets an empty string.
        if (type == 2) {
            return "GB";
        }
        return "";
    }

    public static ArrayList<TrainPalStationModel> getStations(int mode, String protocol) {
        AppMethodBeat.i(6201);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(mode), protocol}, null,
                changeQuickRedirect, true, 25468, new Class[]{Integer.TYPE, String.class});
        if (proxy.isSupported) {
            ArrayList<TrainPalStationModel> arrayList = (ArrayList) proxy.result;
            AppMethodBeat.o(6201);
            return arrayList;
        } else if (mode == 2) {
            ArrayList<TrainPalStationModel> defaultGbStations = getDefaultGbStations();
            AppMethodBeat.o(6201);
            return defaultGbStations;
        } else if (!CommonUtil2.isMultiCountryEnabled()) {
            ArrayList<TrainPalStationModel> defaultStations = getDefaultStations();
            AppMethodBeat.o(6201);
            return defaultStations;
        } else {
            ArrayList<TrainPalStationModel> defaultStations = getDefaultStations();
            AppMethodBeat.o(6201);
            return defaultStations;
        }
    }

    // Keeps at most the first four stations.
    public static ArrayList<TrainPalStationModel> limitStations(ArrayList<TrainPalStationModel> stations) {
        AppMethodBeat.i(6209);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{stations}, null,
                changeQuickRedirect, true, 25476, new Class[]{ArrayList.class});
        if (proxy.isSupported) {
            ArrayList<TrainPalStationModel> arrayList = (ArrayList) proxy.result;
            AppMethodBeat.o(6209);
            return arrayList;
        }
        // Example: six stations give a new list holding the first four. Three stations return the
        // caller's own list object, not a copy, so later changes to either list show in both. An
        // input that StringUtils.isEmptyList reports as empty gives a new empty list.
        ArrayList<TrainPalStationModel> arrayList2 = new ArrayList<>();
        if (!StringUtils.isEmptyList(stations)) {
            if (stations.size() >= 4) {
                for (int i = 0; i < 4; i++) {
                    arrayList2.add(stations.get(i));
                }
            } else {
                arrayList2 = stations;
            }
        }
        AppMethodBeat.o(6209);
        return arrayList2;
    }

    public static ArrayList<TrainPalStationModel> getDefaultGbStations() {
        AppMethodBeat.i(6203);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null,
                changeQuickRedirect, true, 25470, new Class[0]);
        if (proxy.isSupported) {
            ArrayList<TrainPalStationModel> arrayList = (ArrayList) proxy.result;
            AppMethodBeat.o(6203);
            return arrayList;
        }
        ArrayList<TrainPalStationModel> arrayList2 = new ArrayList<>();
        // The codes are looked up one at a time in this fixed order, which becomes the display
        // order. Codes without a valid row are skipped, so the list can hold fewer than ten
        // entries.
        addStationIfValid(arrayList2, TrainPalDbFacade.getStationByCode("GB1608"));
        addStationIfValid(arrayList2, TrainPalDbFacade.getStationByCode("GB1683"));
        addStationIfValid(arrayList2, TrainPalDbFacade.getStationByCode("GB0280"));
        addStationIfValid(arrayList2, TrainPalDbFacade.getStationByCode("GB1503"));
        addStationIfValid(arrayList2, TrainPalDbFacade.getStationByCode("GB0377"));
        addStationIfValid(arrayList2, TrainPalDbFacade.getStationByCode("GB0872"));
        addStationIfValid(arrayList2, TrainPalDbFacade.getStationByCode("GB1616"));
        addStationIfValid(arrayList2, TrainPalDbFacade.getStationByCode("GB3179"));
        addStationIfValid(arrayList2, TrainPalDbFacade.getStationByCode("GB1847"));
        addStationIfValid(arrayList2, TrainPalDbFacade.getStationByCode("GB2886"));
        AppMethodBeat.o(6203);
        return arrayList2;
    }

    public static ArrayList<TrainPalStationModel> getStationsByType(int type, String sourceType) {
        AppMethodBeat.i(6206);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(type), sourceType}, null,
                changeQuickRedirect, true, 25473, new Class[]{Integer.TYPE, String.class});
        if (proxy.isSupported) {
            ArrayList<TrainPalStationModel> arrayList = (ArrayList) proxy.result;
            AppMethodBeat.o(6206);
            return arrayList;
        } else if ("Coach".equalsIgnoreCase(sourceType)) {
            ArrayList<TrainPalStationModel> sortedStations = getSortedStations();
            AppMethodBeat.o(6206);
            return sortedStations;
        } else {
            ArrayList<TrainPalStationModel> stationsByMode = getStationsByMode(type);
            AppMethodBeat.o(6206);
            return stationsByMode;
        }
    }

    public static TPStationRequestDataModel fillRequestData(TPStationRequestDataModel requestDataModel, TPLocalStationModel localStationModel) {
        AppMethodBeat.i(6210);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{requestDataModel, localStationModel}, null,
                changeQuickRedirect, true, 25477,
                new Class[]{TPStationRequestDataModel.class, TPLocalStationModel.class});
        if (proxy.isSupported) {
            TPStationRequestDataModel tPStationRequestDataModel = (TPStationRequestDataModel) proxy.result;
            AppMethodBeat.o(6210);
            return tPStationRequestDataModel;
        }
        // A null localStationModel throws here. Source 2 replaces any country codes already on the
        // request with the single code "GB"; other sources leave them as they are.
        if (localStationModel.getSource() == 2) {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("GB");
            requestDataModel.setCountryCodes(arrayList);
        }
        // Supplier, OptType and BusinessType are copied only when non-empty, so empty local values
        // never overwrite what the request already holds. The same request object is returned
        // after these changes.
        if (!StringUtils.isEmpty(localStationModel.getSupplier())) {
            requestDataModel.setSupplier(localStationModel.getSupplier());
        }
        if (!StringUtils.isEmpty(localStationModel.getOptType())) {
            requestDataModel.setOptType(localStationModel.getOptType());
        }
        if (!StringUtils.isEmpty(localStationModel.getBusinessType())) {
            requestDataModel.setBusinessType(localStationModel.getBusinessType());
        }
        AppMethodBeat.o(6210);
        return requestDataModel;
    }

    public static String getTransportType(String stationsType) {
        AppMethodBeat.i(6212);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{stationsType}, null,
                changeQuickRedirect, true, 25479, new Class[]{String.class});
        if (proxy.isSupported) {
            String str = (String) proxy.result;
            AppMethodBeat.o(6212);
            return str;
        } else if ("Coach".equals(stationsType)) {
            AppMethodBeat.o(6212);
            return "bus";
        } else {
            AppMethodBeat.o(6212);
            return "train";
        }
    }

    public static ArrayList<TrainPalStationModel> filterByCountryCode(ArrayList<TrainPalStationModel> stations, String countryCode) {
        AppMethodBeat.i(6213);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{stations, countryCode}, null,
                changeQuickRedirect, true, 25480, new Class[]{ArrayList.class, String.class});
        if (proxy.isSupported) {
            ArrayList<TrainPalStationModel> arrayList = (ArrayList) proxy.result;
            AppMethodBeat.o(6213);
            return arrayList;
        } else if (StringUtils.isEmpty(countryCode)) {
            AppMethodBeat.o(6213);
            return stations;
        } else {
            ArrayList<TrainPalStationModel> arrayList2 = new ArrayList<>();
            if (!StringUtils.isEmptyList(stations)) {
                for (int i = 0; i < stations.size(); i++) {
                    TrainPalStationModel trainPalStationModel = stations.get(i);
                    // The match ignores case, so "gb" keeps stations coded "GB". Stations without
                    // a country code are dropped, and the input order is kept.
                    if (!StringUtils.isEmpty(trainPalStationModel.getCountryCode()) && countryCode.equalsIgnoreCase(trainPalStationModel.getCountryCode())) {
                        arrayList2.add(trainPalStationModel);
                    }
                }
            }
            AppMethodBeat.o(6213);
            return arrayList2;
        }
    }

    public static ArrayList<TrainPalStationModel> getStationsByMode(int mode) {
        AppMethodBeat.i(6207);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(mode)}, null,
                changeQuickRedirect, true, 25474, new Class[]{Integer.TYPE});
        if (proxy.isSupported) {
            ArrayList<TrainPalStationModel> arrayList = (ArrayList) proxy.result;
            AppMethodBeat.o(6207);
            return arrayList;
        }
        // Reads getRecentStationHistory, unlike getSortedStations, which reads getRecentStations.
        ArrayList<TrainPalStationModel> recentStationHistory = TrainPalDbFacade.getRecentStationHistory();
        ArrayList<TrainPalStationModel> arrayList2 = new ArrayList<>();
        // Mode 2 keeps non-null entries whose country code is "GB" in any case;
        // StringUtil2.isEmptyString also rejects the text "null". Any other mode copies every
        // entry, nulls included.
        if (mode == 2) {
            for (int i = 0; i < recentStationHistory.size(); i++) {
                if (recentStationHistory.get(i) != null && !StringUtil2.isEmptyString(recentStationHistory.get(i).getCountryCode())
                        && recentStationHistory.get(i).getCountryCode().equalsIgnoreCase("GB")) {
                    arrayList2.add(recentStationHistory.get(i));
                }
            }
        } else {
            arrayList2.addAll(recentStationHistory);
        }
        // Reversing puts the last history entries first; for example, history [X, Y, Z] in mode 1
        // returns [Z, Y, X].
        Collections.reverse(arrayList2);
        AppMethodBeat.o(6207);
        return arrayList2;
    }

    public static ArrayList<TrainPalStationModel> getDefaultStations() {
        AppMethodBeat.i(6202);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null,
                changeQuickRedirect, true, 25469, new Class[0]);
        if (proxy.isSupported) {
            ArrayList<TrainPalStationModel> arrayList = (ArrayList) proxy.result;
            AppMethodBeat.o(6202);
            return arrayList;
        }
        ArrayList<TrainPalStationModel> arrayList2 = new ArrayList<>();
        // Uses the same validation as the GB defaults, over nineteen codes in this order. Rows
        // that fail addStationIfValid are skipped and later rows move up, so which stations appear
        // first depends on which codes resolve.
        addStationIfValid(arrayList2, TrainPalDbFacade.getStationByCode("GB1608"));
        addStationIfValid(arrayList2, TrainPalDbFacade.getStationByCode("IT3909"));
        addStationIfValid(arrayList2, TrainPalDbFacade.getStationByCode("GB1683"));
        addStationIfValid(arrayList2, TrainPalDbFacade.getStationByCode("IT3901"));
        addStationIfValid(arrayList2, TrainPalDbFacade.getStationByCode("GB0280"));
        addStationIfValid(arrayList2, TrainPalDbFacade.getStationByCode("GB1503"));
        addStationIfValid(arrayList2, TrainPalDbFacade.getStationByCode("IT3879"));
        addStationIfValid(arrayList2, TrainPalDbFacade.getStationByCode("IT10076"));
        addStationIfValid(arrayList2, TrainPalDbFacade.getStationByCode("IT1271"));
        addStationIfValid(arrayList2, TrainPalDbFacade.getStationByCode("GB0377"));
        addStationIfValid(arrayList2, TrainPalDbFacade.getStationByCode("IT0354"));
        addStationIfValid(arrayList2, TrainPalDbFacade.getStationByCode("GB0872"));
        addStationIfValid(arrayList2, TrainPalDbFacade.getStationByCode("GB1616"));
        addStationIfValid(arrayList2, TrainPalDbFacade.getStationByCode("GB3179"));
        addStationIfValid(arrayList2, TrainPalDbFacade.getStationByCode("GB1847"));
        addStationIfValid(arrayList2, TrainPalDbFacade.getStationByCode("GB2886"));
        addStationIfValid(arrayList2, TrainPalDbFacade.getStationByCode("IT10127"));
        addStationIfValid(arrayList2, TrainPalDbFacade.getStationByCode("IT4345"));
        addStationIfValid(arrayList2, TrainPalDbFacade.getStationByCode("IT4000"));
        AppMethodBeat.o(6202);
        return arrayList2;
    }

    public static boolean isArriveType(String mode) {
        AppMethodBeat.i(6198);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mode}, null,
                changeQuickRedirect, true, 25465, new Class[]{String.class});
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(6198);
            return booleanValue;
        }
        // The literal is the receiver, so a null mode gives false instead of throwing, and
        // "Arrive" also matches.
        boolean equalsIgnoreCase = "arrive".equalsIgnoreCase(mode);
        AppMethodBeat.o(6198);
        return equalsIgnoreCase;
    }

    public static boolean isAvoidType(String mode) {
        AppMethodBeat.i(6200);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mode}, null,
                changeQuickRedirect, true, 25467, new Class[]{String.class});
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(6200);
            return booleanValue;
        }
        // Follows the same rule as isArriveType: case is ignored and null gives false.
        boolean equalsIgnoreCase = "avoid".equalsIgnoreCase(mode);
        AppMethodBeat.o(6200);
        return equalsIgnoreCase;
    }

    public static boolean isDepartType(String mode) {
        AppMethodBeat.i(6197);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mode}, null,
                changeQuickRedirect, true, 25464, new Class[]{String.class});
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(6197);
            return booleanValue;
        }
        // Follows the same rule as isArriveType: case is ignored and null gives false.
        boolean equalsIgnoreCase = "depart".equalsIgnoreCase(mode);
        AppMethodBeat.o(6197);
        return equalsIgnoreCase;
    }

    /**
     * Unlike the string checks, this method and isTypeFour compare ints directly and skip the
     * patch hook and tracing.
     */
    public static boolean isTypeThree(int paramInt) {
        return 3 == paramInt;
    }

    public static boolean isTypeFour(int paramInt) {
        return 4 == paramInt;
    }

    public static boolean isViaType(String mode) {
        AppMethodBeat.i(6199);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mode}, null,
                changeQuickRedirect, true, 25466, new Class[]{String.class});
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(6199);
            return booleanValue;
        }
        // Follows the same rule as isArriveType: case is ignored and null gives false.
        boolean equalsIgnoreCase = "via".equalsIgnoreCase(mode);
        AppMethodBeat.o(6199);
        return equalsIgnoreCase;
    }
}
