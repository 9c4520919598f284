// Stand-in for the native socket library's business.BusinessConfig (not served by any registry):
// a connection business's name and SSL context, built by IM and ServerPush.
package business;

import javax.net.ssl.SSLContext;

public class BusinessConfig {
    private final String name;
    private final SSLContext sslContext;

    private BusinessConfig(String name, SSLContext sslContext) {
        this.name = name;
        this.sslContext = sslContext;
    }

    public String getName() {
        return name;
    }

    public SSLContext getSslContext() {
        return sslContext;
    }

    public static class BusinessConfigBuilder {
        private String name;
        private SSLContext sslContext;

        public BusinessConfigBuilder setId(String id) {
            this.name = id;
            return this;
        }

        public BusinessConfigBuilder businessName(String name) {
            this.name = name;
            return this;
        }

        public BusinessConfigBuilder setSslContext(SSLContext sslContext) {
            this.sslContext = sslContext;
            return this;
        }

        public BusinessConfigBuilder sslContext(SSLContext sslContext) {
            this.sslContext = sslContext;
            return this;
        }

        public BusinessConfig build() {
            return new BusinessConfig(name, sslContext);
        }
    }
}
