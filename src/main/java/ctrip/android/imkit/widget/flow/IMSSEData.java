package ctrip.android.imkit.widget.flow;

import java.io.Serializable;

/**
 * One piece of a streamed AI answer as IMSSEManager reads it from an event: the event's status,
 * and either a section of the answer (its index and body) or, when the event carries no
 * sections, the whole message's body.
 */
public class IMSSEData implements Serializable {
    public int status;
    public int index;
    public String bodySection;
    public String messageInfo;
}
