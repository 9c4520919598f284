/*
 * Static helpers that filter and total garvoria entries, merge railcards from tickets or
 * split-ticket journeys into a list unique by card code, pick the stored booking name and email
 * with fallbacks, map live-status codes to a message and a not-available flag, and build passenger
 * summary strings. The methods share no state except the changeQuickRedirect field. Each method
 * first hands its arguments to PatchProxy.proxy and returns the patched result when that result is
 * supported; otherwise it runs its own body. Both passenger-text builders get their garvoria total
 * from getCardCount. Each return is preceded by AppMethodBeat.o with the same id that was passed
 * to AppMethodBeat.i, so the trace enter and exit calls stay paired.
 */
package com.eltatro.base.util.util;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.component.db.greendao.entity.TPGarvoriaEntity;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalOrderGarvoRiaModel;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;
import com.eltatro.base.model.business.TrainPalTicketsModel;
import com.eltatro.base.model.business.split.TrainSplitTicketModeModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class BusinessUtils {
    /**
     * Redirect that every PatchProxy.proxy call among the static methods consults before the
     * method's own body runs. The anonymous comparators declare a field of their own with the same
     * role.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

	public static boolean isEvent_Register(){
        AppMethodBeat.i(69924);
        // When a patch handles this call, its Boolean result is returned and the tag comparison
        // below never runs. The other methods follow the same pattern with their own argument and
        // return types.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8800, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean patched = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(69924);
            return patched;
        }
        String eventTag = LocalStoreUtils.getEventTag();
        // True only when the stored event tag equals one of two fixed tags, ignoring case. A null
        // tag matches neither, because equalsIgnoreCase returns false for a null argument.
        boolean z2 = "abbb6325ece74cb5acd176a58e9ada35".equalsIgnoreCase(eventTag) || "ecb500fe0e204d96a6f2b812038780cd".equalsIgnoreCase(eventTag);
        AppMethodBeat.o(69924);
        return z2;
    }

	public static List<TPGarvoriaEntity> getGarvoriaList(List<TPGarvoriaEntity> garvoria, String businessType) {
        AppMethodBeat.i(69935);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{garvoria, businessType}, null, changeQuickRedirect, true, 8811, new Class[]{List.class, String.class}, List.class);
        if (proxyResult.isSupported) {
            List patched = (List) proxyResult.result;
            AppMethodBeat.o(69935);
            return patched;
        }
        // When either argument fails CommonUtils.isEmptyOrNull, a new empty list is returned
        // rather than null, so callers can iterate the result directly.
        if (CommonUtils.isEmptyOrNull(garvoria) || CommonUtils.isEmptyOrNull(businessType)) {
            ArrayList arrayList = new ArrayList();
            AppMethodBeat.o(69935);
            return arrayList;
        }
        ArrayList arrayList2 = new ArrayList();
        // Builds a new list in input order and leaves the caller's list untouched. For example,
        // type "rail" keeps entries typed "RAIL" and "Rail" and drops entries typed "bus".
        for (int i = 0; i < garvoria.size(); i++) {
            TPGarvoriaEntity tPGarvoriaEntity = garvoria.get(i);
            // The call is made on businessType, which was checked above, so an entity whose
            // business type is null simply fails the match instead of throwing.
            if (businessType.equalsIgnoreCase(tPGarvoriaEntity.getBusinessType())) {
                arrayList2.add(tPGarvoriaEntity);
            }
        }
        AppMethodBeat.o(69935);
        return arrayList2;
    }

	public static int getIndexGarvoriaListCount(List<TrainPalGarvoRiaModel> garvoria) {
        AppMethodBeat.i(69925);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{garvoria}, null, changeQuickRedirect, true, 8801, new Class[]{List.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int patched = ((Integer) proxyResult.result).intValue();
            AppMethodBeat.o(69925);
            return patched;
        }
        // Sums getCount over all entries: counts 2 and 3 give 5. An empty list skips the loop and
        // gives 0.
        int i = 0;
        if (!CommonUtils.isEmptyOrNull(garvoria)) {
            for (int i2 = 0; i2 < garvoria.size(); i2++) {
                i += garvoria.get(i2).getCount();
            }
        }
        AppMethodBeat.o(69925);
        return i;
    }

	/**
	 * Collects the railcards of both tickets, de-duplicated by card code.
	 */
	public static List<TrainPalOrderGarvoRiaModel> getValidRailcardsList(TrainPalTicketsModel ticketsModel, TrainPalTicketsModel ticketsModel1){
        AppMethodBeat.i(69926);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ticketsModel, ticketsModel1}, null, changeQuickRedirect, true, 8802, new Class[]{TrainPalTicketsModel.class, TrainPalTicketsModel.class}, List.class);
        if (proxyResult.isSupported) {
            List patched = (List) proxyResult.result;
            AppMethodBeat.o(69926);
            return patched;
        }
        try {
            // Cards from the first ticket are added before those of the second. This order matters
            // because the TreeSet below keeps the first card it sees for each code.
            ArrayList arrayList = new ArrayList();
            if (ticketsModel != null) {
                List<TrainPalOrderGarvoRiaModel> railCards = ticketsModel.getRailCards();
                if (!CommonUtils.isEmptyOrNull(railCards)) {
                    arrayList.addAll(railCards);
                }
            }
            if (ticketsModel1 != null) {
                List<TrainPalOrderGarvoRiaModel> railCards2 = ticketsModel1.getRailCards();
                if (!CommonUtils.isEmptyOrNull(railCards2)) {
                    arrayList.addAll(railCards2);
                }
            }
            // If neither ticket contributes any cards, a fresh empty list is returned before the
            // set is built.
            if (CommonUtils.isEmptyOrNull(arrayList)) {
                ArrayList arrayList2 = new ArrayList();
                AppMethodBeat.o(69926);
                return arrayList2;
            }
            // Ordering by card code makes the set drop any later card whose code compares equal,
            // and makes the result ascending by code. For example, cards with codes B, A, B in
            // that order give A, B, and the B kept is the one from the first position.
            TreeSet treeSet = new TreeSet(new Comparator() {
                public static ChangeQuickRedirect changeQuickRedirect;
                public int compare(Object obj, Object obj2) {
                    AppMethodBeat.i(69921);
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj, obj2}, this, changeQuickRedirect, false, 8813, new Class[]{Object.class, Object.class}, Integer.TYPE);
                    if (proxyResult.isSupported) {
                        int patched = ((Integer) proxyResult.result).intValue();
                        AppMethodBeat.o(69921);
                        return patched;
                    }
                    // Untyped entry point used by the TreeSet; it casts both elements and
                    // delegates to the typed comparison below.
                    int compare = compare((TrainPalOrderGarvoRiaModel) obj, (TrainPalOrderGarvoRiaModel) obj2);
                    AppMethodBeat.o(69921);
                    return compare;
                }

                public int compare(TrainPalOrderGarvoRiaModel trainPalModel, TrainPalOrderGarvoRiaModel trainPalModel2) {
                    AppMethodBeat.i(69920);
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{trainPalModel, trainPalModel2}, this, changeQuickRedirect, false, 8812, new Class[]{TrainPalOrderGarvoRiaModel.class, TrainPalOrderGarvoRiaModel.class}, Integer.TYPE);
                    if (proxyResult.isSupported) {
                        int patched = ((Integer) proxyResult.result).intValue();
                        AppMethodBeat.o(69920);
                        return patched;
                    }
                    // Plain String ordering on the card code, so case and length affect the order
                    // the same way they affect String.compareTo.
                    int compareTo = trainPalModel.getCardCode().compareTo(trainPalModel2.getCardCode());
                    AppMethodBeat.o(69920);
                    return compareTo;
                }
            });
            treeSet.addAll(arrayList);
            // Copies the set into a new ArrayList so that callers get an indexable list in
            // card-code order.
            ArrayList arrayList3 = new ArrayList(treeSet);
            AppMethodBeat.o(69926);
            return arrayList3;
        }
        catch(Exception ex){
            ArrayList arrayList4 = new ArrayList();
            AppMethodBeat.o(69926);
            return arrayList4;
        }


    }

	public static List<TrainPalOrderGarvoRiaModel> getSplitValidRailcardsList(List<TrainSplitTicketModeModel> list) {
        AppMethodBeat.i(69927);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 8803, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            List patched = (List) proxyResult.result;
            AppMethodBeat.o(69927);
            return patched;
        }
        try {
            // Walks each split part and collects the cards of its outward journey and then its
            // inward journey. A null list, or a journey whose ticket list is empty, throws inside
            // the try and falls into the catch below, which returns an empty list.
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                TrainPalJourneysModel outwardJourney = list.get(i).getOutwardJourney();
                TrainPalJourneysModel inwardJourney = list.get(i).getInwardJourney();
                if (outwardJourney != null) {
                    // Only the ticket at index 0 is read, so cards on any further tickets of the
                    // same journey do not contribute.
                    TrainPalTicketsModel trainPalTicketsModel = (TrainPalTicketsModel) outwardJourney.getTickets().get(0);
                    if (trainPalTicketsModel != null) {
                        List<TrainPalOrderGarvoRiaModel> railCards = trainPalTicketsModel.getRailCards();
                        if (!CommonUtils.isEmptyOrNull(railCards)) {
                            arrayList.addAll(railCards);
                        }
                    }
                }
                if (inwardJourney != null) {
                    TrainPalTicketsModel trainPalTicketsModel2 = (TrainPalTicketsModel) inwardJourney.getTickets().get(0);
                    if (trainPalTicketsModel2 != null) {
                        List<TrainPalOrderGarvoRiaModel> railCards2 = trainPalTicketsModel2.getRailCards();
                        if (!CommonUtils.isEmptyOrNull(railCards2)) {
                            arrayList.addAll(railCards2);
                        }
                    }
                }
            }
            // If no journey supplied any cards, a new empty list is returned before the set is
            // built.
            if (CommonUtils.isEmptyOrNull(arrayList)) {
                ArrayList arrayList2 = new ArrayList();
                AppMethodBeat.o(69927);
                return arrayList2;
            }
            // Uses the same code-keyed de-duplication as getValidRailcardsList. Cards from earlier
            // parts, and from outward before inward within a part, win ties.
            TreeSet treeSet = new TreeSet(new Comparator() {
                public static ChangeQuickRedirect changeQuickRedirect;
                public int compare(Object obj, Object obj2) {
                    AppMethodBeat.i(69923);
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj, obj2}, this, changeQuickRedirect, false, 8815, new Class[]{Object.class, Object.class}, Integer.TYPE);
                    if (proxyResult.isSupported) {
                        int patched = ((Integer) proxyResult.result).intValue();
                        AppMethodBeat.o(69923);
                        return patched;
                    }
                    int compare = compare((TrainPalOrderGarvoRiaModel) obj, (TrainPalOrderGarvoRiaModel) obj2);
                    AppMethodBeat.o(69923);
                    return compare;
                }

                public int compare(TrainPalOrderGarvoRiaModel trainPalModel, TrainPalOrderGarvoRiaModel trainPalModel2) {
                    AppMethodBeat.i(69922);
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{trainPalModel, trainPalModel2}, this, changeQuickRedirect, false, 8814, new Class[]{TrainPalOrderGarvoRiaModel.class, TrainPalOrderGarvoRiaModel.class}, Integer.TYPE);
                    if (proxyResult.isSupported) {
                        int patched = ((Integer) proxyResult.result).intValue();
                        AppMethodBeat.o(69922);
                        return patched;
                    }
                    int compareTo = trainPalModel.getCardCode().compareTo(trainPalModel2.getCardCode());
                    AppMethodBeat.o(69922);
                    return compareTo;
                }
            });
            treeSet.addAll(arrayList);
            ArrayList arrayList3 = new ArrayList(treeSet);
            AppMethodBeat.o(69927);
            return arrayList3;
        } catch (Exception e) {
            ArrayList arrayList4 = new ArrayList();
            AppMethodBeat.o(69927);
            return arrayList4;
        }
    }

	public static String getStorageName(){
        String bookName;
        AppMethodBeat.i(69928);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8804, new Class[0], String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(69928);
            return patched;
        }
        // The application-wide context is used, so this method needs no caller context, but it
        // does need PalApplication to have an instance.
        Context context = PalApplication.getInstance().getApplicationContext();
        // The booking name wins over the user name. When both are empty, "" is returned, so the
        // result is never null.
        if (!StringUtil.emptyOrNull(Login.getBookName(context))){
            bookName = Login.getBookName(context);
        }else if (!StringUtil.emptyOrNull(Login.getUserName(context))){
            bookName = Login.getUserName(context);
        }else{
            bookName = "";
        }
        AppMethodBeat.o(69928);
        return bookName;
    }

	public static String getStorageEmail(){
        String bookEmail;
        AppMethodBeat.i(69929);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8805, new Class[0], String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(69929);
            return patched;
        }
        Context context = PalApplication.getInstance().getApplicationContext();
        // The booking email is preferred, then the registered email, then "". The order is the
        // same as in getStorageName.
        if (!StringUtil.emptyOrNull(Login.getBookEmail(context))){
            bookEmail = Login.getBookEmail(context);
        }else if (!StringUtil.emptyOrNull(Login.getRegisterEmail(context))){
            bookEmail = Login.getRegisterEmail(context);
        }else{
            bookEmail = "";
        }
        AppMethodBeat.o(69929);
        return bookEmail;
    }

	public static String getSolutionLiveStatusMessage(String liveStatus){
        String string;
        AppMethodBeat.i(69930);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{liveStatus}, null, changeQuickRedirect, true, 8806, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(69930);
            return patched;
        }
        // Codes 5 and 6 share one message, and unknown codes give "". The four codes with messages
        // are the same four that getIsLiveStatusNotAvailable reports as not available, so a
        // non-empty message always goes with a true flag.
        switch (liveStatus) {
            case "3":
                // The message comes from TPI18nUtil by resource id with no format arguments, so it
                // is resolved for the current language at call time.
                string = TPI18nUtil.getString(2131769953, new Object[0]);
                break;
            case "4":
                string = TPI18nUtil.getString(2131765423, new Object[0]);
                break;
            case "5":
            case "6":
                string = TPI18nUtil.getString(2131767595, new Object[0]);
                break;
            default:
                string = "";
                break;
        }
        AppMethodBeat.o(69930);
        return string;
    }

	public static boolean getIsLiveStatusNotAvailable(String liveStatus){
        AppMethodBeat.i(69931);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{liveStatus}, null, changeQuickRedirect, true, 8807, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean patched = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(69931);
            return patched;
        }
        // Because the codes are single digits, equalsIgnoreCase behaves like plain equality here.
        // For example, "5" gives true and "1" gives false.
        boolean z2 = liveStatus.equalsIgnoreCase("5") || liveStatus.equalsIgnoreCase("6") || liveStatus.equalsIgnoreCase("3") || liveStatus.equalsIgnoreCase("4");
        AppMethodBeat.o(69931);
        return z2;
    }

	public static String getUKPassengerText(int adultCount, int childCount, List<TrainPalGarvoRiaModel> rairCardList){
        String passengerText;
        AppMethodBeat.i(69933);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(adultCount), new Integer(childCount), rairCardList}, null, changeQuickRedirect, true, 8809, new Class[]{Integer.TYPE, Integer.TYPE, List.class}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(69933);
            return patched;
        }
        // With adults present, the child and garvoria parts are each appended only when non-zero
        // or non-empty, joined by ", ".
        if (adultCount != 0) {
            // The first argument of getCountUnitV2 selects which unit it formats, and adultCount
            // is passed through unchanged. For example, adults 2, children 0 and card counts 1 and
            // 2 give the adult unit, then ", ", then a card unit for 3, with the child part
            // skipped.
            String countUnitV2 = PluralsUnitUtils.getCountUnitV2(2, adultCount);
            if (childCount != 0) {
                countUnitV2 = CommonUtils.getSymbolConcatString(", ", countUnitV2, PluralsUnitUtils.getCountUnitV2(3, childCount));
            }
            if (!CommonUtils.isEmptyOrNull(rairCardList)) {
                // The garvoria figure is the summed card count, not the list size. For example,
                // entries with counts 1 and 2 give 3.
                countUnitV2 = CommonUtils.getSymbolConcatString(", ", countUnitV2, PluralsUnitUtils.getCountUnitV2(4, getCardCount(rairCardList)));
            }
            passengerText = countUnitV2;
        } else {
            // Without adults, the child part is always shown, even for a zero count. For example,
            // (0, 0, empty list) gives only the zero-count child unit.
            String countUnitV22 = PluralsUnitUtils.getCountUnitV2(3, childCount);
            if (!CommonUtils.isEmptyOrNull(rairCardList)) {
                // The same summed garvoria figure is appended as in the adult branch, but it
                // follows the child part directly.
                countUnitV22 = CommonUtils.getSymbolConcatString(", ", countUnitV22, PluralsUnitUtils.getCountUnitV2(4, getCardCount(rairCardList)));
            }
            passengerText = countUnitV22;
        }
        AppMethodBeat.o(69933);
        return passengerText;
    }

	/**
	 * Passenger summary: adults and children, then the garvoria count.
	 */
	public static String getUKPassengerTextV2(int adultCount, int childCount, List<TrainPalGarvoRiaModel> rairCardList){
        AppMethodBeat.i(69934);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(adultCount), new Integer(childCount), rairCardList}, null, changeQuickRedirect, true, 8810, new Class[]{Integer.TYPE, Integer.TYPE, List.class}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(69934);
            return patched;
        }
        // Unlike getUKPassengerText, all three parts are always built, including zero counts.
        // Adults and children are joined by two spaces, then the garvoria part is joined with " ·
        // ".
        String countUnitV2 = PluralsUnitUtils.getCountUnitV2(2, adultCount);
        String countUnitV22 = PluralsUnitUtils.getCountUnitV2(3, childCount);
        // A null card list is accepted here because getCardCount returns 0 for it, so the garvoria
        // part then shows a zero count.
        String countUnitV23 = PluralsUnitUtils.getCountUnitV2(4, getCardCount(rairCardList));
        // The inner join runs first. For example, parts A, C and G become "A  C" and then "A  C ·
        // G".
        String symbolConcatString = CommonUtils.getSymbolConcatString(" \u00b7 ", CommonUtils.getSymbolConcatString("  ", countUnitV2, countUnitV22), countUnitV23);
        AppMethodBeat.o(69934);
        return symbolConcatString;
    }

	/**
	 * 获取 card list Count 数量
	 * @param cardList
	 * @return
	 */
	public static int getCardCount(List<TrainPalGarvoRiaModel> cardList){
        AppMethodBeat.i(69932);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cardList}, null, changeQuickRedirect, true, 8808, new Class[]{List.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int patched = ((Integer) proxyResult.result).intValue();
            AppMethodBeat.o(69932);
            return patched;
        }
        // Keeps a running total of getCount over non-null entries and skips null entries. For
        // example, counts 1, null and 2 give 3, and a null or empty list gives 0.
        int i = 0;
        if (cardList != null && cardList.size() > 0) {
            Iterator<TrainPalGarvoRiaModel> it = cardList.iterator();
            while (true) {
                // i2 holds the total before the current entry, and i is reassigned from it on
                // every pass, so the loop amounts to a plain accumulation that ends when the
                // iterator is exhausted.
                int i2 = i;
                if (!it.hasNext()) {
                    i = i2;
                    break;
                }
                TrainPalGarvoRiaModel next = it.next();
                // A null entry adds nothing, where getIndexGarvoriaListCount would call getCount
                // on every element it reads.
                if (next != null) {
                    i = next.getCount() + i2;
                } else {
                    i = i2;
                }
            }
        }
        AppMethodBeat.o(69932);
        return i;
    }
}
