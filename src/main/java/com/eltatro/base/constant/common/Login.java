/*
 * Stores the signed-in user's profile and per-route booking contact details as key/value pairs
 * through PreferencesUtils, and answers whether a session exists from the auth value held by
 * SharePreUtils. Each public static method first asks Robust's PatchProxy.proxy whether a loaded
 * patch handles the call, and if so it returns the patched result. Otherwise it reads or writes
 * one preference key named by the constants below. The typed getBookName, getBookEmail,
 * setBookName and setBookEmail route a line type string to one of four key groups.
 * setUserName(Context) and getUserInfoPercent derive their values from the stored first name, last
 * name and birth date, and every method brackets its work with matching AppMethodBeat.i and
 * AppMethodBeat.o calls on each return path.
 */
package com.eltatro.base.constant.common;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.PreferencesUtils;
import com.eltatro.base.util.util.PubFun;
import com.eltatro.base.util.util.SharePreUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 登录
 */
public class Login {
    //用户ID
    public static final String User_Id = "User_Id";
    //用户姓名
    public static final String User_Name = "Uk_Name";
    //用户的名、姓和生日
    public static final String User_First_Name = "Uk_First_Name";
    /**
     * Stored data is found by the string value, not by the constant name, and several differ
     * (User_Last_Name is "Uk_Last_Name"). Changing a value leaves whatever was saved under the old
     * string unreachable from these getters.
     */
    public static final String User_Last_Name = "Uk_Last_Name";
    /**
     * The birth date is kept as a plain string; nothing in this class parses it or checks its
     * format.
     */
    public static final String Birth_Date = "UK_Birth_Date";
    //book用户姓名
    public static final String Book_Name = "Book_Name";
    /**
     * Per-route name keys. The typed getBookName/setBookName send "eu_train" here, "eu_bus" to
     * EU_BUS_Book_Name and "gb_bus" to GB_BUS_Book_Name, while "gb_train" uses the unprefixed
     * Book_Name above.
     */
    public static final String EU_Book_Name = "EU_Book_Name";
    public static final String EU_BUS_Book_Name = "EU_BUS_Book_Name";
    public static final String GB_BUS_Book_Name = "GB_BUS_Book_Name";
    //登录渠道
    public static final String Login_Channel = "Login_Channel";
    //book email地址
    public static final String Book_Email = "Book_Email";
    /**
     * Per-route email keys, chosen by the same four type strings as the name keys: "eu_train"
     * here, "eu_bus" and "gb_bus" below, and "gb_train" on the unprefixed Book_Email.
     */
    public static final String EU_Book_Email = "EU_Book_Email";
    public static final String EU_BUS_Book_Email = "EU_BUS_Book_Email";
    public static final String GB_BUS_Book_Email = "GB_BUS_Book_Email";
    //注册 email
    public static final String Register_Email = "Register_Email";
    //注册 inviteCode
    public static final String InviteCode = "InviteCode";
    /**
     * The EU first and last names sit under their own keys, apart from the combined EU_Book_Name;
     * no method here builds one from the other.
     */
    public static final String EU_Book_First_Name = "EU_First_Name";
    public static final String EU_Book_Last_Name = "EU_Last_Name";

    /**
     * Robust's redirect hook. PatchProxy.proxy consults it at the top of every method, and when a
     * patch supports that method its result is used in place of the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //登录渠道的默认值
    public static final int isLogin = -1;

    /**
     * Treats a session as present when the auth value from SharePreUtils is non-empty by
     * PubFun.emptyOrNull. It takes no Context, and no setter in this class writes that auth value.
     */
    public static boolean isLogin() {
        AppMethodBeat.i(65410);
        Boolean result;
        // The arguments are boxed into an Object array, the receiver is null because the method is
        // static, and the Class array gives the parameter types with boolean.class as the return
        // type. Each method passes its own constant here.
        PatchProxyResult params = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4555,
                new Class[0], boolean.class);
        // The early return also calls AppMethodBeat.o with the same number as the i call above, so
        // the enter/exit pair stays matched whichever path leaves the method.
        if (params.isSupported) {
            boolean supported = (boolean) params.result;
            AppMethodBeat.o(65410);
            return supported;
        }

