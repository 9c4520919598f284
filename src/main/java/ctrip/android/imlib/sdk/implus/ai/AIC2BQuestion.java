package ctrip.android.imlib.sdk.implus.ai;

import java.io.Serializable;

/**
 * One question a customer asked a merchant (C2B), with its answer, as listed in a C2B QA
 * message's "quesList".
 */
public class AIC2BQuestion implements Serializable {
    public String question;
    public String answer;
}
