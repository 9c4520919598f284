package ctrip.android.imlib.sdk.implus.ai;

import java.io.Serializable;

/**
 * A button the server puts on a chat card: its title and the action it stands for.
 */
public class BTN implements Serializable {
    public String title;
    public String action;
}
