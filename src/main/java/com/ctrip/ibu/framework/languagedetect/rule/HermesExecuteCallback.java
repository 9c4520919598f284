package com.ctrip.ibu.framework.languagedetect.rule;

/**
 * Implemented once per detection. createScript is called only when the script is about to run.
 */
public interface HermesExecuteCallback {

    /**
     * 检查完成之后的回调
     *
     * @param type Object-检查完成 Exception-检查失败
     * @param value 检查返回的结果
     * @param script js脚本
     */
    void onFinish(String type, String value, String script);

    /**
     * 创建脚本
     *
     * @return 检查所需要的脚本
     */
    String createScript();
}
