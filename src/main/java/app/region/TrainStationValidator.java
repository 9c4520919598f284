/*
 * Checks the current from and to stations, read through TrainBusinessConfig, against country tests
 * in StationCountryChecks, and each check needs both stations to pass. TrainBusinessConfig calls
 * back into these checks only after its own business-type test succeeds.
 */
package app.region;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import app.station.country.StationCountryChecks;

/**
 * Marked deprecated, but TrainBusinessConfig still calls both checks.
 */
@Deprecated
public class TrainStationValidator {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * True only when StationCountryChecks.isGbOrUnknown accepts both stations of the current
     * business type's defaults; both stations are fetched and tested even if the first fails.
     */
    public static boolean areStationsSupported() {
        AppMethodBeat.i(3943);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23129, new Class[0]);
        if (proxy.isSupported) {
            boolean boolpatchProxyResoult = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(3943);
            return boolpatchProxyResoult;
        }
        TrainPalStationModel fromStation2 = TrainBusinessConfig.getFromStation2();
        TrainPalStationModel toStation2 = TrainBusinessConfig.getToStation2();
        boolean isGbOrUnknown = StationCountryChecks.isGbOrUnknown(fromStation2);
        boolean isGbOrUnknown2 = StationCountryChecks.isGbOrUnknown(toStation2);
        if (isGbOrUnknown && isGbOrUnknown2) {
            AppMethodBeat.o(3943);
            return true;
        }
        AppMethodBeat.o(3943);
        return false;
    }

    /**
     * True only when isItaly holds for both stations: z starts true and is cleared if either check
     * fails.
     */
    public static boolean areStationsValid() {
        AppMethodBeat.i(3948);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23134, new Class[0]);
        if (proxy.isSupported) {
            boolean boolpatchProxyResoult = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(3948);
            return boolpatchProxyResoult;
        }
        TrainPalStationModel fromStation2 = TrainBusinessConfig.getFromStation2();
        TrainPalStationModel toStation2 = TrainBusinessConfig.getToStation2();
        boolean isItaly = StationCountryChecks.isItaly(fromStation2);
        boolean isItaly2 = StationCountryChecks.isItaly(toStation2);
        boolean z = true;
        if (!isItaly || !isItaly2) {
            z = false;
        }
        AppMethodBeat.o(3948);
        return z;
    }

    public TrainStationValidator() {
    }
}
