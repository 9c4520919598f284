/*
 * Holds URI handlers by priority and sends each request either to an optional interceptor or
 * straight to the handlers, stopping at the first handler that accepts it. The interceptor
 * receives this center, so it can call process itself.
 */
package ctrip.foundation.crouter.core;

import androidx.annotation.NonNull;

import java.util.List;

public class CTRouterHandlerCenter {
    /**
     * Ordering comes from PriorityList, and getHandlers returns this same list, not a copy.
     */
    private final PriorityList<CtripUriHandler> mHandlers = new PriorityList<>();
     protected ICTUriInterceptor interceptor;

    public CTRouterHandlerCenter addChildHandler(@NonNull CtripUriHandler handler, int priority){
        mHandlers.addItem(handler, priority);
        return this;
    }

    @NonNull
    public List<CtripUriHandler> getHandlers() {
        return mHandlers;
    }

    /**
     * 处理跳转请求，若设置了拦截器则交由拦截器处理，否则使用注册的处理器处理
     * @param request 跳转请求
     * @return true代表找到拦截器或处理器处理了请求，否则返回false
     */
    public boolean handleUri(@NonNull CTUriRequest request) {
        // With no handlers registered, the interceptor is never consulted and the result is false.
        if(mHandlers == null || mHandlers.isEmpty()){
            return false;
        }
        return interceptor != null?interceptor.intercept(request, this):process(request);
    }

    public boolean process(@NonNull CTUriRequest request){
        if(mHandlers == null || mHandlers.isEmpty()){
            return false;
        }
        // The first handler that returns true ends the loop, and later handlers are not asked.
        for (CtripUriHandler handler: mHandlers) {
            if (handler.handleUri(request)) {
                return true;
            }
        }
        return false;
    }

    public void setInterceptor(ICTUriInterceptor interceptor) {
        this.interceptor = interceptor;
    }
}
