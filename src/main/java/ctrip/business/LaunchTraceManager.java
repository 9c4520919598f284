package ctrip.business;

import android.content.Context;

import com.ctrip.ubt.mobile.UBTMobileAgent;

import java.util.HashMap;
import java.util.Map;

import channel.util.ChannelUtil;

/**
 * Reports how the app was launched: the source type ("default", or "url" for a deep link), the
 * decoded link, and the install channel that getLaunchExtra reads.
 */
public class LaunchTraceManager {
    private static final LaunchTraceManager INSTANCE = new LaunchTraceManager();

    private LaunchTraceManager() {
    }

    public static LaunchTraceManager getInstance() {
        return INSTANCE;
    }

    /** The install channel of the app, sent with the launch log. */
    public String getLaunchExtra(Context context) {
        return ChannelUtil.getChannel(context);
    }

    public void sendLaunchLog(String sourceType, String url, String channel) {
        Map<String, Object> data = new HashMap<>();
        data.put("sourceType", sourceType);
        data.put("url", url);
        data.put("channel", channel);
        UBTMobileAgent.getInstance().trace("o_app_launch_source", data);
    }
}
