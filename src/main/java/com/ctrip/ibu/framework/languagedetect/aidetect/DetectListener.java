package com.ctrip.ibu.framework.languagedetect.aidetect;

import com.ctrip.ibu.framework.languagedetect.base.Text;

import java.util.List;

/**
 * Description: Ai检测结果监听器
 *
 */
public interface DetectListener {
    /**
     * 识别结束
     *
     * @param results 识别结果
     */
    void onDetectFinish(List<Text> results);

    /**
     * 不支持检测
     */
    void onNotSupport();
}
