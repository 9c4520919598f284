/*
 * Adapts a JCA Mac to the MacFunction contract so the PBKDF2 generator can run over any MAC
 * algorithm name. Construction looks up the engine and caches its tag length; init keys it, and
 * doFinal or update/finish then produce tags. Checked JCA exceptions are rethrown unchecked, so a
 * bad algorithm, provider or key fails at the call site as a RuntimeException.
 */
package crypto.pbkdf2;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class MacWrapper
  implements MacFunction
{
  protected String algorithm;
  protected Mac mac;
  protected int macLength;
  
  public MacWrapper(String paramString)
  {
    this.algorithm = paramString;
    try
    {
      this.mac = Mac.getInstance(paramString);
      // Cached once so getMacLength2 does not query the engine again; it stays fixed for the life
      // of the wrapper.
      this.macLength = this.mac.getMacLength();
      return;
    }
    catch (NoSuchAlgorithmException localNoSuchAlgorithmException)
    {
      throw new RuntimeException(localNoSuchAlgorithmException);
    }
  }
  
  public int getMacLength2()
  {
    return this.macLength;
  }
  
  public void init(byte[] paramArrayOfByte)
  {
    try
    {
      // The algorithm name doubles as the key's algorithm label; any key bytes are accepted, and
      // init must run before doFinal or update.
      this.mac.init(new SecretKeySpec(paramArrayOfByte, this.algorithm));
      return;
    }
    catch (InvalidKeyException localInvalidKeyException)
    {
      throw new RuntimeException(localInvalidKeyException);
    }
  }
  
  public byte[] doFinal(byte[] paramArrayOfByte)
  {
    // Mac.doFinal resets the engine to its keyed state, so the same key can tag many inputs in
    // turn, as PBKDF2's iteration loop requires.
    return this.mac.doFinal(paramArrayOfByte);
  }
  
  public MacWrapper(String paramString1, String paramString2)
  {
    this.algorithm = paramString1;
    try
    {
      this.mac = Mac.getInstance(paramString1, paramString2);
      this.macLength = this.mac.getMacLength();
      return;
    }
    catch (NoSuchAlgorithmException localNoSuchAlgorithmException)
    {
      throw new RuntimeException(localNoSuchAlgorithmException);
    }
    catch (NoSuchProviderException localNoSuchProviderException)
    {
      throw new RuntimeException(localNoSuchProviderException);
    }
  }
  
  public byte[] finish()
  {
    // Completes a tag over all bytes passed to update since the last reset.
    return this.mac.doFinal();
  }
  
  public void update(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
  {
    try
    {
      // Feeds the given number of bytes starting at the given offset; the engine must already be
      // initialised.
      this.mac.update(paramArrayOfByte, paramInt1, paramInt2);
      return;
    }
    catch (IllegalStateException localIllegalStateException)
    {
      throw new RuntimeException(localIllegalStateException);
    }
  }
}
