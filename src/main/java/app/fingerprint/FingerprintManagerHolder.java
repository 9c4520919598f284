/*
 * Holds a Context and the FingerprintManager service obtained from it in protected fields for
 * subclasses; the constructor is limited to Android M, where FingerprintManager and
 * getSystemService(Class) first exist.
 */
package app.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.meituan.robust.ChangeQuickRedirect;

public class FingerprintManagerHolder implements FingerprintProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected FingerprintManager fingerprintManager;
    protected Context context;

    @RequiresApi(api = Build.VERSION_CODES.M)
    public FingerprintManagerHolder(Context context) {
        this.context = context;
        this.fingerprintManager = context.getSystemService(FingerprintManager.class);
    }
}
