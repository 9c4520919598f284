/*
 * Prepares an AndroidKeyStore AES key that needs user authentication, a CBC/PKCS7 cipher set up
 * with it for encryption, and the CryptoObject that FingerprintManager uses to tie an
 * authentication to that cipher. All setup runs once at construction; the first failing step logs,
 * skips the rest and leaves supported false. The other methods wrap FingerprintManager queries so
 * that exceptions become false. startListening and stopListening share one CancellationSignal, so
 * a running authentication can be cancelled.
 */
package app.fingerprint

import android.annotation.TargetApi
import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.CancellationSignal
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import ctrip.android.pay.base.util.LogUtil2
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.PayUtilsProxy
import java.security.KeyStore
import java.security.KeyStoreException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * 指纹加解密
 */
internal class FingerprintCrypto(private val context: Context) {

    private var fingerprintManager: FingerprintManager? = null
    private var keyStore: KeyStore? = null
    private var keyGenerator: KeyGenerator? = null
    private var cipher: Cipher? = null
    private var cryptoObject: FingerprintManager.CryptoObject? = null

    /**
     * Must stay below the fields that initialize assigns: Kotlin runs property initializers in
     * declaration order, so a field declared after this line with = null would overwrite what
     * initialize set.
     */
    private val supported = initialize(context)

    /**
     * Replaced on each startListening and cleared by stopListening, so only the latest session can
     * be cancelled.
     */
    private var cancellationSignal: CancellationSignal? = null

    @TargetApi(Build.VERSION_CODES.M)
    private fun initialize(context: Context): Boolean {
        // Assigned before any step that can fail, so the hardware and enrollment queries still
        // work when key setup fails.
        fingerprintManager = context.getSystemService(FingerprintManager::class.java)

        // keyStore
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore")
        } catch (e: KeyStoreException) {
            LogUtil2.logWarn("KeyStore getInstance failed.")
            return false
        }
        // keyGenerator
        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        } catch (e: Exception) {
            LogUtil2.logWarn("KeyGenerator getInstance failed.")
            return false
        }

        // cipher
        try {
            cipher = Cipher.getInstance("${KeyProperties.KEY_ALGORITHM_AES}/${KeyProperties.BLOCK_MODE_CBC}/${KeyProperties.ENCRYPTION_PADDING_PKCS7}")
        } catch (e: Exception) {
            LogUtil2.logWarn("Cipher getInstance failed.")
            return false
        }

        // keyGenerator
        try {
            // The AndroidKeyStore must be loaded with null parameters before keys can be generated
            // or read.
            keyStore?.load(null)
            // The key under alias finger_key allows only CBC with PKCS7 and requires user
            // authentication, so the cipher can be used only after a fingerprint succeeds through
            // the CryptoObject.
            keyGenerator?.init(
                KeyGenParameterSpec.Builder(
                    "finger_key",
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build()
            )
            keyGenerator?.generateKey()
        } catch (e: Exception) {
            LogUtil2.logWarn("keyGenerator init failed.")
            return false
        }

        // cipher
        try {
            // The safe cast yields null if the alias does not hold a SecretKey.
            val key = keyStore?.getKey("finger_key", null) as? SecretKey
            cipher?.init(Cipher.ENCRYPT_MODE, key)
        } catch (e: Exception) {
            LogUtil2.logWarn("cipher init failed.")
            return false
        } catch (e: AssertionError) {
            PayTraceUtil.logDevData("o_pay_finger_cipher_init_failure", e.message)
            return false
        }

        // cryptoObject stays null unless setup reaches this point with a cipher.
        if (cipher != null) {
            cryptoObject = FingerprintManager.CryptoObject(cipher!!)
        }

        return true
    }

    fun isSupported() = supported

    /**
     * Any exception from the manager is traced, shown to the user as a toast, and reported as
     * false.
     */
    fun isHardwareDetected(): Boolean {
        var result = false
        try {
            result = fingerprintManager?.isHardwareDetected ?: false
        } catch (e: Exception) {
            PayTraceUtil.logDevData("o_pay_finger_error", e.message)
            PayUtilsProxy.showToast(e.message)
        }
        return result
    }

    fun hasEnrolledFingerprints(): Boolean {
        // Exceptions are traced without a toast and count as not enrolled.
        return try {
            fingerprintManager?.hasEnrolledFingerprints() ?: false
        } catch (e: Exception) {
            PayTraceUtil.logDevData("o_pay_finger_register_error", e.message)
            false
        }
    }

    /**
     * Does nothing when no hardware is detected; otherwise it starts a fresh cancellable session
     * with flags 0 and a null handler, passing cryptoObject, which is null if setup failed.
     */
    fun startListening(callback: FingerprintManager.AuthenticationCallback) {
        if (!isHardwareDetected()) {
            return
        }
        cancellationSignal = CancellationSignal()
        try {
            fingerprintManager?.authenticate(
                cryptoObject, cancellationSignal, 0 /* flags */, callback, null
            )
        } catch (t: Throwable) {
            // On any throwable the new signal is cancelled and cleared, so no half-started session
            // is left behind.
            PayTraceUtil.logException(t, "o_pay_startFingerListen_Error")
            stopListening()
        }

    }

    fun stopListening() {
        // With no session active, the cancel is skipped and the field stays null.
        cancellationSignal?.cancel()
        cancellationSignal = null
    }

}
