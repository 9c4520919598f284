/*
 * Derives key bytes from a password with PBKDF2 over a MAC named in Pbkdf2Params. derive encodes
 * the password as UTF-8 and keys the MAC with it. deriveKey then fills one MAC-length block per
 * index starting at 1, each made by computeBlock, and trims the result to the requested length.
 * The MAC is created lazily on first use and reused afterwards, being rekeyed on every derive
 * call.
 */
package crypto.pbkdf2;

import encoding.UTF8Util;

public class Pbkdf2Generator
{
  protected MacFunction mac;
  protected Pbkdf2Params params;
  
  public Pbkdf2Generator(Pbkdf2Params paramPbkdf2Params)
  {
    this.params = paramPbkdf2Params;
    this.mac = null;
  }
  
  /**
   * Big-endian 32-bit encoding; for block index 1 it writes 00 00 00 01.
   */
  protected void writeInt(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
  {
    paramArrayOfByte[paramInt1] = ((byte)(paramInt2 / 16777216));
    paramArrayOfByte[(paramInt1 + 1)] = ((byte)(paramInt2 / 65536));
    paramArrayOfByte[(paramInt1 + 2)] = ((byte)(paramInt2 / 256));
    paramArrayOfByte[(paramInt1 + 3)] = ((byte)paramInt2);
  }
  
  /**
   * Ceil-divides the requested length into MAC-sized blocks. With a 20-byte MAC and 50 bytes
   * asked: 3 blocks, a 60-byte buffer, and a last-block share of 50 - 40 = 10, so the first 50
   * bytes are copied out. A null salt is treated as empty.
   */
  protected byte[] deriveKey(MacFunction paramMacFunction, byte[] paramArrayOfByte, int paramInt1, int paramInt2)
  {
    if (paramArrayOfByte == null) {
      paramArrayOfByte = new byte[0];
    }
    int i = paramMacFunction.getMacLength2();
    int j = blockCount(paramInt2, i);
    int k = paramInt2 - (j - 1) * i;
    byte[] arrayOfByte1 = new byte[j * i];
    int l = 0;
    for (int m = 1; m <= j; m++)
    {
      computeBlock(arrayOfByte1, l, paramMacFunction, paramArrayOfByte, paramInt1, m);
      l += i;
    }
    byte[] arrayOfByte2;
    if (k < i)
    {
      arrayOfByte2 = new byte[paramInt2];
      System.arraycopy(arrayOfByte1, 0, arrayOfByte2, 0, paramInt2);
      return arrayOfByte2;
    }
    // The length is an exact multiple of the MAC length, so the buffer is already the right size.
    arrayOfByte2 = arrayOfByte1;
    return arrayOfByte2;
  }
  
  /**
   * Computes one block: U1 = MAC(salt || INT(index)), each later U is the MAC of the previous one,
   * and all are XORed into a zeroed accumulator. With zero iterations the block stays all zeros.
   */
  protected void computeBlock(byte[] paramArrayOfByte1, int paramInt1, MacFunction paramMacFunction, byte[] paramArrayOfByte2, int paramInt2, int paramInt3)
  {
    int i = paramMacFunction.getMacLength2();
    byte[] arrayOfByte1 = new byte[i];
    byte[] arrayOfByte2 = new byte[paramArrayOfByte2.length + 4];
    System.arraycopy(paramArrayOfByte2, 0, arrayOfByte2, 0, paramArrayOfByte2.length);
    writeInt(arrayOfByte2, paramArrayOfByte2.length, paramInt3);
    for (int j = 0; j < paramInt2; j++)
    {
      arrayOfByte2 = paramMacFunction.doFinal(arrayOfByte2);
      xorInto(arrayOfByte1, arrayOfByte2);
    }
    System.arraycopy(arrayOfByte1, 0, paramArrayOfByte1, paramInt1, i);
  }
  
  /**
   * The algorithm is read from params only on first use; later calls just rekey the existing MAC
   * with the new password.
   */
  protected void initMac(byte[] paramArrayOfByte)
  {
    if (this.mac == null) {
      this.mac = new MacWrapper(this.params.getAlgorithm());
    }
    this.mac.init(paramArrayOfByte);
  }
  
  /**
   * Integer ceiling division: 50 and 20 give 2 + 1 = 3.
   */
  protected int blockCount(int paramInt1, int paramInt2)
  {
    int i = paramInt1 % paramInt2 > 0 ? 1 : 0;
    return paramInt1 / paramInt2 + i;
  }
  
  public byte[] derive(char[] passwordChars, int paramInt)
  {
    if (passwordChars == null) {
      throw new NullPointerException();
    }
    byte[] passwordBytes = UTF8Util.toBytes(passwordChars);
    initMac(passwordBytes);
    // A length of 0 means "one MAC output", for example 32 bytes for a 32-byte MAC.
    if (paramInt == 0)
    {
      paramInt = this.mac.getMacLength2();
    }
    return deriveKey(this.mac, this.params.getSalt(), this.params.getIterations(), paramInt);
  }
  
  /**
   * Loops over the first array's length, so the second must be at least as long; both are
   * MAC-sized here.
   */
  protected void xorInto(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2)
  {
    for (int i = 0; i < paramArrayOfByte1.length; i++) {
      paramArrayOfByte1[i] = ((byte)(paramArrayOfByte1[i] ^ paramArrayOfByte2[i]));
    }
  }
}
