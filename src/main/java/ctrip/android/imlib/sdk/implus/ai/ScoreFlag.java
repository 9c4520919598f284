package ctrip.android.imlib.sdk.implus.ai;

import java.io.Serializable;

/**
 * Whether a finished chat asks for a rating, and whether it was rated.
 */
public class ScoreFlag implements Serializable {
    public boolean needScored;
    public boolean hasScored;
    /** The agent the rating is for. */
    public String agentId;
    /** The work sheet the rated service belongs to. */
    public String workSheetId;
    /** The tag the rate button of the quick input bar carries. */
    public String buttonTag;
}
