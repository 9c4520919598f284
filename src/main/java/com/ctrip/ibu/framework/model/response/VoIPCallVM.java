/*
 * A CallVM for VoIP entries that adds a tip and a list of title/description pairs.
 */
package com.ctrip.ibu.framework.model.response;

import androidx.annotation.Nullable;

import java.util.List;

public class VoIPCallVM extends CallVM {

    public List<CallVMInfo> callVMInfos;

    @Nullable
    public String tip;

    public static class CallVMInfo {

        @Nullable
        public String title;

        public String desc;

    }
}
