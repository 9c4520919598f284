// Stand-in for the modified Smack XMPP client that the app was built against (not served by any
// registry); no XMPP server here: connecting fails with a connection exception.
// Settings of a connection, made by a Builder.
package org.jivesoftware.smack;

public abstract class ConnectionConfiguration {

    /**
     * Only disabled is defined in this stub, unlike Smack, whose SecurityMode also has required
     * and ifpossible.
     */
    public enum SecurityMode {
        disabled
    }

    private final String username;
    /**
     * The password and security mode are stored but never read in this stub, unlike Smack, whose
     * configuration returns them from getPassword and getSecurityMode.
     */
    private final String password;
    private final String xmppDomain;
    private final String host;
    private final String resource;
    private final int port;
    private final SecurityMode securityMode;
    private final boolean debuggerEnabled;

    protected ConnectionConfiguration(Builder<?, ?> builder) {
        username = builder.username;
        password = builder.password;
        xmppDomain = builder.xmppDomain;
        host = builder.host;
        resource = builder.resource;
        port = builder.port;
        securityMode = builder.securityMode;
        debuggerEnabled = builder.debuggerEnabled;
    }

    public String getUsername() {
        return username;
    }

    public String getXMPPServiceDomain() {
        return xmppDomain;
    }

    /** The host to connect to: the one set, else the service domain. */
    public String getHost() {
        return host != null ? host : xmppDomain;
    }

    public String getResource() {
        return resource;
    }

    public int getPort() {
        return port;
    }

    public boolean isDebuggerEnabled() {
        return debuggerEnabled;
    }

    public abstract static class Builder<B extends Builder<B, C>, C extends ConnectionConfiguration> {
        private String username;
        private String password;
        private String xmppDomain;
        private String host;
        private String resource;
        private int port = 5222;
        private SecurityMode securityMode;
        private boolean debuggerEnabled;

        protected Builder() {
        }

        public B setUsernameAndPassword(String username, String password) {
            this.username = username;
            this.password = password;
            return getThis();
        }

        public B setXmppDomain(String xmppDomain) {
            this.xmppDomain = xmppDomain;
            return getThis();
        }

        public B setHost(String host) {
            this.host = host;
            return getThis();
        }

        public B setResource(String resource) {
            this.resource = resource;
            return getThis();
        }

        public B setPort(int port) {
            this.port = port;
            return getThis();
        }

        public B setSecurityMode(SecurityMode securityMode) {
            this.securityMode = securityMode;
            return getThis();
        }

        public B setDebuggerEnabled(boolean debuggerEnabled) {
            this.debuggerEnabled = debuggerEnabled;
            return getThis();
        }

        protected abstract B getThis();
    }
}
