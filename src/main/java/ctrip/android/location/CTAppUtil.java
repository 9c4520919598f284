/*
 * Two static helpers that read from an Android Context: the application's package name, and the
 * full text of an asset file decoded as UTF-8. Both return an empty string rather than null when
 * the context is missing, the asset name is empty or reading fails, so callers can use the result
 * without a null check.
 */
package ctrip.android.location;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CTAppUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getPackageName(Context context) {
        // When the patch proxy reports the call as supported, its result is returned instead of
        // running the body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 43690, new Class[]{Context.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        String name = "";
        if (context != null) {
            name = context.getApplicationInfo().packageName;
        }
        return name;
    }

    public static String readAssetText(Context context, String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, name}, null, changeQuickRedirect, true, 43689, new Class[]{Context.class, String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        String content = "";
        if (context != null && !TextUtils.isEmpty(name)) {
            try (InputStream inputStream = context.getAssets().open(name)) {
                // available() is only a sizing hint for the output buffer. The loop reads
                // 8192-byte chunks until read returns -1, so the whole asset is copied even when
                // the hint is short.
                int size = inputStream.available();
                ByteArrayOutputStream out = new ByteArrayOutputStream(size);
                byte[] buffer = new byte[8192];
                int count;
                while ((count = inputStream.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
                content = out.toString("utf8");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return content;
    }
}
