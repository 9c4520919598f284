package com.ctrip.ibu.framework.model.response;

import androidx.annotation.NonNull;

import com.ctrip.ibu.framework.common.business.model.EBusinessType;

import java.util.List;

/**
 * VoIP numbers of every locale. With the new rule, a locale without numbers of its own takes
 * those of its language (e.g. "en-AU" those of "en-US").
 */
public class MultiVoipPayload extends VoipPayload {

    public List<VoIPCallVM> convertTo(EBusinessType type, String tip, @NonNull String locale, boolean useNewRule) {
        List<VoIPCallVM> callVMList = convertTo(type, tip, locale);
        if (!callVMList.isEmpty() || !useNewRule) {
            return callVMList;
        }
        String language = locale.split("[-_]")[0];
        for (VoipInfo info : getVoipList()) {
            if (info.locale != null && info.locale.split("[-_]")[0].equalsIgnoreCase(language)) {
                return convertTo(type, tip, info.locale);
            }
        }
        return callVMList;
    }
}
