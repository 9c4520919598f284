/*
 * Keeps the user's profile and booking contact details behind static methods only. Most values go
 * to SharedPrefs under fixed string keys and need a Context; the member level and level JSON URL
 * go to CTKVStorage under the "_domain_profile" domain and need none. Booking name and email are
 * stored once per region, and the ForRegion methods route a region string to the matching
 * per-region getter or setter. User kind comes from UserPrefs: a quick-booking flag of 1 marks a
 * VIP, a non-empty auth value without that flag marks a registered user, and anyone else counts as
 * a guest. Every method except setLoginResponse first offers the call to PatchProxy and pairs
 * AppMethodBeat.i with AppMethodBeat.o on each exit path.
 */
package app.locale;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.others.TrainLoginResponseDataModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.storage.CTKVStorage;

import app.util2.SharedPrefs;
import app.util2.CommonUtil2;
import app.util2.StringUtils;
import app.util2.UserPrefs;

public class UserProfileStore {
    /**
     * Passed to every PatchProxy.proxy call in this class. When the proxy reports the call as
     * supported, the method returns the proxy's result, or returns at once if it is void, and
     * skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held only in memory. setLoginResponse writes it and nothing in this class persists it, so
     * the value does not survive the process ending.
     */
    public static TrainLoginResponseDataModel loginResponse;

    // str is the value to store, str2 the region type it belongs to
    public static void saveBookEmailForRegion(Context context, String str, String str2) {
        AppMethodBeat.i(2276);
        // AppMethodBeat.o runs before the early return so that the trace entry opened by
        // AppMethodBeat.i is closed on this path too.
        if (PatchProxy.proxy(new Object[]{context, str, str2}, null, changeQuickRedirect, true, 21222, new Class[]{Context.class, String.class, String.class}).isSupported) {
            AppMethodBeat.o(2276);
            return;
        }
        // Blank regions end here with nothing stored. The switch below needs a non-null region,
        // because switching on a null String throws NullPointerException.
        if (StringUtils.isBlank(str2)) {
            AppMethodBeat.o(2276);
            return;
        }
        switch (str2) {
            case "eu_bus":
                saveEuBusBookEmail(context, str);
                break;
            case "gb_train":
                saveBookEmail(context, str);
                break;
            case "gb_bus":
                saveGbBusBookEmail(context, str);
                break;
            case "eu_train":
                saveEuTrainBookEmail(context, str);
                break;
            default:
                break;
        }
        AppMethodBeat.o(2276);
    }

