/*
 * Picks a region entry by phone code from a JSON list in the CountryPhoneCode.json asset.
 * loadRegion parses the asset with Gson into a list of TPRegionModel and passes it to findRegion,
 * using "44" when the given code is empty. findRegion returns the first entry whose phone code
 * matches ignoring case, otherwise the list's first entry, and marks the returned entry selected.
 * A null or empty list gives null.
 */
package app.station.country;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.common.TPRegionModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

import app.util2.StringUtils;

public class RegionLookup {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static TPRegionModel loadRegion(Context context, String str) {
        AppMethodBeat.i(5114);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 24385, new Class[]{Context.class, String.class});
        if (proxy.isSupported) {
            TPRegionModel tPRegionModel = (TPRegionModel) proxy.result;
            AppMethodBeat.o(5114);
            return tPRegionModel;
        }
        // The asset is read and parsed again on every call; nothing is cached.
        TPRegionModel region = findRegion(new Gson().fromJson(StringUtils.readAssetFile(context, "CountryPhoneCode.json"), new TypeToken<List<TPRegionModel>>() {
        }.getType()), StringUtils.isEmpty(str) ? "44" : str);
        if (region != null) {
            // findRegion has already marked its result selected, so this sets the same flag again.
            region.setSelected(true);
        }
        AppMethodBeat.o(5114);
        return region;
    }

    public static TPRegionModel findRegion(List<TPRegionModel> list, String str) {
        AppMethodBeat.i(5115);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list, str}, null, changeQuickRedirect, true, 24386, new Class[]{List.class, String.class});
        if (proxy.isSupported) {
            TPRegionModel tPRegionModel = (TPRegionModel) proxy.result;
            AppMethodBeat.o(5115);
            return tPRegionModel;
        }
        // Fall back to phone code "44" when none is given
        if (StringUtils.isEmpty(str)) {
            str = "44";
        }
        if (StringUtils.isEmptyList(list)) {
            AppMethodBeat.o(5115);
            return null;
        }
        // The default result is the list's first entry. With codes ["1","44"] and str "33",
        // nothing matches, so the entry with code "1" is returned.
        TPRegionModel selected = list.get(0);
        // Both conditions already hold at this point, so the loop always runs.
        if (!StringUtils.isEmptyList(list) && !StringUtils.isEmpty(str)) {
            for (int i = 0; i < list.size(); i++) {
                TPRegionModel candidate = list.get(i);
                // An entry with a null phone code never matches, because equalsIgnoreCase returns
                // false for null.
                if (str.equalsIgnoreCase(candidate.getPhoneCode())) {
                    selected = candidate;
                    break;
                }
            }
        }
        selected.setSelected(true);
        AppMethodBeat.o(5115);
        return selected;
    }
}
