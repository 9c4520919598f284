/*
 * Mutable holder of preconditions for an automated test: an account, whether to skip the privacy
 * policy dialog, and free-form extras.
 */
package com.ctrip.smarttest.data.models;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.Map;

public class Precondition {
    private AutoTestAccount autoTestAccount;
    /**
     * Defaults to true, so a new instance skips the dialog unless set to false.
     */
    private boolean skipPrivacyPolicyDialog = true;
    private Map<String, Object> extras;

    public AutoTestAccount getAutoTestAccount() {
        return autoTestAccount;
    }

    /**
     * Returns the stored map itself, which is null until setExtras is called.
     */
    public Map<String, Object> getExtras() {
        return extras;
    }

    public boolean isSkipPrivacyPolicyDialog() {
        return skipPrivacyPolicyDialog;
    }

    public void setAutoTestAccount(AutoTestAccount autoTestAccount) {
        this.autoTestAccount = autoTestAccount;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public void setSkipPrivacyPolicyDialog(boolean skipPrivacyPolicyDialog) {
        this.skipPrivacyPolicyDialog = skipPrivacyPolicyDialog;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(25940);
        // Embeds the account's and the map's own toString output; unset fields print as null.
        String precondtionStr = "Precondition{" +
                "autoTestAccount=" + autoTestAccount +
                ", skipPrivacyPolicyDialog=" + skipPrivacyPolicyDialog +
                ", extras=" + extras +
                '}';
        AppMethodBeat.o(25940);
        return precondtionStr;
    }
}
