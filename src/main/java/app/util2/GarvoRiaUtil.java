/*
 * Gathers rail cards from split-ticket models into one list with a single card per card code, and
 * reads profile strings for two device-identity getters. collectRailCards walks every ticket model
 * and takes the cards of the first ticket on the outward and inward journeys. It then passes them
 * through a TreeSet ordered by card code, so the result is sorted and free of repeated codes.
 * getDeviceUuid and getDeviceId each return the first non-empty value of two UserProfileStore
 * lookups on the application, or the empty string. Each method first lets PatchProxy supply a
 * result.
 */
package app.util2;

import android.app.Application;

import app.locale.UserProfileStore;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalOrderGarvoRiaModel;
import com.eltatro.base.model.business.TrainPalTicketsModel;
import com.eltatro.base.model.business.split.TrainSplitTicketModeModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.FoundationContextHolder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class GarvoRiaUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 得到RailCard
     * 并且对拿到的RailCards做去重操作
     */
    public static List<TrainPalOrderGarvoRiaModel> collectRailCards(List<TrainSplitTicketModeModel> ticketModels) {
        AppMethodBeat.i(5300);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ticketModels}, null, changeQuickRedirect, true, 24567, new Class[]{List.class});
        if (proxyResult.isSupported) {
            List<TrainPalOrderGarvoRiaModel> patched = (List<TrainPalOrderGarvoRiaModel>) proxyResult.result;
            AppMethodBeat.o(5300);
            return patched;
        }
        // The whole body is inside the try, so any exception, including a null ticketModels list
        // or a null element in it, returns a new empty list instead of propagating.
        try {
            List<TrainPalOrderGarvoRiaModel> orderRailCards = new ArrayList<>();
            for (int i = 0; i < ticketModels.size(); i++) {
                // Either journey may be null for a model; a model with neither journey adds
                // nothing.
                TrainPalJourneysModel outWard = ticketModels.get(i).getOutwardJourney();
                TrainPalJourneysModel inWard = ticketModels.get(i).getInwardJourney();
                if (outWard != null) {
                    // Only the ticket at index 0 is read, and an empty ticket list is skipped.
                    TrainPalTicketsModel ticketModel = StringUtils.isEmptyList(outWard.getTickets()) ? null : outWard.getTickets().get(0);
                    if (ticketModel != null) {
                        List<TrainPalOrderGarvoRiaModel> garvoRiaModels = ticketModel.getRailCards();

                        if (!StringUtils.isEmptyList(garvoRiaModels)) {
                            orderRailCards.addAll(garvoRiaModels);
                        }
                    }
                }
                if(inWard != null){
                    // Inward cards are appended after the outward ones. This order only decides
                    // which of two cards with the same code survives below.
                    TrainPalTicketsModel ticketModel = StringUtils.isEmptyList(inWard.getTickets()) ? null : inWard.getTickets().get(0);
                    if (ticketModel != null) {
                        List<TrainPalOrderGarvoRiaModel> garvoRiaModels = ticketModel.getRailCards();

                        if (!StringUtils.isEmptyList(garvoRiaModels)) {
                            orderRailCards.addAll(garvoRiaModels);
                        }
                    }
                }
            }
            List<TrainPalOrderGarvoRiaModel> garvoRiaModelsResult = new ArrayList<>();
            // With no cards collected, the empty result list is returned before the set is built.
            if (StringUtils.isEmptyList(orderRailCards)) {
                AppMethodBeat.o(5300);
                return garvoRiaModelsResult;
            }
            // A TreeSet with this comparator treats cards with equal codes as one element. addAll
            // keeps the first card in list order and drops later ones, even when their other
            // fields differ. For codes [B, A, B], the result is [A, the first B].
            Set<TrainPalOrderGarvoRiaModel> trainPalOrderGarvoRiaSet =
                new TreeSet<>(new Comparator<TrainPalOrderGarvoRiaModel>() {
                    @Override
                    public int compare(TrainPalOrderGarvoRiaModel o1, TrainPalOrderGarvoRiaModel o2) {
                        AppMethodBeat.i(5296);
                        // Unlike the static calls elsewhere, this passes the comparator instance
                        // and false as the static flag.
                        PatchProxyResult compareResult = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 24578, new Class[]{TrainPalOrderGarvoRiaModel.class, TrainPalOrderGarvoRiaModel.class});
                        if (compareResult.isSupported) {
                            int patched = (Integer) compareResult.result;
                            AppMethodBeat.o(5296);
                            return patched;
                        }
                        // The comparison is case-sensitive. A null code sorts first, and cards
                        // with null codes count as one.
                        String c1 = o1.getCardCode();
                        String c2 = o2.getCardCode();
                        // Because compareTo compares characters, "B" sorts before "b":
                        // "b".compareTo("B") is 32, a positive value.
                        int order = c1 == null ? (c2 == null ? 0 : -1) : (c2 == null ? 1 : c1.compareTo(c2));
                        AppMethodBeat.o(5296);
                        return order;
                    }
                });
            trainPalOrderGarvoRiaSet.addAll(orderRailCards);
            // The result is a new list in ascending code order, so adding to or removing from it
            // leaves the input models' card lists unchanged.
            garvoRiaModelsResult.addAll(trainPalOrderGarvoRiaSet);
            AppMethodBeat.o(5300);
            return garvoRiaModelsResult;
        } catch (Exception e) {
            AppMethodBeat.o(5300);
            return new ArrayList<>();
        }
    }

    public static String getDeviceUuid() {
        AppMethodBeat.i(5301);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 24568, new Class[0]);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(5301);
            return patched;
        }
        // getUkName is consulted only when getBookName gives an empty value. If both are empty,
        // the initial empty string is returned.
        Application mApplication = FoundationContextHolder.getApplication();
        String deviceName = "";
        if (!StringUtil2.isEmptyString(UserProfileStore.getBookName(mApplication))) {
            // getBookName is called twice, once for the check and once for the value returned.
            deviceName = UserProfileStore.getBookName(mApplication);
        } else if (!StringUtil2.isEmptyString(UserProfileStore.getUkName(mApplication))) {
            deviceName = UserProfileStore.getUkName(mApplication);
        }
        AppMethodBeat.o(5301);
        return deviceName;
    }

    public static String getDeviceId() {
        AppMethodBeat.i(5302);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 24569, new Class[0]);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(5302);
            return patched;
        }
        Application mApplication = FoundationContextHolder.getApplication();
        String deviceId = "";
        // Same fallback order as getDeviceUuid: getBookEmail first, then getRegisterEmail, else
        // the initial empty string.
        if (!StringUtil2.isEmptyString(UserProfileStore.getBookEmail(mApplication))) {
            deviceId =  UserProfileStore.getBookEmail(mApplication);
        } else if (!StringUtil2.isEmptyString(UserProfileStore.getRegisterEmail(mApplication))) {
            deviceId = UserProfileStore.getRegisterEmail(mApplication);
        }
        AppMethodBeat.o(5302);
        return deviceId;
    }
}
