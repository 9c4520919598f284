package ctrip.android.imlib.sdk.implus.ai;

import java.io.Serializable;

/**
 * A related question the AI service suggests while the user types: its text, and the key
 * (relationGuid) that sends it back as a known question.
 */
public class AIQuestion implements Serializable {
    public String relationGuid;
    public String question;
}
