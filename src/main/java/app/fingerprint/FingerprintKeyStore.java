/*
 * Manages one AES key in the Android Keystore that needs user authentication to use, and detects
 * when enrolled fingerprints have changed. The lazily created singleton fetches the keystore and
 * the key generator once. generateFingerKey makes an AES/CBC/PKCS7 key under the alias
 * "keyStoreAlias" and records a non-empty marker under "hasFingerKey". refreshFingerKey decides
 * whether to generate a key, and isFingerChanged initialises a cipher with the stored key and
 * treats KeyPermanentlyInvalidatedException as a change. Failures are logged through PayTraceUtil
 * rather than thrown.
 */
package app.fingerprint;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.pay.base.util.PayStorage;
import ctrip.android.pay.base.util.PayTraceUtil;
import ctrip.android.pay.base.util.PayUtilsProxy;

import java.security.KeyStore;
import java.security.KeyStoreException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import payment.device.DeviceInfoManager;

/**
 * KeyGenParameterSpec, KeyProperties and KeyPermanentlyInvalidatedException exist only from
 * Android M, API 23.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class FingerprintKeyStore {

    /**
     * Null if the constructor's lookup failed; later use then throws, and the general catch blocks
     * in generateFingerKey and isFingerChanged absorb the exception.
     */
    private KeyStore keyStore;
    private KeyGenerator keyGenerator;
    private static FingerprintKeyStore instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each lookup has its own try, so if one fails the other can still be set.
     */
    private FingerprintKeyStore() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (KeyStoreException e) {
            PayTraceUtil.logDevData("o_pay_create_KeyStore_catch", e.getMessage());
            e.printStackTrace();
        }

        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (Exception e) {
            PayTraceUtil.logDevData("o_pay_create_KeyGenerator_catch", e.getMessage());
            e.printStackTrace();
        }
    }

    private void generateFingerKey() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45578, new Class[0]).isSupported) {
            return;
        }

        try {
            // On a device without fingerprint support, neither a key nor a marker is made; only a
            // trace is logged.
            if (DeviceFingerprintSupport.INSTANCE.isDeviceSupportFinger(PayUtilsProxy.INSTANCE.getCurrentActivity())) {
                // Requiring user authentication binds the key to the enrolled credentials, which
                // lets the keystore invalidate it after fingerprint enrollment changes.
                KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder("keyStoreAlias",
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);

                keyGenerator.init(builder.build());
                keyGenerator.generateKey();
                // The marker is written only after generateKey returns, so any exception above
                // skips it.
                saveFingerKey("KEY");
                PayTraceUtil.logDevMessage("o_pay_create_generate_key");
            } else {
                PayTraceUtil.logDevMessage("o_pay_create_generate_key_no_finger");
            }
        } catch (Exception e) {
            PayTraceUtil.logDevData("o_pay_create_generate_key_catch", e.getMessage());
        }
    }

    public static FingerprintKeyStore getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null,
                changeQuickRedirect, true, 45574, new Class[0]);
        if (proxy.isSupported) {
            return (FingerprintKeyStore) proxy.result;
        } else {
            if (instance == null) {
                synchronized (FingerprintKeyStore.class) {
                    if (instance == null) {
                        instance = new FingerprintKeyStore();
                    }
                }
            }
            return instance;
        }
    }

    public static boolean isFingerKeyAbsent() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null,
                changeQuickRedirect, true, 45580, new Class[0]);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        } else {
            // TextUtils.isEmpty treats a missing entry (default "") and an empty or null stored
            // value alike, as absent.
            return TextUtils.isEmpty(PayStorage.INSTANCE.getString2("ctrip_payment_setting", "hasFingerKey", ""));
        }
    }

    public static void saveFingerKey(String keyStr) {
        if (PatchProxy.proxy(new Object[]{keyStr}, null,
                changeQuickRedirect, true, 45579, new Class[]{String.class}).isSupported) {
            return;
        }

        PayTraceUtil.logDevMessage("o_pay_save_finger_key");
        // isFingerKeyAbsent checks only whether the stored value is empty; generateFingerKey
        // stores "KEY".
        PayStorage.INSTANCE.putString("ctrip_payment_setting", "hasFingerKey", keyStr);
    }

    /**
     * Returns null on failure; the checker keeps whatever this returns, and isFingerChanged calls
     * it again when it is given null.
     */
    Cipher createCipher() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 45575, new Class[0]);
        if (proxy.isSupported) {
            return (Cipher) proxy.result;
        } else {
            try {
                return Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                        + KeyProperties.BLOCK_MODE_CBC + "/"
                        + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            } catch (Exception e) {
                e.printStackTrace();
                PayTraceUtil.logDevData("o_pay_create_Cipher_catch", e.getMessage());
            }

            return null;
        }
    }

    public void refreshFingerKey(boolean forceRefresh) {
        if (PatchProxy.proxy(new Object[]{forceRefresh ? (byte) 1 : 0}, this,
                changeQuickRedirect, false, 45577, new Class[]{boolean.class}).isSupported) {
            return;
        }

        PayTraceUtil.logDevData("o_pay_create_new_finger_key", forceRefresh + "");

        // A forced refresh skips every check below and goes straight to generateFingerKey.
        if (forceRefresh) {
            generateFingerKey();
            return;
        }

        DeviceInfoManager manager = DeviceInfoManager.Companion.getInstance();
        boolean isLoading = manager.isLoading();
        String GUID = "";

        // Non-forced generation needs all three conditions: no stored marker, a device info
        // manager that is still loading, and a non-empty GUID; without device info, GUID stays ""
        // and nothing is generated.
        if (manager.getDeviceInfos() != null) {
            GUID = manager.getDeviceInfos().getMKeyGUID();
        }

        // 未保存过指纹密钥, 且GUID不为空时，重新生成一个
        if (isFingerKeyAbsent() && isLoading && !TextUtils.isEmpty(GUID))
            generateFingerKey();
    }

    public boolean isFingerChanged(Cipher cipher) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cipher}, this,
                changeQuickRedirect, false, 45576, new Class[]{Cipher.class});
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        } else {
            try {
                // load(null) prepares the Android Keystore, which takes no stream or password.
                keyStore.load(null);
                SecretKey key = (SecretKey) keyStore.getKey("keyStoreAlias", null);
                if (cipher == null) {
                    cipher = createCipher();
                }
                // This init throws KeyPermanentlyInvalidatedException once a fingerprint change
                // has invalidated the key; if it succeeds, nothing has changed.
                cipher.init(Cipher.ENCRYPT_MODE, key);
                PayTraceUtil.logDevData("o_pay_finger_change", "false");
                return false;
            } catch (KeyPermanentlyInvalidatedException e) {
                PayTraceUtil.logDevData("o_pay_finger_change", "true");
                return true;
            } catch (Exception e) {
                // Any other exception, including one caused by a null keyStore, is logged and
                // reported as no change.
                PayTraceUtil.logDevData("o_pay_finger_change_catch", e.getMessage());
            }

            return false;
        }
    }

}
