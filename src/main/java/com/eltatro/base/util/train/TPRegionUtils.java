/*
 * Resolves a phone dialling code to a region record from the bundled CountryPhoneCode.json asset
 * and marks that record as selected. getRegion reads and parses the asset on each call, then hands
 * the list to getSelectRegion, which does the matching and falls back when the code is unknown.
 * Both methods treat an empty code as "44".
 */
package com.eltatro.base.util.train;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.common.TPRegionModel;
import com.eltatro.base.util.util.CommonUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

public class TPRegionUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Apart from a patched result, this returns null only when the parsed asset list is empty or
     * null; otherwise some region is always returned.
     */
    public static TPRegionModel getRegion(Context context, String phoneCode) {
        AppMethodBeat.i(69741);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, phoneCode}, null, changeQuickRedirect, true, 8625, new Class[]{Context.class, String.class}, TPRegionModel.class);
        if (proxyResult.isSupported) {
            TPRegionModel tpRegionModel = (TPRegionModel) proxyResult.result;
            AppMethodBeat.o(69741);
            return tpRegionModel;
        }
        String countryPhoneCode = CommonUtils.readAssetsTxt(context, "CountryPhoneCode.json");
        TPRegionModel region;
        Gson gson = new Gson();
        List<TPRegionModel> tpRegionModelList = gson.fromJson(countryPhoneCode, new TypeToken<List<TPRegionModel>>() {
        }.getType());
        if (CommonUtils.isEmptyOrNull(phoneCode)) {
            phoneCode = "44";
        }
        region = getSelectRegion(tpRegionModelList, phoneCode);
        if (region != null) {
            // getSelectRegion has already set this flag; the null check covers an empty asset
            // list.
            region.setSelected(true);
        }
        AppMethodBeat.o(69741);
        return region;
    }

    /**
     * For example, code "33" missing from the list returns the list's first element, still marked
     * as selected.
     */
    public static TPRegionModel getSelectRegion(List<TPRegionModel> tpRegionModelList, String phoneCode) {
        AppMethodBeat.i(69742);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tpRegionModelList, phoneCode}, null, changeQuickRedirect, true, 8626, new Class[]{List.class, String.class}, TPRegionModel.class);
        if (proxyResult.isSupported) {
            TPRegionModel tpRegionModel = (TPRegionModel) proxyResult.result;
            AppMethodBeat.o(69742);
            return tpRegionModel;
        }
        if (CommonUtils.isEmptyOrNull(phoneCode)) {
            phoneCode = "44";
        }
        if (CommonUtils.isEmptyOrNull(tpRegionModelList)) {
            AppMethodBeat.o(69742);
            return null;
        }
        TPRegionModel region = null;
        if (!CommonUtils.isEmptyOrNull(tpRegionModelList) && !CommonUtils.isEmptyOrNull(phoneCode)) {
            // The match ignores case and the first hit wins, so duplicate codes resolve to the
            // earliest entry in the list.
            for (TPRegionModel tpRegionModel : tpRegionModelList) {
                if (phoneCode.equalsIgnoreCase(tpRegionModel.getPhoneCode())) {
                    region = tpRegionModel;
                    break;
                }
            }
        }
        if (region == null) {
            // fall back to the first region when no phone code matches
            region = tpRegionModelList.get(0);
        }

        // The flag is set on the list element itself, so the caller's list sees the change on that
        // same object.
        region.setSelected(true);
        AppMethodBeat.o(69742);
        return region;
    }
}
