package ctrip.android.imdomain.model;

import java.io.Serializable;

/**
 * Resources an AI answer comes with ("resource" of the answer JSON).
 */
public class ChatQAResource implements Serializable {
    // JSON object (as text) from icon keys of the answer's decorates to their icons
    public String iconMap;
}
