package ctrip.android.reactnative.modules;

/** The app's channel, as the config hands it to hybrid pages. */
public class NativeChannelModule {
    public static class ChannelInfo {
        public String voipChannel;
    }
}
