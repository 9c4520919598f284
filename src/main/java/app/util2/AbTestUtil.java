/*
 * Reports whether the current user is in variant B of several train experiments by asking the
 * CtripABTestingManager singleton for each experiment code's result. Every lookup passes an empty
 * parameter map. A missing result, or any version other than "B" (case-insensitive), counts as
 * false. Each lookup method first lets an installed Robust patch supply the answer, and brackets
 * its work with AppMethodBeat.i and o calls that share one id.
 */
package app.util2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import com.eltatro.base.constant.common.ABTestingExp;
import ctrip.android.service.abtest.CtripABTestingManager;

import java.util.HashMap;

public class AbTestUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isAlwaysEnabled() {
        return true;
    }

    public static boolean isTrainVariantB() {
        AppMethodBeat.i(5123);
        // The false default covers a null result model from the manager.
        boolean z = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 24394, new Class[0]);
        // The patch result is unboxed from Boolean, so a patch must return a non-null Boolean
        // here.
        if (result.isSupported) {
            boolean booleanValue = (Boolean) result.result;
            AppMethodBeat.o(5123);
            return booleanValue;
        }
        // Uses the experiment code constant from ABTestingExp, while the other two lookups pass
        // literal codes.
        CtripABTestingManager.CtripABTestResultModel resultModel = CtripABTestingManager.getInstance().getABTestResultModelByExpCode(ABTestingExp.AB_GARVORIA, new HashMap());
        if (resultModel != null) {
            // Example: expVersion "b" or "B" gives true, and "A" gives false. A null expVersion
            // also gives false, because equalsIgnoreCase is called on the literal.
            z = "B".equalsIgnoreCase(resultModel.expVersion);
        }
        AppMethodBeat.o(5123);
        return z;
    }

    public static boolean isHomesaveVariantB() {
        AppMethodBeat.i(5150);
        boolean z = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 24421, new Class[0]);
        if (result.isSupported) {
            boolean booleanValue = (Boolean) result.result;
            AppMethodBeat.o(5150);
            return booleanValue;
        }
        CtripABTestingManager.CtripABTestResultModel resultModel = CtripABTestingManager.getInstance().getABTestResultModelByExpCode("241209_TRN_Homesave", new HashMap());
        if (resultModel != null) {
            z = "B".equalsIgnoreCase(resultModel.expVersion);
        }
        AppMethodBeat.o(5150);
        return z;
    }

    public static boolean isSearchFbVariantB() {
        AppMethodBeat.i(5151);
        boolean z = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 24422, new Class[0]);
        if (result.isSupported) {
            boolean booleanValue = (Boolean) result.result;
            AppMethodBeat.o(5151);
            return booleanValue;
        }
        // Same shape as the Homesave check; only the experiment code and the trace and patch ids
        // differ. Keep each i/o id pair matched when adding another experiment this way.
        CtripABTestingManager.CtripABTestResultModel resultModel = CtripABTestingManager.getInstance().getABTestResultModelByExpCode("250902_TRN_SearchFB", new HashMap());
        if (resultModel != null) {
            z = "B".equalsIgnoreCase(resultModel.expVersion);
        }
        AppMethodBeat.o(5151);
        return z;
    }

    public static boolean isFlagEnabled(boolean flag) {
        return true;
    }
}
