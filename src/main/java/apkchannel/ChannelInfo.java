package apkchannel;

import java.util.Map;

/**
 * Channel data read from the package file: the channel name and the other values that were
 * written beside it.
 */
public class ChannelInfo {
    private final String channel;
    private final Map<String, String> extras;

    public ChannelInfo(String channel, Map<String, String> extras) {
        this.channel = channel;
        this.extras = extras;
    }

    public String getChannel() {
        return channel;
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
