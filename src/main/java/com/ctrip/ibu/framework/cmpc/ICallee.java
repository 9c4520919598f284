package com.ctrip.ibu.framework.cmpc;

import java.util.Map;

/**
 * 远程调用被调用方接口，业务组需要继承此接口实现自身业务远程调用逻辑
 * 在config/cmpc.xml文件中配置业务组模块名
 */
public interface ICallee {

    /**
     * 获取模块名
     *
     * @return 模块名
     */
    String getModuleName();

    /**
     * 同步远程调用方法实现接口
     *
     * @param method 远程调用方法标识符
     * @param params 远程调用参数
     * @return 该远程调用方法执行结果
     */
    Object call(String method, Map<String, Object> params);

    /**
     * 异步远程调用方法实现接口
     *
     * @param method        远程调用方法标识符
     * @param params        远程调用参数
     * @param responseCaller 回调接口
     */
    void callAsync(String method, Map<String, Object> params, CMPCCallBack responseCaller);
}
