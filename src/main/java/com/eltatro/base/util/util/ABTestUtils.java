/*
 * Reports which variant of several A/B experiments the app is assigned to, and stores a set of
 * on/off switches and small values on the device. The experiment checks ask the
 * CtripABTestingManager singleton for the result model of a fixed experiment code and compare its
 * expVersion with "A" or "B", ignoring case; one method returns the raw version string instead.
 * The stored values are kept under single keys of the "ABTest" SharedPreferences file, and each
 * getter reads the same key its paired setter writes. Every method first offers the call to
 * PatchProxy and returns the proxy's result instead of running its own body when isSupported is
 * true. Every method also brackets its work between AppMethodBeat.i and AppMethodBeat.o with one
 * id, on every return path.
 */
package com.eltatro.base.util.util;

import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.constant.common.ABTestingExp;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.service.abtest.CtripABTestingManager;

import java.util.HashMap;

public class ABTestUtils {

    /**
     * Static redirect field passed to every PatchProxy.proxy call below, along with the packed
     * arguments, the parameter types and the expected return type; nothing in this class assigns
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Name of the SharedPreferences file that every stored-value getter and setter opens with mode
     * 0, which is Context.MODE_PRIVATE; renaming it would orphan values already saved under the
     * old name.
     */
    private static final String ABTEST = "ABTest";

