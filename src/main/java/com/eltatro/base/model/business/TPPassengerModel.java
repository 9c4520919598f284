/*
 * Models one passenger group as a type name, a head count and a list of ages, and builds default
 * groups. setPassengerType stores the name and also sets an internal rank: Adult 1, Senior 2,
 * Youth 3, Child 4, Baby 5. getPassengerTypeEx and getPassengerTypeById convert between names and
 * the numeric codes that TPPassengerExModel also uses. Each method that calls PatchProxy first
 * asks Robust for a patched result and returns it if one is supported; otherwise it runs its own
 * body. In each of those methods, AppMethodBeat.i and AppMethodBeat.o use the same id and stay
 * paired on every return path.
 */
package com.eltatro.base.model.business;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.others.TPPassengerAgeModel;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import com.eltatro.base.shark.utils.TPI18nUtil;

import java.util.ArrayList;
import java.util.List;

public class TPPassengerModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String passengerType = "Adult";
    /**
     * count stays 0 and ageList stays null until they are set, except in instances built by the
     * defaultPassenger methods.
     */
    private int count;
    private List<TPPassengerAgeModel> ageList;
    /**
     * order is excluded from serialization and is assigned only inside setPassengerType. An
     * instance that never went through that setter keeps order 0, and an unlisted type name leaves
     * the previous rank in place.
     */
    @JSONField(serialize=false)
    private int order;

    /**
     * 获取默认乘车人
     */
    @NonNull
    public static List<TPPassengerModel> defaultPassenger() {
        AppMethodBeat.i(4454);
        // If a Robust patch is registered for this method, its result replaces the whole body,
        // including the list built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23630, new Class[0]);
        if (result.isSupported) {
            List<TPPassengerModel> patched = (List) result.result;
            AppMethodBeat.o(4454);
            return patched;
        }
        // 默认成人1人 自定义 age为30岁
        List<TPPassengerModel> passengerModelList = new ArrayList<>();
        // A single TPPassengerAgeModel with age 30 stands for the one adult, so ageList has one
        // entry matching count 1.
        List<TPPassengerAgeModel> adultAgeList = new ArrayList<>();
        adultAgeList.add(new TPPassengerAgeModel().setAge(30));
        // Going through setPassengerType rather than assigning the field also sets order to 1 for
        // this adult group.
        passengerModelList.add(new TPPassengerModel()
                .setPassengerType("Adult")
                .setCount(1)
                .setAgeList(adultAgeList));
        AppMethodBeat.o(4454);
        return passengerModelList;
    }

    public String getPassengerType() {
        return this.passengerType;
    }

    public TPPassengerModel setPassengerType(String passengerType) {
        AppMethodBeat.i(4456);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{passengerType}, this, changeQuickRedirect, false, 23632, new Class[]{String.class});
        if (result.isSupported) {
            TPPassengerModel patched = (TPPassengerModel) result.result;
            AppMethodBeat.o(4456);
            return patched;
        }
        this.passengerType = passengerType;
        // A switch on a String calls hashCode, so a null argument throws NullPointerException here
        // after the field has already been assigned. A name that is not listed leaves order
        // unchanged.
        switch (passengerType) {
            case "Adult":
                // These values rank Adult first, then Senior, Youth, Child and Baby; getOrder
                // reads the rank back.
                order = 1;
                break;
            case "Child":
                order = 4;
                break;
            case "Youth":
                order = 3;
                break;
            case "Baby":
                order = 5;
                break;
            case "Senior":
                order = 2;
                break;
        }
        AppMethodBeat.o(4456);
        return this;
    }

    public static String getPassengerTypeById(int passengerType) {
        // Code 2 and any unlisted code keep the initial "Adult"; for example, 0 and 7 both return
        // "Adult". For those same codes, getPassengerTypeByPassengerExType in TPPassengerExModel
        // returns an empty string.
        String result = "Adult";
        switch (passengerType) {
            case 1:
                result = "Child";
                break;
            case 3:
                result = "Senior";
                break;
            case 4:
                result = "Baby";
                break;
            case 5:
                result = "Youth";
                break;
        }
        return result;
    }

    public int getCount() {
        return this.count;
    }

    /**
     * count is stored as given, and zero or negative values are not rejected here.
     * defaultPassenger(int, int), by contrast, raises the adult count to at least 1.
     */
    public TPPassengerModel setCount(int count) {
        this.count = count;
        return this;
    }

    public List<TPPassengerAgeModel> getAgeList() {
        return this.ageList;
    }

    /**
     * The list is kept by reference, so each default builder creates a new list for every group it
     * makes.
     */
    public TPPassengerModel setAgeList(List<TPPassengerAgeModel> ageList) {
        this.ageList = ageList;
        return this;
    }

    public int getOrder() {
        return this.order;
    }


    /**
     * 获取默认乘车人
     */
    public static List<TPPassengerModel> defaultPassenger(int adultCount, int childCount) {
        AppMethodBeat.i(4455);
        // The int arguments are boxed into an Object array for the patch lookup, and the Class
        // array marks both as primitive int.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(adultCount), new Integer(childCount)}, null, changeQuickRedirect, true, 23631, new Class[]{Integer.TYPE, Integer.TYPE});
        if (result.isSupported) {
            List<TPPassengerModel> patched = (List) result.result;
            AppMethodBeat.o(4455);
            return patched;
        }
        // 默认成人1人 自定义 age为30岁
        List<TPPassengerModel> passengerModelList = new ArrayList();
        List<TPPassengerAgeModel> adultAgeList = new ArrayList<>();
        // Only one age entry of 30 is added regardless of adultCount. With adultCount 3, the group
        // therefore has count 3 but a single age in ageList.
        adultAgeList.add(new TPPassengerAgeModel().setAge(30));
        passengerModelList.add(new TPPassengerModel()
                .setPassengerType("Adult")
                .setCount(Math.max(adultCount, 1))
                .setAgeList(adultAgeList));
        // A Child group is added only when childCount is positive, so 0 or a negative value
        // returns the adult group alone. A childCount of 2 adds a second group with count 2 and a
        // single age of 13.
        if (childCount > 0) {
            // 默认儿童 自定义 age为13岁
            List<TPPassengerAgeModel> childAgeList = new ArrayList<>();
            childAgeList.add(new TPPassengerAgeModel().setAge(13));
            passengerModelList.add(new TPPassengerModel()
                    .setPassengerType("Child")
                    .setCount(childCount)
                    .setAgeList(childAgeList));
        }
        AppMethodBeat.o(4455);
        return passengerModelList;
    }

    @JSONField(serialize=false)
    public String getI18NPassengerType() {
        AppMethodBeat.i(4457);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23633, new Class[0]);
        if (result.isSupported) {
            String patched = (String) result.result;
            AppMethodBeat.o(4457);
            return patched;
        }
        // An unlisted type name falls through and returns the empty string. A null passengerType
        // throws in the String switch, because this method, unlike getPassengerTypeEx, does not
        // replace null with a default.
        String type = "";
        switch (passengerType) {
            case "Adult":
                // Each case looks up a plural label through TPI18nUtil, so the returned text
                // depends on the active localisation.
                type = TPI18nUtil.getString(R.string.key_train_passenger_plural_adult);
                break;
            case "Child":
                type = TPI18nUtil.getString(R.string.key_train_passenger_plural_child);
                break;
            case "Senior":
                type = TPI18nUtil.getString(R.string.key_train_passenger_plural_senior);
                break;
            case "Baby":
                type = TPI18nUtil.getString(R.string.key_train_passenger_plural_baby);
                break;
            case "Youth":
                type = TPI18nUtil.getString(R.string.key_train_passenger_plural_youth);
                break;
        }
        AppMethodBeat.o(4457);
        return type;
    }

    @JSONField(serialize=false)
    public int getPassengerTypeEx() {
        AppMethodBeat.i(4458);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23634, new Class[0]);
        if (result.isSupported) {
            int patched = (Integer) result.result;
            AppMethodBeat.o(4458);
            return patched;
        }
        // A null type is replaced with "Adult" in the field itself, so this getter changes state:
        // afterwards, getPassengerType also returns "Adult".
        if (passengerType == null) {
            passengerType = "Adult";
        }
        int typeEx;
        // These codes match TPPassengerExModel: Child 1, Adult 2, Senior 3, Baby 4, Youth 5.
        // getPassengerTypeById(getPassengerTypeEx()) returns the same name for all five types. Any
        // other name maps to 0, which getPassengerTypeById turns into "Adult".
        switch (passengerType) {
            case "Adult":
                typeEx = 2;
                break;
            case "Child":
                typeEx = 1;
                break;
            case "Senior":
                typeEx = 3;
                break;
            case "Baby":
                typeEx = 4;
                break;
            case "Youth":
                typeEx = 5;
                break;
            default:
                typeEx = 0;
                break;
        }
        AppMethodBeat.o(4458);
        return typeEx;
    }
}
