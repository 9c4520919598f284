/*
 * Stores and reads a runtime build type as a marker file whose content ties the chosen type to the
 * app's signing certificate. changeRuntimeBuildType deletes any old marker, then writes the hex
 * MD5 of the colon-separated signature MD5 joined with the enum name; getRuntimeBuildType
 * recomputes that hash for each enum value and takes the first match. Without a matching file the
 * type stays RELEASE, except that with no file at all an auto-test run can pick DEBUG or IN_HOUSE
 * from its environment type. Util holds the private hashing, hex and file helpers both paths
 * share.
 */
package com.ctrip.ibu.utility;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 功能： 运行时Build类型控制
 * RELEASE：线上版本
 * IN_HOUSE: 内部版本
 * COLD_START_TEST: 冷启动测试
 * C_TEST: ctest测试
 * AUTO_TEST: 自动化测试
 * DEBUG: 回归测试
 */
@Keep
public class RuntimeBuildTypeUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Name of the marker file below Android R; from R on, getBuildTypeFile uses a different name
     * under IBUStorageEnvironment.temporaryPath instead.
     */
    private static final String FILE_RUNTIME_BUILD_TYPE = "RUNTIME_BUILD_TYPE.txt";

    public static boolean changeRuntimeBuildType(Context context, RuntimeBuildType buildType){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, buildType}, null, changeQuickRedirect, true, 18299, new Class[]{Context.class, RuntimeBuildType.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Deleting first lets createNewFile succeed when a marker already exists; if the file
        // still exists, createNewFile returns false, nothing is written and false is returned.
        clearRuntimeBuildType(context);
        File buildTypeFile = getBuildTypeFile(context);
        boolean success = false;
        try {
            if(buildTypeFile.createNewFile()) {
                try (FileOutputStream fos = new FileOutputStream(buildTypeFile)) {
                    String signatureMd5 = Util.getAppSignatureMD5(context);
                    // The stored text is a 32-character hex digest, so a file with any other
                    // content, or one written under another signing certificate, matches no enum
                    // value in getRuntimeBuildType.
                    String content = Util.encryptMD5ToString(signatureMd5 + buildType.name());

                    byte[] bytes = content.getBytes();
                    fos.write(bytes);
                    success = true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return success;
    }

    public static void clearRuntimeBuildType(Context context){
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18297, new Class[]{Context.class}).isSupported) {
            return;
        }
        File buildTypeFile = getBuildTypeFile(context);
        // The result of delete is not checked; if the file remains, changeRuntimeBuildType's
        // createNewFile then returns false.
        if(Util.isFileExists(buildTypeFile)){
            buildTypeFile.delete();
        }
    }

    private static File getBuildTypeFile(Context context){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18298, new Class[]{Context.class});
        if (result.isSupported) {
            return (File) result.result;
        }
        File targetFile;
        // Writer and reader both resolve the path through this method, so a marker written on one
        // SDK branch is only found by a read on the same branch.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            targetFile = new File(IBUStorageEnvironment.temporaryPath + "/RUNTIME_BUILD_TYPE.png");
        } else {
            File dir = context.getExternalFilesDir(null);
            targetFile = new File(dir, FILE_RUNTIME_BUILD_TYPE);
        }
        return targetFile;
    }
    public static RuntimeBuildType getRuntimeBuildType(Context context){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18296, new Class[]{Context.class});
        if (result.isSupported) {
            return (RuntimeBuildType) result.result;
        }
        long now = System.currentTimeMillis();

        // RELEASE is the result whenever no content matches, the file is empty or unreadable, or
        // no auto-test override applies.
        RuntimeBuildType buildType = RuntimeBuildType.RELEASE;
        File buildTypeFile = getBuildTypeFile(context);
        if(Util.isFileExists(buildTypeFile)){
            String content = Util.readFile2String(buildTypeFile);
            if (!TextUtils.isEmpty(content)) {
                String signatureMd5 = Util.getAppSignatureMD5(context);
                // Each enum value is hashed the same way changeRuntimeBuildType writes it; a file
                // written for C_TEST equals the hash of signatureMd5 + "C_TEST" and stops the loop
                // there.
                for (RuntimeBuildType type : RuntimeBuildType.values()) {
                    String targetValue = Util.encryptMD5ToString(signatureMd5 + type.name());
                    if (content != null && content.equals(targetValue)) {
                        buildType = type;
                        break;
                    }
                }
            }
        } else if(ContextHolder.isIBUAutoTest){
            // The environment type is compared case-insensitively by upper-casing it; values other
            // than DEBUG and INHOUSE keep RELEASE.
            switch (ContextHolder.mcdEnvType.toUpperCase()){
                case "DEBUG":
                    buildType = RuntimeBuildType.DEBUG;
                    break;
                case "INHOUSE":
                    buildType = RuntimeBuildType.IN_HOUSE;
                    break;
            }
        }

        return buildType;
    }

    /**
     * Ranked by typeLevel, with RELEASE highest at Integer.MAX_VALUE and IN_HOUSE just below at (1
     * << 30) - 1 = 1073741823; the test types sit at 10 to 50.
     */
    public enum RuntimeBuildType{
        DEBUG(10),              // 回归测试
        AUTO_TEST(20),          // 自动化测试
        C_TEST(30),             // c测
        COLD_START_TEST(40),    // 冷启动测试
        EXPLORE_TEST(50),
        IN_HOUSE((1 << 30) - 1),  // 开发版本
        RELEASE(Integer.MAX_VALUE);  // 线上发布

        public static ChangeQuickRedirect changeQuickRedirect;

        int typeLevel;

        RuntimeBuildType(int typeLevel){
            this.typeLevel = typeLevel;
        }

        /**
         * Compares ranks strictly: DEBUG.lessThan(RELEASE) is true since 10 < 2147483647, while
         * RELEASE.lessThan(RELEASE) is false.
         */
        public boolean lessThan(RuntimeBuildType type){
            return this.typeLevel < type.typeLevel;
        }
    }

    public static class Util {
        public static ChangeQuickRedirect changeQuickRedirect;
        // 私有化构造函数
        private Util() {
        }

        /**
         * Upper-case digits, which the colon regex in getAppSignatureMD5 depends on, since it
         * matches only [0-9A-F].
         */
        private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

        /**
         * byte 数组转 hex 字符串
         * @param bytes 目标 byte 数组
         * @return 字符串
         */
        private static String bytes2HexString(byte[] bytes) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 18305, new Class[]{byte[].class});
            if (result.isSupported) {
                return (String) result.result;
            }
            // Null or empty input gives an empty string rather than null.
            if (bytes == null) return "";
            int len = bytes.length;
            if (len <= 0) return "";
            char[] ret = new char[len << 1];
            for (int i = 0, j = 0; i < len; i++) {
                // Each byte becomes two characters, high nibble first; the & 0x0f undoes sign
                // extension, so byte -91 (0xA5) shifts to -6, masks to 10 and yields "A5".
                ret[j++] = HEX_DIGITS[bytes[i] >> 4 & 0x0f];
                ret[j++] = HEX_DIGITS[bytes[i] & 0x0f];
            }
            return new String(ret);
        }

        /**
         * MD5 加密字符串
         * @param data 明文字符串
         * @return 16 进制密文
         */
        private static String encryptMD5ToString(final String data) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18302, new Class[]{String.class});
            if (result.isSupported) {
                return (String) result.result;
            }
            // Null or empty data gives an empty string; otherwise the MD5 digest of the
            // platform-default-charset bytes as 32 upper-case hex characters.
            return data == null || data.length() == 0
                    ? ""
                    : bytes2HexString(hashTemplate(data.getBytes()));
        }

        private static Signature[] getAppSignature(Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18306, new Class[]{Context.class});
            if (result.isSupported) {
                return (Signature[]) result.result;
            }
            try {
                String packageName = context.getPackageName();
                PackageInfo packageInfo = context.getPackageManager()
                        .getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                if (packageInfo == null) return null;
                return packageInfo.signatures;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * 获取应用签名的的 MD5 值
         * @return 应用签名的 MD5 值
         */
        private static String getAppSignatureMD5(Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18303, new Class[]{Context.class});
            if (result.isSupported) {
                return (String) result.result;
            }
            Signature[] signatures = getAppSignature(context);
            // With no signatures an empty string is returned, and callers still hash it together
            // with the enum name.
            if (signatures != null && signatures.length > 0) {
                // 16 MD5 bytes become 32 hex characters; the regex below then turns for example
                // "A1B2C3" into "A1:B2:C3", giving 47 characters for a full digest.
                String signStr = bytes2HexString(hashTemplate(signatures[0].toByteArray()));
                //每两位前添加":"
                return signStr.replaceAll("(?<=[0-9A-F]{2})[0-9A-F]{2}", ":$0");
            }
            return "";
        }

        /**
         * 对字节数组进行 hash 运算
         * @param data 字节数组
         * @return 字节数组
         */
        private static byte[] hashTemplate(byte[] data) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18304, new Class[]{byte[].class});
            if (result.isSupported) {
                return (byte[]) result.result;
            }
            // Null or empty input returns null, which bytes2HexString maps to an empty string.
            if (data == null || data.length <= 0) return null;
            MessageDigest hash;
            try {
                // MD5 yields a 16-byte digest; NoSuchAlgorithmException is only printed and null
                // returned.
                hash = MessageDigest.getInstance("MD5");
                hash.update(data);
                return hash.digest();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * inputStream转换成bytes
         * @param is 输入流
         * @return 字节数组
         */
        private static byte[] is2Bytes(InputStream is) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{is}, null, changeQuickRedirect, true, 18310, new Class[]{InputStream.class});
            if (result.isSupported) {
                return (byte[]) result.result;
            }
            if (is == null) return null;
            ByteArrayOutputStream os = null;
            try {
                os = new ByteArrayOutputStream();
                // Reads in 8 KB chunks until read returns -1 at end of stream.
                byte[] b = new byte[8192];
                int len;
                while ((len = is.read(b, 0, b.length)) != -1) {
                    os.write(b, 0, len);
                }
                return os.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The input stream is closed on every path, so callers must not reuse it; an
                // IOException during reading returns null.
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }

        /**
         * 判断文件是否存在
         * @param file 文件
         * @return {@code true}: 存在<br>{@code false}: 不存在
         */
        private static boolean isFileExists(final File file) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 18309, new Class[]{File.class});
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            return file != null && file.exists();
        }

        /**
         * 读取文件到字节数组
         * @param file 文件
         * @return 字节数组
         */
        private static byte[] readFile2BytesByStream(final File file) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 18308, new Class[]{File.class});
            if (result.isSupported) {
                return (byte[]) result.result;
            }
            // Missing files return null before a stream is opened; is2Bytes takes over the stream
            // and closes it.
            if (!isFileExists(file)) return null;
            try {
                return is2Bytes(new FileInputStream(file));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            }
        }
        /**
         * 读取文件到字符串中
         * @param file 文件
         * @return 字符串
         */
        private static String readFile2String(final File file) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 18307, new Class[]{File.class});
            if (result.isSupported) {
                return (String) result.result;
            }
            final byte[] bytes = readFile2BytesByStream(file);
            if (bytes == null) return null;
            // Decodes as UTF-8; the marker holds only hex digits, so this reproduces the text
            // written by changeRuntimeBuildType.
            return new String(bytes, Charset.forName("UTF-8"));
        }
    }
}
