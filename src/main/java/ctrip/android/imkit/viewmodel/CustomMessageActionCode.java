package ctrip.android.imkit.viewmodel;

import java.util.Collections;
import java.util.Set;

/**
 * Action codes of custom chat messages ("action" in the message's JSON).
 */
public class CustomMessageActionCode {
    /**
     * Custom messages whose title may be copied from the message menu. No such action is known
     * here, so the set is empty: only AI and rating messages offer copy.
     */
    public static final Set<String> canCopiedAction = Collections.emptySet();
}
