/*
 * Static helpers that read booking and login data: one checks a stored event tag against two fixed
 * values, one sums passenger counts, two merge railcards from tickets into a list deduplicated and
 * sorted by card code, and two pick a stored contact name or email. Each method, and each railcard
 * comparator, first asks ASMUtils.getInterface for a handler under a fixed key and index and, when
 * one exists, returns its accessFunc result instead of running the body. The methods share no
 * state and need no call order; the contact lookups read through the application-wide context.
 */
package com.eltatro.train.utils;

import android.content.Context;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.common.Login;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderGarvoRiaModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TrainPalGarvoRiaModel;
import com.eltatro.train.model.business.split.TrainSplitTicketModeModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class BusinessUtils {

    /**
     * Returns true only when the locally stored event tag equals, ignoring case, one of two fixed
     * values; any other tag yields false.
     */
    public static boolean isEvent_Register(){
        // A non-null handler for this key and index 1 supplies the result instead of the check
        // below; indexes 2 to 6 under the same key open the other methods the same way.
        if (ASMUtils.getInterface("571a089106a36f154eb0f0b780af7c25", 1) != null) {
            return (boolean) ASMUtils.getInterface("571a089106a36f154eb0f0b780af7c25", 1).accessFunc(1, new Object[]{}, null);
        }
        String hwMemberId = LocalStoreUtils.getEventTag();
        // Calling equalsIgnoreCase on the constant tolerates a null tag, which simply compares
        // unequal instead of throwing.
        if ("abbb6325ece74cb5acd176a58e9ada35".equalsIgnoreCase(hwMemberId)
                || "ecb500fe0e204d96a6f2b812038780cd".equalsIgnoreCase(hwMemberId)) {
            return true;
        }
        return false;
    }

    /**
     *
     * 计算列表里每一项种车卡数的综合并统计所有
     */
    public static int getIndexGarvoriaListCount(List<TrainPalGarvoRiaModel> trainPalProviderGarvoRiaModelList) {
        if (ASMUtils.getInterface("571a089106a36f154eb0f0b780af7c25", 2) != null) {
            return (int) ASMUtils.getInterface("571a089106a36f154eb0f0b780af7c25", 2).accessFunc(2, new Object[]{trainPalProviderGarvoRiaModelList}, null);
        }
        // Sums getCount over every entry, so entries with counts 2 and 1 give 3; a null or empty
        // list gives 0.
        int count = 0;
        if (!CommonUtils.isEmptyOrNull(trainPalProviderGarvoRiaModelList)) {
            for (int i = 0; i < trainPalProviderGarvoRiaModelList.size(); i++) {
                count = count + trainPalProviderGarvoRiaModelList.get(i).getCount();
            }
        }
        return count;
    }

    /**
     *  去重和组装不同车卡数的列表
     */
    public static List<TrainPalOrderGarvoRiaModel> getValidRailcardsList(TrainPalTicketsModel trainPalTicketsModelOutbound,
                                                                   TrainPalTicketsModel trainPalTicketsModelReturn) {
        if (ASMUtils.getInterface("571a089106a36f154eb0f0b780af7c25", 3) != null) {
            return (List<TrainPalOrderGarvoRiaModel>) ASMUtils.getInterface("571a089106a36f154eb0f0b780af7c25", 3).accessFunc(3, new Object[]{trainPalTicketsModelOutbound, trainPalTicketsModelReturn}, null);
        }
        // Any exception in the merge, such as a null card code reaching the comparator, is turned
        // into an empty list.
        try {
            // Outbound cards are added before return cards, so on a duplicate code the outbound
            // instance is the one kept.
            List<TrainPalOrderGarvoRiaModel> list = new ArrayList<>();
            if (trainPalTicketsModelOutbound != null) {
                List<TrainPalOrderGarvoRiaModel> trainPalOrderGarvoRiaModelList = trainPalTicketsModelOutbound.getRailCards();
                if (!CommonUtils.isEmptyOrNull(trainPalOrderGarvoRiaModelList)) {
                    list.addAll(trainPalOrderGarvoRiaModelList);
                }
            }
            if (trainPalTicketsModelReturn != null) {
                List<TrainPalOrderGarvoRiaModel> trainPalOrderGarvoRiaModelList = trainPalTicketsModelReturn.getRailCards();
                if (!CommonUtils.isEmptyOrNull(trainPalOrderGarvoRiaModelList)) {
                    list.addAll(trainPalOrderGarvoRiaModelList);
                }
            }
            if (!CommonUtils.isEmptyOrNull(list)) {
                // The TreeSet keys on getCardCode, so cards with equal codes collapse to one and
                // the result comes out sorted by code; for outbound A, B and return B, C the
                // result is A, B, C, with B taken from the outbound ticket.
                Set<TrainPalOrderGarvoRiaModel> set = new TreeSet<TrainPalOrderGarvoRiaModel>(new Comparator<TrainPalOrderGarvoRiaModel>() {
                    @Override
                    public int compare(TrainPalOrderGarvoRiaModel o1, TrainPalOrderGarvoRiaModel o2) {
                        // The comparison itself can be supplied by a handler, which receives the
                        // anonymous comparator as its receiver.
                        if (ASMUtils.getInterface("5a32786e8faf904d36b3b40bce0c7929", 1) != null) {
                            return (int) ASMUtils.getInterface("5a32786e8faf904d36b3b40bce0c7929", 1).accessFunc(1, new Object[]{o1, o2}, this);
                        }
                        return o1.getCardCode().compareTo(o2.getCardCode());
                    }
                });
                // TreeSet.addAll keeps the first element added for each code and ignores later
                // equal ones, which is why the order of the two addAll calls above matters.
                set.addAll(list);
                return new ArrayList<>(set);
            }
        } catch (Exception e) {
            return new ArrayList<>();
        }
        // Reached when neither ticket carries railcards, including when both tickets are null.
        return new ArrayList<>();
    }

    /**
     * Collects the railcards of the first ticket of each split journey, deduplicated by card code.
     */
    public static List<TrainPalOrderGarvoRiaModel> getSplitValidRailcardsList(
            List<TrainSplitTicketModeModel> splitTicketModeModelList) {
        if (ASMUtils.getInterface("571a089106a36f154eb0f0b780af7c25", 4) != null) {
            return (List<TrainPalOrderGarvoRiaModel>) ASMUtils.getInterface("571a089106a36f154eb0f0b780af7c25", 4).accessFunc(4, new Object[]{splitTicketModeModelList}, null);
        }
        // A null list, or a journey whose tickets list is empty, throws inside this block and so
        // makes the whole result empty rather than skipping that journey.
        try {
            List<TrainPalOrderGarvoRiaModel> list = new ArrayList<>();
            // Only the first ticket of each outward and inward journey contributes railcards;
            // later tickets on the same journey are not read.
            for (int i = 0; i < splitTicketModeModelList.size(); i++) {
                TrainPalJourneysModel outwardJourney = splitTicketModeModelList.get(i).getOutwardJourney();
                TrainPalJourneysModel inwardJourney = splitTicketModeModelList.get(i).getInwardJourney();
                if (outwardJourney != null) {
                    // The element is cast to TrainPalTicketsModel, so a ticket of another type
                    // throws and is caught below as an empty result.
                    TrainPalTicketsModel splitaTicketsModel = (TrainPalTicketsModel) outwardJourney.getTickets().get(0);
                    if (splitaTicketsModel != null) {
                        List<TrainPalOrderGarvoRiaModel> trainPalOrderGarvoRiaModelList = splitaTicketsModel.getRailCards();
                        if (!CommonUtils.isEmptyOrNull(trainPalOrderGarvoRiaModelList)) {
                            list.addAll(trainPalOrderGarvoRiaModelList);
                        }
                    }
                }
                if (inwardJourney != null) {
                    TrainPalTicketsModel splitaTicketsModel = (TrainPalTicketsModel) inwardJourney.getTickets().get(0);
                    if (splitaTicketsModel != null) {
                        List<TrainPalOrderGarvoRiaModel> trainPalOrderGarvoRiaModelList = splitaTicketsModel.getRailCards();
                        if (!CommonUtils.isEmptyOrNull(trainPalOrderGarvoRiaModelList)) {
                            list.addAll(trainPalOrderGarvoRiaModelList);
                        }
                    }
                }
            }
            if (!CommonUtils.isEmptyOrNull(list)) {
                // Deduplication and ordering by card code work as in getValidRailcardsList, with
                // the first-added instance kept for each code, outward before inward within each
                // split entry.
                Set<TrainPalOrderGarvoRiaModel> set = new TreeSet<TrainPalOrderGarvoRiaModel>(new Comparator<TrainPalOrderGarvoRiaModel>() {
                    @Override
                    public int compare(TrainPalOrderGarvoRiaModel o1, TrainPalOrderGarvoRiaModel o2) {
                        if (ASMUtils.getInterface("988c6979e59c5d2531b509b8d5422923", 1) != null) {
                            return (int) ASMUtils.getInterface("988c6979e59c5d2531b509b8d5422923", 1).accessFunc(1, new Object[]{o1, o2}, this);
                        }
                        return o1.getCardCode().compareTo(o2.getCardCode());
                    }
                });
                set.addAll(list);
                return new ArrayList<>(set);
            }
        } catch (Exception e) {
            return new ArrayList<>();
        }
        return new ArrayList<>();
    }

    /**
     * 获取运营商预约和登录时存在本地的联系用户名
     */
    public static String getStorageName() {
        if (ASMUtils.getInterface("571a089106a36f154eb0f0b780af7c25", 5) != null) {
            return (String) ASMUtils.getInterface("571a089106a36f154eb0f0b780af7c25", 5).accessFunc(5, new Object[]{}, null);
        }
        // Needs the application instance to exist, since its context backs the Login lookups.
        Context context = PalApplication.getInstance().getApplicationContext();
        String storage_name = "";
        // The booking name wins over the login user name; when both are empty or null the result
        // is the empty string, never null from this path.
        if (!StringUtil.emptyOrNull(Login.getBookName(context))) {
            storage_name = Login.getBookName(context);
        } else if (!StringUtil.emptyOrNull(Login.getUserName(context))) {
            storage_name = Login.getUserName(context);
        }
        return storage_name;
    }

    /**
     * 获取运营商预约和登录时存在本地的联系用户邮箱
     */
    public static String getStorageEmail() {
        if (ASMUtils.getInterface("571a089106a36f154eb0f0b780af7c25", 6) != null) {
            return (String) ASMUtils.getInterface("571a089106a36f154eb0f0b780af7c25", 6).accessFunc(6, new Object[]{}, null);
        }
        // Uses the same application context as getStorageName.
        Context context = PalApplication.getInstance().getApplicationContext();
        String storage_email = "";
        // Same precedence as for the name: booking email first, then the registered email, else
        // the empty string.
        if (!StringUtil.emptyOrNull(Login.getBookEmail(context))) {
            storage_email = Login.getBookEmail(context);
        } else if (!StringUtil.emptyOrNull(Login.getRegisterEmail(context))) {
            storage_email = Login.getRegisterEmail(context);
        }
        return storage_email;
    }



}
