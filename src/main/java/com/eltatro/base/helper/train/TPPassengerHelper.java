/*
 * Passenger bookkeeping for train search: these helpers turn per-type passenger counts held in a
 * TPIndexModel into TPPassengerModel entries and write them back through TPIndexHelper. They also
 * expand grouped entries into one entry per traveller, convert to and from the numeric-typed
 * TPPassengerExModel form, and gather railcards (TPGarvoriaEntity) attached to each age entry.
 * Type matching is case-insensitive throughout, on "Adult", "Child", "Senior", "Youth" and "Baby",
 * or on numeric codes in the ex and V2 forms. Counts are read from the index model by
 * TPIndexHelper, while age lists and cards ride on TPPassengerAgeModel entries. Several methods
 * change the models passed in rather than returning copies.
 */
package com.eltatro.base.helper.train;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.greendao.entity.TPGarvoriaEntity;
import com.eltatro.base.model.business.TPPassengerExModel;
import com.eltatro.base.model.business.TPPassengerModel;
import com.eltatro.base.model.business.TPSelectPassengerDialogModel;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;
import com.eltatro.base.model.favourite.TPSearchListRequest;
import com.eltatro.base.model.others.TPPassengerAgeModel;
import com.eltatro.base.model.others.TPPassengerTypeModel;
import com.eltatro.base.model.train.eu.common.TPEUSelectPassengerModel;
import com.eltatro.base.model.train.eu.local.TPIndexModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.train.EuroStarUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.eltatro.base.util.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that build, expand, count and look up passenger and garvoria models for the
 * search index model and the passenger-selection dialog. Every method first hands its arguments to
 * PatchProxy with its own method number. When the result is marked supported, that result is
 * returned and the body is skipped.
 */
