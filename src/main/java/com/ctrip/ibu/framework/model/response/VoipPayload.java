/*
 * Response payload of VoIP numbers grouped by locale. convertTo turns every VoipItem under
 * matching locales into a VoIPCallVM, and filterVoipInfo returns the matching groups themselves.
 * Each VoipItem maps the business type to a channel name and looks up a direct-dial number, used
 * only when DTMF is enabled in VoipHelper.VoipConfig. The list getters replace null lists with
 * empty ones and strip null elements, so iteration needs no null checks.
 */
package com.ctrip.ibu.framework.model.response;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.baseview.widget.call.VoipHelper;
import com.ctrip.ibu.framework.common.business.model.EBusinessType;
import com.ctrip.ibu.framework.util.TripKitI18NUtil;
import com.ctrip.ibu.network.response.IbuResponsePayload;
import com.ctrip.ibu.utility.ListUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eltatro.train.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VoipPayload extends IbuResponsePayload {

    @SerializedName("voipList")
    @Expose
    @Nullable
    private List<VoipInfo> voipList;

    /**
     * Collects items from every VoipInfo whose locale equals the argument, not only the first, in
     * list order. The result is empty when nothing matches.
     */
    public List<VoIPCallVM> convertTo(EBusinessType type, String tip, @NonNull String locale) {
        List<VoIPCallVM> callVMList = new ArrayList<>();
        for (VoipInfo info : getVoipList()) {
            if (locale.equals(info.locale)) {
                for (VoipItem voipItem : info.getVoipItemList()) {
                    callVMList.add(voipItem.convertTo(type, tip));
                }
            }
        }

        return callVMList;
    }

    @NonNull
    public List<VoipInfo> filterVoipInfo(@NonNull String locale) {
        List<VoipInfo> voipInfoList = new ArrayList<>();
        for (VoipInfo voipInfo : getVoipList()) {
            if (locale.equals(voipInfo.locale)) {
                voipInfoList.add(voipInfo);
            }
        }
        return voipInfoList;
    }

    @NonNull
    public List<VoipInfo> getVoipList() {
        if (ListUtil.isNullOrEmpty(voipList)) {
            voipList = new ArrayList<>();
        }
        voipList.removeAll(Collections.singleton(null));
        return voipList;
    }

    public class VoipInfo implements Serializable {
        @SerializedName("locale")
        @Expose
        @Nullable
        public String locale;

        @SerializedName("voipItemList")
        @Expose
        @Nullable
        public List<VoipItem> voipItemList;

        @NonNull
        public List<VoipItem> getVoipItemList() {
            if (ListUtil.isNullOrEmpty(voipItemList)) {
                voipItemList = new ArrayList<>();
            }
            voipItemList.removeAll(Collections.singleton(null));
            return voipItemList;
        }
    }

    public class VoipItem implements Serializable {
        @SerializedName("voipNumber")
        @Expose
        @Nullable
        public String voipNumber;

        @SerializedName("title")
        @Expose
        @Nullable
        public String title;

        @SerializedName("subtitle")
        @Expose
        @Nullable
        public String subtitle;

        @SerializedName("straightDownNumberItemList")
        @Expose
        @Nullable
        public List<StraightDownNumberItem> straightDownNumberItemList;

        @Nullable
        private String getStraightDownNumber(String channelName) {
            if (ListUtil.isNullOrEmpty(straightDownNumberItemList) || TextUtils.isEmpty(channelName)) {
                return null;
            }

            for (StraightDownNumberItem straightDownNumberItem : straightDownNumberItemList) {
                if (channelName.equals(straightDownNumberItem.straightDownNumberChannel)) {
                    return straightDownNumberItem.straightDownNumber;
                }
            }
            return null;
        }

        public VoIPCallVM convertTo(EBusinessType type, String tip) {
            // Localized fallback title used when the server sends no title.
            String btnName = TripKitI18NUtil.getString(R.string.key_voip_call);

            VoIPCallVM voipCallVM = new VoIPCallVM();
            voipCallVM.tip = tip;
            // The channel number is stored separately and, unlike CallVM.convertFrom, is not
            // appended to phoneNum.
            voipCallVM.channelNum = VoipHelper.VoipConfig.isDtmfOpen ? getStraightDownNumber(type) : null;
            voipCallVM.phoneNum = voipNumber;
            // An empty or null title falls back to the localized button name.
            voipCallVM.title = TextUtils.isEmpty(title) ? btnName : title;
            voipCallVM.desc = subtitle;

            return voipCallVM;
        }

        @Nullable
        public String getStraightDownNumber(EBusinessType businessType) {
            switch (businessType) {
                case Hotel:
                    return getStraightDownNumber("Hotel");
                case Trains:
                    return getStraightDownNumber("Train");
                case InternationalFlights:
                    return getStraightDownNumber("Flight");
                case Flights:
                    return getStraightDownNumber("ChinaFlight");
                case None:
                    return getStraightDownNumber("Other");
                default:
                    break;

            }
            return null;
        }
    }

    /**
     * Pairs a direct-dial number with the channel name that the string lookup in VoipItem compares
     * against.
     */
    public class StraightDownNumberItem implements Serializable {

        @SerializedName("straightDownNumber")
        @Expose
        @Nullable
        public String straightDownNumber;

        @SerializedName("straightDownNumberChannel")
        @Expose
        @Nullable
        public String straightDownNumberChannel;

        @SerializedName("ivrNumber")
        @Expose
        @Nullable
        public String ivrNumber;
    }
}
