/*
 * One push-handling step; returning true consumes the push so later steps are skipped.
 */
package com.ctrip.ibu.framework.common.push.interceptor;

import android.content.Context;
import android.content.Intent;

public interface PushInterceptor {

    /**
     * 进行push内容的拦截
     *
     * @return true：消息被拦截，后续任务无需进行  false：消息未被拦截，执行后续任务
     */
    boolean intercept(Context context, Intent intent) throws Throwable;

}
