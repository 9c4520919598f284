package ctrip.android.imkit.mbconfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The suggestion tags the rating dialog offers, by business type, by whether the question was
 * solved and by whether the rated side is the bot. IMConfigManager fetches no tag category in this
 * app, so there are none for any business type, and the dialog hides its tag area.
 */
public class RateTagsConfig {

    /** One tag: the text shown (and sent with the rating). */
    public static class RateTag {
        public String tagContent;
    }

    /** The tags for bizType; empty when none are configured. */
    public static List<RateTag> getRateTags(int bizType, boolean solved, boolean isBot) {
        return new ArrayList<>();
    }
}
