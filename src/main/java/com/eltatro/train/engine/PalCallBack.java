/*
 * Base for typed request callbacks: subclasses must supply onFail(int, String) and
 * onSuccess(String, T). The other six hooks, including two three-argument overloads that
 * PalCallBackBase does not declare, have default bodies. Each default body only asks ASMUtils for
 * a handler under this class key and its method index, 1 to 6, and forwards its arguments when one
 * is present.
 */
package com.eltatro.train.engine;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.http.BpztException;
import com.eltatro.train.model.others.RequestModel;

public abstract class PalCallBack<T> implements PalCallBackBase<T> {
    /**
     * 返回空的时候调用
     */
    @Override
    public void onUnusual(int code) {
        if (ASMUtils.getInterface("3d7ad6c7d7ead91e34fae1345394d538", 5) != null) {
            ASMUtils.getInterface("3d7ad6c7d7ead91e34fae1345394d538", 5).accessFunc(5, new Object[]{code}, this);
            return;
        }
    }

    /**
     * 链接超时的时候调用
     */
    @Override
    public void onTimeOut(int code) {
        if (ASMUtils.getInterface("3d7ad6c7d7ead91e34fae1345394d538", 6) != null) {
            ASMUtils.getInterface("3d7ad6c7d7ead91e34fae1345394d538", 6).accessFunc(6, new Object[]{code}, this);
            return;
        }
    }

    /**
     * 访问服务器错误时候调用
     */
    public void onFail(String msg, T obj, String url) {
        // Index 1 belongs to this three-argument onFail and index 4 to the three-argument
        // onSuccess. The abstract two-argument forms carry no index.
        if (ASMUtils.getInterface("3d7ad6c7d7ead91e34fae1345394d538", 1) != null) {
            ASMUtils.getInterface("3d7ad6c7d7ead91e34fae1345394d538", 1).accessFunc(1, new Object[]{msg, obj, url}, this);
            return;
        }
    }

    /**
     * 出现错误异常的时候
     */
    @Override
    public void onException(BpztException e) {
        if (ASMUtils.getInterface("3d7ad6c7d7ead91e34fae1345394d538", 2) != null) {
            ASMUtils.getInterface("3d7ad6c7d7ead91e34fae1345394d538", 2).accessFunc(2, new Object[]{e}, this);
            return;
        }
    }

    @Override
    public void onSuccess(T obj, RequestModel requestModel) {
        if (ASMUtils.getInterface("3d7ad6c7d7ead91e34fae1345394d538", 3) != null) {
            ASMUtils.getInterface("3d7ad6c7d7ead91e34fae1345394d538", 3).accessFunc(3, new Object[]{obj, requestModel}, this);
            return;
        }
    }

    /**
     * Abstract, so every concrete subclass must implement it; unlike the hooks above, it is never
     * routed through ASMUtils.
     */
    @Override
    public abstract void onFail(int statusCode, String errorInfo);

    public void onSuccess(String msg, T obj, String url) {
        if (ASMUtils.getInterface("3d7ad6c7d7ead91e34fae1345394d538", 4) != null) {
            ASMUtils.getInterface("3d7ad6c7d7ead91e34fae1345394d538", 4).accessFunc(4, new Object[]{msg, obj, url}, this);
            return;
        }
    }

    @Override
    public abstract void onSuccess(String messageId, T obj);

}
