/*
 * Applies the RC4 keystream to a string: the key permutes a 256-entry state, and that state then
 * produces one value per input char, which is XORed in. XOR makes the operation its own inverse,
 * so calling crypt again with the same key on the output restores the input.
 */
package app.util2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * RC4 加解密，返回加密后的字符串（有可能无法显示）
 */
public class Rc4Cipher {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String crypt(String content, String key){
        // patch.start
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content, key}, null,
                changeQuickRedirect, true, 25332, new Class[]{String.class, String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // patch.end
        int[] iS = new int[256];
        byte[] iK = new byte[256];
        for (int i=0;i<256;i++) iS[i]=i;
        for (int i=0;i<256;i++)
        {
            // Each key char is cut to its low 8 bits by the byte cast, and shorter keys repeat, so
            // "abc" fills the array as a, b, c, a, b, c and so on.
            iK[i]=key.isEmpty() ? 0 : (byte)key.charAt(i % key.length());
        };
        int j=0;
        for (int i=0;i<256;i++)
        {
            j=(j+iS[i]+iK[i]) % 256;
            int temp = iS[i]; iS[i]=iS[j]; iS[j]=temp;
        };
        // i and j restart at zero, but the permutation built above carries over into the keystream
        // loop.
        int i=0; j=0;
        char[] iInputChar = content.toCharArray();
        char[] iOutputChar = new char[iInputChar.length];
        for(int x = 0;x<iInputChar.length; x++)
        {
            i = (i + 1) % 256;
            j = (j + iS[i]) % 256;
            int temp = iS[i];
            iS[i] = iS[j];
            iS[j] = temp;
            int t = (iS[i]+(iS[j] % 256)) % 256;
            int iY = iS[t];
            char iCY = (char) iY;
            // The keystream value is below 256, so XOR changes only the low byte of each UTF-16
            // char; 'A' (0x41) XOR 0x2A gives 'k' (0x6B).
            iOutputChar[x] = (char)  (iInputChar[x] ^ iCY) ;
        }
        return new String(iOutputChar);
    }
}
