/*
 * Keyed MAC abstraction: report the tag length, set the key, then compute one tag per input.
 */
package crypto.pbkdf2;

public abstract interface MacFunction
{
  public abstract int getMacLength2();
  
  public abstract void init(byte[] paramArrayOfByte);
  
  public abstract byte[] doFinal(byte[] paramArrayOfByte);
}
