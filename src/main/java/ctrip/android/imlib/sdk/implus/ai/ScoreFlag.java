package ctrip.android.imlib.sdk.implus.ai;

import java.io.Serializable;

/**
 * Whether a finished chat asks for a rating, and whether it was rated.
 */
public class ScoreFlag implements Serializable {
    public boolean needScored;
    public boolean hasScored;
}
