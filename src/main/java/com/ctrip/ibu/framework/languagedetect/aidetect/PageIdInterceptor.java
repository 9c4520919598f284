package com.ctrip.ibu.framework.languagedetect.aidetect;

import android.app.Activity;

import java.util.Map;

/**
 * 获取 pageId 拦截器
 */
public interface PageIdInterceptor {
    /**
     * 判断指定 pageId 的页面是否需要忽略语言检测。
     *
     * @param pageId 页面 id
     * @return true: 忽略 pageId 的页面，不进行语言检测
     * false: 不忽略指定 pageId 的页面，进行语言检测
     */
    boolean intercept(String pageId);

    /**
     * A null or empty result makes DetectProcess fall back to the RN mapping and then the pv-based
     * id.
     */
    String getPageId(Activity activity);

    /**
     * 目的是补充扩展信息，返回的内容会合并到识别流程的扩展信息中。
     *
     * @param activity 当前页面
     * @return 扩展信息，可为 null
     */
    Map<String, String> getUBTOptionsMap(Activity activity);
}
