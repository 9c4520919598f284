/*
 * Static accessors for signed-in user details kept in key-value preferences. Each getter and
 * setter first checks ASMUtils for a handler registered under this class's key and its own index,
 * from 1 to 25. If one is present, the call is routed there with a null receiver; otherwise the
 * method reads or writes PreferencesUtils under one of the key constants. Login state itself is
 * decided separately, from the auth value held by SharePreUtils, so storing a user ID or name does
 * not make isLogin() return true.
 */
package com.eltatro.train.common;

import android.content.Context;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.utils.PreferencesUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.SharePreUtils;

public class Login {

    /**
     * Sentinel value -1, used as the default login channel when none has been stored. It shares
     * its name with the isLogin() method and with the parameter of setLoginChannel.
     */
    public final static int isLogin = -1;
    /**
     * These are the keys under which values are persisted. Saved data is found by the key string,
     * not the field name, so editing a string orphans earlier values; for example, User_Last_Name
     * writes under "Uk_Last_Name".
     */
    public final static String User_Id = "User_Id";
    public final static String User_Last_Name = "Uk_Last_Name";
    public final static String User_First_Name = "Uk_First_Name";
    public final static String User_Name = "Uk_Name";
    /**
     * Book and EU book names and emails use keys separate from the account's own name and register
     * email, so each one is stored and read independently.
     */
    public final static String Book_Name = "Book_Name";
    public final static String EU_Book_First_Name = "EU_First_Name";
    public final static String EU_Book_Last_Name = "EU_Last_Name";
    public final static String Register_Email = "Register_Email";
    public final static String Book_Email = "Book_Email";
    public final static String EU_Book_Email = "EU_Book_Email";
    public final static String InviteCode = "InviteCode";
    public final static String Login_Channel = "Login_Channel";

