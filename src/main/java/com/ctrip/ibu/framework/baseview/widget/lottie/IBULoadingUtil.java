/*
 * Loads Lottie animations in light and dark variants. In the light theme the asset name.json is
 * used as is. Otherwise the code uses name_dark.json from the cache directory, or builds it once:
 * it copies name.json and name_diff.json from assets into the cache, runs BsdJNI.bspatch on them
 * and deletes both copies. setAnimationWithPatch applies the result to a LottieAnimationView and
 * getAnimationWithPatch returns it as a JSON string, both falling back to the light asset when the
 * dark file cannot be read or built. The public entry points are synchronized on the class, so
 * only one of them touches the shared cache files at a time.
 */
package com.ctrip.ibu.framework.baseview.widget.lottie;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.ctrip.ibu.framework.common.darkmode.IBUThemeManager;
import com.ctrip.ibu.utility.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.bsd.BsdJNI;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class IBULoadingUtil {
    /**
     * Suffixes appended to a bare file name: the light asset, the dark JSON kept in the cache
     * directory, and the diff asset that bspatch applies to the light file.
     */
    private static final String LOTTIE_SUFFIX = ".json";
    private static final String LOTTIE_SUFFIX_DARK = "_dark.json";
    private static final String LOTTIE_SUFFIX_DIFF = "_diff.json";
    /**
     * Every method first calls PatchProxy with this field; when the returned result isSupported,
     * that result is returned instead and the method body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 校验本地是否有暗黑模式的json文件
     * <p>
     * 或者 本地有亮色json和差异patch文件，尝试patch生成暗黑json，成功将json转为字符串
     *
     * @param lottieAnimationView 动画
     * @param fileName            不带后缀的文件名
     * @return 是否生成了暗黑json
     */
    private static boolean checkAndLoadJson(LottieAnimationView lottieAnimationView, String fileName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{lottieAnimationView, fileName}, null, changeQuickRedirect, true, 8650, new Class[]{LottieAnimationView.class, String.class});
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // An earlier successful bspatch leaves this file in the cache, so building runs once per
        // file name until the cache is cleared.
        File darkJsonFile = new File(lottieAnimationView.getContext().getCacheDir() + "/" + fileName + LOTTIE_SUFFIX_DARK);

        if (darkJsonFile.exists()) {//本地已经有了暗黑模式json
            InputStream jsonReader = null;
            try {
                //文件输入流
                jsonReader = new FileInputStream(darkJsonFile);
                // The second argument, name_dark.json, is the Lottie cache key, which keeps the
                // dark animation apart from the light one.
                lottieAnimationView.setAnimationFromJson(getJsonString(new InputStreamReader(jsonReader)), fileName + LOTTIE_SUFFIX_DARK);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Only a failure to open the file returns false here; read errors are handled
                // inside getJsonString and do not reach this catch.
                return false;
            } finally {
                if (jsonReader != null) {
                    try {
                        jsonReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return true;
        }
        //assets里存在的源文件
        String lightFileAssetPath = getAssetsCacheFile(lottieAnimationView.getContext(), fileName + LOTTIE_SUFFIX);
        //补丁文件
        String patchFilePath = getAssetsCacheFile(lottieAnimationView.getContext(), fileName + LOTTIE_SUFFIX_DIFF);
        //合成的暗黑json路径
        String darkJsonPath = lottieAnimationView.getContext().getCacheDir() + "/" + fileName + LOTTIE_SUFFIX_DARK;
        // A result of 0 means the dark file was written; any other value returns false, and the
        // caller then loads the light asset.
        int result = BsdJNI.bspatch(lightFileAssetPath, darkJsonPath, patchFilePath);

        // The copies are deleted whether or not patching succeeded, so each attempt copies them
        // from assets again and only the dark JSON stays cached.
        deleteTemp(lightFileAssetPath, patchFilePath);

        if (result == 0) {//合成差异文件成功
            InputStream jsonReader = null;
            try {
                //文件输入流
                jsonReader = new FileInputStream(darkJsonPath);
                lottieAnimationView.setAnimationFromJson(getJsonString(new InputStreamReader(jsonReader)), fileName + LOTTIE_SUFFIX_DARK);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                if (jsonReader != null) {
                    try {
                        jsonReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return true;
        }

        return false;
    }

    /**
     * 清理补丁文件
     *
     * @param original 源文件
     * @param patch    补丁文件
     */
    private static void deleteTemp(String original, String patch) {
        if (PatchProxy.proxy(new Object[]{original, patch}, null, changeQuickRedirect, true, 8651, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        deleteFile(original);
        deleteFile(patch);
    }

    /**
     * 删除本地补丁文件
     *
     * @param path 文件路径
     */
    private static void deleteFile(String path) {
        if (PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 8652, new Class[]{String.class}).isSupported) {
            return;
        }
        // Missing files are skipped, and the result of delete() is ignored.
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 获取响应字符串
     * 1.亮色模式：assets下的 xxx.json
     * 2.暗黑模式
     * ->有对应的 xxxx_dark.json，直接返回
     * ->没有对应的json，尝试patch合成暗黑模式json，返回合成的json字符串
     * 3.降级策略：如果查找和合成失败，走亮色模式返回
     *
     * @param fileName 不带后缀的文件名
     * @param theme    主题
     * @return 响应json字符串
     */
    public synchronized static String getAnimationWithPatch(String fileName, Boolean theme) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fileName, theme}, null, changeQuickRedirect, true, 8646, new Class[]{String.class, Boolean.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Dark JSON is tried only when the current theme is IBUThemeDark and theme is false; any
        // other theme, or a true flag, returns the light asset. An empty dark string, which
        // getJsonString returns when no reader could be opened, also falls back to the light
        // asset.
        if ("IBUThemeDark".equals(IBUThemeManager.getInstance().getCurrentTheme()) && !theme) {
            String darkString = getLottieJsonString(fileName);
            if (TextUtils.isEmpty(darkString)) {
                return getStringLight(fileName);
            } else {
                return darkString;
            }
        } else {
            return getStringLight(fileName);
        }
    }

    private static String getAssetsCacheFile(Context context, String fileName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, fileName}, null, changeQuickRedirect, true, 8653, new Class[]{Context.class, String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Copies the asset into the cache directory under the same name, overwriting any earlier
        // copy. The path is returned even when opening or copying fails, so bspatch receives a
        // path either way.
        File cacheFile = new File(context.getCacheDir(), fileName);
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            try {
                FileOutputStream outputStream = new FileOutputStream(cacheFile);
                byte[] buffer = new byte[1024];
                int size;
                try {
                    // Copies in 1 KB chunks until a read returns 0 or -1.
                    while ((size = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, size);
                    }
                } finally {
                    outputStream.close();
                }
            } finally {
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cacheFile.getAbsolutePath();
    }

    private static String getJsonString(InputStreamReader reader) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{reader}, null, changeQuickRedirect, true, 8648, new Class[]{InputStreamReader.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A null reader means the source could not be opened, and the empty string returned here
        // is what getAnimationWithPatch treats as failure.
        if (reader == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        String line;
        try {
            br = new BufferedReader(reader);
            while ((line = br.readLine()) != null) {
                // Lines are joined without their line breaks; the JSON stays valid because raw
                // line breaks in JSON can only be whitespace between tokens.
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Both readers are closed, so the underlying stream is released even if the
                // BufferedReader was never created.
                reader.close();
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    private static String getLottieJsonString(String fileName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fileName}, null, changeQuickRedirect, true, 8649, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        InputStreamReader jsonReader = null;
        //先查找
        File darkJsonFile = new File(ContextHolder.sContext.getCacheDir() + "/" + fileName + LOTTIE_SUFFIX_DARK);
        try {
            if (darkJsonFile.exists()) {//本地已经有了暗黑模式json
                jsonReader = new InputStreamReader(new FileInputStream(darkJsonFile));
            } else {//本地没有，尝试合成
                //assets 里存在的源文件
                String lightFileAssetPath = getAssetsCacheFile(ContextHolder.sContext, fileName + LOTTIE_SUFFIX);
                //补丁文件
                String patchFilePath = getAssetsCacheFile(ContextHolder.sContext, fileName + LOTTIE_SUFFIX_DIFF);
                //合成的暗黑json路径
                String darkJsonPath = ContextHolder.sContext.getCacheDir() + "/" + fileName + LOTTIE_SUFFIX_DARK;
                int result = BsdJNI.bspatch(lightFileAssetPath, darkJsonPath, patchFilePath);

                deleteTemp(lightFileAssetPath, patchFilePath);

                if (result == 0) {//合成差异文件成功
                    // Reopens the path bspatch just wrote. If bspatch fails or the file cannot be
                    // opened, jsonReader stays null and the empty string returned below makes the
                    // caller use the light asset.
                    jsonReader = new InputStreamReader(new FileInputStream(darkJsonFile));
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return getJsonString(jsonReader);
    }

    @NonNull
    private static String getStringLight(String fileName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fileName}, null, changeQuickRedirect, true, 8647, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        InputStreamReader jsonReader = null;
        try {
            // Reads the asset as UTF-8; if the asset is missing the reader stays null, so this
            // returns an empty string.
            jsonReader = new InputStreamReader(ContextHolder.sContext.getAssets().open(fileName + LOTTIE_SUFFIX), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return getJsonString(jsonReader);
    }

    public synchronized static void setAnimation(LottieAnimationView lottieAnimationView, String lottie) {
        if (PatchProxy.proxy(new Object[]{lottieAnimationView, lottie}, null, changeQuickRedirect, true, 8643, new Class[]{LottieAnimationView.class, String.class}).isSupported) {
            return;
        }
        // Loads the named asset exactly as given, with no theme handling.
        lottieAnimationView.setAnimation(lottie);
    }

    public synchronized static void setAnimationWithPatch(LottieAnimationView lottieAnimationView, String fileName) {
        // After the PatchProxy check, a null view is ignored.
        if (PatchProxy.proxy(new Object[]{lottieAnimationView, fileName}, null, changeQuickRedirect, true, 8645, new Class[]{LottieAnimationView.class, String.class}).isSupported || lottieAnimationView == null) {
            return;
        }
        final String currentTheme = IBUThemeManager.getInstance().getCurrentTheme();
        // Only the exact theme name IBUThemeLight loads the plain asset. Any other value,
        // including null, tries the dark file first and falls back to name.json if it cannot be
        // loaded.
        if ("IBUThemeLight".equals(currentTheme)) {
            lottieAnimationView.setAnimation(fileName + LOTTIE_SUFFIX);
        } else {
            if (!checkAndLoadJson(lottieAnimationView, fileName)) {
                lottieAnimationView.setAnimation(fileName + LOTTIE_SUFFIX);
            }
        }
    }

    public synchronized static void setAnimation(LottieAnimationView lottieAnimationView, String custom, String dark) {
        if (PatchProxy.proxy(new Object[]{lottieAnimationView, custom, dark}, null, changeQuickRedirect, true, 8644, new Class[]{LottieAnimationView.class, String.class, String.class}).isSupported) {
            return;
        }
        final String currentTheme = IBUThemeManager.getInstance().getCurrentTheme();
        // Any theme other than IBUThemeLight, including null, selects the dark asset name; no
        // patching or fallback happens here.
        if ("IBUThemeLight".equals(currentTheme)) {//light
            lottieAnimationView.setAnimation(custom);
        } else {//dark
            lottieAnimationView.setAnimation(dark);
        }
    }
}
