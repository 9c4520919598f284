/*
 * Resolves the app's current business type and the search defaults that depend on it.
 * getBusinessType reads the stored type from shared preferences, with a default chosen by
 * QuickRedirectSwitch.enabled. getIndexModel wraps that type, and the SearchDefaults model built
 * for it, in a fresh TPIndexModel, and the station and search-type getters read through that
 * model. The is* predicates compare the current or a given type with the fixed strings gb_train,
 * gb_bus, eu_train and eu_bus, and some combine that with station checks from
 * TrainStationValidator, which reads stations back through this class. Each static method first
 * offers the call to the Robust PatchProxy and wraps its body in AppMethodBeat.i/o calls that
 * share an id.
 */
package app.region;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.TrainPalDbFacade;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.payment.model.business.TPCountryCode;
import com.eltatro.base.model.train.eu.local.TPIndexModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.FoundationContextHolder;

import app.config2.QuickRedirectSwitch;
import app.util2.SharedPrefs;

public class TrainBusinessConfig {
    /**
     * Robust patch hook shared by the static methods; when PatchProxy.proxy reports the call as
     * supported, its result is returned in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getBusinessType() {
        // The AppMethodBeat.o with the same id runs before every return, including the patched
        // early return, so each i call is paired with an o call.
        AppMethodBeat.i(3990);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23176, new Class[0]);
        if (proxy.isSupported) {
            String str = (String) proxy.result;
            AppMethodBeat.o(3990);
            return str;
        }
        // Reads key config_index_business_type; when it is unset, the fallback is gb_train if
        // QuickRedirectSwitch.enabled is true and eu_train otherwise. Nothing here caches the
        // value, so every caller sees the currently stored type.
        String stringOrDefault = SharedPrefs.getStringOrDefault(FoundationContextHolder.context, "config_index_business_type", QuickRedirectSwitch.enabled ? "gb_train" : "eu_train");
        AppMethodBeat.o(3990);
        return stringOrDefault;
    }

    /**
     * The station comes from a model rebuilt for the current business type on each call, not from
     * a cached instance.
     */
    public static TrainPalStationModel getFromStation2() {
        AppMethodBeat.i(3991);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23177, new Class[0]);
        if (proxy.isSupported) {
            TrainPalStationModel trainPalStationModel = (TrainPalStationModel) proxy.result;
            AppMethodBeat.o(3991);
            return trainPalStationModel;
        }
        TrainPalStationModel fromStation = getIndexModel().getTpIndexSPModel().getFromStation();
        AppMethodBeat.o(3991);
        return fromStation;
    }

    /**
     * Same lookup as getFromStation2, but for an explicit type string, so it does not depend on
     * the stored type; getDefaultFromStation calls it with gb_train.
     */
    public static TrainPalStationModel getFromStationFor(String str) {
        AppMethodBeat.i(3992);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 23178, new Class[]{String.class});
        if (proxy.isSupported) {
            TrainPalStationModel trainPalStationModel = (TrainPalStationModel) proxy.result;
            AppMethodBeat.o(3992);
            return trainPalStationModel;
        }
        TrainPalStationModel fromStation = getIndexModelFor(str).getTpIndexSPModel().getFromStation();
        AppMethodBeat.o(3992);
        return fromStation;
    }

    /**
     * Search type of the current type's defaults model; isGbTrainWithType4 compares it with 4.
     */
    public static int getSearchType2() {
        AppMethodBeat.i(3999);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23185, new Class[0]);
        if (proxy.isSupported) {
            int intpatchProxyResoult = ((Integer) proxy.result).intValue();
            AppMethodBeat.o(3999);
            return intpatchProxyResoult;
        }
        int searchType = getIndexModel().getTpIndexSPModel().getSearchType();
        AppMethodBeat.o(3999);
        return searchType;
    }

    /**
     * Reads the search type from a caller-supplied model instead of building one, so the model and
     * its inner SP model must be non-null.
     */
    public static int searchTypeOf(TPIndexModel tPIndexModel) {
        AppMethodBeat.i(4001);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tPIndexModel}, null, changeQuickRedirect, true, 23187, new Class[]{TPIndexModel.class});
        if (proxy.isSupported) {
            int intpatchProxyResoult = ((Integer) proxy.result).intValue();
            AppMethodBeat.o(4001);
            return intpatchProxyResoult;
        }
        int searchType = tPIndexModel.getTpIndexSPModel().getSearchType();
        AppMethodBeat.o(4001);
        return searchType;
    }

    /**
     * Builds a new TPIndexModel on every call, holding the business type and the SearchDefaults
     * model created for that same type.
     */
    public static TPIndexModel getIndexModel() {
        AppMethodBeat.i(3956);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23142, new Class[0]);
        if (proxy.isSupported) {
            TPIndexModel tPIndexModel = (TPIndexModel) proxy.result;
            AppMethodBeat.o(3956);
            return tPIndexModel;
        }
        TPIndexModel tPIndexModel2 = new TPIndexModel();
        tPIndexModel2.setBusinessType(getBusinessType());
        // getBusinessType is called a second time here rather than reusing the value from the line
        // above, so the preference is read twice per call.
        tPIndexModel2.setTpIndexSPModel(SearchDefaults.createModelForRegion(getBusinessType()));
        AppMethodBeat.o(3956);
        return tPIndexModel2;
    }

    /**
     * Like getIndexModel, but the given type is passed unchanged to both setBusinessType and
     * SearchDefaults.createModelForRegion.
     */
    public static TPIndexModel getIndexModelFor(String str) {
        AppMethodBeat.i(3957);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 23143, new Class[]{String.class});
        if (proxy.isSupported) {
            TPIndexModel tPIndexModel = (TPIndexModel) proxy.result;
            AppMethodBeat.o(3957);
            return tPIndexModel;
        }
        TPIndexModel tPIndexModel2 = new TPIndexModel();
        tPIndexModel2.setBusinessType(str);
        tPIndexModel2.setTpIndexSPModel(SearchDefaults.createModelForRegion(str));
        AppMethodBeat.o(3957);
        return tPIndexModel2;
    }

    /**
     * Destination counterpart of getFromStation2, read from a freshly built model for the stored
     * type.
     */
    public static TrainPalStationModel getToStation2() {
        AppMethodBeat.i(3995);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23181, new Class[0]);
        if (proxy.isSupported) {
            TrainPalStationModel trainPalStationModel = (TrainPalStationModel) proxy.result;
            AppMethodBeat.o(3995);
            return trainPalStationModel;
        }
        TrainPalStationModel toStation = getIndexModel().getTpIndexSPModel().getToStation();
        AppMethodBeat.o(3995);
        return toStation;
    }

    /**
     * Destination counterpart of getFromStationFor, for an explicit type string.
     */
    public static TrainPalStationModel getToStationFor(String str) {
        AppMethodBeat.i(3996);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 23182, new Class[]{String.class});
        if (proxy.isSupported) {
            TrainPalStationModel trainPalStationModel = (TrainPalStationModel) proxy.result;
            AppMethodBeat.o(3996);
            return trainPalStationModel;
        }
        TrainPalStationModel toStation = getIndexModelFor(str).getTpIndexSPModel().getToStation();
        AppMethodBeat.o(3996);
        return toStation;
    }

    /**
     * Starts from the station stored under code GB1608, then prefers the from-station of the
     * gb_train defaults when it exists and its country code equals GB's, ignoring case. Example: a
     * default from-station with country code gb is returned; one with FR, or a null station,
     * yields the GB1608 station. The database lookup runs even when its result is discarded.
     */
    public static TrainPalStationModel getDefaultFromStation() {
        AppMethodBeat.i(3994);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23180, new Class[0]);
        if (proxy.isSupported) {
            TrainPalStationModel trainPalStationModel = (TrainPalStationModel) proxy.result;
            AppMethodBeat.o(3994);
            return trainPalStationModel;
        }
        TrainPalStationModel stationByCode = TrainPalDbFacade.getStationByCode("GB1608");
        TrainPalStationModel fromStationFor = getFromStationFor("gb_train");
        // The null check comes first, so a missing default station falls back to the database
        // station instead of throwing.
        boolean z = fromStationFor != null && TPCountryCode.GB.getCountryCode().equalsIgnoreCase(fromStationFor.getCountryCode());
        if (z) {
            stationByCode = fromStationFor;
        }
        AppMethodBeat.o(3994);
        return stationByCode;
    }

    /**
     * Mirror of getDefaultFromStation for the destination, using code GB1683 and the gb_train
     * to-station with the same GB country test.
     */
    public static TrainPalStationModel getDefaultToStation() {
        AppMethodBeat.i(3998);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23184, new Class[0]);
        if (proxy.isSupported) {
            TrainPalStationModel trainPalStationModel = (TrainPalStationModel) proxy.result;
            AppMethodBeat.o(3998);
            return trainPalStationModel;
        }
        TrainPalStationModel stationByCode = TrainPalDbFacade.getStationByCode("GB1683");
        TrainPalStationModel toStationFor = getToStationFor("gb_train");
        boolean z = toStationFor != null && TPCountryCode.GB.getCountryCode().equalsIgnoreCase(toStationFor.getCountryCode());
        if (z) {
            stationByCode = toStationFor;
        }
        AppMethodBeat.o(3998);
        return stationByCode;
    }

    /**
     * Only an argument form exists for eu_bus. A null argument gives false because the literal is
     * the receiver of equalsIgnoreCase.
     */
    public static boolean isEuBus(String str) {
        AppMethodBeat.i(3968);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 23154, new Class[]{String.class});
        if (proxy.isSupported) {
            boolean boolpatchProxyResoult = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(3968);
            return boolpatchProxyResoult;
        }
        boolean equalsIgnoreCase = "eu_bus".equalsIgnoreCase(str);
        AppMethodBeat.o(3968);
        return equalsIgnoreCase;
    }

    /**
     * Case-insensitive comparison of the stored type with eu_train; isEuTrainType does the same
     * for an argument.
     */
    public static boolean isEuTrain() {
        AppMethodBeat.i(3961);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23147, new Class[0]);
        if (proxy.isSupported) {
            boolean boolpatchProxyResoult = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(3961);
            return boolpatchProxyResoult;
        }
        boolean equalsIgnoreCase = "eu_train".equalsIgnoreCase(getBusinessType());
        AppMethodBeat.o(3961);
        return equalsIgnoreCase;
    }

    public static boolean isEuTrainType(String str) {
        AppMethodBeat.i(3962);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 23148, new Class[]{String.class});
        if (proxy.isSupported) {
            boolean boolpatchProxyResoult = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(3962);
            return boolpatchProxyResoult;
        }
        boolean equalsIgnoreCase = "eu_train".equalsIgnoreCase(str);
        AppMethodBeat.o(3962);
        return equalsIgnoreCase;
    }

    /**
     * Case-insensitive comparison of the stored type with gb_bus; isGbBusType checks an argument
     * instead.
     */
    public static boolean isGbBus() {
        AppMethodBeat.i(3964);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23150, new Class[0]);
        if (proxy.isSupported) {
            boolean boolpatchProxyResoult = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(3964);
            return boolpatchProxyResoult;
        }
        boolean equalsIgnoreCase = "gb_bus".equalsIgnoreCase(getBusinessType());
        AppMethodBeat.o(3964);
        return equalsIgnoreCase;
    }

    public static boolean isGbBusType(String str) {
        AppMethodBeat.i(3965);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 23151, new Class[]{String.class});
        if (proxy.isSupported) {
            boolean boolpatchProxyResoult = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(3965);
            return boolpatchProxyResoult;
        }
        boolean equalsIgnoreCase = "gb_bus".equalsIgnoreCase(str);
        AppMethodBeat.o(3965);
        return equalsIgnoreCase;
    }

    /**
     * Case-insensitive comparison of the stored type with gb_train; isGbTrainType checks an
     * argument instead.
     */
    public static boolean isGbTrain() {
        AppMethodBeat.i(3958);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23144, new Class[0]);
        if (proxy.isSupported) {
            boolean boolpatchProxyResoult = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(3958);
            return boolpatchProxyResoult;
        }
        boolean equalsIgnoreCase = "gb_train".equalsIgnoreCase(getBusinessType());
        AppMethodBeat.o(3958);
        return equalsIgnoreCase;
    }

    public static boolean isGbTrainType(String str) {
        AppMethodBeat.i(3959);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 23145, new Class[]{String.class});
        if (proxy.isSupported) {
            boolean boolpatchProxyResoult = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(3959);
            return boolpatchProxyResoult;
        }
        boolean equalsIgnoreCase = "gb_train".equalsIgnoreCase(str);
        AppMethodBeat.o(3959);
        return equalsIgnoreCase;
    }

    /**
     * True only for the eu_train type with both current stations passing
     * TrainStationValidator.areStationsValid; && skips the station lookups when the type differs.
     */
    public static boolean isEuTrainValid() {
        AppMethodBeat.i(3982);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23168, new Class[0]);
        if (proxy.isSupported) {
            boolean boolpatchProxyResoult = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(3982);
            return boolpatchProxyResoult;
        }
        boolean z = isEuTrain() && TrainStationValidator.areStationsValid();
        AppMethodBeat.o(3982);
        return z;
    }

    /**
     * True for gb_train with a current search type of exactly 4; the search type is read only when
     * the type matches.
     */
    public static boolean isGbTrainWithType4() {
        AppMethodBeat.i(3977);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23163, new Class[0]);
        if (proxy.isSupported) {
            boolean boolpatchProxyResoult = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(3977);
            return boolpatchProxyResoult;
        }
        boolean z = isGbTrain() && 4 == getSearchType2();
        AppMethodBeat.o(3977);
        return z;
    }

    /**
     * Accepts gb_train or gb_bus, then requires both current stations to pass
     * TrainStationValidator.areStationsSupported; the station check is skipped for other types.
     */
    public static boolean isGbStationsSupported() {
        AppMethodBeat.i(3980);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23166, new Class[0]);
        if (proxy.isSupported) {
            boolean boolpatchProxyResoult = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(3980);
            return boolpatchProxyResoult;
        }
        boolean z = (isGbTrain() || isGbBus()) && TrainStationValidator.areStationsSupported();
        AppMethodBeat.o(3980);
        return z;
    }

    public TrainBusinessConfig() {
    }
}
