package ctrip.android.imkit.viewmodel;

import java.io.Serializable;

/**
 * Decorations of an AI answer (cards, choosers, maps and their buttons), parsed from the answer's
 * "decorates" JSON.
 */
public class ChatQADecorate {

    /**
     * What a card's chooser sends back to the AI service when the user picks: the callback type
     * and data, in the session the card came from.
     */
    public static class RobotCardParam implements Serializable {
        public String type;
        public String data;
        public String sessionId;
    }
}