    /**
     * Returns true exactly when PubFun.emptyOrNull reports false for the auth value from
     * SharePreUtils. The User_Id kept in PreferencesUtils plays no part, so clearing it alone does
     * not log the user out.
     */
    public static boolean isLogin() {
        if (ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 1) != null) {
            // The dispatched result is unboxed to boolean, so the handler must return a non-null
            // Boolean.
            return (boolean) ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 1).accessFunc(1, new Object[]{}, null);
        }
        String auth = SharePreUtils.newInstance().getAuth();
        return !PubFun.emptyOrNull(auth);
    }

    /**
     * Reads through PreferencesUtils and passes "" as the default for an absent key; the other
     * text getters below follow the same pattern.
     */
    public static String getUserId(Context context) {
        if (ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 2) != null) {
            return (String) ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 2).accessFunc(2, new Object[]{context}, null);
        }
        return PreferencesUtils.getString(context, User_Id, "");
    }

    /**
     * Writes the value exactly as given, with no check for null or empty input; the Context is
     * only passed through to PreferencesUtils.
     */
    public static void setUserId(Context context, String userId) {
        if (ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 3) != null) {
            ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 3).accessFunc(3, new Object[]{context, userId}, null);
            return;
        }
        PreferencesUtils.putString(context, User_Id, userId);
    }

    public static String getUserName(Context context) {
        if (ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 4) != null) {
            return (String) ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 4).accessFunc(4, new Object[]{context}, null);
        }
        return PreferencesUtils.getString(context, User_Name, "");
    }

    public static void setUserName(Context context, String userName) {
        if (ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 5) != null) {
            ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 5).accessFunc(5, new Object[]{context, userName}, null);
            return;
        }
        PreferencesUtils.putString(context, User_Name, userName);
    }


    public static void setUserFirstName(Context context, String fristName) {
        if (ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 6) != null) {
            ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 6).accessFunc(6, new Object[]{context, fristName}, null);
            return;
        }
        PreferencesUtils.putString(context, User_First_Name, fristName);
    }

    public static String getUserFirstName(Context context) {
        if (ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 7) != null) {
            return (String) ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 7).accessFunc(7, new Object[]{context}, null);
        }
        return PreferencesUtils.getString(context, User_First_Name, "");
    }

    /**
     * Although the parameter is named fristName, the value is written under the last-name key
     * "Uk_Last_Name".
     */
    public static void setUserLastName(Context context, String fristName) {
        if (ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 8) != null) {
            ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 8).accessFunc(8, new Object[]{context, fristName}, null);
            return;
        }
        PreferencesUtils.putString(context, User_Last_Name, fristName);
    }

    public static String getUserLastName(Context context) {
        if (ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 9) != null) {
            return (String) ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 9).accessFunc(9, new Object[]{context}, null);
        }
        return PreferencesUtils.getString(context, User_Last_Name, "");
    }

    /**
     * Book name is stored as one string under Book_Name, whereas the EU variant keeps first and
     * last names under two separate keys.
     */
    public static String getBookName(Context context) {
        if (ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 10) != null) {
            return (String) ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 10).accessFunc(10, new Object[]{context}, null);
        }
        return PreferencesUtils.getString(context, Book_Name, "");
    }

    public static void setBookName(Context context, String bookName) {
        if (ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 11) != null) {
            ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 11).accessFunc(11, new Object[]{context, bookName}, null);
            return;
        }
        PreferencesUtils.putString(context, Book_Name, bookName);
    }

    /**
     * EU booking names use their own keys, EU_First_Name and EU_Last_Name, so they never overwrite
     * the account's first and last names.
     */
    public static void setEUBookFirstName(Context context, String bookFirstName) {
        if (ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 12) != null) {
            ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 12).accessFunc(12, new Object[]{context, bookFirstName}, null);
            return;
        }
        PreferencesUtils.putString(context, EU_Book_First_Name, bookFirstName);
    }

    public static String getEUBookFirstName(Context context) {
        if (ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 13) != null) {
            return (String) ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 13).accessFunc(13, new Object[]{context}, null);
        }
        return PreferencesUtils.getString(context, EU_Book_First_Name, "");
    }

    /**
     * The parameter named bookFirstName is stored under the EU last-name key, which pairs this
     * setter with getEUBookLastName.
     */
    public static void setEUBookLastName(Context context, String bookFirstName) {
        if (ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 14) != null) {
            ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 14).accessFunc(14, new Object[]{context, bookFirstName}, null);
            return;
        }
        PreferencesUtils.putString(context, EU_Book_Last_Name, bookFirstName);
    }

    public static String getEUBookLastName(Context context) {
        if (ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 15) != null) {
            return (String) ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 15).accessFunc(15, new Object[]{context}, null);
        }
        return PreferencesUtils.getString(context, EU_Book_Last_Name, "");
    }

    /**
     * The register email and the two booking emails live under three distinct keys, so updating
     * one leaves the others unchanged.
     */
    public static String getRegisterEmail(Context context) {
        if (ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 16) != null) {
            return (String) ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 16).accessFunc(16, new Object[]{context}, null);
        }
        return PreferencesUtils.getString(context, Register_Email, "");
    }

    public static void setRegisterEmail(Context context, String bookEmail) {
        if (ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 17) != null) {
            ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 17).accessFunc(17, new Object[]{context, bookEmail}, null);
            return;
        }
        PreferencesUtils.putString(context, Register_Email, bookEmail);
    }

    public static String getBookEmail(Context context) {
        if (ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 18) != null) {
            return (String) ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 18).accessFunc(18, new Object[]{context}, null);
        }
        return PreferencesUtils.getString(context, Book_Email, "");
    }

    public static void setBookEmail(Context context, String bookEmail) {
        if (ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 19) != null) {
            ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 19).accessFunc(19, new Object[]{context, bookEmail}, null);
            return;
        }
        PreferencesUtils.putString(context, Book_Email, bookEmail);
    }

    public static String getEUBookEmail(Context context) {
        if (ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 20) != null) {
            return (String) ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 20).accessFunc(20, new Object[]{context}, null);
        }
        return PreferencesUtils.getString(context, EU_Book_Email, "");
    }

    public static void setEUBookEmail(Context context, String bookEmail) {
        if (ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 21) != null) {
            ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 21).accessFunc(21, new Object[]{context, bookEmail}, null);
            return;
        }
        PreferencesUtils.putString(context, EU_Book_Email, bookEmail);
    }

    /**
     * The invite code is stored as a string, with the same empty-string default as the other text
     * getters.
     */
    public static String getInviteCode(Context context) {
        if (ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 22) != null) {
            return (String) ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 22).accessFunc(22, new Object[]{context}, null);
        }
        return PreferencesUtils.getString(context, InviteCode, "");
    }

    public static void setInviteCode(Context context, String code) {
        if (ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 23) != null) {
            ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 23).accessFunc(23, new Object[]{context, code}, null);
            return;
        }
        PreferencesUtils.putString(context, InviteCode, code);
    }

    /**
     * Reads an int with isLogin (-1) as the default, so -1 means no channel was ever stored. An
     * explicitly stored -1 cannot be told apart from an unset one.
     */
    public static int getLoginChannel(Context context) {
        if (ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 24) != null) {
            // This is an unboxing cast, so the dispatched handler must return a non-null Integer.
            return (int) ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 24).accessFunc(24, new Object[]{context}, null);
        }
        return PreferencesUtils.getInt(context, Login_Channel, isLogin);
    }

    /**
     * The parameter isLogin shadows the constant of the same name, so the value stored is the
     * caller's argument, not -1.
     */
    public static void setLoginChannel(Context context, int isLogin) {
        if (ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 25) != null) {
            // The int argument is autoboxed into the Object array that is handed to the
            // dispatcher.
            ASMUtils.getInterface("e68dcda5e3aaa77b2c08669080b91951", 25).accessFunc(25, new Object[]{context, isLogin}, null);
            return;
        }
        PreferencesUtils.putInt(context, Login_Channel, isLogin);
    }

}
