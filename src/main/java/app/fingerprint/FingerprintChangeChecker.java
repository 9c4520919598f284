/*
 * Tracks whether the enrolled fingerprints have changed since the fingerprint key was made, and
 * keeps that answer as a persisted Y/N flag under "fpChange". The lazily created singleton obtains
 * a cipher and asks FingerprintKeyStore for a non-forced key refresh when it is first built.
 * checkFingerStatus trusts the stored flag first and otherwise probes the key, setting the flag
 * when it finds a change. recreateFingerKey forces a new key and then resets the flag to N, so a
 * change stays reported until a new key exists.
 */
package app.fingerprint;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.pay.base.util.PayStorage;
import ctrip.android.pay.base.util.PayTraceUtil;

import javax.crypto.Cipher;

public class FingerprintChangeChecker {
    private static FingerprintChangeChecker instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in the constructor and reused for every change probe; it may be null, in which
     * case isFingerChanged builds its own.
     */
    private Cipher cipher;

    /**
     * Building the checker is what first triggers FingerprintKeyStore's non-forced key refresh.
     */
    private FingerprintChangeChecker() {
        cipher = FingerprintKeyStore.getInstance().createCipher();
        FingerprintKeyStore.getInstance().refreshFingerKey(false);
    }


    public static FingerprintChangeChecker getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null,
                changeQuickRedirect, true, 45606, new Class[0]);
        if (proxy.isSupported) {
            return (FingerprintChangeChecker) proxy.result;
        } else {
            // The lock is taken only while instance is unset, and the inner check stops a second
            // construction when two threads both get past the outer check.
            if (instance == null) {
                synchronized (FingerprintChangeChecker.class) {
                    if (instance == null) {
                        instance = new FingerprintChangeChecker();
                    }
                }
            }
            return instance;
        }
    }


    public static boolean isFingerChangeFlagSet() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null,
                changeQuickRedirect, true, 45610, new Class[0]);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        } else {
            String changeSet = PayStorage.INSTANCE.getString2("ctrip_payment_setting", "fpChange", "");
            PayTraceUtil.logDevData("o_pay_finger_status", changeSet);
            // Only the exact value "Y" counts; the default "" means the flag has never been
            // written.
            return "Y".equals(changeSet);
        }
    }

    public static void clearFingerChangeStatus() {
        if (PatchProxy.proxy(new Object[0], null,
                changeQuickRedirect, true, 45611, new Class[0]).isSupported) {
            return;
        }

        PayTraceUtil.logDevMessage("o_pay_remove_finger_change_status");
        // Writes "N" instead of removing the entry; any value other than "Y" reads as unset.
        PayStorage.INSTANCE.putString("ctrip_payment_setting", "fpChange", "N");
    }

    public static void saveFingerChangeStatus() {
        if (PatchProxy.proxy(new Object[0], null,
                changeQuickRedirect, true, 45609, new Class[0]).isSupported) {
            return;
        }

        PayTraceUtil.logDevMessage("o_pay_save_finger_change_status");
        PayStorage.INSTANCE.putString("ctrip_payment_setting", "fpChange", "Y");
    }

    public boolean checkFingerStatus() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 45607, new Class[0]);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        } else {
            // 检测到有过指纹改变的flag
            if (isFingerChangeFlagSet()) {
                return true;
            }

            if (FingerprintKeyStore.getInstance().isFingerChanged(cipher)) {
                PayTraceUtil.logDevMessage("o_pay_finger_status_change");
                // Once a change is stored, later calls return true from the flag without probing
                // the key, until clearFingerChangeStatus runs.
                saveFingerChangeStatus();
                return true;
            }
        }

        return false;
    }

    public void recreateFingerKey() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 45608, new Class[0]).isSupported) {
            return;
        }

        if (isFingerChangeFlagSet()) {
            PayTraceUtil.logDevMessage("o_pay_finger_create_new_key");
            // The new key is made before the flag is reset to N.
            FingerprintKeyStore.getInstance().refreshFingerKey(true);
            clearFingerChangeStatus();
        }
    }

}