        // Example: an auth value of "" makes emptyOrNull true, so the result is false; any
        // non-empty token gives true. The token's content is not checked.
        result = !PubFun.emptyOrNull(SharePreUtils.newInstance().getAuth());
        AppMethodBeat.o(65410);
        return result;
    }

    /**
     * Returns the auth value exactly as SharePreUtils holds it, without the emptiness test that
     * isLogin applies. Callers may therefore get back an empty value when no session exists.
     */
    public static String getUserAuth() {
        AppMethodBeat.i(65411);
        PatchProxyResult params = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4556,
                new Class[0], String.class);
        if (params.isSupported) {
            String result = (String) params.result;
            AppMethodBeat.o(65411);
            return result;
        }
        String auth = SharePreUtils.newInstance().getAuth();
        AppMethodBeat.o(65411);
        return auth;
    }

    /**
     * Returns "" when nothing has been stored under "User_Id", so a missing id and one saved as an
     * empty string look the same to callers.
     */
    public static String getUserId(Context context) {
        AppMethodBeat.i(65412);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4557,
                new Class[]{Context.class}, String.class);
        if (params.isSupported) {
            String result = (String) params.result;
            AppMethodBeat.o(65412);
            return result;
        }
        String userId = PreferencesUtils.getString(context, User_Id, "");
        AppMethodBeat.o(65412);
        return userId;
    }

    /**
     * The value is written as given, with no emptiness check; storing "" makes getUserId report no
     * id.
     */
    public static void setUserId(Context context, String session) {
        AppMethodBeat.i(65413);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context, session}, null, changeQuickRedirect, true,
                4558, new Class[]{Context.class, String.class}, void.class);
        if (params.isSupported) {
            AppMethodBeat.o(65413);
            return;
        }
        PreferencesUtils.putString(context, User_Id, session);
        AppMethodBeat.o(65413);
    }

    /**
     * Reads the display name under "Uk_Name". Both setUserName overloads write this key, so it
     * holds whichever of them ran last.
     */
    public static String getUserName(Context context) {
        AppMethodBeat.i(65414);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4559,
                new Class[]{Context.class}, String.class);
        if (params.isSupported) {
            String result = (String) params.result;
            AppMethodBeat.o(65414);
            return result;
        }
        String userName = PreferencesUtils.getString(context, User_Name, "");
        AppMethodBeat.o(65414);
        return userName;
    }

    /**
     * Writes the caller's text verbatim. It replaces any name that setUserName(Context) built from
     * the first and last names, and a later call to that overload replaces this one.
     */
    public static void setUserName(Context context, String username) {
        AppMethodBeat.i(65415);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context, username}, null, changeQuickRedirect, true,
                4560, new Class[]{Context.class, String.class}, void.class);
        if (params.isSupported) {
            AppMethodBeat.o(65415);
            return;
        }
        PreferencesUtils.putString(context, User_Name, username);
        AppMethodBeat.o(65415);
    }

    /**
     * An empty result counts as missing both in getUserInfoPercent and when setUserName(Context)
     * composes the display name.
     */
    public static String getUserFirstName(Context context) {
        AppMethodBeat.i(65418);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4563,
                new Class[]{Context.class}, String.class);
        if (params.isSupported) {
            String result = (String) params.result;
            AppMethodBeat.o(65418);
            return result;
        }
        String firstName = PreferencesUtils.getString(context, User_First_Name, "");
        AppMethodBeat.o(65418);
        return firstName;
    }

    /**
     * Changing the first name does not refresh the stored display name. Call setUserName(Context)
     * afterwards if User_Name has to follow it.
     */
    public static void setUserFirstName(Context context, String userFirstName) {
        AppMethodBeat.i(65417);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context, userFirstName}, null, changeQuickRedirect,
                true, 4562, new Class[]{Context.class, String.class}, void.class);
        if (params.isSupported) {
            AppMethodBeat.o(65417);
            return;
        }
        PreferencesUtils.putString(context, User_First_Name, userFirstName);
        AppMethodBeat.o(65417);
    }

    /**
     * Read by getUserInfoPercent and setUserName(Context); "" when unset.
     */
    public static String getUserLastName(Context context) {
        AppMethodBeat.i(65420);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4565,
                new Class[]{Context.class}, String.class);
        if (params.isSupported) {
            String result = (String) params.result;
            AppMethodBeat.o(65420);
            return result;
        }
        String lastName = PreferencesUtils.getString(context, User_Last_Name, "");
        AppMethodBeat.o(65420);
        return lastName;
    }

    /**
     * As with the first name, User_Name keeps its old value until setUserName(Context) runs again.
     */
    public static void setUserLastName(Context context, String userLastName) {
        AppMethodBeat.i(65419);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context, userLastName}, null, changeQuickRedirect,
                true, 4564, new Class[]{Context.class, String.class}, void.class);
        if (params.isSupported) {
            AppMethodBeat.o(65419);
            return;
        }
        PreferencesUtils.putString(context, User_Last_Name, userLastName);
        AppMethodBeat.o(65419);
    }

    /**
     * The third field counted by getUserInfoPercent, next to the first and last names.
     */
    public static String getBirthDate(Context context) {
        AppMethodBeat.i(65422);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4567,
                new Class[]{Context.class}, String.class);
        if (params.isSupported) {
            String result = (String) params.result;
            AppMethodBeat.o(65422);
            return result;
        }
        String birthDate = PreferencesUtils.getString(context, Birth_Date, "");
        AppMethodBeat.o(65422);
        return birthDate;
    }

    /**
     * Stored as the caller formats it; getUserInfoPercent only tests it for emptiness.
     */
    public static void setBirthDate(Context context, String birthDate) {
        AppMethodBeat.i(65421);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context, birthDate}, null, changeQuickRedirect, true,
                4566, new Class[]{Context.class, String.class}, void.class);
        if (params.isSupported) {
            AppMethodBeat.o(65421);
            return;
        }
        PreferencesUtils.putString(context, Birth_Date, birthDate);
        AppMethodBeat.o(65421);
    }

    /**
     * Unprefixed booking name, returned by getBookName(Context, String) for the "gb_train" type.
     */
    public static String getBookName(Context context) {
        AppMethodBeat.i(65433);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4578,
                new Class[]{Context.class}, String.class);
        if (params.isSupported) {
            String result = (String) params.result;
            AppMethodBeat.o(65433);
            return result;
        }
        String bookName = PreferencesUtils.getString(context, Book_Name, "");
        AppMethodBeat.o(65433);
        return bookName;
    }

    /**
     * Also reached from setBookName(Context, String, String) for "gb_train". The two-argument call
     * there resolves to this overload by arity, so it does not recurse.
     */
    public static void setBookName(Context context, String bookname) {
        AppMethodBeat.i(65434);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context, bookname}, null, changeQuickRedirect, true,
                4579, new Class[]{Context.class, String.class}, void.class);
        if (params.isSupported) {
            AppMethodBeat.o(65434);
            return;
        }
        PreferencesUtils.putString(context, Book_Name, bookname);
        AppMethodBeat.o(65434);
    }

    /**
     * EU train booking name, returned by the typed getter for "eu_train".
     */
    public static String getEUBookName(Context context) {
        AppMethodBeat.i(65441);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4586,
                new Class[]{Context.class}, String.class);
        if (params.isSupported) {
            String result = (String) params.result;
            AppMethodBeat.o(65441);
            return result;
        }
        String bookName = PreferencesUtils.getString(context, EU_Book_Name, "");
        AppMethodBeat.o(65441);
        return bookName;
    }


    /**
     * Written for "eu_train"; it is independent of EU_Book_First_Name and EU_Book_Last_Name.
     */
    public static void setEUBookName(Context context, String bookname) {
        AppMethodBeat.i(65442);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context, bookname}, null, changeQuickRedirect, true,
                4587, new Class[]{Context.class, String.class}, void.class);
        if (params.isSupported) {
            AppMethodBeat.o(65442);
            return;
        }
        PreferencesUtils.putString(context, EU_Book_Name, bookname);
        AppMethodBeat.o(65442);
    }

    /**
     * EU bus booking name, selected by the "eu_bus" type.
     */
    public static String getEU_BUS_BookName(Context context) {
        AppMethodBeat.i(65445);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4590,
                new Class[]{Context.class}, String.class);
        if (params.isSupported) {
            String result = (String) params.result;
            AppMethodBeat.o(65445);
            return result;
        }
        String bookName = PreferencesUtils.getString(context, EU_BUS_Book_Name, "");
        AppMethodBeat.o(65445);
        return bookName;
    }

    /**
     * Target of setBookName(Context, String, String) for "eu_bus".
     */
    public static void setEU_BUS_BookName(Context context, String bookname) {
        AppMethodBeat.i(65446);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context, bookname}, null, changeQuickRedirect, true,
                4591, new Class[]{Context.class, String.class}, void.class);
        if (params.isSupported) {
            AppMethodBeat.o(65446);
            return;
        }
        PreferencesUtils.putString(context, EU_BUS_Book_Name, bookname);
        AppMethodBeat.o(65446);
    }

    /**
     * Booking name for the "gb_bus" type.
     */
    public static String getGB_BUS_BookName(Context context) {
        AppMethodBeat.i(65437);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4582,
                new Class[]{Context.class}, String.class);
        if (params.isSupported) {
            String result = (String) params.result;
            AppMethodBeat.o(65437);
            return result;
        }
        String bookName = PreferencesUtils.getString(context, GB_BUS_Book_Name, "");
        AppMethodBeat.o(65437);
        return bookName;
    }

    /**
     * Target of the typed setter for "gb_bus".
     */
    public static void setGB_BUS_BookName(Context context, String bookname) {
        AppMethodBeat.i(65438);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context, bookname}, null, changeQuickRedirect, true,
                4583, new Class[]{Context.class, String.class}, void.class);
        if (params.isSupported) {
            AppMethodBeat.o(65438);
            return;
        }
        PreferencesUtils.putString(context, GB_BUS_Book_Name, bookname);
        AppMethodBeat.o(65438);
    }

    /**
     * Falls back to the isLogin constant, -1, when no channel has been stored, so -1 means no
     * channel is recorded. The constant only shares its name with the isLogin() method; that
     * method does not read this key.
     */
    public static int getLoginChannel(Context context) {
        AppMethodBeat.i(65431);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4576,
                new Class[]{Context.class}, int.class);
        if (params.isSupported) {
            int result = (int) params.result;
            AppMethodBeat.o(65431);
            return result;
        }
        int loginChannel = PreferencesUtils.getInt(context, Login_Channel, isLogin);
        AppMethodBeat.o(65431);
        return loginChannel;
    }

    /**
     * Any int is accepted, including -1, which readers cannot tell apart from an unset channel.
     */
    public static void setLoginChannel(Context context, int loginChannel) {
        AppMethodBeat.i(65432);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context, loginChannel}, null, changeQuickRedirect,
                true, 4577, new Class[]{Context.class, int.class}, void.class);
        if (params.isSupported) {
            AppMethodBeat.o(65432);
            return;
        }
        PreferencesUtils.putInt(context, Login_Channel, loginChannel);
        AppMethodBeat.o(65432);
    }

    /**
     * Booking email for "gb_train", stored under the unprefixed Book_Email key.
     */
    public static String getBookEmail(Context context) {
        AppMethodBeat.i(65435);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4580,
                new Class[]{Context.class}, String.class);
        if (params.isSupported) {
            String result = (String) params.result;
            AppMethodBeat.o(65435);
            return result;
        }
        String email = PreferencesUtils.getString(context, Book_Email, "");
        AppMethodBeat.o(65435);
        return email;
    }

    /**
     * Stores its second argument under Book_Email, and is reached from the typed setBookEmail for
     * "gb_train".
     */
    public static void setBookEmail(Context context, String bookname) {
        AppMethodBeat.i(65436);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context, bookname}, null, changeQuickRedirect, true,
                4581, new Class[]{Context.class, String.class}, void.class);
        if (params.isSupported) {
            AppMethodBeat.o(65436);
            return;
        }
        PreferencesUtils.putString(context, Book_Email, bookname);
        AppMethodBeat.o(65436);
    }

    /**
     * EU train booking email, returned for "eu_train".
     */
    public static String getEUBookEmail(Context context) {
        AppMethodBeat.i(65443);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4588,
                new Class[]{Context.class}, String.class);
        if (params.isSupported) {
            String result = (String) params.result;
            AppMethodBeat.o(65443);
            return result;
        }
        String email = PreferencesUtils.getString(context, EU_Book_Email, "");
        AppMethodBeat.o(65443);
        return email;
    }

    /**
     * Written by the typed setBookEmail for "eu_train".
     */
    public static void setEUBookEmail(Context context, String bookname) {
        AppMethodBeat.i(65444);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context, bookname}, null, changeQuickRedirect, true,
                4589, new Class[]{Context.class, String.class}, void.class);
        if (params.isSupported) {
            AppMethodBeat.o(65444);
            return;
        }
        PreferencesUtils.putString(context, EU_Book_Email, bookname);
        AppMethodBeat.o(65444);
    }

    /**
     * EU bus booking email, selected by "eu_bus".
     */
    public static String getEU_BUS_BookEmail(Context context) {
        AppMethodBeat.i(65447);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4592,
                new Class[]{Context.class}, String.class);
        if (params.isSupported) {
            String result = (String) params.result;
            AppMethodBeat.o(65447);
            return result;
        }
        String email = PreferencesUtils.getString(context, EU_BUS_Book_Email, "");
        AppMethodBeat.o(65447);
        return email;
    }

    /**
     * Written by the typed setBookEmail for "eu_bus".
     */
    public static void setEU_BUS_BookEmail(Context context, String bookname) {
        AppMethodBeat.i(65448);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context, bookname}, null, changeQuickRedirect, true,
                4593, new Class[]{Context.class, String.class}, void.class);
        if (params.isSupported) {
            AppMethodBeat.o(65448);
            return;
        }
        PreferencesUtils.putString(context, EU_BUS_Book_Email, bookname);
        AppMethodBeat.o(65448);
    }

    /**
     * Booking email for the "gb_bus" type.
     */
    public static String getGB_BUS_BookEmail(Context context) {
        AppMethodBeat.i(65439);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4584,
                new Class[]{Context.class}, String.class);
        if (params.isSupported) {
            String result = (String) params.result;
            AppMethodBeat.o(65439);
            return result;
        }
        String email = PreferencesUtils.getString(context, GB_BUS_Book_Email, "");
        AppMethodBeat.o(65439);
        return email;
    }

    /**
     * Written by the typed setBookEmail for "gb_bus".
     */
    public static void setGB_BUS_BookEmail(Context context, String bookname) {
        AppMethodBeat.i(65440);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context, bookname}, null, changeQuickRedirect, true,
                4585, new Class[]{Context.class, String.class}, void.class);
        if (params.isSupported) {
            AppMethodBeat.o(65440);
            return;
        }
        PreferencesUtils.putString(context, GB_BUS_Book_Email, bookname);
        AppMethodBeat.o(65440);
    }

    /**
     * Register_Email is kept apart from every booking email; nothing here copies a value from one
     * to the other.
     */
    public static String getRegisterEmail(Context context) {
        AppMethodBeat.i(65427);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4572,
                new Class[]{Context.class}, String.class);
        if (params.isSupported) {
            String result = (String) params.result;
            AppMethodBeat.o(65427);
            return result;
        }
        String email = PreferencesUtils.getString(context, Register_Email, "");
        AppMethodBeat.o(65427);
        return email;
    }

    /**
     * Overwrites the stored registration email with no format or emptiness check.
     */
    public static void setRegisterEmail(Context context, String registeremail) {
        AppMethodBeat.i(65428);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context, registeremail}, null, changeQuickRedirect,
                true, 4573, new Class[]{Context.class, String.class}, void.class);
        if (params.isSupported) {
            AppMethodBeat.o(65428);
            return;
        }
        PreferencesUtils.putString(context, Register_Email, registeremail);
        AppMethodBeat.o(65428);
    }

    /**
     * Returns "" when no invite code has been saved.
     */
    public static String getInviteCode(Context context) {
        AppMethodBeat.i(65429);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4574,
                new Class[]{Context.class}, String.class);
        if (params.isSupported) {
            String result = (String) params.result;
            AppMethodBeat.o(65429);
            return result;
        }

        String code = PreferencesUtils.getString(context, InviteCode, "");
        AppMethodBeat.o(65429);
        return code;
    }

    /**
     * Stores the code as given; passing "" makes getInviteCode report none.
     */
    public static void setInviteCode(Context context, String inviteCode) {
        AppMethodBeat.i(65430);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context, inviteCode}, null, changeQuickRedirect,
                true, 4575, new Class[]{Context.class, String.class}, void.class);
        if (params.isSupported) {
            AppMethodBeat.o(65430);
            return;
        }

        PreferencesUtils.putString(context, InviteCode, inviteCode);
        AppMethodBeat.o(65430);
    }

    /**
     * EU booking first name, read from its own key and never derived from EU_Book_Name.
     */
    public static String getEUBookFirstName(Context context) {
        AppMethodBeat.i(65424);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4569,
                new Class[]{Context.class}, String.class);
        if (params.isSupported) {
            String result = (String) params.result;
            AppMethodBeat.o(65424);
            return result;
        }
        String firstName = PreferencesUtils.getString(context, EU_Book_First_Name, "");
        AppMethodBeat.o(65424);
        return firstName;
    }

    /**
     * Writing here leaves EU_Book_Name as it was.
     */
    public static void setEUBookFirstName(Context context, String bookFirstname) {
        AppMethodBeat.i(65423);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context, bookFirstname}, null, changeQuickRedirect,
                true, 4568, new Class[]{Context.class, String.class}, void.class);
        if (params.isSupported) {
            AppMethodBeat.o(65423);
            return;
        }
        PreferencesUtils.putString(context, EU_Book_First_Name, bookFirstname);
        AppMethodBeat.o(65423);
    }

    /**
     * EU booking last name, paired with getEUBookFirstName.
     */
    public static String getEUBookLastName(Context context) {
        AppMethodBeat.i(65426);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4571,
                new Class[]{Context.class}, String.class);
        if (params.isSupported) {
            String result = (String) params.result;
            AppMethodBeat.o(65426);
            return result;
        }
        String lastName = PreferencesUtils.getString(context, EU_Book_Last_Name, "");
        AppMethodBeat.o(65426);
        return lastName;
    }

    /**
     * Writing here leaves EU_Book_Name as it was.
     */
    public static void setEUBookLastName(Context context, String bookLastname) {
        AppMethodBeat.i(65425);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context, bookLastname}, null, changeQuickRedirect,
                true, 4570, new Class[]{Context.class, String.class}, void.class);
        if (params.isSupported) {
            AppMethodBeat.o(65425);
            return;
        }
        PreferencesUtils.putString(context, EU_Book_Last_Name, bookLastname);
        AppMethodBeat.o(65425);
    }

    //获取用户信息的完整度
    public static int getUserInfoPercent(Context context) {
        AppMethodBeat.i(65449);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4594,
                new Class[]{Context.class}, int.class);
        if (params.isSupported) {
            int result = (int) params.result;
            AppMethodBeat.o(65449);
            return result;
        }
        // Counts how many of first name, last name and birth date are non-empty. Each one is read
        // through its own getter, so a patch on one of those getters also changes this count.
        int total = 0;
        if (!CommonUtils.isEmptyOrNull(getUserFirstName(context))) {
            total++;
        }
        if (!CommonUtils.isEmptyOrNull(getUserLastName(context))) {
            total++;
        }
        if (!CommonUtils.isEmptyOrNull(getBirthDate(context))) {
            total++;
        }

        // Maps the count to a percentage: 1→33, 2→66, 3→100, and 0 matches no case, so the initial
        // 0 is kept. Example: first name "Ann", empty last name and a stored birth date give total
        // 2, which returns 66.
        int percent = 0;
        switch (total) {
            case 1:
                percent = 33;
                break;
            case 2:
                percent = 66;
                break;
            case 3:
                percent = 100;
                break;
        }
        AppMethodBeat.o(65449);
        return percent;
    }

    //用user的名和姓拼出用户姓名
    public static void setUserName(Context context) {
        AppMethodBeat.i(65416);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4561,
                new Class[]{Context.class}, void.class);
        if (params.isSupported) {
            AppMethodBeat.o(65416);
            return;
        }
        // Each getter runs again after its emptiness test instead of being cached, so every name
        // costs two preference reads. The first name falls back to "".
        String firstName = CommonUtils.isEmptyOrNull(getUserFirstName(context)) ? "" : getUserFirstName(context);
        // A separating space is added only when both parts are present. "Ann" and "Lee" give "Ann
        // Lee"; an empty first name and "Lee" give "Lee"; "Ann" and an empty last name give "Ann".
        String lastName = CommonUtils.isEmptyOrNull(getUserLastName(context)) ? "" : (CommonUtils.isEmptyOrNull(firstName) ? "" : " ") + getUserLastName(context);
        // When both names are empty this stores "", replacing any display name that
        // setUserName(Context, String) had saved.
        PreferencesUtils.putString(context, User_Name, firstName + lastName);
        AppMethodBeat.o(65416);
    }

    //按线路类型获取预订人姓名
    public static String getBookName(Context context, String type) {
        AppMethodBeat.i(65451);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context, type}, null, changeQuickRedirect, true,
                4596, new Class[]{Context.class, String.class}, String.class);
        if (params.isSupported) {
            String result = (String) params.result;
            AppMethodBeat.o(65451);
            return result;
        }
        // The result stays "" for an empty type or one that no case matches.
        String bookname = "";
        // A String switch throws NullPointerException on a null value, so the switch below runs
        // only after type has passed this test.
        if (CommonUtils.isEmptyOrNull(type)) {
            AppMethodBeat.o(65451);
            return bookname;
        } else {
            // Matching is exact and case-sensitive; "EU_TRAIN", for example, falls to default and
            // yields "".
            switch (type) {
                case "eu_train":
                    bookname = getEUBookName(context);
                    break;
                case "eu_bus":
                    bookname = getEU_BUS_BookName(context);
                    break;
                case "gb_train":
                    // This calls the one-argument overload, not this method, so there is no
                    // recursion.
                    bookname = getBookName(context);
                    break;
                case "gb_bus":
                    bookname = getGB_BUS_BookName(context);
                    break;
                default:
                    break;
            }
        }

        AppMethodBeat.o(65451);
        return bookname;
    }

    //按线路类型获取预订人邮箱
    public static String getBookEmail(Context context, String type) {
        AppMethodBeat.i(65450);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context, type}, null, changeQuickRedirect, true,
                4595, new Class[]{Context.class, String.class}, String.class);
        if (params.isSupported) {
            String result = (String) params.result;
            AppMethodBeat.o(65450);
            return result;
        }
        // The result stays "" for an empty type or one that no case matches.
        String email = "";
        if (CommonUtils.isEmptyOrNull(type)) {
            AppMethodBeat.o(65450);
            return email;
        } else {
            // Uses the same four type strings as getBookName(Context, String); both switches, and
            // the two setters, must list the same types to stay in step.
            switch (type) {
                case "eu_train":
                    email = getEUBookEmail(context);
                    break;
                case "eu_bus":
                    email = getEU_BUS_BookEmail(context);
                    break;
                case "gb_train":
                    // Resolves to the one-argument getBookEmail, reading the unprefixed Book_Email
                    // key.
                    email = getBookEmail(context);
                    break;
                case "gb_bus":
                    email = getGB_BUS_BookEmail(context);
                    break;
                default:
                    break;
            }
        }
        AppMethodBeat.o(65450);
        return email;
    }

    //按线路类型保存预订人姓名
    public static void setBookName(Context context, String name, String type) {
        AppMethodBeat.i(65453);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context, name, type}, null, changeQuickRedirect,
                true, 4598, new Class[]{Context.class, String.class, String.class}, void.class);
        if (params.isSupported) {
            AppMethodBeat.o(65453);
            return;
        }
        // For an empty type, and for an unmatched one below, nothing is written and the call
        // returns with no signal that the name was not stored.
        if (CommonUtils.isEmptyOrNull(type)) {
            AppMethodBeat.o(65453);
            return;
        } else {
            switch (type) {
                case "eu_train":
                    setEUBookName(context, name);
                    break;
                case "eu_bus":
                    setEU_BUS_BookName(context, name);
                    break;
                case "gb_train":
                    // The two-argument setBookName runs here, so "gb_train" writes the unprefixed
                    // Book_Name key.
                    setBookName(context, name);
                    break;
                case "gb_bus":
                    setGB_BUS_BookName(context, name);
                    break;
                default:
                    break;
            }
        }
        AppMethodBeat.o(65453);
    }

    //按线路类型保存预订人邮箱
    public static void setBookEmail(Context context, String email, String type) {
        AppMethodBeat.i(65452);
        PatchProxyResult params = PatchProxy.proxy(new Object[]{context, email, type}, null, changeQuickRedirect,
                true, 4597, new Class[]{Context.class, String.class, String.class}, void.class);
        if (params.isSupported) {
            AppMethodBeat.o(65452);
            return;
        }
        // As in setBookName(Context, String, String), an empty or unmatched type stores nothing
        // and reports nothing.
        if (CommonUtils.isEmptyOrNull(type)) {
            AppMethodBeat.o(65452);
            return;
        } else {
            switch (type) {
                case "eu_train":
                    setEUBookEmail(context, email);
                    break;
                case "eu_bus":
                    setEU_BUS_BookEmail(context, email);
                    break;
                case "gb_train":
                    // Resolves to the two-argument setBookEmail and writes the unprefixed
                    // Book_Email key.
                    setBookEmail(context, email);
                    break;
                case "gb_bus":
                    setGB_BUS_BookEmail(context, email);
                    break;
                default:
                    break;
            }
        }
        AppMethodBeat.o(65452);
    }
}
