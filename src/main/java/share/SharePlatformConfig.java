/*
 * Lazily fills two static maps from locale code to a list of share Platforms. Each public getter
 * first calls ensureLoaded. That reads the "IBUShare" mobile config, or the bundled
 * config_share.json asset when the config model is null, and hands the parsed Map to parseConfig.
 * parseConfig translates each platform key string through Platform.getKeyMap(). The getters then
 * look up the requested locale, falling back to "en_US".
 */
package share;

import android.content.Context;

import androidx.annotation.Nullable;

import com.ctrip.ibu.utility.JsonUtil;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.ctrip.nationality.sharemate.platform.Platform;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 分享平台配置管理类
 * 
 * 从移动配置或Assets中加载分享平台配置信息，支持公共分享和私有分享平台的配置。
 * 该类负责解析配置JSON数据并将其转换为可用的Platform对象列表。
 * 
 */
public class SharePlatformConfig {

    /** 公共分享平台配置映射表，键为语言代码，值为平台列表 */
    public static Map<String, List<Platform>> publicPlatforms = new HashMap<>();
    
    /** 私有分享平台配置映射表，键为语言代码，值为平台列表 */
    public static Map<String, List<Platform>> privatePlatforms = new HashMap<>();

    /** 平台键映射表，用于将配置中的键名映射到对应的Platform对象 */
    private static final Map<String, Platform> platformKeyMap = Platform.getKeyMap();

    /**
     * 确保平台配置已加载
     * 
     * 检查缓存中是否已有配置数据，如果没有则尝试从移动配置或Assets中加载。
     * 
     * @param context Android上下文对象
     */
    private static void ensureLoaded(Context context) {
        // Loading repeats whenever either map is empty. If a config has no private section, every
        // getter call reloads and reports the failure again.
        if (!(privatePlatforms.isEmpty() || publicPlatforms.isEmpty()))
            return;
        CtripMobileConfigManager.CtripMobileConfigModel configModel = CtripMobileConfigManager.
                getMobileConfigModelByCategory("IBUShare");
        // A null config model selects the asset file. Errors on that path are only printed, while
        // errors parsing the mobile config are reported through IbuExceptionHelper.
        if (configModel == null) {
            // 如果移动配置中没有数据，尝试后备方案
            try (InputStream inputStream = context.getAssets().open("config_share.json");
                 BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"))) {
                parseConfig(JsonUtil.fromJson(reader, Map.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // parseConfig catches its own Throwables, so the catch below only sees failures
                // from JsonUtil.fromJson or from reading configContent.
                parseConfig(JsonUtil.fromJson(configModel.configContent, Map.class));
            } catch (Throwable e) {
                IbuExceptionHelper.boom(ExceptionData
                        .createBuilder(GroupName.Public, "SharePlatforms")
                        .addException(e)
                        .get());
            }
        }
    }

    /**
     * 解析配置JSON数据
     * 
     * 从传入的配置映射中解析出公共和私有分享平台的详细信息，并转换为Platform对象列表。
     * 配置结构应包含"public"和"private"两个主要部分，每个部分按语言代码组织平台键列表。
     * 
     * @param configMap 包含平台配置信息的映射
     */
    private static void parseConfig(Map configMap) {
        try {
            // 解析公共平台列表
            Map<String, List<String>> publicPLatformKeyMap = (Map<String, List<String>>) configMap.get("public");
            Set<String> publicKeys = publicPLatformKeyMap.keySet();
            for (String key : publicKeys) {
                List<String> platKeyList = publicPLatformKeyMap.get(key);
                List<Platform> platforms = new ArrayList<>();
                for (String platKey : platKeyList) {
                    // Keys with no matching Platform are skipped, so a locale whose keys are all
                    // unknown still gets an empty list. A key listed twice appears twice.
                    if (platformKeyMap.get(platKey) != null)
                        platforms.add(platformKeyMap.get(platKey));
                }
                // put replaces that locale's list. Reloading does not clear the map, so locales
                // missing from a newer config keep their earlier lists.
                publicPlatforms.put(key, platforms);
            }
            
            // 解析私有平台列表
            Map<String, List<String>> privatePlatformKeyMap = (Map<String, List<String>>) configMap.get("private");
            Set<String> privateKeys = privatePlatformKeyMap.keySet();
            for (String key : privateKeys) {
                List<String> platKeyList = privatePlatformKeyMap.get(key);
                List<Platform> platforms = new ArrayList<>();
                for (String platKey : platKeyList) {
                    if (platformKeyMap.get(platKey) != null)
                        platforms.add(platformKeyMap.get(platKey));
                }
                privatePlatforms.put(key, platforms);
            }
        } catch (Throwable e) {
            // Lists stored before the failure stay in the maps. Only the failing section and the
            // sections after it are missing.
            IbuExceptionHelper.boom(ExceptionData
                    .createBuilder(GroupName.Public, "SharePlatforms")
                    .addException(e)
                    .get());
        }
    }

    /**
     * 获取指定语言的公共分享平台列表
     * 
     * 如果指定的语言不存在，则返回默认语言（en_US）的平台列表。
     * 
     * @param context Android上下文对象
     * @param locale 语言代码
     * @return 公共分享平台列表
     */
    @Nullable
    public static List<Platform> getPublicPlatforms(Context context, @Nullable String locale) {
        ensureLoaded(context);
        // 如果指定的语言代码不存在，则使用默认语言
        if (!publicPlatforms.containsKey(locale)) locale = "en_US";
        return publicPlatforms.get(locale);
    }

    /**
     * 获取指定语言的私有分享平台列表
     * 
     * 如果指定的语言不存在，则返回默认语言（en_US）的平台列表。
     * 
     * @param context Android上下文对象
     * @param locale 语言代码
     * @return 私有分享平台列表
     */
    @Nullable
    public static List<Platform> getPrivatePlatforms(Context context, @Nullable String locale) {
        ensureLoaded(context);
        // 如果指定的语言代码不存在，则使用默认语言
        if (!privatePlatforms.containsKey(locale)) locale = "en_US";
        return privatePlatforms.get(locale);
    }

}
