/*
 * Static defaults for configuration and image providers, both declared as empty marker interfaces.
 * getDefaultConfig and getDefaultProvider return null, and getDefaultValue ignores its argument
 * and returns an empty string unless the redirect hook handles the call.
 */
package app.shared;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ProviderFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface ConfigProvider {
    }

    public interface ImageProvider {
    }

    public static ConfigProvider getDefaultConfig() {
        return null;
    }

    public static ImageProvider getDefaultProvider() {
        return null;
    }

    public static String getDefaultValue(String str) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 32740, new Class[]{String.class});
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return "";
    }
}