public class TPPassengerHelper {
    /**
     * Handed to every PatchProxy.proxy call in this class; getCardCount at the end makes no such
     * call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Seeds youth ages for EU train searches. Example: EU, youth count 2 and no Youth ages stored
     * gives two age models of 16 written onto every Youth entry. A non-empty age list is left
     * alone even when its length differs from the count.
     */
    public static TPIndexModel initAgeList(TPIndexModel mTPIndexModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mTPIndexModel}, null, changeQuickRedirect, true, 6836, new Class[]{TPIndexModel.class}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            return (TPIndexModel) proxyResult.result;
        }
        // Read before the EU check so the empty test below sees what is stored now; getAgeList
        // returns an empty list when the type or passenger list is missing.
        List<TPPassengerAgeModel> list = getAgeList(mTPIndexModel, "Youth");
        if (TPIndexHelper.isEU_TRAIN()) {
            int youthCount = TPIndexHelper.getYouthCount(mTPIndexModel);
            // Both conditions are needed: with no youths there is nothing to seed, and existing
            // ages must not be overwritten with defaults.
            if (youthCount != 0 && CommonUtils.isEmptyOrNull(list)) {
                List<TPPassengerAgeModel> ageModelList = new ArrayList<>();
                for (int i = 0; i < youthCount; i++) {
                    ageModelList.add(new TPPassengerAgeModel().setAge(16));
                }
                // Goes through updateAgeList, which changes the model in place, so the return
                // value is the same object the caller passed.
                updateAgeList(mTPIndexModel, "Youth", ageModelList);
            }
        }
        return mTPIndexModel;
    }

    /**
     * Sets the given age list on every entry whose type matches, ignoring case, and returns the
     * same index model. An empty type or an empty passenger list leaves the model untouched.
     * Entries are never added, so a type with no entry gets no ages.
     */
    public static TPIndexModel updateAgeList(TPIndexModel mTPIndexModel, String passengerType, List<TPPassengerAgeModel> ageList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mTPIndexModel, passengerType, ageList}, null, changeQuickRedirect, true, 6838, new Class[]{TPIndexModel.class, String.class, List.class}, TPIndexModel.class);
        if (proxyResult.isSupported) {
            return (TPIndexModel) proxyResult.result;
        }
        List<TPPassengerModel> list = TPIndexHelper.getPassengerList(mTPIndexModel);
        if (CommonUtils.isEmptyOrNull(passengerType) || CommonUtils.isEmptyOrNull(list)) {
            return mTPIndexModel;
        }
        // Does not stop at the first match: if the list holds two entries of one type, both
        // receive the same ageList argument.
        for (int i = 0; i < list.size(); i++) {
            TPPassengerModel passengerModel = list.get(i);
            if (passengerType.equalsIgnoreCase(passengerModel.getPassengerType())) {
                passengerModel.setAgeList(ageList);
            }
        }
        return mTPIndexModel;
    }


    /**
     * Builds a fresh Adult entry whose count comes from the index model; no age list is set. The
     * other single-argument getters below follow the same pattern for their type.
     */
    public static TPPassengerModel getAdultPassenger(TPIndexModel mTPIndexModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mTPIndexModel}, null, changeQuickRedirect, true, 6840, new Class[]{TPIndexModel.class}, TPPassengerModel.class);
        if (proxyResult.isSupported) {
            return (TPPassengerModel) proxyResult.result;
        }
        return new TPPassengerModel().setPassengerType("Adult").setCount(TPIndexHelper.getAdultCount(mTPIndexModel));
    }


    /**
     * Same as the one-argument form, but attaches the given age list, which may be null, as
     * passed.
     */
    public static TPPassengerModel getAdultPassenger(TPIndexModel mTPIndexModel, List<TPPassengerAgeModel> ageList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mTPIndexModel, ageList}, null, changeQuickRedirect, true, 6841, new Class[]{TPIndexModel.class, List.class}, TPPassengerModel.class);
        if (proxyResult.isSupported) {
            return (TPPassengerModel) proxyResult.result;
        }
        return new TPPassengerModel().setPassengerType("Adult").setCount(TPIndexHelper.getAdultCount(mTPIndexModel)).setAgeList(ageList);
    }

    /**
     * Builds an Adult entry from an explicit count, without reading any index model; the int
     * overloads below do the same for their types.
     */
    public static TPPassengerModel getAdultPassenger(int count) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(count)}, null, changeQuickRedirect, true, 6842, new Class[]{Integer.TYPE}, TPPassengerModel.class);
        if (proxyResult.isSupported) {
            return (TPPassengerModel) proxyResult.result;
        }
        return new TPPassengerModel().setPassengerType("Adult").setCount(count);
    }

    /**
     * Child entries are built only from a count; no overload here attaches child ages.
     */
    public static TPPassengerModel getChildPassenger(TPIndexModel mTPIndexModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mTPIndexModel}, null, changeQuickRedirect, true, 6843, new Class[]{TPIndexModel.class}, TPPassengerModel.class);
        if (proxyResult.isSupported) {
            return (TPPassengerModel) proxyResult.result;
        }
        return new TPPassengerModel().setPassengerType("Child").setCount(TPIndexHelper.getChildCount(mTPIndexModel));
    }

    public static TPPassengerModel getChildPassenger(int count) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(count)}, null, changeQuickRedirect, true, 6844, new Class[]{Integer.TYPE}, TPPassengerModel.class);
        if (proxyResult.isSupported) {
            return (TPPassengerModel) proxyResult.result;
        }
        return new TPPassengerModel().setPassengerType("Child").setCount(count);
    }


    /**
     * Senior entry with the index model's senior count and no ages.
     */
    public static TPPassengerModel getSeniorPassenger(TPIndexModel mTPIndexModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mTPIndexModel}, null, changeQuickRedirect, true, 6845, new Class[]{TPIndexModel.class}, TPPassengerModel.class);
        if (proxyResult.isSupported) {
            return (TPPassengerModel) proxyResult.result;
        }
        return new TPPassengerModel().setPassengerType("Senior").setCount(TPIndexHelper.getSeniorCount(mTPIndexModel));
    }

    public static TPPassengerModel getSeniorPassenger(int count) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(count)}, null, changeQuickRedirect, true, 6847, new Class[]{Integer.TYPE}, TPPassengerModel.class);
        if (proxyResult.isSupported) {
            return (TPPassengerModel) proxyResult.result;
        }
        return new TPPassengerModel().setPassengerType("Senior").setCount(count);
    }

    /**
     * Used by the IT branch of setEUPassengerListByIndex, which is the only place here where
     * senior ages are attached.
     */
    public static TPPassengerModel getSeniorPassenger(TPIndexModel mTPIndexModel, List<TPPassengerAgeModel> ageList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mTPIndexModel, ageList}, null, changeQuickRedirect, true, 6846, new Class[]{TPIndexModel.class, List.class}, TPPassengerModel.class);
        if (proxyResult.isSupported) {
            return (TPPassengerModel) proxyResult.result;
        }
        return new TPPassengerModel().setPassengerType("Senior").setCount(TPIndexHelper.getSeniorCount(mTPIndexModel)).setAgeList(ageList);
    }


    /**
     * Youth entry without ages; setEUPassengerListByIndex uses the age-carrying overload instead.
     */
    public static TPPassengerModel getYouthPassenger(TPIndexModel mTPIndexModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mTPIndexModel}, null, changeQuickRedirect, true, 6848, new Class[]{TPIndexModel.class}, TPPassengerModel.class);
        if (proxyResult.isSupported) {
            return (TPPassengerModel) proxyResult.result;
        }
        return new TPPassengerModel().setPassengerType("Youth").setCount(TPIndexHelper.getYouthCount(mTPIndexModel));
    }


    /**
     * Count comes from the index model while the ages come from the caller, so the two can differ
     * in length; nothing here reconciles them.
     */
    public static TPPassengerModel getYouthPassenger(TPIndexModel mTPIndexModel, List<TPPassengerAgeModel> ageList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mTPIndexModel, ageList}, null, changeQuickRedirect, true, 6849, new Class[]{TPIndexModel.class, List.class}, TPPassengerModel.class);
        if (proxyResult.isSupported) {
            return (TPPassengerModel) proxyResult.result;
        }
        return new TPPassengerModel().setPassengerType("Youth").setCount(TPIndexHelper.getYouthCount(mTPIndexModel)).setAgeList(ageList);
    }

    public static TPPassengerModel getYouthPassenger(int count) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(count)}, null, changeQuickRedirect, true, 6850, new Class[]{Integer.TYPE}, TPPassengerModel.class);
        if (proxyResult.isSupported) {
            return (TPPassengerModel) proxyResult.result;
        }
        return new TPPassengerModel().setPassengerType("Youth").setCount(count);
    }

    /**
     * Baby entry with the index model's baby count and no ages.
     */
    public static TPPassengerModel getBabyPassenger(TPIndexModel mTPIndexModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mTPIndexModel}, null, changeQuickRedirect, true, 6851, new Class[]{TPIndexModel.class}, TPPassengerModel.class);
        if (proxyResult.isSupported) {
            return (TPPassengerModel) proxyResult.result;
        }
        return new TPPassengerModel().setPassengerType("Baby").setCount(TPIndexHelper.getBabyCount(mTPIndexModel));
    }

    /**
     * Used by the non-IT branch of setEUPassengerListByIndex to keep baby ages.
     */
    public static TPPassengerModel getBabyPassenger(TPIndexModel mTPIndexModel, List<TPPassengerAgeModel> ageList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mTPIndexModel, ageList}, null, changeQuickRedirect, true, 6853, new Class[]{TPIndexModel.class, List.class}, TPPassengerModel.class);
        if (proxyResult.isSupported) {
            return (TPPassengerModel) proxyResult.result;
        }
        return new TPPassengerModel().setPassengerType("Baby").setCount(TPIndexHelper.getBabyCount(mTPIndexModel)).setAgeList(ageList);
    }

    public static TPPassengerModel getBabyPassenger(int count) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(count)}, null, changeQuickRedirect, true, 6852, new Class[]{Integer.TYPE}, TPPassengerModel.class);
        if (proxyResult.isSupported) {
            return (TPPassengerModel) proxyResult.result;
        }
        return new TPPassengerModel().setPassengerType("Baby").setCount(count);
    }


    /**
     * Rebuilds the whole passenger list of the index model from its current counts and replaces it
     * through TPIndexHelper.updatePassengerList. Which age lists are kept depends on the branch:
     * the IT branch keeps adult, youth and senior ages, and the other branch keeps youth and baby
     * ages. Age lists for types a branch does not use are ignored, so resetEUPassenger can pass
     * null for adult and senior.
     */
    public static void setEUPassengerListByIndex(TPIndexModel mTPIndexModel, List<TPPassengerAgeModel> adultList, List<TPPassengerAgeModel> yongList, List<TPPassengerAgeModel> seniorList, List<TPPassengerAgeModel> babyList) {
        if (PatchProxy.proxy(new Object[]{mTPIndexModel, adultList, yongList, seniorList, babyList}, null, changeQuickRedirect, true, 6837, new Class[]{TPIndexModel.class, List.class, List.class, List.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each slot starts as null and is filled only by the branch that needs it.
        TPPassengerModel adultModel = null;
        TPPassengerModel childModel = null;
        TPPassengerModel seniorModel = null;
        TPPassengerModel youthModel = null;
        TPPassengerModel babyModel = null;
        // The index-model form of isIT decides which counts and ages are rebuilt.
        if (TPIndexHelper.isIT(mTPIndexModel)) {
            adultModel = getAdultPassenger(mTPIndexModel, adultList);
            seniorModel = getSeniorPassenger(mTPIndexModel, seniorList);
            youthModel = getYouthPassenger(mTPIndexModel, yongList);
        } else {
            // Adult, child and senior here carry counts only, so any ages they held before are
            // dropped by the update below.
            adultModel = TPPassengerHelper.getAdultPassenger(mTPIndexModel);
            childModel = TPPassengerHelper.getChildPassenger(mTPIndexModel);
            seniorModel = TPPassengerHelper.getSeniorPassenger(mTPIndexModel);
            youthModel = TPPassengerHelper.getYouthPassenger(mTPIndexModel, yongList);
            babyModel = TPPassengerHelper.getBabyPassenger(mTPIndexModel, babyList);
        }
        // Order matters to anything that reads the list by position: UK uses adult then child, and
        // everywhere else uses adult, youth, baby, senior.
        List<TPPassengerModel> passengerList = new ArrayList<>();
        if (TPIndexHelper.isUK()) {
            passengerList.add(adultModel);
            passengerList.add(childModel);
        } else {
            passengerList.add(adultModel);
            passengerList.add(youthModel);
            passengerList.add(babyModel);
            passengerList.add(seniorModel);
        }
        // Replaces rather than merges, so any entry not rebuilt above is lost.
        TPIndexHelper.updatePassengerList(mTPIndexModel, passengerList);
    }

    /**
     * Returns the age list of the first non-null entry matching the type, ignoring case. An empty
     * type or an empty passenger list gives a new empty list. When an entry matches, its own
     * getAgeList value is returned in place of that empty list, so callers test it with
     * isEmptyOrNull instead of assuming non-null.
     */
    public static List<TPPassengerAgeModel> getAgeList(TPIndexModel mTPIndexModel, String passengerType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mTPIndexModel, passengerType}, null, changeQuickRedirect, true, 6839, new Class[]{TPIndexModel.class, String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<TPPassengerAgeModel> ageList = new ArrayList<>();
        List<TPPassengerModel> list = TPIndexHelper.getPassengerList(mTPIndexModel);
        if (CommonUtils.isEmptyOrNull(passengerType) || CommonUtils.isEmptyOrNull(list)) {
            return ageList;
        }
        for (int i = 0; i < list.size(); i++) {
            TPPassengerModel passengerModel = list.get(i);
            // The null check lets this skip empty slots in the passenger list.
            if (passengerModel != null && passengerType.equalsIgnoreCase(passengerModel.getPassengerType())) {
                ageList = passengerModel.getAgeList();
                break;
            }
        }
        return ageList;
    }

    /**
     * On EU train searches, resets the counts the first time only (one adult, no others) and
     * records that in LocalStoreUtils. Outside IT it then rebuilds the passenger list every time
     * so entries match the counts. Off EU train it does nothing.
     */
    public static void resetEUPassenger(TPIndexModel mTPIndexModel) {
        if (PatchProxy.proxy(new Object[]{mTPIndexModel}, null, changeQuickRedirect, true, 6835, new Class[]{TPIndexModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TPIndexHelper.isEU_TRAIN()) {
            // The stored flag makes the reset happen once across launches; after that, counts the
            // user chose are kept.
            if (!LocalStoreUtils.getHasResetEUPassenger()) {
                TPIndexHelper.updateAdultCount(mTPIndexModel, 1);
                TPIndexHelper.updateYouthCount(mTPIndexModel, 0);
                TPIndexHelper.updateSeniorCount(mTPIndexModel, 0);
                TPIndexHelper.updateChildCount(mTPIndexModel, 0);
                TPIndexHelper.updateBabyCount(mTPIndexModel, 0);
                // Set only after all five counts are written, so the flag is recorded just when
                // the reset has run.
                LocalStoreUtils.setHasResetEUPassenger(true);
            }
            // Uses the no-argument isIT, unlike setEUPassengerListByIndex, which checks isIT on
            // the model.
            if (!TPIndexHelper.isIT()) {
                // Youth and baby ages are read before the rebuild because
                // setEUPassengerListByIndex replaces the entries that hold them.
                List<TPPassengerAgeModel> yongAgeList = getAgeList(mTPIndexModel, "Youth");
                List<TPPassengerAgeModel> babyAgeList = getAgeList(mTPIndexModel, "Baby");
                setEUPassengerListByIndex(mTPIndexModel, null, yongAgeList, null, babyAgeList);
            }

        }
    }


    /**
     * Expands the session's stored passenger list into one entry per traveller, each with count 1.
     * Example: Adult count 2 with no ages plus Youth count 1 with ages [16] gives Adult, Adult,
     * Youth[16]. A missing list gives an empty result.
     */
    public static List<TPPassengerModel> getEveryPassengerList(String sessionId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sessionId}, null, changeQuickRedirect, true, 6854, new Class[]{String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<TPPassengerModel> cachePassengerList = TPIndexHelper.getPassengerList(TPIndexHelper.getTPIndexModel(sessionId));
        // A null list from TPIndexHelper is treated as empty so the loop below still runs.
        if (cachePassengerList == null) {
            cachePassengerList = new ArrayList<>();
        }
        List<TPPassengerModel> passengerList = new ArrayList<>();
        for (int i = 0; i < cachePassengerList.size(); i++) {
            TPPassengerModel passengerModel = cachePassengerList.get(i);
            // Entries with count 0 are dropped even if they still carry ages.
            if (passengerModel.getCount() == 0) {
                continue;
            }
            List<TPPassengerAgeModel> ageList = passengerModel.getAgeList();
            // When ages exist, the number of output entries follows the age list size, not the
            // count field; Youth count 1 with two ages gives two entries.
            if (!CommonUtils.isEmptyOrNull(ageList)) {
                for (int j = 0; j < ageList.size(); j++) {
                    TPPassengerAgeModel ageModel = ageList.get(j);
                    TPPassengerAgeModel model = new TPPassengerAgeModel();
                    List<TPPassengerAgeModel> ageModelList = new ArrayList<>();
                    model.setAge(ageModel.getAge());
                    ageModelList.add(ageModel);
                    // Each single-traveller age list holds the stored age model object itself, so
                    // cards and age set on it are shared with the session's list.
                    passengerList.add(new TPPassengerModel().setPassengerType(passengerModel.getPassengerType()).setCount(1).setAgeList(ageModelList));
                }
            } else {
                // Without ages, the count field alone drives how many bare entries are added.
                for (int count = 0; count < passengerModel.getCount(); count++) {
                    passengerList.add(new TPPassengerModel().setPassengerType(passengerModel.getPassengerType()).setCount(1));
                }
            }
        }
        return passengerList;
    }

    /**
     * Maps each expanded traveller to a TPPassengerExModel with the numeric type from
     * getPassengerTypeEx and the first age, or -1 when there are no ages. Example: Adult,
     * Youth[16] gives (adult type, -1), (youth type, 16).
     */
    public static List<TPPassengerExModel> getEveryPassengerExList(String sessionId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sessionId}, null, changeQuickRedirect, true, 6855, new Class[]{String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<TPPassengerModel> everyPassengerList = getEveryPassengerList(sessionId);
        List<TPPassengerExModel> list = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(everyPassengerList)) {
            for (int i = 0; i < everyPassengerList.size(); i++) {
                TPPassengerModel model = everyPassengerList.get(i);
                // Only the first age is read; after expansion, each entry from the age branch
                // holds exactly one.
                list.add(new TPPassengerExModel().setPassengerType(model.getPassengerTypeEx())
                        .setAge(CommonUtils.isEmptyOrNull(model.getAgeList()) ? -1 : model.getAgeList().get(0).getAge()
                        ));
            }
        }
        return list;
    }

    /**
     * Single adult with no age, using the same type code 2 that getTotalPassengerV2 counts as
     * adult.
     */
    public static List<TPPassengerExModel> getOneAdultPassengerExList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6856, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<TPPassengerExModel> list = new ArrayList<>();
        list.add(new TPPassengerExModel().setPassengerType(2).setAge(-1));
        return list;
    }

    /**
     * Builds adultCount entries of type 2, then childCount entries of type 1, all with age -1.
     * Counts of zero or below add nothing. Example: (2, 1) gives [2, 2, 1].
     */
    public static List<TPPassengerExModel> getEveryPassengerExList(int adultCount, int childCount) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(adultCount), new Integer(childCount)}, null, changeQuickRedirect, true, 6857, new Class[]{Integer.TYPE, Integer.TYPE}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<TPPassengerExModel> list = new ArrayList<>();
        // One instance per type is added repeatedly, so all adult entries in the result are the
        // same object, and likewise for children.
        TPPassengerExModel adultModel = new TPPassengerExModel().setPassengerType(2).setAge(-1);
        TPPassengerExModel childModel = new TPPassengerExModel().setPassengerType(1).setAge(-1);
        while (adultCount > 0) {
            list.add(adultModel);
            adultCount--;
        }
        while (childCount > 0) {
            list.add(childModel);
            childCount--;
        }
        return list;
    }

    /**
     * Reverse of getEveryPassengerExList: each ex entry becomes a count-1 passenger with its type
     * mapped back by getPassengerTypeByPassengerExType. A null or empty input gives an empty list.
     */
    public static List<TPPassengerModel> getPassengerListByPassengerExList(List<TPPassengerExModel> list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 6858, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<TPPassengerModel> passengerList = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(list)) {
            for (int i = 0; i < list.size(); i++) {
                TPPassengerExModel ex = list.get(i);
                List<TPPassengerAgeModel> ageList = new ArrayList<>();
                // -1 is the no-age marker, matching what getEveryPassengerExList writes when a
                // traveller has no ages.
                if (ex.getAge() != -1) {
                    TPPassengerAgeModel ageModel = new TPPassengerAgeModel();
                    ageModel.setAge(ex.getAge());
                    ageList.add(ageModel);
                } else {
                    // No age gives a null age list rather than an empty one, matching the bare
                    // entries made by getEveryPassengerList.
                    ageList = null;
                }
                passengerList.add(new TPPassengerModel()
                        .setPassengerType(ex.getPassengerTypeByPassengerExType())
                        .setCount(1)
                        .setAgeList(ageList));
            }
        }
        return passengerList;
    }

    //card
    public static boolean containsCard(List<TPGarvoriaEntity> list, TPGarvoriaEntity garvoriaEntity) {
        // True when any entry shares the probe's card code, ignoring case. An empty list or a
        // probe with no code gives false. List entries are assumed to have non-null codes, since
        // equalsIgnoreCase is called on them.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list, garvoriaEntity}, null, changeQuickRedirect, true, 6859, new Class[]{List.class, TPGarvoriaEntity.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (CommonUtils.isEmptyOrNull(list) || CommonUtils.isEmptyOrNull(garvoriaEntity.getCardCode())) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            TPGarvoriaEntity entity = list.get(i);
            if (entity.getCardCode().equalsIgnoreCase(garvoriaEntity.getCardCode())) {
                return true;
            }
        }
        return false;
    }

    public static TPGarvoriaEntity getCard(List<TPGarvoriaEntity> list, TPGarvoriaEntity garvoriaEntity) {
        // Same match as containsCard, but returns the first matching entry itself, or null when
        // none matches or the probe has no code.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list, garvoriaEntity}, null, changeQuickRedirect, true, 6860, new Class[]{List.class, TPGarvoriaEntity.class}, TPGarvoriaEntity.class);
        if (proxyResult.isSupported) {
            return (TPGarvoriaEntity) proxyResult.result;
        }
        if (CommonUtils.isEmptyOrNull(list) || CommonUtils.isEmptyOrNull(garvoriaEntity.getCardCode())) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            TPGarvoriaEntity entity = list.get(i);
            if (entity.getCardCode().equalsIgnoreCase(garvoriaEntity.getCardCode())) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Gathers every card on every age entry and merges them by code, ignoring case, adding up how
     * many times each appears. Example: cards A, a, B across passengers give [A count 2, B count
     * 1]. Entries without ages, cards or a code are skipped.
     */
    public static List<TPGarvoriaEntity> getAllCardList(List<TPPassengerModel> list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 6861, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<TPGarvoriaEntity> cardList = new ArrayList<>();
        if (CommonUtils.isEmptyOrNull(list)) {
            return cardList;
        }
        for (int i = 0; i < list.size(); i++) {
            TPPassengerModel model = list.get(i);
            List<TPPassengerAgeModel> ageList = model.getAgeList();
            if (CommonUtils.isEmptyOrNull(ageList)) {
                continue;
            }
            for (int j = 0; j < ageList.size(); j++) {
                TPPassengerAgeModel ageModel = ageList.get(j);
                List<TPGarvoriaEntity> ageCardList = ageModel.getCardList();
                if (CommonUtils.isEmptyOrNull(ageCardList)) {
                    continue;
                }
                for (int k = 0; k < ageCardList.size(); k++) {
                    TPGarvoriaEntity entity = ageCardList.get(k);
                    if (CommonUtils.isEmptyOrNull(entity.getCardCode())) {
                        continue;
                    }
                    // containsCard and getCard use the same match, so getCard finds the entry
                    // here; the null check only guards the increment.
                    if (containsCard(cardList, entity)) {
                        TPGarvoriaEntity card = getCard(cardList, entity);
                        if (card != null) {
                            card.setCount(card.getCount() + 1);
                        }
                    } else {
                        // The first entity seen for a code goes into the result itself, not a
                        // copy, so its count field on the passenger's age entry is overwritten
                        // with the running total.
                        entity.setCount(1);
                        cardList.add(entity);
                    }
                }
            }
        }
        return cardList;
    }

    //EUGarvoria
    public static boolean containsCard(List<TrainPalGarvoRiaModel> list, TrainPalGarvoRiaModel model) {
        // Garvoria-model form of the card check: matches getCode ignoring case, with the same
        // empty-list and empty-code rules as the entity form.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list, model}, null, changeQuickRedirect, true, 6862, new Class[]{List.class, TrainPalGarvoRiaModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (CommonUtils.isEmptyOrNull(list) || CommonUtils.isEmptyOrNull(model.getCode())) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            TrainPalGarvoRiaModel entity = list.get(i);
            if (entity.getCode().equalsIgnoreCase(model.getCode())) {
                return true;
            }
        }
        return false;
    }

    public static TrainPalGarvoRiaModel getCard(List<TrainPalGarvoRiaModel> list, TrainPalGarvoRiaModel model) {
        // Returns the first model whose code matches ignoring case, or null.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list, model}, null, changeQuickRedirect, true, 6863, new Class[]{List.class, TrainPalGarvoRiaModel.class}, TrainPalGarvoRiaModel.class);
        if (proxyResult.isSupported) {
            return (TrainPalGarvoRiaModel) proxyResult.result;
        }
        if (CommonUtils.isEmptyOrNull(list) || CommonUtils.isEmptyOrNull(model.getCode())) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            TrainPalGarvoRiaModel entity = list.get(i);
            if (entity.getCode().equalsIgnoreCase(model.getCode())) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Copies code, count, name, card number, country code and business type into a new
     * TrainPalGarvoRiaModel. The count is copied as it is, so callers that need one card per entry
     * must reset it.
     */
    public static TrainPalGarvoRiaModel convert(TPGarvoriaEntity entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, null, changeQuickRedirect, true, 6864, new Class[]{TPGarvoriaEntity.class}, TrainPalGarvoRiaModel.class);
        if (proxyResult.isSupported) {
            return (TrainPalGarvoRiaModel) proxyResult.result;
        }
        TrainPalGarvoRiaModel model = new TrainPalGarvoRiaModel();
        model.setCode(entity.getCardCode());
        model.setCount(entity.getCount());
        model.setName(entity.getCardName());
        model.setCardNumber(entity.getCardNumber());
        model.setCountryCode(entity.getCountryCode());
        model.setBusinessType(entity.getBusinessType());
        return model;
    }

    /**
     * Flattens all cards on all passengers into a list with one entry per card, each with count 1
     * and no merging by code. Example: cards A, A, B give three entries. getAllCardList, by
     * contrast, merges them into A×2 and B×1.
     */
    public static List<TrainPalGarvoRiaModel> getGarvoriaList(List<TPPassengerModel> list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 6865, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<TrainPalGarvoRiaModel> cardList = new ArrayList<>();
        if (CommonUtils.isEmptyOrNull(list)) {
            return cardList;
        }
        for (int i = 0; i < list.size(); i++) {
            TPPassengerModel model = list.get(i);
            List<TPPassengerAgeModel> ageList = model.getAgeList();
            if (CommonUtils.isEmptyOrNull(ageList)) {
                continue;
            }
            for (int j = 0; j < ageList.size(); j++) {
                TPPassengerAgeModel ageModel = ageList.get(j);
                List<TPGarvoriaEntity> ageCardList = ageModel.getCardList();
                if (CommonUtils.isEmptyOrNull(ageCardList)) {
                    continue;
                }
                for (int k = 0; k < ageCardList.size(); k++) {
                    TPGarvoriaEntity entity = ageCardList.get(k);
                    if (CommonUtils.isEmptyOrNull(entity.getCardCode())) {
                        continue;
                    }
                    // convert copies the entity's count, which getAllCardList may have raised
                    // above 1, so it is set back to 1 right after.
                    TrainPalGarvoRiaModel card = convert(entity);
                    card.setCount(1);
                    cardList.add(card);
                }
            }
        }
        return cardList;
    }

    /**
     * 判断指定位置是否为婴儿乘客
     */
    public static boolean isBabyItem(List<TPEUSelectPassengerModel> passengerList, int position) {
        // passengerList and position must be valid; an out-of-range position makes List.get throw.
        // Comparison ignores case.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{passengerList, new Integer(position)}, null, changeQuickRedirect, true, 6873, new Class[]{List.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return "Baby".equalsIgnoreCase(passengerList.get(position).getPassengerType());
    }

    /**
     * 判断指定位置是否为青年乘客
     */
    public static boolean isEurostarYouthItem(List<TPEUSelectPassengerModel> passengerList, int position) {
        // Only the type at the position is checked, ignoring case; no Eurostar route test happens
        // here.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{passengerList, new Integer(position)}, null, changeQuickRedirect, true, 6872, new Class[]{List.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return "Youth".equalsIgnoreCase(passengerList.get(position).getPassengerType());
    }

    /**
     * 获取总的旅客数量
     */
    public static TPPassengerTypeModel getTotalPassenger(List<TPEUSelectPassengerModel> passengerModelList) {
        // Each count is the count field of the first entry of that type, via getPassenger, not the
        // number of entries. A type with no entry counts as 0.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{passengerModelList}, null, changeQuickRedirect, true, 6871, new Class[]{List.class}, TPPassengerTypeModel.class);
        if (proxyResult.isSupported) {
            return (TPPassengerTypeModel) proxyResult.result;
        }
        int adult = getPassengerCount(passengerModelList, "Adult");
        int child = getPassengerCount(passengerModelList, "Child");
        int senior = getPassengerCount(passengerModelList, "Senior");
        int youth = getPassengerCount(passengerModelList, "Youth");
        int baby = getPassengerCount(passengerModelList, "Baby");
        TPPassengerTypeModel typeModel = new TPPassengerTypeModel();
        typeModel.setAdult(adult);
        typeModel.setChild(child);
        typeModel.setYouth(youth);
        typeModel.setSenior(senior);
        typeModel.setBaby(baby);
        return typeModel;
    }

    /**
     * 获取总的旅客数量(v2接口支持)
     */
    public static TPPassengerTypeModel getTotalPassengerV2(List<TPSearchListRequest.Passenger> passengerList) {
        // Counts entries by numeric type code: 2 adult, 1 child, 3 senior, 5 youth, 4 baby.
        // Example: types [2, 2, 5] give adult 2, youth 1 and the others 0.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{passengerList}, null, changeQuickRedirect, true, 6876, new Class[]{List.class}, TPPassengerTypeModel.class);
        if (proxyResult.isSupported) {
            return (TPPassengerTypeModel) proxyResult.result;
        }
        int adult = getPassengerCount(passengerList, 2);
        int child = getPassengerCount(passengerList, 1);
        int senior = getPassengerCount(passengerList, 3);
        int youth = getPassengerCount(passengerList, 5);
        int baby = getPassengerCount(passengerList, 4);
        TPPassengerTypeModel typeModel = new TPPassengerTypeModel();
        typeModel.setAdult(adult);
        typeModel.setChild(child);
        typeModel.setYouth(youth);
        typeModel.setSenior(senior);
        typeModel.setBaby(baby);
        return typeModel;
    }

    /**
     * 获取某个类型的旅客数量
     */
    public static int getPassengerCount(List<TPEUSelectPassengerModel> passengerModelList, String passengerType) {
        // Reads the count of the first matching entry only; a later entry of the same type is
        // ignored.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{passengerModelList, passengerType}, null, changeQuickRedirect, true, 6867, new Class[]{List.class, String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int count = 0;
        TPEUSelectPassengerModel model = getPassenger(passengerModelList, passengerType);
        if (model != null) {
            count = model.getCount();
        }
        return count;
    }

    public static int getPassengerCount(List<TPSearchListRequest.Passenger> passengerModelList, int type) {
        // Counts matching entries, one per passenger, rather than reading a count field; a null or
        // empty list gives 0.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{passengerModelList, new Integer(type)}, null, changeQuickRedirect, true, 6875, new Class[]{List.class, Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int count = 0;
        if (!CommonUtils.isEmptyOrNull(passengerModelList)) {
            for (int i = 0; i < passengerModelList.size(); i++) {
                if (type == passengerModelList.get(i).getType()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 获取指定类型乘客的年龄信息
     */
    public static List<TPPassengerAgeModel> getEUAgeList(TPSelectPassengerDialogModel selectPassengerDialogModel, String passengerTypes) {
        // Looks up the type in the dialog's EU local passenger models and returns that entry's
        // ages, or a new empty list when the type is missing or has no ages. The dialog model and
        // its EU local model must be non-null, as both are dereferenced directly.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectPassengerDialogModel, passengerTypes}, null, changeQuickRedirect, true, 6869, new Class[]{TPSelectPassengerDialogModel.class, String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        TPEUSelectPassengerModel passengerModel = getPassenger(selectPassengerDialogModel.getEULocalPassengerDialogModel().getPassengerModels(), passengerTypes);
        List<TPPassengerAgeModel> ageModels = passengerModel != null && !CommonUtils.isEmptyOrNull(passengerModel.getAgeList()) ? passengerModel.getAgeList() : new ArrayList<TPPassengerAgeModel>();
        return ageModels;
    }

    /**
     * 获取某个指定类型的乘客对象
     */
    public static TPEUSelectPassengerModel getPassenger(List<TPEUSelectPassengerModel> pModels, String passengerTypes) {
        // First entry whose type matches ignoring case, or null for an empty type, an empty list
        // or no match.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pModels, passengerTypes}, null, changeQuickRedirect, true, 6866, new Class[]{List.class, String.class}, TPEUSelectPassengerModel.class);
        if (proxyResult.isSupported) {
            return (TPEUSelectPassengerModel) proxyResult.result;
        }
        if (CommonUtils.isEmptyOrNull(passengerTypes) || CommonUtils.isEmptyOrNull(pModels)) {
            return null;
        }
        for (int i = 0; i < pModels.size(); i++) {
            TPEUSelectPassengerModel passenger = pModels.get(i);
            if (passengerTypes.equalsIgnoreCase(passenger.getPassengerType())) {
                return passenger;
            }
        }
        return null;
    }

    /**
     * 获取选择乘客弹窗的提示语
     */
    public static String getEUDialogTips(Context context) {
        // Picks the dialog tip in a fixed order: the BABY_TOGGLE preference first, then a French
        // search, then a Eurostar line between the current stations, and otherwise the default
        // text.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 6868, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        boolean isFr = TPIndexHelper.isFR();
        // Both values are computed before the preference is read, even when BABY_TOGGLE makes them
        // unused.
        boolean isEurostar = EuroStarUtils.isEuroStarLine(TPIndexHelper.getFromStationModel(), TPIndexHelper.getToStationModel());
        return PreferencesUtils.getBoolean(context, "BABY_TOGGLE") ? TPI18nUtil.getString(2131768237, new Object[0])
                :
                (isFr ? TPI18nUtil.getString(2131769772, new Object[0])
                        : (isEurostar) ? TPI18nUtil.getString(2131766516, new Object[0])
                        : TPI18nUtil.getString(2131769770, new Object[0]));

    }

    /**
     * 根据集合获取passenger的index
     */
    public static int getPassengerIndex(List<TPEUSelectPassengerModel> pModels, String passengerTypes) {
        // Returns the position of the first entry matching the type ignoring case. An empty type,
        // an empty list or no match all give 0, which callers cannot tell apart from a match at
        // the first position.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pModels, passengerTypes}, null, changeQuickRedirect, true, 6870, new Class[]{List.class, String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        if (CommonUtils.isEmptyOrNull(passengerTypes) || CommonUtils.isEmptyOrNull(pModels)) {
            return 0;
        }
        for (int i = 0; i < pModels.size(); i++) {
            TPEUSelectPassengerModel passenger = pModels.get(i);
            if (passengerTypes.equalsIgnoreCase(passenger.getPassengerType())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Sum of the card counts, not the number of codes: entries with counts 2 and 1 give 3. A null
     * or empty list gives 0, and null entries are skipped.
     */
    public static int getCardCount(List<TrainPalGarvoRiaModel> list) {
        int count = 0;
        if (list != null) {
            for (TrainPalGarvoRiaModel model : list) {
                if (model != null) {
                    count += model.getCount();
                }
            }
        }
        return count;
    }
}
