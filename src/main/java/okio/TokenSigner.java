/*
 * Builds device-bound tokens and request signatures. enGetToken2 gathers device traits into a map
 * and triple-DES encrypts its text form, using a fixed Base64 key and an IV taken from the hex
 * timestamp, then appends the Base64 timestamp. enSimpleSign XORs a SHA-256 digest with a
 * timestamped MD5 mix from getSMD5, hex-encodes the result and appends an 11-character suffix.
 * Failures are printed and turned into null returns.
 */
package okio;

import android.os.Build;
import android.text.TextUtils;

import app.base64.Base64Codec;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class TokenSigner
{
  /**
   * Lowercase hex, two characters per byte, for example 0x0A gives "0a".
   */
  private String byte2String(byte[] paramArrayOfByte)
  {
    String str = "";
    for (int i = 0;; i++)
    {
      if (i >= paramArrayOfByte.length) {
        return str;
      }
      int j = 0xFF & paramArrayOfByte[i];
      if (j < 16) {
        str = str + "0";
      }
      str = str + Integer.toHexString(j);
    }
  }
  
  public static byte[] desEncodeCBC(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2, byte[] paramArrayOfByte3)
    throws Exception
  {
    // DESedeKeySpec needs at least 24 key bytes and rejects shorter keys with InvalidKeyException.
    DESedeKeySpec localDESedeKeySpec = new DESedeKeySpec(paramArrayOfByte1);
    SecretKey localSecretKey = SecretKeyFactory.getInstance("desede").generateSecret(localDESedeKeySpec);
    Cipher localCipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
    // IV: the last 8 bytes of the second argument, or zeros if it is shorter
    byte[] arrayOfByte = new byte[8];
    if (paramArrayOfByte2.length >= 8) {
      System.arraycopy(paramArrayOfByte2, paramArrayOfByte2.length - 8, arrayOfByte, 0, 8);
    }
    // Mode 1 is Cipher.ENCRYPT_MODE.
    localCipher.init(1, localSecretKey, new IvParameterSpec(arrayOfByte));
    return localCipher.doFinal(paramArrayOfByte3);
  }
  
  public static String getAndroidId()
  {
    return "";
  }
  
  /**
   * Reads only the first line of /proc/cpuinfo and returns the text after the first colon and its
   * following whitespace; I/O errors give null.
   */
  public static String getCpuName()
  {
    try
    {
      FileReader localFileReader = new FileReader("/proc/cpuinfo");
      String[] arrayOfString1;
      try
      {
        arrayOfString1 = new BufferedReader(localFileReader).readLine().split(":\\s+", 2);
      }
      finally
      {
        localFileReader.close();
      }
      for (int i = 0;; i++)
      {
        if (i >= arrayOfString1.length) {
          return arrayOfString1[1];
        }
      }
    }
    catch (FileNotFoundException localFileNotFoundException)
    {
      localFileNotFoundException.printStackTrace();
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
    return null;
  }
  
  public static String getDev()
  {
    // Fields are joined with "||" in the order brand, model, SDK level, fingerprint.
    return Build.BRAND + "||" + Build.MODEL + "||" + Build.VERSION.SDK_INT + "||" + Build.FINGERPRINT;
  }
  
  public static String getProxy()
  {
    String str1 = System.getProperty("http.proxyHost");
    String str2 = System.getProperty("http.proxyPort");
    // A missing port becomes -1; a non-numeric value throws NumberFormatException.
    int i = Integer.parseInt(str2 == null ? "-1" : str2);
    if (TextUtils.isEmpty(str1))
    {
      str1 = "0.0.0.0";
      i = 0;
    }
    return str1 + ":" + i;
  }
  
  private byte[] md5Encrypt(String paramString)
  {
    try
    {
      // The string is hashed using the platform default charset; the result is 16 bytes.
      byte[] arrayOfByte = MessageDigest.getInstance("MD5").digest(paramString.getBytes());
      return arrayOfByte;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return null;
  }
  
  private byte[] shaEncrypt(byte[] paramArrayOfByte)
  {
    try
    {
      byte[] arrayOfByte = MessageDigest.getInstance("sha-256").digest(paramArrayOfByte);
      return arrayOfByte;
    }
    catch (NoSuchAlgorithmException localNoSuchAlgorithmException)
    {
      localNoSuchAlgorithmException.printStackTrace();
    }
    return null;
  }
  
  public String enGetToken()
  {
    return null;
  }
  
  public String enGetToken2()
  {
    try
    {
      HashMap localHashMap = new HashMap();
      localHashMap.put("Dev", getDev());
      localHashMap.put("Aid", getAndroidId());
      localHashMap.put("Cpu", getCpuName());
      localHashMap.put("Mac", "");
      localHashMap.put("Proxy", getProxy());
      // Epoch milliseconds; their hex form, about 11 characters, supplies the IV through its last
      // 8 bytes.
      long l = new Date().getTime();
      localHashMap.put("Time", l);
      String str1 = Long.toHexString(l);
      // HashMap.toString lists entries in an unspecified order, so the plaintext layout is not
      // fixed.
      String str2 = Base64Codec.encode(desEncodeCBC(Base64Codec.decode("YOUR_DESEDE_KEY_BASE64"), str1.getBytes(), localHashMap.toString().getBytes()));
      String str3 = Base64Codec.encode(str1.getBytes());
      // The result is the ciphertext's Base64 followed directly by the Base64 of the hex
      // timestamp, with no separator.
      String str4 = str2 + str3;
      return str4;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return null;
  }
  
  public String enSimpleSign(byte[] paramArrayOfByte, String paramString)
  {
    try
    {
      // Both arrays are 32 bytes, SHA-256 output and the getSMD5 interleave, so the XOR hex is 64
      // characters.
      String str1 = byte2String(shaEncrypt(paramArrayOfByte), getSMD5(paramString));
      String str2 = getAndroidId();
      // getAndroidId returns an empty string, so the random UUID branch runs and the suffix
      // differs on every call.
      if ((str2 != null) && (str2.length() >= 11)) {
        str1 = str1 + str2.substring(0, 11);
      } else {
        str1 = str1 + UUID.randomUUID().toString().replace("-", "").substring(0, 11);
      }
      // The uppercased signature is 64 + 11 = 75 characters long.
      String str3 = str1.toUpperCase();
      return str3;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return null;
  }
  
  public String enStrongSign(byte[] paramArrayOfByte, String paramString)
  {
    return null;
  }
  
  /**
   * Left-pads the millisecond timestamp to 16 characters with a countdown prefix: a 13-digit value
   * gets "321". It then hashes the input plus that string with MD5 and interleaves the 16 digest
   * bytes with the 16 padded-timestamp bytes.
   */
  public byte[] getSMD5(String paramString)
  {
    String str1 = Long.valueOf(new Date().getTime()).toString();
    int i = 16 - str1.length();
    String str2 = "";
    while (i > 0)
    {
      str2 = str2 + i;
      i--;
    }
    String str3 = str2 + str1;
    byte[] arrayOfByte1 = str3.getBytes();
    byte[] arrayOfByte2 = md5Encrypt(paramString + str3);
    byte2String(arrayOfByte2);
    byte[] arrayOfByte3 = new byte[32];
    // interleave digest bytes with the padded timestamp bytes
    for (int j = 0;; j += 2)
    {
      if (j >= arrayOfByte3.length) {
        return arrayOfByte3;
      }
      int k = j / 2;
      arrayOfByte3[j] = arrayOfByte2[k];
      arrayOfByte3[(j + 1)] = arrayOfByte1[k];
    }
  }
  
  /**
   * XORs the arrays byte by byte over the first array's length and hex-encodes the result in the
   * same way as the one-argument form.
   */
  private String byte2String(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2)
  {
    String str = "";
    for (int i = 0;; i++)
    {
      if (i >= paramArrayOfByte1.length) {
        return str;
      }
      int j = 0xFF & (paramArrayOfByte1[i] ^ paramArrayOfByte2[i]);
      if (j < 16) {
        str = str + "0";
      }
      str = str + Integer.toHexString(j);
    }
  }
}
