/*
 * Reads A/B experiment assignments and stores a set of feature switches and settings. The
 * experiment getters each ask CtripABTestingManager for the result of one experiment code and turn
 * its version letter into a boolean, returning false when no result exists. The other getters and
 * setters share the private SharedPreferences file "ABTest", and each pair reads and writes one
 * key with its own default. Every method first asks ASMUtils.getInterface for an object under the
 * same key string and its own index. When one is returned, the call goes to that object's
 * accessFunc and the local body never runs.
 */
package com.eltatro.train.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.common.ABTestingExp;

import ctrip.android.service.abtest.CtripABTestingManager;

import java.util.HashMap;

/**
 * Holds only static methods and no fields. Persisted values live in the "ABTest" preferences file,
 * and experiment assignments come from CtripABTestingManager.
 */
public class ABTestUtils {
    public static boolean isBook_A() {
        // Index 1 ties this getter to its dispatcher slot. getInterface is looked up again on the
        // next line, and the Object returned by accessFunc is cast to boolean, so it must be a
        // Boolean or the cast throws.
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",1)!=null) {
            return (boolean) ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",1).accessFunc(1, new Object[0],null);
        }
        // Starts true, but every path below either returns false early or overwrites it, so this
        // initial value never reaches the caller.
        boolean A = true;
        // A new, empty HashMap is passed on each call, so the lookup for AB_BOOKING is given no
        // entries of its own.
        CtripABTestingManager.CtripABTestResultModel resultModel = CtripABTestingManager
                .getInstance().getABTestResultModelByExpCode(
                        ABTestingExp.AB_BOOKING,
                        new HashMap<String, Object>());
        // With no result for the experiment, the method reports false instead of failing on a null
        // model.
        if (resultModel == null) {
            return false;
        }
        // The comparison ignores case and is called on the literal, so "a" also counts as A, and a
        // null expVersion gives false instead of throwing.
        if ("A".equalsIgnoreCase(resultModel.expVersion)) {
            A = true;
        } else {
            A = false;
        }
        return A;
    }

    /**
     * Reads the same AB_STATION_SEARCH experiment as isStation_B. For one result at most one of
     * the two is true, and a version such as "C" or a missing result makes both false.
     */
    public static boolean isStation_A() {
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",2)!=null) {
            return (boolean) ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",2).accessFunc(2, new Object[0],null);
        }
        boolean A = false;
        CtripABTestingManager.CtripABTestResultModel resultModel = CtripABTestingManager
                .getInstance().getABTestResultModelByExpCode(
                        ABTestingExp.AB_STATION_SEARCH,
                        new HashMap<String, Object>());
        if (resultModel == null) {
            return false;
        }
        if ("A".equalsIgnoreCase(resultModel.expVersion)) {
            A = true;
        } else {
            A = false;
        }
        return A;
    }

    public static boolean isStation_B() {
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",3)!=null) {
            return (boolean) ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",3).accessFunc(3, new Object[0],null);
        }
        boolean B = false;
        CtripABTestingManager.CtripABTestResultModel resultModel = CtripABTestingManager
                .getInstance().getABTestResultModelByExpCode(
                        ABTestingExp.AB_STATION_SEARCH,
                        new HashMap<String, Object>());
        if (resultModel == null) {
            return false;
        }
        // Example: expVersion "b" makes this method return true and isStation_A return false.
        if ("B".equalsIgnoreCase(resultModel.expVersion)) {
            B = true;
        } else {
            B = false;
        }
        return B;
    }

    /**
     * Shares AB_STATION_SEARCH_ENTRANCE with isStationEntrance_B, so the two form an exclusive
     * pair over one version string.
     */
    public static boolean isStationEntrance_A() {
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",4)!=null) {
            return (boolean) ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",4).accessFunc(4, new Object[0],null);
        }
        boolean A = false;
        CtripABTestingManager.CtripABTestResultModel resultModel = CtripABTestingManager
                .getInstance().getABTestResultModelByExpCode(
                        ABTestingExp.AB_STATION_SEARCH_ENTRANCE,
                        new HashMap<String, Object>());
        if (resultModel == null) {
            return false;
        }
        if ("A".equalsIgnoreCase(resultModel.expVersion)) {
            A = true;
        } else {
            A = false;
        }
        return A;
    }

    public static boolean isStationEntrance_B() {
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",5)!=null) {
            return (boolean) ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",5).accessFunc(5, new Object[0],null);
        }
        boolean B = false;
        CtripABTestingManager.CtripABTestResultModel resultModel = CtripABTestingManager
                .getInstance().getABTestResultModelByExpCode(
                        ABTestingExp.AB_STATION_SEARCH_ENTRANCE,
                        new HashMap<String, Object>());
        if (resultModel == null) {
            return false;
        }
        // Only B, in either case, turns this on. A, any other value or a null version gives false.
        if ("B".equalsIgnoreCase(resultModel.expVersion)) {
            B = true;
        } else {
            B = false;
        }
        return B;
    }

    /**
     * 组合确认页版本 B是组合型
     */
    public static boolean isNewBookCombine() {
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",6)!=null) {
            return (boolean) ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",6).accessFunc(6, new Object[0],null);
        }
        boolean B = false;
        CtripABTestingManager.CtripABTestResultModel resultModel = CtripABTestingManager
                .getInstance().getABTestResultModelByExpCode(
                        ABTestingExp.AB_BOOK_COMBINE,
                        new HashMap<String, Object>());
        if (resultModel == null) {
            return false;
        }
        // Only version B switches on the combined confirmation page. A, any other letter or a null
        // version leaves it false.
        if ("B".equalsIgnoreCase(resultModel.expVersion)) {
            B = true;
        } else {
            B = false;
        }
        return B;
    }

    /**
     * 价格版本
     */
    public static boolean isNewBookPrice() {
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",7)!=null) {
            return (boolean) ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",7).accessFunc(7, new Object[0],null);
        }
        boolean B = false;
        CtripABTestingManager.CtripABTestResultModel resultModel = CtripABTestingManager
                .getInstance().getABTestResultModelByExpCode(
                        ABTestingExp.AB_BOOK_PRICE,
                        new HashMap<String, Object>());
        if (resultModel == null) {
            return false;
        }
        // Only B enables the new price path. The check ignores case, so "b" counts too.
        if ("B".equalsIgnoreCase(resultModel.expVersion)) {
            B = true;
        } else {
            B = false;
        }
        return B;
    }

    /**
     * 列表拆分
     */
    public static boolean isNewListSplit() {
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",8)!=null) {
            return (boolean) ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",8).accessFunc(8, new Object[0],null);
        }
        boolean B = false;
        CtripABTestingManager.CtripABTestResultModel resultModel = CtripABTestingManager
                .getInstance().getABTestResultModelByExpCode(
                        ABTestingExp.AB_LIST_SPLIT,
                        new HashMap<String, Object>());
        if (resultModel == null) {
            return false;
        }
        // List splitting is on only under version B of AB_LIST_SPLIT. A missing model has already
        // been mapped to false above.
        if ("B".equalsIgnoreCase(resultModel.expVersion)) {
            B = true;
        } else {
            B = false;
        }
        return B;
    }

    /**
     * 主搜索布局
     */
    public static boolean isNewMainSearch() {
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",9)!=null) {
            return (boolean) ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",9).accessFunc(9, new Object[0],null);
        }
        boolean B = false;
        CtripABTestingManager.CtripABTestResultModel resultModel = CtripABTestingManager
                .getInstance().getABTestResultModelByExpCode(
                        ABTestingExp.AB_MAIN_SEARCH,
                        new HashMap<String, Object>());
        if (resultModel == null) {
            return false;
        }
        // The same B-only rule applies to AB_MAIN_SEARCH, so callers get false whenever the
        // experiment service has no assignment.
        if ("B".equalsIgnoreCase(resultModel.expVersion)) {
            B = true;
        } else {
            B = false;
        }
        return B;
    }

    /**
     * 拆票
     */
    public static void setABTestSplitTicket(boolean caChang) {
        // Each setter takes the slot index just before its getter, for example 10 for this write
        // and 11 for the matching read.
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",10)!=null) {
            // The boolean is handed over as a Byte, 1 for true and 0 for false, so whatever
            // handles slot 10 receives a byte and not a Boolean.
            ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",10).accessFunc(10, new Object[]{new Byte(caChang ? (byte) 1 : (byte) 0)},null);
            return;
        }
        // Every preference method opens the same "ABTest" file in MODE_PRIVATE through the
        // application's context, so PalApplication must already have an instance when this runs.
        Editor edit = PalApplication.getInstance().getContext()
                .getSharedPreferences("ABTest", Context.MODE_PRIVATE).edit();
        edit.putBoolean("SplitTicket", caChang);
        // Unlike apply(), commit() writes synchronously on the calling thread. Its boolean result
        // is not read here.
        edit.commit();
    }

    public static boolean getABTestSplitTicket() {
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",11)!=null) {
            return (boolean) ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",11).accessFunc(11, new Object[0],null);
        }
        SharedPreferences sp = PalApplication.getInstance().getContext()
                .getSharedPreferences("ABTest", Context.MODE_PRIVATE);
        // Defaults to true when the key was never written, so ticket splitting counts as on until
        // false is stored through setABTestSplitTicket.
        return sp.getBoolean("SplitTicket", true);
    }

    public static void setOpenHttps(boolean caChang) {
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",12)!=null) {
            ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",12).accessFunc(12, new Object[]{new Byte(caChang ? (byte) 1 : (byte) 0)},null);
            return;
        }
        Editor edit = PalApplication.getInstance().getContext()
                .getSharedPreferences("ABTest", Context.MODE_PRIVATE).edit();
        edit.putBoolean("isHttps", caChang);
        edit.commit();
    }

    public static boolean getOpenHttps() {
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",13)!=null) {
            return (boolean) ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",13).accessFunc(13, new Object[0],null);
        }
        SharedPreferences sp = PalApplication.getInstance().getContext()
                .getSharedPreferences("ABTest", Context.MODE_PRIVATE);
        // Unlike SplitTicket, an unset isHttps key defaults to false.
        return sp.getBoolean("isHttps", false);
    }

    public static void setServiceHostType(int hostType) {
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",14)!=null) {
            // The int is autoboxed into an Integer here, not packed into a Byte as the boolean
            // setters do.
            ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",14).accessFunc(14, new Object[]{hostType},null);
            return;
        }
        Editor edit = PalApplication.getInstance().getContext()
                .getSharedPreferences("ABTest", Context.MODE_PRIVATE).edit();
        edit.putInt("ServiceHostType", hostType);
        edit.commit();

    }

    public static int getServiceHostType() {
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",15)!=null) {
            // The cast to int unboxes the returned Object, which must therefore be an Integer.
            return (int) ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",15).accessFunc(15, new Object[0],null);
        }
        SharedPreferences sp = PalApplication.getInstance().getContext()
                .getSharedPreferences("ABTest", Context.MODE_PRIVATE);
        // Returns 0 when no host type was ever stored. Values are stored as given, with no range
        // check.
        return sp.getInt("ServiceHostType", 0);
    }

    public static void setIsShow_Account_Invite(boolean b) {
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",16)!=null) {
            ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",16).accessFunc(16, new Object[]{new Byte(b ? (byte) 1 : (byte) 0)},null);
            return;
        }
        Editor edit = PalApplication.getInstance().getContext()
                .getSharedPreferences("ABTest", Context.MODE_PRIVATE).edit();
        edit.putBoolean("IsShow_Account_Invite", b);
        edit.commit();
    }

    public static boolean getIsShow_Account_Invite() {
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",17)!=null) {
            return (boolean) ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",17).accessFunc(17, new Object[0],null);
        }
        SharedPreferences sp = PalApplication.getInstance().getContext()
                .getSharedPreferences("ABTest", Context.MODE_PRIVATE);
        // Invite visibility defaults to false when the key is absent.
        return sp.getBoolean("IsShow_Account_Invite", false);

    }

    public static void setIsShow_Account_Coupon(boolean b) {
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",18)!=null) {
            ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",18).accessFunc(18, new Object[]{new Byte(b ? (byte) 1 : (byte) 0)},null);
            return;
        }
        Editor edit = PalApplication.getInstance().getContext()
                .getSharedPreferences("ABTest", Context.MODE_PRIVATE).edit();
        edit.putBoolean("IsShow_Account_Coupon", b);
        edit.commit();
    }

    public static boolean getIsShow_Account_Coupon() {
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",19)!=null) {
            return (boolean) ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",19).accessFunc(19, new Object[0],null);
        }
        SharedPreferences sp = PalApplication.getInstance().getContext()
                .getSharedPreferences("ABTest", Context.MODE_PRIVATE);
        // Coupon visibility likewise defaults to false until setIsShow_Account_Coupon stores a
        // value.
        return sp.getBoolean("IsShow_Account_Coupon", false);
    }

    public static void setCan_Account_Invite(boolean b) {
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",20)!=null) {
            ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",20).accessFunc(20, new Object[]{new Byte(b ? (byte) 1 : (byte) 0)},null);
            return;
        }
        Editor edit = PalApplication.getInstance().getContext()
                .getSharedPreferences("ABTest", Context.MODE_PRIVATE).edit();
        edit.putBoolean("Can_Account_Invite", b);
        edit.commit();
    }

    public static boolean getCan_Account_Invite() {
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",21)!=null) {
            return (boolean) ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",21).accessFunc(21, new Object[0],null);
        }
        SharedPreferences sp = PalApplication.getInstance().getContext()
                .getSharedPreferences("ABTest", Context.MODE_PRIVATE);
        // Permission to invite defaults to false and is independent of the IsShow_Account_Invite
        // visibility key.
        return sp.getBoolean("Can_Account_Invite", false);
    }

    public static void setAccount_Invite_EndTime(String endtime) {
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",22)!=null) {
            // The String is passed unchanged. On the local path, putString with null removes the
            // key, so the getter then falls back to its default.
            ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",22).accessFunc(22, new Object[]{endtime},null);
            return;
        }
        Editor edit = PalApplication.getInstance().getContext()
                .getSharedPreferences("ABTest", Context.MODE_PRIVATE).edit();
        edit.putString("Account_Invite_EndTime", endtime);
        edit.commit();
    }

    public static String getAccount_Invite_EndTime() {
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",23)!=null) {
            return (String) ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",23).accessFunc(23, new Object[0],null);
        }
        SharedPreferences sp = PalApplication.getInstance().getContext()
                .getSharedPreferences("ABTest", Context.MODE_PRIVATE);
        // On the local path this never returns null, because a missing key falls back to a fixed
        // date-formatted string.
        return sp.getString("Account_Invite_EndTime", "2018-09-30");
    }

    public static void setIsPaymentV3(boolean b) {
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",24)!=null) {
            ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",24).accessFunc(24, new Object[]{new Byte(b ? (byte) 1 : (byte) 0)},null);
            return;
        }
        Editor edit = PalApplication.getInstance().getContext()
                .getSharedPreferences("ABTest", Context.MODE_PRIVATE).edit();
        // The key is "isPayment", without the V3 suffix in the method names, so any other reader
        // of the file must use this exact key.
        edit.putBoolean("isPayment", b);
        edit.commit();
    }

    public static boolean getIsPaymentV3() {
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",25)!=null) {
            return (boolean) ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",25).accessFunc(25, new Object[0],null);
        }
        SharedPreferences sp = PalApplication.getInstance().getContext()
                .getSharedPreferences("ABTest", Context.MODE_PRIVATE);
        return sp.getBoolean("isPayment", false);
    }

    public static void setABTestPayPal(boolean b){
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",26)!=null) {
            ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",26).accessFunc(26, new Object[]{new Byte(b ? (byte) 1 : (byte) 0)},null);
            return;
        }
        Editor edit = PalApplication.getInstance().getContext()
                .getSharedPreferences("ABTest", Context.MODE_PRIVATE).edit();
        edit.putBoolean("isPayPal", b);
        edit.commit();
    }

    public static boolean getABTestPayPal(){
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",27)!=null) {
            return (boolean) ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",27).accessFunc(27, new Object[0],null);
        }
        SharedPreferences sp = PalApplication.getInstance().getContext()
                .getSharedPreferences("ABTest", Context.MODE_PRIVATE);
        // PayPal defaults to true. It and SplitTicket are the only boolean switches here that
        // start enabled.
        return sp.getBoolean("isPayPal", true);
    }

    public static void setABTestUK_BUS(boolean b){
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",28)!=null) {
            ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",28).accessFunc(28, new Object[]{new Byte(b ? (byte) 1 : (byte) 0)},null);
            return;
        }
        Editor edit = PalApplication.getInstance().getContext()
                .getSharedPreferences("ABTest", Context.MODE_PRIVATE).edit();
        // Stored under "isOpenUkBus". getABTestUK_BUS reads the same key and defaults to false.
        edit.putBoolean("isOpenUkBus", b);
        edit.commit();
    }

    public static boolean getABTestUK_BUS(){
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",29)!=null) {
            return (boolean) ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",29).accessFunc(29, new Object[0],null);
        }
        SharedPreferences sp = PalApplication.getInstance().getContext()
                .getSharedPreferences("ABTest", Context.MODE_PRIVATE);
        return sp.getBoolean("isOpenUkBus", false);
    }

    public static void setABTestOpenGoogleAd_OrderList(boolean b) {
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",30)!=null) {
            ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",30).accessFunc(30, new Object[]{new Byte(b ? (byte) 1 : (byte) 0)},null);
            return;
        }
        Editor edit = PalApplication.getInstance()
                .getContext()
                .getSharedPreferences("ABTest", Context.MODE_PRIVATE).edit();
        // The matching getter is named getABTestGoogleAd_OrderList, without "Open", but it reads
        // this same "isOpenGoogleAd_OrderList" key.
        edit.putBoolean("isOpenGoogleAd_OrderList", b);
        edit.commit();
    }

    public static boolean getABTestGoogleAd_OrderList() {
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",31)!=null) {
            return (boolean) ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",31).accessFunc(31, new Object[0],null);
        }
        SharedPreferences sp = PalApplication.getInstance().getContext()
                .getSharedPreferences("ABTest", Context.MODE_PRIVATE);
        return sp.getBoolean("isOpenGoogleAd_OrderList", false);
    }

    public static void setABTestPalStore(boolean b){
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",32)!=null) {
            ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",32).accessFunc(32, new Object[]{new Byte(b ? (byte) 1 : (byte) 0)},null);
            return;
        }
        Editor edit = PalApplication.getInstance().getContext()
                .getSharedPreferences("ABTest", Context.MODE_PRIVATE).edit();
        // The key "isOpenPalStore" is shared with getABTestPalStore, whose default is false.
        edit.putBoolean("isOpenPalStore", b);
        edit.commit();
    }

    public static boolean getABTestPalStore(){
        if (ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",33)!=null) {
            return (boolean) ASMUtils.getInterface("e9a533f219ff542bf2eadef154822fbf",33).accessFunc(33, new Object[0],null);
        }
        SharedPreferences sp = PalApplication.getInstance().getContext()
                .getSharedPreferences("ABTest", Context.MODE_PRIVATE);
        return sp.getBoolean("isOpenPalStore", false);
    }
}
