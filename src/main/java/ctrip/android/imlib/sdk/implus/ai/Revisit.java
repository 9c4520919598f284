package ctrip.android.imlib.sdk.implus.ai;

import java.io.Serializable;
import java.util.List;

/**
 * How a returning user's chat opens ("revisit" in the start answer): type "CARD" shows the card
 * asking which order the chat is about, "PS" goes on with no order; the card's title and buttons.
 */
public class Revisit implements Serializable {
    public String type;
    public String title;
    public List<BTN> btnList;
}