    /**
     * Holds the gb_train booking name under the unprefixed Book_Name key. saveBookNameForRegion
     * routes "gb_train" here, and getBookName reads the same key back.
     */
    public static void saveBookName(Context context, String str) {
        AppMethodBeat.i(2258);
        if (PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 21204, new Class[]{Context.class, String.class}).isSupported) {
            AppMethodBeat.o(2258);
        } else {
            SharedPrefs.putString(context, "Book_Name", str);
            AppMethodBeat.o(2258);
        }
    }

    // str is the value to store, str2 the region type it belongs to
    public static void saveBookNameForRegion(Context context, String str, String str2) {
        AppMethodBeat.i(2277);
        if (PatchProxy.proxy(new Object[]{context, str, str2}, null, changeQuickRedirect, true, 21223, new Class[]{Context.class, String.class, String.class}).isSupported) {
            AppMethodBeat.o(2277);
            return;
        }
        if (StringUtils.isBlank(str2)) {
            AppMethodBeat.o(2277);
            return;
        }
        switch (str2) {
            case "eu_bus":
                saveEuBusBookName(context, str);
                break;
            case "gb_train":
                saveBookName(context, str);
                break;
            case "gb_bus":
                saveGbBusBookName(context, str);
                break;
            case "eu_train":
                saveEuTrainBookName(context, str);
                break;
            default:
                break;
        }
        AppMethodBeat.o(2277);
    }

    /**
     * EU train keys carry only an EU_ prefix, unlike the EU_BUS_ and GB_BUS_ bus keys.
     * getEuTrainBookEmail must read this exact key.
     */
    public static void saveEuTrainBookEmail(Context context, String str) {
        AppMethodBeat.i(2268);
        if (PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 21214, new Class[]{Context.class, String.class}).isSupported) {
            AppMethodBeat.o(2268);
        } else {
            SharedPrefs.putString(context, "EU_Book_Email", str);
            AppMethodBeat.o(2268);
        }
    }

    /**
     * Writes EU_Book_Name, the key that getEuTrainBookName reads back. Renaming it here without
     * changing the getter would lose stored names.
     */
    public static void saveEuTrainBookName(Context context, String str) {
        AppMethodBeat.i(2266);
        if (PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 21212, new Class[]{Context.class, String.class}).isSupported) {
            AppMethodBeat.o(2266);
        } else {
            SharedPrefs.putString(context, "EU_Book_Name", str);
            AppMethodBeat.o(2266);
        }
    }

    /**
     * Writes EU_BUS_Book_Email, which getEuBusBookEmail reads back. The two key strings must stay
     * identical.
     */
    public static void saveEuBusBookEmail(Context context, String str) {
        AppMethodBeat.i(2272);
        if (PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 21218, new Class[]{Context.class, String.class}).isSupported) {
            AppMethodBeat.o(2272);
        } else {
            SharedPrefs.putString(context, "EU_BUS_Book_Email", str);
            AppMethodBeat.o(2272);
        }
    }

    /**
     * Writes EU_BUS_Book_Name, the key that getEuBusBookName and the "eu_bus" branch of
     * getBookNameForRegion read.
     */
    public static void saveEuBusBookName(Context context, String str) {
        AppMethodBeat.i(2270);
        if (PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 21216, new Class[]{Context.class, String.class}).isSupported) {
            AppMethodBeat.o(2270);
        } else {
            SharedPrefs.putString(context, "EU_BUS_Book_Name", str);
            AppMethodBeat.o(2270);
        }
    }

    /**
     * Writes GB_BUS_Book_Email. GB bus has its own prefixed key, while GB train uses the
     * unprefixed Book_Email.
     */
    public static void saveGbBusBookEmail(Context context, String str) {
        AppMethodBeat.i(2264);
        if (PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 21210, new Class[]{Context.class, String.class}).isSupported) {
            AppMethodBeat.o(2264);
        } else {
            SharedPrefs.putString(context, "GB_BUS_Book_Email", str);
            AppMethodBeat.o(2264);
        }
    }

    /**
     * Writes GB_BUS_Book_Name, kept apart from the unprefixed Book_Name that "gb_train" uses.
     */
    public static void saveGbBusBookName(Context context, String str) {
        AppMethodBeat.i(2262);
        if (PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 21208, new Class[]{Context.class, String.class}).isSupported) {
            AppMethodBeat.o(2262);
        } else {
            SharedPrefs.putString(context, "GB_BUS_Book_Name", str);
            AppMethodBeat.o(2262);
        }
    }

    public static void saveInviteCode(Context context, String str) {
        AppMethodBeat.i(2252);
        if (PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 21199, new Class[]{Context.class, String.class}).isSupported) {
            AppMethodBeat.o(2252);
        } else {
            SharedPrefs.putString(context, "InviteCode", str);
            AppMethodBeat.o(2252);
        }
    }

    /**
     * Goes to CTKVStorage rather than SharedPrefs, so no Context is needed. getUserLevelJsonUrl
     * reads the same domain and key.
     */
    public static void saveUserLevelJsonUrl(String str) {
        AppMethodBeat.i(2240);
        if (PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 21187, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2240);
        } else {
            CTKVStorage.getInstance().setString("_domain_profile", "user_levelJsonUrl", str);
            AppMethodBeat.o(2240);
        }
    }

    /**
     * getLoginChannel returns -1 when no channel is stored, so a saved -1 cannot be told apart
     * from no value at all.
     */
    public static void saveLoginChannel(Context context, int i) {
        AppMethodBeat.i(2256);
        if (PatchProxy.proxy(new Object[]{context, new Integer(i)}, null, changeQuickRedirect, true, 21202, new Class[]{Context.class, Integer.TYPE}).isSupported) {
            AppMethodBeat.o(2256);
        } else {
            SharedPrefs.putInt(context, "Login_Channel", i);
            AppMethodBeat.o(2256);
        }
    }

    /**
     * The stored level is read back only for registered users. getMemberLevel returns 1 for guests
     * and VIP users, whatever was saved here.
     */
    public static void saveMemberLevel(int i) {
        AppMethodBeat.i(2242);
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, null, changeQuickRedirect, true, 21189, new Class[]{Integer.TYPE}).isSupported) {
            AppMethodBeat.o(2242);
        } else {
            // The domain and key must match the ones in getMemberLevel, or the saved level is
            // never read.
            CTKVStorage.getInstance().setInt("_domain_profile", "user_memberLevel", i);
            AppMethodBeat.o(2242);
        }
    }

    public static void saveRegisterEmail(Context context, String str) {
        AppMethodBeat.i(2250);
        if (PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 21197, new Class[]{Context.class, String.class}).isSupported) {
            AppMethodBeat.o(2250);
        } else {
            SharedPrefs.putString(context, "Register_Email", str);
            AppMethodBeat.o(2250);
        }
    }

    public static void saveUdlCode(Context context, String str) {
        AppMethodBeat.i(2254);
        if (PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 21200, new Class[]{Context.class, String.class}).isSupported) {
            AppMethodBeat.o(2254);
        } else {
            SharedPrefs.putString(context, "UdlCode", str);
            AppMethodBeat.o(2254);
        }
    }

    /**
     * Replaces the in-memory response directly, with no patch check or tracing. Passing null
     * clears it.
     */
    public static void setLoginResponse(TrainLoginResponseDataModel trainLoginResponseDataModel) {
        loginResponse = trainLoginResponseDataModel;
    }

    /**
     * Updates only the first-name key. Uk_Name keeps its old value until saveUkFullName rebuilds
     * it.
     */
    public static void saveUkFirstName(Context context, String str) {
        AppMethodBeat.i(2235);
        if (PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 21182, new Class[]{Context.class, String.class}).isSupported) {
            AppMethodBeat.o(2235);
        } else {
            SharedPrefs.putString(context, "Uk_First_Name", str);
            AppMethodBeat.o(2235);
        }
    }

    /**
     * Updates only the last-name key. Call saveUkFullName afterwards if Uk_Name should reflect the
     * change.
     */
    public static void saveUkLastName(Context context, String str) {
        AppMethodBeat.i(2237);
        if (PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 21184, new Class[]{Context.class, String.class}).isSupported) {
            AppMethodBeat.o(2237);
        } else {
            SharedPrefs.putString(context, "Uk_Last_Name", str);
            AppMethodBeat.o(2237);
        }
    }

    /**
     * Rebuilds Uk_Name from the stored first and last names, so it must run after saveUkFirstName
     * and saveUkLastName. It overwrites any value set with saveUkName. Examples: "Ann" and "Lee"
     * give "Ann Lee", blank and "Lee" give "Lee", "Ann" and blank give "Ann", and both blank give
     * "".
     */
    public static void saveUkFullName(Context context) {
        AppMethodBeat.i(2234);
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 21181, new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(2234);
        } else {
            // Full name is "first last", leaving out the space when either part is blank
            String firstName = !StringUtils.isBlank(getUkFirstName(context)) ? getUkFirstName(context) : "";
            // The last name picks the branch. If it is blank, the result is firstName alone,
            // already "" when blank; otherwise the space is added only when firstName is not
            // blank.
            SharedPrefs.putString(context, "Uk_Name", !StringUtils.isBlank(getUkLastName(context)) ? firstName + (!StringUtils.isBlank(firstName) ? " " : "") + getUkLastName(context) : firstName);
            AppMethodBeat.o(2234);
        }
    }

    /**
     * Writes Uk_Name directly without touching the first and last name keys. A later
     * saveUkFullName call replaces it.
     */
    public static void saveUkName(Context context, String str) {
        AppMethodBeat.i(2233);
        if (PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 21180, new Class[]{Context.class, String.class}).isSupported) {
            AppMethodBeat.o(2233);
        } else {
            SharedPrefs.putString(context, "Uk_Name", str);
            AppMethodBeat.o(2233);
        }
    }

    /**
     * The key is spelled UK_Birth_Date, in upper case, unlike the Uk_ name keys. saveUkBirthDate
     * uses the same spelling, and the two must match exactly.
     */
    public static String getUkBirthDate(Context context) {
        AppMethodBeat.i(2244);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 21191, new Class[]{Context.class});
        if (proxy.isSupported) {
            String str = (String) proxy.result;
            AppMethodBeat.o(2244);
            return str;
        }
        String stringOrDefault = SharedPrefs.getStringOrDefault(context, "UK_Birth_Date", "");
        AppMethodBeat.o(2244);
        return stringOrDefault;
    }

    /**
     * Passes "" as the default, as every SharedPrefs string getter in this class does, so callers
     * get an empty string rather than null.
     */
    public static String getBookEmail(Context context) {
        AppMethodBeat.i(2259);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 21205, new Class[]{Context.class});
        if (proxy.isSupported) {
            String str = (String) proxy.result;
            AppMethodBeat.o(2259);
            return str;
        }
        String stringOrDefault = SharedPrefs.getStringOrDefault(context, "Book_Email", "");
        AppMethodBeat.o(2259);
        return stringOrDefault;
    }

    /**
     * Returns "" for a blank or unrecognised region, so a caller cannot tell an unknown region
     * from a region with no saved email. For example, "gb_bus" reads GB_BUS_Book_Email through
     * getGbBusBookEmail.
     */
    public static String getBookEmailForRegion(Context context, String str) {
        AppMethodBeat.i(2274);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 21220, new Class[]{Context.class, String.class});
        if (proxy.isSupported) {
            String str2 = (String) proxy.result;
            AppMethodBeat.o(2274);
            return str2;
        } else if (StringUtils.isBlank(str)) {
            AppMethodBeat.o(2274);
            return "";
        } else {
            // Starts as "" so that the default branch, taken for any region outside the four
            // cases, returns an empty string.
            String bookEmail = "";
            switch (str) {
                case "eu_bus":
                    bookEmail = getEuBusBookEmail(context);
                    break;
                case "gb_train":
                    bookEmail = getBookEmail(context);
                    break;
                case "gb_bus":
                    bookEmail = getGbBusBookEmail(context);
                    break;
                case "eu_train":
                    bookEmail = getEuTrainBookEmail(context);
                    break;
                default:
                    break;
            }
            AppMethodBeat.o(2274);
            return bookEmail;
        }
    }

    /**
     * Reads the unprefixed Book_Name key, which is the gb_train slot used by getBookNameForRegion.
     */
    public static String getBookName(Context context) {
        AppMethodBeat.i(2257);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 21203, new Class[]{Context.class});
        if (proxy.isSupported) {
            String str = (String) proxy.result;
            AppMethodBeat.o(2257);
            return str;
        }
        String stringOrDefault = SharedPrefs.getStringOrDefault(context, "Book_Name", "");
        AppMethodBeat.o(2257);
        return stringOrDefault;
    }

    /**
     * Same routing as getBookEmailForRegion, but for names. A blank or unknown region yields "",
     * and "gb_train" resolves to getBookName.
     */
    public static String getBookNameForRegion(Context context, String str) {
        AppMethodBeat.i(2275);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 21221, new Class[]{Context.class, String.class});
        if (proxy.isSupported) {
            String str2 = (String) proxy.result;
            AppMethodBeat.o(2275);
            return str2;
        } else if (StringUtils.isBlank(str)) {
            AppMethodBeat.o(2275);
            return "";
        } else {
            // The "" default covers regions that match none of the cases.
            String bookName = "";
            switch (str) {
                case "eu_bus":
                    bookName = getEuBusBookName(context);
                    break;
                case "gb_train":
                    bookName = getBookName(context);
                    break;
                case "gb_bus":
                    bookName = getGbBusBookName(context);
                    break;
                case "eu_train":
                    bookName = getEuTrainBookName(context);
                    break;
                default:
                    break;
            }
            AppMethodBeat.o(2275);
            return bookName;
        }
    }

    /**
     * Reads EU_Book_Email, the key saveEuTrainBookEmail writes, with "" as the default.
     */
    public static String getEuTrainBookEmail(Context context) {
        AppMethodBeat.i(2267);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 21213, new Class[]{Context.class});
        if (proxy.isSupported) {
            String str = (String) proxy.result;
            AppMethodBeat.o(2267);
            return str;
        }
        String stringOrDefault = SharedPrefs.getStringOrDefault(context, "EU_Book_Email", "");
        AppMethodBeat.o(2267);
        return stringOrDefault;
    }

    public static String getEuTrainBookName(Context context) {
        AppMethodBeat.i(2265);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 21211, new Class[]{Context.class});
        if (proxy.isSupported) {
            String str = (String) proxy.result;
            AppMethodBeat.o(2265);
            return str;
        }
        String stringOrDefault = SharedPrefs.getStringOrDefault(context, "EU_Book_Name", "");
        AppMethodBeat.o(2265);
        return stringOrDefault;
    }

    /**
     * Reads EU_BUS_Book_Email with "" as the default. This is the "eu_bus" branch of
     * getBookEmailForRegion.
     */
    public static String getEuBusBookEmail(Context context) {
        AppMethodBeat.i(2271);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 21217, new Class[]{Context.class});
        if (proxy.isSupported) {
            String str = (String) proxy.result;
            AppMethodBeat.o(2271);
            return str;
        }
        String stringOrDefault = SharedPrefs.getStringOrDefault(context, "EU_BUS_Book_Email", "");
        AppMethodBeat.o(2271);
        return stringOrDefault;
    }

    public static String getEuBusBookName(Context context) {
        AppMethodBeat.i(2269);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 21215, new Class[]{Context.class});
        if (proxy.isSupported) {
            String str = (String) proxy.result;
            AppMethodBeat.o(2269);
            return str;
        }
        String stringOrDefault = SharedPrefs.getStringOrDefault(context, "EU_BUS_Book_Name", "");
        AppMethodBeat.o(2269);
        return stringOrDefault;
    }

    /**
     * Reads GB_BUS_Book_Email, separate from the unprefixed gb_train email key.
     */
    public static String getGbBusBookEmail(Context context) {
        AppMethodBeat.i(2263);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 21209, new Class[]{Context.class});
        if (proxy.isSupported) {
            String str = (String) proxy.result;
            AppMethodBeat.o(2263);
            return str;
        }
        String stringOrDefault = SharedPrefs.getStringOrDefault(context, "GB_BUS_Book_Email", "");
        AppMethodBeat.o(2263);
        return stringOrDefault;
    }

    public static String getGbBusBookName(Context context) {
        AppMethodBeat.i(2261);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 21207, new Class[]{Context.class});
        if (proxy.isSupported) {
            String str = (String) proxy.result;
            AppMethodBeat.o(2261);
            return str;
        }
        String stringOrDefault = SharedPrefs.getStringOrDefault(context, "GB_BUS_Book_Name", "");
        AppMethodBeat.o(2261);
        return stringOrDefault;
    }

    /**
     * Unlike the SharedPrefs getters, this passes null as the default, so callers must handle null
     * when no URL has been saved.
     */
    public static String getUserLevelJsonUrl() {
        AppMethodBeat.i(2241);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21188, new Class[0]);
        if (proxy.isSupported) {
            String str = (String) proxy.result;
            AppMethodBeat.o(2241);
            return str;
        }
        String string = CTKVStorage.getInstance().getString("_domain_profile", "user_levelJsonUrl", null);
        AppMethodBeat.o(2241);
        return string;
    }

    public static int getLoginChannel(Context context) {
        AppMethodBeat.i(2255);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 21201, new Class[]{Context.class});
        if (proxy.isSupported) {
            int intValue = ((Integer) proxy.result).intValue();
            AppMethodBeat.o(2255);
            return intValue;
        }
        // -1 is the default for an unsaved channel, matching the note on saveLoginChannel.
        int intOrDefault = SharedPrefs.getIntOrDefault(context, "Login_Channel", -1);
        AppMethodBeat.o(2255);
        return intOrDefault;
    }

    /**
     * The result is never below the default of 1 for anyone who is not registered. Guests and VIP
     * users get 1 because isRegisteredUser is false for them, and registered users get the saved
     * level, or 1 if none is saved. Example: a stored level 3 returns 3 for a registered user but
     * 1 once the quick-booking flag is 1.
     */
    public static int getMemberLevel() {
        AppMethodBeat.i(2243);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21190, new Class[0]);
        if (proxy.isSupported) {
            int intValue = ((Integer) proxy.result).intValue();
            AppMethodBeat.o(2243);
            return intValue;
        } else if (!isRegisteredUser()) {
            AppMethodBeat.o(2243);
            return 1;
        } else {
            // The default of 1 matches the value returned above for users who are not registered.
            int i = CTKVStorage.getInstance().getInt("_domain_profile", "user_memberLevel", 1);
            AppMethodBeat.o(2243);
            return i;
        }
    }

    /**
     * Reads Register_Email with "" as the default. It is separate from the booking email keys.
     */
    public static String getRegisterEmail(Context context) {
        AppMethodBeat.i(2249);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 21196, new Class[]{Context.class});
        if (proxy.isSupported) {
            String str = (String) proxy.result;
            AppMethodBeat.o(2249);
            return str;
        }
        String stringOrDefault = SharedPrefs.getStringOrDefault(context, "Register_Email", "");
        AppMethodBeat.o(2249);
        return stringOrDefault;
    }

    /**
     * Returns the UserPrefs auth value itself, the same value that isRegisteredUser tests for
     * emptiness.
     */
    public static String getCurrentAccountId() {
        AppMethodBeat.i(2229);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21176, new Class[0]);
        if (proxy.isSupported) {
            String str = (String) proxy.result;
            AppMethodBeat.o(2229);
            return str;
        }
        String auth = UserPrefs.getInstance().getAuth();
        AppMethodBeat.o(2229);
        return auth;
    }

    public static String getUkFirstName(Context context) {
        AppMethodBeat.i(2236);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 21183, new Class[]{Context.class});
        if (proxy.isSupported) {
            String str = (String) proxy.result;
            AppMethodBeat.o(2236);
            return str;
        }
        String stringOrDefault = SharedPrefs.getStringOrDefault(context, "Uk_First_Name", "");
        AppMethodBeat.o(2236);
        return stringOrDefault;
    }

    /**
     * Reads User_Id from SharedPrefs with "" as the default. This class only reads that key.
     */
    public static String getUserId(Context context) {
        AppMethodBeat.i(2230);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 21177, new Class[]{Context.class});
        if (proxy.isSupported) {
            String str = (String) proxy.result;
            AppMethodBeat.o(2230);
            return str;
        }
        String stringOrDefault = SharedPrefs.getStringOrDefault(context, "User_Id", "");
        AppMethodBeat.o(2230);
        return stringOrDefault;
    }

    // Percentage of first name, last name and birth date that are filled in
    public static int getUkCompletionPercent(Context context) {
        AppMethodBeat.i(2273);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 21219, new Class[]{Context.class});
        if (proxy.isSupported) {
            int intValue = ((Integer) proxy.result).intValue();
            AppMethodBeat.o(2273);
            return intValue;
        }
        // Stays 0 when no field is filled, because the switch has no case for a count of 0.
        int i = 0;
        int i2 = !StringUtils.isBlank(getUkFirstName(context)) ? 0 + 1 : 0;
        if (!StringUtils.isBlank(getUkLastName(context))) {
            i2++;
        }
        if (!StringUtils.isBlank(getUkBirthDate(context))) {
            i2++;
        }
        // Example: first name "Ann", a blank last name and a saved birth date give a count of 2,
        // so the result is 66.
        switch (i2) {
            case 1:
                i = 33;
                break;
            case 2:
                i = 66;
                break;
            case 3:
                i = 100;
                break;
        }
        AppMethodBeat.o(2273);
        return i;
    }

    public static String getUkLastName(Context context) {
        AppMethodBeat.i(2238);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 21185, new Class[]{Context.class});
        if (proxy.isSupported) {
            String str = (String) proxy.result;
            AppMethodBeat.o(2238);
            return str;
        }
        String stringOrDefault = SharedPrefs.getStringOrDefault(context, "Uk_Last_Name", "");
        AppMethodBeat.o(2238);
        return stringOrDefault;
    }

    public static String getUkName(Context context) {
        AppMethodBeat.i(2232);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 21179, new Class[]{Context.class});
        if (proxy.isSupported) {
            String str = (String) proxy.result;
            AppMethodBeat.o(2232);
            return str;
        }
        String stringOrDefault = SharedPrefs.getStringOrDefault(context, "Uk_Name", "");
        AppMethodBeat.o(2232);
        return stringOrDefault;
    }

    /**
     * True only when the auth value is non-empty and the quick-booking flag is not 1. A VIP is
     * therefore not counted as registered even while holding an auth value.
     */
    public static boolean isRegisteredUser() {
        AppMethodBeat.i(2226);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21173, new Class[0]);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(2226);
            return booleanValue;
        }
        boolean z = false;
        // The order matters little for the result, but isVipUser is called only when auth is
        // non-empty, because && short-circuits.
        if (!CommonUtil2.isEmpty(UserPrefs.getInstance().getAuth()) && !isVipUser()) {
            z = true;
        }
        AppMethodBeat.o(2226);
        return z;
    }

    /**
     * VIP means a UserPrefs quick-booking value of exactly 1; any other value is not VIP. The auth
     * value is not checked here.
     */
    public static boolean isVipUser() {
        AppMethodBeat.i(2227);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21174, new Class[0]);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(2227);
            return booleanValue;
        }
        boolean isQuickLogin = UserPrefs.getInstance().getQuickBooking() == 1;
        AppMethodBeat.o(2227);
        return isQuickLogin;
    }

    /**
     * The plain negation of isRegisteredUser, so it is true both for users with empty auth and for
     * VIP users with the quick-booking flag set.
     */
    public static boolean isGuestUser() {
        AppMethodBeat.i(2228);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21175, new Class[0]);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(2228);
            return booleanValue;
        }
        boolean z = !isRegisteredUser();
        AppMethodBeat.o(2228);
        return z;
    }

    /**
     * Uses the UK_Birth_Date spelling that getUkBirthDate and getUkCompletionPercent read back.
     */
    public static void saveUkBirthDate(Context context, String str) {
        AppMethodBeat.i(2239);
        if (PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 21186, new Class[]{Context.class, String.class}).isSupported) {
            AppMethodBeat.o(2239);
        } else {
            SharedPrefs.putString(context, "UK_Birth_Date", str);
            AppMethodBeat.o(2239);
        }
    }

    /**
     * The gb_train email slot under the unprefixed Book_Email key. saveBookEmailForRegion routes
     * "gb_train" here.
     */
    public static void saveBookEmail(Context context, String str) {
        AppMethodBeat.i(2260);
        if (PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 21206, new Class[]{Context.class, String.class}).isSupported) {
            AppMethodBeat.o(2260);
        } else {
            SharedPrefs.putString(context, "Book_Email", str);
            AppMethodBeat.o(2260);
        }
    }
}
