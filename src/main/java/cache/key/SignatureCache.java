/*
 * Caches one Key2 signature per package name for the life of the process. getSignature returns the
 * cached value or builds one from the package's versionCode.
 */
package cache.key;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.transform.Key2;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class SignatureCache {
    private static final ConcurrentHashMap<String, Key2> signatureCache = new ConcurrentHashMap<>();

    public static Key2 getSignature(Context context) {
        String packageName = context.getPackageName();
        ConcurrentHashMap<String, Key2> concurrentHashMap = signatureCache;
        // On a miss, the signature is built and then offered with putIfAbsent. If two threads
        // race, both return whichever value was stored first.
        Key2 signature = concurrentHashMap.get(packageName);
        if (signature == null) {
            signature = createSignature(context);
            Key2 currentSignature = concurrentHashMap.putIfAbsent(packageName, signature);
            return currentSignature != null ? currentSignature : signature;
        }
        return signature;
    }

    private static Key2 createSignature(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // When the package lookup fails, a random UUID is used. The signature then differs in
        // every process but stays fixed once cached.
        String versionCode = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
        return new StringSignature(versionCode);
    }
}
