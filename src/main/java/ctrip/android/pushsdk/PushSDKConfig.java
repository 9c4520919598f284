/*
 * Holds the immutable settings for PushSDK, built through Builder, which supplies defaults and
 * then validates the result. The constructor rejects a missing context or clientId. getServerHost
 * and getServerPort work out the gateway endpoint from the environment and channel code. Settings
 * such as env, logEnabled, channelCode and forceRebind are package-private and are read directly
 * by PushSDK.
 */
package ctrip.android.pushsdk;

import android.content.Context;

/**
 * 推送SDK配置
 *
 */
public class PushSDKConfig
{
    /**
     * Selects the gateway host and the port.
     */
    public enum PushEnv
    {
        FAT, UAT, PRO
    }

    final PushEnv env;
    final boolean logEnabled;
    final String clientId;
    final String channelCode;
    final String channelName;
    /**
     * When tokens are already stored, true makes PushSDK skip both binding and starting.
     */
    final boolean forceRebind;

    public final Context context;
    public final boolean autoRegister;
    public final boolean pushEnabled;
    public final boolean notifyEnabled;
    public final boolean serviceEnabled;
    public final boolean createChannel;
    public final boolean ubtEnabled;

    /**
     * FAT and UAT each map to their own test host whatever the channel code is. Under PRO, channel
     * "1002" gets the international host and any other code gets the main host. The equals call is
     * made on the literal, so a null channelCode falls through to the main host without throwing.
     */
    public String getServerHost()
    {
        if (env == PushEnv.FAT)
            return "gateway-test1.example";
        else if (env == PushEnv.UAT)
            return "gateway-test2.example";
        else if ("1002".equals(channelCode))
            return "gateway-intl.example";
        else
            return "gateway.example";
    }

    /**
     * Example: the Builder default PRO gives port 80, while FAT, UAT or a null env give 8080.
     */
    public int getServerPort()
    {
        if (env == PushEnv.PRO)
            return 80;
        else
            return 8080;
    }

    /**
     * Throws NullPointerException for a null context or a null or empty clientId; channelCode and
     * env are not checked.
     */
    private PushSDKConfig(Builder builder)
    {
        if(builder.context == null)
        {
            throw  new NullPointerException("context is null");
        }

        if(builder.clientId == null || builder.clientId.length() == 0)
        {
            throw new NullPointerException("clientid is null");
        }

        env = builder.env;
        logEnabled = builder.logEnabled;
        context = builder.context;
        clientId = builder.clientId;
        channelCode = builder.channelCode;
        autoRegister = builder.autoRegister;
        pushEnabled = builder.pushEnabled;
        notifyEnabled = builder.notifyEnabled;
        serviceEnabled = builder.serviceEnabled;
        createChannel = builder.createChannel;
        ubtEnabled = builder.ubtEnabled;
        forceRebind = builder.forceRebind;
        channelName = builder.channelName;
    }

    public static Builder builder() { return new Builder(); }

    public static final class Builder
    {
        /**
         * With these defaults, build needs only a context and a clientId and yields production
         * port 80 with channel code "1".
         */
        private PushEnv env = PushEnv.PRO;
        private Context context;
        private String channelCode = "1";
        private String clientId;
        private boolean logEnabled = false;
        private boolean ubtEnabled = true;
        private boolean autoRegister = true;
        private boolean pushEnabled = true;
        private boolean notifyEnabled = true;
        private boolean serviceEnabled = true;
        private boolean createChannel = true;
        /**
         * False by default, so init binds to the service even when tokens are already stored.
         */
        private boolean forceRebind = false;
        private String channelName = "预订及服务消息";

        private Builder() {}

        /**
         * Validation happens here, so build can throw when the context or clientId is missing.
         */
        public PushSDKConfig build()
        {
            return new PushSDKConfig(this);
        }

        public Builder setContext(Context context)
        {
            this.context = context;
            return this;
        }

        public Builder setClientId(String clientId)
        {
            this.clientId = clientId;
            return this;
        }
        public Builder setChannelCode(String channelCode) { this.channelCode = channelCode; return this; }

        public Builder setLogEnabled(boolean logEnabled)
        {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder setForceRebind(boolean forceRebind) { this.forceRebind = forceRebind; return this; }
        public Builder setAutoRegister(boolean autoRegister) { this.autoRegister = autoRegister; return this; }
        public Builder setNotifyEnabled(boolean notifyEnabled) { this.notifyEnabled = notifyEnabled; return this; }
        public Builder setPushEnabled(boolean pushEnabled) { this.pushEnabled = pushEnabled; return this; }
        public Builder setCreateChannel(boolean createChannel) { this.createChannel = createChannel; return this; }
        public Builder setEnv(PushEnv env){this.env = env; return this; }
        public Builder setServiceEnabled(boolean serviceEnabled) { this.serviceEnabled = serviceEnabled; return this; }
        public Builder setUbtEnabled(boolean ubtEnabled) { this.ubtEnabled = ubtEnabled; return this; }
    }
}