    /**
     * 判断是否是B方案
     * return  是否是B方案
     */
    public static boolean isNew(String expCode) {
        // Opens the trace for this method; both return paths below must call AppMethodBeat.o with
        // the same id, or the enter/exit pairing is left unbalanced.
        AppMethodBeat.i(69743);
        // The target is null and the flag is true because the method is static; expCode is packed
        // into the argument array and Boolean.TYPE tells the proxy what the method returns.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{expCode}, null, changeQuickRedirect, true, 8627, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            // The proxied result is unboxed directly, so a patched body must yield a non-null
            // Boolean here.
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(69743);
            return booleanValue;
        }
        // A new empty map is passed as the extra parameter map on each call; the manager may
        // return null when it has no result for this code.
        CtripABTestingManager.CtripABTestResultModel model = CtripABTestingManager.getInstance().getABTestResultModelByExpCode(expCode, new HashMap());
        // Starts false so that a missing model or any version other than B gives false.
        boolean isOldFlow = false;
        if (model != null) {
            // The comparison ignores case, so "b" and "B" both return true, while "A", another
            // letter or a null expVersion returns false, because equalsIgnoreCase(null) is false.
            if ("B".equalsIgnoreCase(model.expVersion)) {
                isOldFlow = true;
            }
        }
        AppMethodBeat.o(69743);
        return isOldFlow;
    }

    public static boolean isBook_A() {
        AppMethodBeat.i(69744);
        // Takes no arguments, so an empty argument array and an empty type array are passed to the
        // proxy.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8628, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(69744);
            return booleanValue;
        }
        // Asks for the booking experiment by its fixed code from ABTestingExp; unlike isNew, the
        // caller cannot choose which experiment is read.
        CtripABTestingManager.CtripABTestResultModel model = CtripABTestingManager.getInstance().getABTestResultModelByExpCode(ABTestingExp.AB_BOOKING, new HashMap());
        boolean isNewFlow = false;
        if (model != null) {
            // Only version A gives true here: "a" returns true, and "B", another letter or no
            // model return false.
            if ("A".equalsIgnoreCase(model.expVersion)) {
                isNewFlow = true;
            }
        }
        AppMethodBeat.o(69744);
        return isNewFlow;
    }

    public static boolean isStation_A() {
        AppMethodBeat.i(69745);
        // Uses its own trace id and proxy index, distinct from those of the other methods in this
        // class.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8629, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(69745);
            return booleanValue;
        }
        // isStation_A and isStation_B both read AB_STATION_SEARCH; for one version string at most
        // one of them is true, and both are false for a version such as "C" or for no model.
        CtripABTestingManager.CtripABTestResultModel model = CtripABTestingManager.getInstance().getABTestResultModelByExpCode(ABTestingExp.AB_STATION_SEARCH, new HashMap());
        boolean isNewFlow = false;
        if (model != null) {
            // True only when the station-search version is A, ignoring case.
            if ("A".equalsIgnoreCase(model.expVersion)) {
                isNewFlow = true;
            }
        }
        AppMethodBeat.o(69745);
        return isNewFlow;
    }

    public static boolean isStation_B() {
        AppMethodBeat.i(69746);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8630, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(69746);
            return booleanValue;
        }
        // Asks the manager again instead of sharing a result with isStation_A, so calling both
        // performs two separate lookups.
        CtripABTestingManager.CtripABTestResultModel model = CtripABTestingManager.getInstance().getABTestResultModelByExpCode(ABTestingExp.AB_STATION_SEARCH, new HashMap());
        boolean isNewFlow = false;
        if (model != null) {
            // Mirror of isStation_A: only version B, ignoring case, gives true.
            if ("B".equalsIgnoreCase(model.expVersion)) {
                isNewFlow = true;
            }
        }
        AppMethodBeat.o(69746);
        return isNewFlow;
    }

    public static boolean isStationEntrance_A() {
        AppMethodBeat.i(69747);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8631, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(69747);
            return booleanValue;
        }
        // Reads the station-search entrance experiment, which has its own code, separate from
        // AB_STATION_SEARCH, so the two can be assigned different versions.
        CtripABTestingManager.CtripABTestResultModel model = CtripABTestingManager.getInstance().getABTestResultModelByExpCode(ABTestingExp.AB_STATION_SEARCH_ENTRANCE, new HashMap());
        boolean isNewFlow = false;
        if (model != null) {
            // Version A of the entrance experiment gives true; a null model falls through with
            // false.
            if ("A".equalsIgnoreCase(model.expVersion)) {
                isNewFlow = true;
            }
        }
        AppMethodBeat.o(69747);
        return isNewFlow;
    }

    public static boolean isStationEntrance_B() {
        AppMethodBeat.i(69748);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8632, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(69748);
            return booleanValue;
        }
        // Same entrance experiment as isStationEntrance_A, checked here for version B; the two are
        // never both true for one version string.
        CtripABTestingManager.CtripABTestResultModel model = CtripABTestingManager.getInstance().getABTestResultModelByExpCode(ABTestingExp.AB_STATION_SEARCH_ENTRANCE, new HashMap());
        boolean isNewFlow = false;
        if (model != null) {
            // "b" or "B" gives true; anything else, including no model, gives false.
            if ("B".equalsIgnoreCase(model.expVersion)) {
                isNewFlow = true;
            }
        }
        AppMethodBeat.o(69748);
        return isNewFlow;
    }


    public static boolean isNewBookCombine() {
        AppMethodBeat.i(69749);
        // Index 8633 with Boolean.TYPE tells the proxy which method and return type the call
        // stands for.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8633, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(69749);
            return booleanValue;
        }
        // Reads the book-combine experiment; true only for version B, so group A, an unknown
        // version and a missing model all keep the existing behaviour.
        CtripABTestingManager.CtripABTestResultModel model = CtripABTestingManager.getInstance().getABTestResultModelByExpCode(ABTestingExp.AB_BOOK_COMBINE, new HashMap());
        boolean isNewFlow = false;
        if (model != null) {
            if ("B".equalsIgnoreCase(model.expVersion)) {
                isNewFlow = true;
            }
        }
        AppMethodBeat.o(69749);
        return isNewFlow;
    }

    public static boolean isNewBookPrice() {
        AppMethodBeat.i(69750);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8634, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(69750);
            return booleanValue;
        }
        // Reads the book-price experiment; the body follows the same null-then-B check as the
        // other flags.
        CtripABTestingManager.CtripABTestResultModel model = CtripABTestingManager.getInstance().getABTestResultModelByExpCode(ABTestingExp.AB_BOOK_PRICE, new HashMap());
        boolean isNewFlow = false;
        if (model != null) {
            // Only version B, ignoring case, turns the flag on.
            if ("B".equalsIgnoreCase(model.expVersion)) {
                isNewFlow = true;
            }
        }
        AppMethodBeat.o(69750);
        return isNewFlow;
    }

    public static boolean isNewListSplit() {
        AppMethodBeat.i(69751);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8635, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(69751);
            return booleanValue;
        }
        // Reads the list-split experiment; a missing model leaves isNewFlow false.
        CtripABTestingManager.CtripABTestResultModel model = CtripABTestingManager.getInstance().getABTestResultModelByExpCode(ABTestingExp.AB_LIST_SPLIT, new HashMap());
        boolean isNewFlow = false;
        if (model != null) {
            if ("B".equalsIgnoreCase(model.expVersion)) {
                isNewFlow = true;
            }
        }
        AppMethodBeat.o(69751);
        return isNewFlow;
    }

    public static boolean isNewMainSearch() {
        AppMethodBeat.i(69752);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8636, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(69752);
            return booleanValue;
        }
        // Reads the main-search experiment; true only when its version is B, ignoring case.
        CtripABTestingManager.CtripABTestResultModel model = CtripABTestingManager.getInstance().getABTestResultModelByExpCode(ABTestingExp.AB_MAIN_SEARCH, new HashMap());
        boolean isNewFlow = false;
        if (model != null) {
            if ("B".equalsIgnoreCase(model.expVersion)) {
                isNewFlow = true;
            }
        }
        AppMethodBeat.o(69752);
        return isNewFlow;
    }

    public static boolean isNewMainDateSelect() {
        AppMethodBeat.i(69753);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8637, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(69753);
            return booleanValue;
        }
        // Reads the main date-select experiment with the same B-only rule.
        CtripABTestingManager.CtripABTestResultModel model = CtripABTestingManager.getInstance().getABTestResultModelByExpCode(ABTestingExp.AB_MAIN_DATE_SELECT, new HashMap());
        boolean isNewFlow = false;
        if (model != null) {
            if ("B".equalsIgnoreCase(model.expVersion)) {
                isNewFlow = true;
            }
        }
        AppMethodBeat.o(69753);
        return isNewFlow;
    }

    public static boolean isNewPayment() {
        AppMethodBeat.i(69754);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8638, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(69754);
            return booleanValue;
        }
        // Reads AB_PAYMENT_INFO from the experiment manager, not the "isPayment" key that
        // getIsPaymentV3 reads from preferences, so the two can disagree.
        CtripABTestingManager.CtripABTestResultModel model = CtripABTestingManager.getInstance().getABTestResultModelByExpCode(ABTestingExp.AB_PAYMENT_INFO, new HashMap());
        boolean isNewFlow = false;
        if (model != null) {
            if ("B".equalsIgnoreCase(model.expVersion)) {
                isNewFlow = true;
            }
        }
        AppMethodBeat.o(69754);
        return isNewFlow;
    }

    /**
     * True only for version "B" of AB_GARVORIA. Without a model it is false.
     */
    public static boolean isNewGarvoria() {
        AppMethodBeat.i(69755);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8639, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(69755);
            return booleanValue;
        }
        // The expVersion check is guarded by the null check on the model, so a null model never
        // reaches the field read.
        CtripABTestingManager.CtripABTestResultModel model = CtripABTestingManager.getInstance().getABTestResultModelByExpCode(ABTestingExp.AB_GARVORIA, new HashMap());
        boolean isNewFlow = false;
        if (model != null) {
            if ("B".equalsIgnoreCase(model.expVersion)) {
                isNewFlow = true;
            }
        }
        AppMethodBeat.o(69755);
        return isNewFlow;
    }

    public static boolean isNewRegisterInputStyle() {
        AppMethodBeat.i(69756);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8640, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(69756);
            return booleanValue;
        }
        // Reads the register-input experiment; version B gives true, anything else gives false.
        CtripABTestingManager.CtripABTestResultModel model = CtripABTestingManager.getInstance().getABTestResultModelByExpCode(ABTestingExp.AB_REGISTER_INPUT, new HashMap());
        boolean isNewFlow = false;
        if (model != null) {
            if ("B".equalsIgnoreCase(model.expVersion)) {
                isNewFlow = true;
            }
        }
        AppMethodBeat.o(69756);
        return isNewFlow;
    }

    public static String getBookPageABSP3Value() {
        AppMethodBeat.i(69757);
        // Expects a String result from the proxy, so the proxied value is cast to String instead
        // of unboxed.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8641, new Class[0], String.class);
        if (proxy.isSupported) {
            String str = (String) proxy.result;
            AppMethodBeat.o(69757);
            return str;
        }
        // Reads the book-page SP3 experiment and returns its version text as it is, without
        // comparing it to A or B.
        CtripABTestingManager.CtripABTestResultModel model = CtripABTestingManager.getInstance().getABTestResultModelByExpCode(ABTestingExp.AB_BOOK_PAGE_SP3, new HashMap());
        if (model != null) {
            // Returned unchanged, so the case is kept and a null expVersion comes back as null
            // rather than an empty string.
            String str2 = model.expVersion;
            AppMethodBeat.o(69757);
            return str2;
        }
        // With no model the caller gets an empty string, so callers should handle both an empty
        // value and a null one.
        AppMethodBeat.o(69757);
        return "";
    }

    public static boolean getOpenHttps() {
        AppMethodBeat.i(69759);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8643, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(69759);
            return booleanValue;
        }
        // Reads the "isHttps" key and gives false when setOpenHttps has never stored it.
        boolean z = PalApplication.getContext().getSharedPreferences(ABTEST, 0).getBoolean("isHttps", false);
        AppMethodBeat.o(69759);
        return z;
    }

    public static void setOpenHttps(boolean isOpenHttps) {
        AppMethodBeat.i(69758);
        // The boolean is boxed as a Byte of 1 or 0 for the argument array, while the declared
        // parameter type is Boolean.TYPE and the return type is Void.TYPE.
        if (PatchProxy.proxy(new Object[]{new Byte(isOpenHttps ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8642, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69758);
            return;
        }
        // Opens the same "ABTest" file as the getter so that getOpenHttps sees the value written
        // here.
        SharedPreferences.Editor editor = PalApplication.getContext().getSharedPreferences(ABTEST, 0).edit();
        editor.putBoolean("isHttps", isOpenHttps);
        // commit writes synchronously before returning, so a following get sees the new value; the
        // success flag it returns is ignored.
        editor.commit();
        AppMethodBeat.o(69758);
    }

    public static int getServiceHostType() {
        AppMethodBeat.i(69761);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8645, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            int intValue = ((Integer) proxy.result).intValue();
            AppMethodBeat.o(69761);
            return intValue;
        }
        // Gives 0 when setServiceHostType has never stored a value; no range is enforced, so any
        // int written comes back unchanged.
        int result = PalApplication.getContext().getSharedPreferences(ABTEST, 0).getInt("ServiceHostType", 0);
        AppMethodBeat.o(69761);
        return result;
    }

    public static void setServiceHostType(int serviceHostType) {
        AppMethodBeat.i(69760);
        // The int argument is boxed as an Integer for the proxy, with Integer.TYPE as the
        // parameter type.
        if (PatchProxy.proxy(new Object[]{new Integer(serviceHostType)}, null, changeQuickRedirect, true, 8644, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69760);
            return;
        }
        SharedPreferences.Editor editor = PalApplication.getContext().getSharedPreferences(ABTEST, 0).edit();
        // Stored with putInt under "ServiceHostType", the key getServiceHostType reads with
        // getInt; storing another type under this key would make getInt fail.
        editor.putInt("ServiceHostType", serviceHostType);
        editor.commit();
        AppMethodBeat.o(69760);
    }

    public static boolean getIsShow_Account_Invite() {
        AppMethodBeat.i(69763);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8647, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(69763);
            return booleanValue;
        }
        // Gives false until setIsShow_Account_Invite has stored a value.
        boolean isShow_Account_Invite = PalApplication.getContext().getSharedPreferences(ABTEST, 0).getBoolean("IsShow_Account_Invite", false);
        AppMethodBeat.o(69763);
        return isShow_Account_Invite;
    }

    public static void setIsShow_Account_Invite(boolean isShow_Account_Invite) {
        AppMethodBeat.i(69762);
        if (PatchProxy.proxy(new Object[]{new Byte(isShow_Account_Invite ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8646, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69762);
            return;
        }
        SharedPreferences.Editor editor = PalApplication.getContext().getSharedPreferences(ABTEST, 0).edit();
        // Writes the key that getIsShow_Account_Invite reads; the key's spelling, including its
        // case, must match the getter's.
        editor.putBoolean("IsShow_Account_Invite", isShow_Account_Invite);
        editor.commit();
        AppMethodBeat.o(69762);
    }

    public static boolean getIsShow_Account_Coupon() {
        AppMethodBeat.i(69765);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8649, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(69765);
            return booleanValue;
        }
        // Gives false when "IsShow_Account_Coupon" is absent.
        boolean isShow_Account_Coupon = PalApplication.getContext().getSharedPreferences(ABTEST, 0).getBoolean("IsShow_Account_Coupon", false);
        AppMethodBeat.o(69765);
        return isShow_Account_Coupon;
    }

    public static void setIsShow_Account_Coupon(boolean isShow_Account_Coupon) {
        AppMethodBeat.i(69764);
        if (PatchProxy.proxy(new Object[]{new Byte(isShow_Account_Coupon ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8648, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69764);
            return;
        }
        SharedPreferences.Editor editor = PalApplication.getContext().getSharedPreferences(ABTEST, 0).edit();
        // Written and committed synchronously, like every other setter in this class.
        editor.putBoolean("IsShow_Account_Coupon", isShow_Account_Coupon);
        editor.commit();
        AppMethodBeat.o(69764);
    }

    public static boolean getCan_Account_Invite() {
        AppMethodBeat.i(69767);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8651, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(69767);
            return booleanValue;
        }
        // Gives false when "Can_Account_Invite" was never set.
        boolean can_Account_Invite = PalApplication.getContext().getSharedPreferences(ABTEST, 0).getBoolean("Can_Account_Invite", false);
        AppMethodBeat.o(69767);
        return can_Account_Invite;
    }

    public static void setCan_Account_Invite(boolean can_Account_Invite) {
        AppMethodBeat.i(69766);
        if (PatchProxy.proxy(new Object[]{new Byte(can_Account_Invite ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8650, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69766);
            return;
        }
        SharedPreferences.Editor editor = PalApplication.getContext().getSharedPreferences(ABTEST, 0).edit();
        editor.putBoolean("Can_Account_Invite", can_Account_Invite);
        editor.commit();
        AppMethodBeat.o(69766);
    }

    public static String getAccount_Invite_EndTime() {
        AppMethodBeat.i(69769);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8653, new Class[0], String.class);
        if (proxy.isSupported) {
            String str = (String) proxy.result;
            AppMethodBeat.o(69769);
            return str;
        }
        // When the key is absent, the hard-coded default string in this call is returned rather
        // than null, and callers receive that text as it is.
        String account_Invite_EndTime = PalApplication.getContext().getSharedPreferences(ABTEST, 0).getString("Account_Invite_EndTime", "2018-09-30");
        AppMethodBeat.o(69769);
        return account_Invite_EndTime;
    }

    public static void setAccount_Invite_EndTime(String account_Invite_EndTime) {
        AppMethodBeat.i(69768);
        if (PatchProxy.proxy(new Object[]{account_Invite_EndTime}, null, changeQuickRedirect, true, 8652, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69768);
            return;
        }
        SharedPreferences.Editor editor = PalApplication.getContext().getSharedPreferences(ABTEST, 0).edit();
        // With SharedPreferences, putString with a null value removes the key, so passing null
        // makes the getter return its default again.
        editor.putString("Account_Invite_EndTime", account_Invite_EndTime);
        editor.commit();
        AppMethodBeat.o(69768);
    }

    public static boolean getIsPaymentV3() {
        AppMethodBeat.i(69771);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8655, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(69771);
            return booleanValue;
        }
        // The key is "isPayment", not a name containing V3; getIsPaymentV3 and setIsPaymentV3
        // share it, and it defaults to false.
        boolean isPayment = PalApplication.getContext().getSharedPreferences(ABTEST, 0).getBoolean("isPayment", false);
        AppMethodBeat.o(69771);
        return isPayment;
    }

    public static void setIsPaymentV3(boolean isPaymentV3) {
        AppMethodBeat.i(69770);
        if (PatchProxy.proxy(new Object[]{new Byte(isPaymentV3 ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8654, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69770);
            return;
        }
        SharedPreferences.Editor editor = PalApplication.getContext().getSharedPreferences(ABTEST, 0).edit();
        // Writes the same "isPayment" key that getIsPaymentV3 reads.
        editor.putBoolean("isPayment", isPaymentV3);
        editor.commit();
        AppMethodBeat.o(69770);
    }

    public static boolean getABTestPayPal() {
        AppMethodBeat.i(69773);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8657, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(69773);
            return booleanValue;
        }
        // Unlike the other boolean getters, this one defaults to true, so a device that never
        // stored "isPayPal" reports true.
        boolean isPayment = PalApplication.getContext().getSharedPreferences(ABTEST, 0).getBoolean("isPayPal", true);
        AppMethodBeat.o(69773);
        return isPayment;
    }

    public static void setABTestPayPal(boolean isPayPal) {
        AppMethodBeat.i(69772);
        if (PatchProxy.proxy(new Object[]{new Byte(isPayPal ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8656, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69772);
            return;
        }
        SharedPreferences.Editor editor = PalApplication.getContext().getSharedPreferences(ABTEST, 0).edit();
        // Storing false is the only way to make getABTestPayPal return false, since an absent key
        // reads as true.
        editor.putBoolean("isPayPal", isPayPal);
        editor.commit();
        AppMethodBeat.o(69772);
    }

    public static boolean getABTestUK_BUS() {
        AppMethodBeat.i(69775);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8659, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(69775);
            return booleanValue;
        }
        // Reads "isOpenUkBus", which defaults to false when absent.
        boolean isOpen = PalApplication.getContext().getSharedPreferences(ABTEST, 0).getBoolean("isOpenUkBus", false);
        AppMethodBeat.o(69775);
        return isOpen;
    }

    public static void setABTestUK_BUS(boolean isOpen) {
        AppMethodBeat.i(69774);
        if (PatchProxy.proxy(new Object[]{new Byte(isOpen ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8658, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69774);
            return;
        }
        SharedPreferences.Editor editor = PalApplication.getContext().getSharedPreferences(ABTEST, 0).edit();
        editor.putBoolean("isOpenUkBus", isOpen);
        editor.commit();
        AppMethodBeat.o(69774);
    }

    public static boolean getABTestGoogleAd_OrderList() {
        AppMethodBeat.i(69777);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8661, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(69777);
            return booleanValue;
        }
        // The getter and setter names differ, one with Open and one without, but both use the key
        // "isOpenGoogleAd_OrderList"; it defaults to false.
        boolean isOpen = PalApplication.getContext().getSharedPreferences(ABTEST, 0).getBoolean("isOpenGoogleAd_OrderList", false);
        AppMethodBeat.o(69777);
        return isOpen;
    }

    public static void setABTestOpenGoogleAd_OrderList(boolean isOpen) {
        AppMethodBeat.i(69776);
        if (PatchProxy.proxy(new Object[]{new Byte(isOpen ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8660, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69776);
            return;
        }
        SharedPreferences.Editor editor = PalApplication.getContext().getSharedPreferences(ABTEST, 0).edit();
        // Written under the same key that getABTestGoogleAd_OrderList reads, despite the different
        // method names.
        editor.putBoolean("isOpenGoogleAd_OrderList", isOpen);
        editor.commit();
        AppMethodBeat.o(69776);
    }

    public static boolean getABTestPalStore() {
        AppMethodBeat.i(69779);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8663, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(69779);
            return booleanValue;
        }
        // Reads "isOpenPalStore", which defaults to false when absent.
        boolean isOpen = PalApplication.getContext().getSharedPreferences(ABTEST, 0).getBoolean("isOpenPalStore", false);
        AppMethodBeat.o(69779);
        return isOpen;
    }

    public static void setABTestPalStore(boolean isOpen) {
        AppMethodBeat.i(69778);
        if (PatchProxy.proxy(new Object[]{new Byte(isOpen ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8662, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69778);
            return;
        }
        SharedPreferences.Editor editor = PalApplication.getContext().getSharedPreferences(ABTEST, 0).edit();
        // Written and committed under "isOpenPalStore", the key that getABTestPalStore reads.
        editor.putBoolean("isOpenPalStore", isOpen);
        editor.commit();
        AppMethodBeat.o(69778);
    }
}
