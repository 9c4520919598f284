/*
 * Predicates over country codes and a trip-type string. Each compares against a fixed literal with
 * equalsIgnoreCase, so letter case does not matter and a null string compares false. The two
 * station-based checks treat a null station differently: isItaly returns false, while
 * isGbOrUnknown returns true.
 */
package app.station.country;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class StationCountryChecks {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isItaly(TrainPalStationModel trainPalStationModel) {
        AppMethodBeat.i(5085);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{trainPalStationModel}, null, changeQuickRedirect, true, 24356, new Class[]{TrainPalStationModel.class});
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(5085);
            return booleanValue;
        }
        if (trainPalStationModel == null) {
            AppMethodBeat.o(5085);
            return false;
        }
        // A station with a null country code gives false; "it" and "It" both match.
        boolean equalsIgnoreCase = "IT".equalsIgnoreCase(trainPalStationModel.getCountryCode());
        AppMethodBeat.o(5085);
        return equalsIgnoreCase;
    }

    public static boolean isReturn(String str) {
        AppMethodBeat.i(5099);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 24370, new Class[]{String.class});
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(5099);
            return booleanValue;
        }
        // Example: "RETURN" gives true, while "Single" or null gives false.
        boolean equalsIgnoreCase = "Return".equalsIgnoreCase(str);
        AppMethodBeat.o(5099);
        return equalsIgnoreCase;
    }

    public static boolean isGreatBritain(String str) {
        AppMethodBeat.i(5090);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 24361, new Class[]{String.class});
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(5090);
            return booleanValue;
        }
        // Takes the code string directly, unlike the two checks that take a station.
        boolean equalsIgnoreCase = "GB".equalsIgnoreCase(str);
        AppMethodBeat.o(5090);
        return equalsIgnoreCase;
    }

    public static boolean isGbOrUnknown(TrainPalStationModel trainPalStationModel) {
        AppMethodBeat.i(5081);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{trainPalStationModel}, null, changeQuickRedirect, true, 24352, new Class[]{TrainPalStationModel.class});
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(5081);
            return booleanValue;
        }
        // Only a missing station counts as GB here. A station whose country code is null or
        // anything other than "GB" gives false.
        if (trainPalStationModel == null) {
            AppMethodBeat.o(5081);
            return true;
        }
        boolean equalsIgnoreCase = "GB".equalsIgnoreCase(trainPalStationModel.getCountryCode());
        AppMethodBeat.o(5081);
        return equalsIgnoreCase;
    }
}
