/*
 * Holds the MAC algorithm name, salt and iteration count that Pbkdf2Generator reads when deriving.
 * The salt array is stored and returned by reference, so later changes to it by the caller change
 * the derived output.
 */
package crypto.pbkdf2;

public class Pbkdf2Params
{
  protected String algorithm;
  protected byte[] derivedKey;
  protected int iterations;
  protected String password;
  protected byte[] salt;
  
  public Pbkdf2Params(String paramString1, String paramString2, byte[] paramArrayOfByte, int paramInt)
  {
    this.algorithm = paramString1;
    this.password = paramString2;
    this.salt = paramArrayOfByte;
    this.iterations = paramInt;
    this.derivedKey = null;
  }
  
  public String getAlgorithm()
  {
    return this.algorithm;
  }
  
  public int getIterations()
  {
    return this.iterations;
  }
  
  public byte[] getSalt()
  {
    return this.salt;
  }
}
