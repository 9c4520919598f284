/*
 * Adapts a typed PalCallBack to the untyped NaCallback interface: invoke unpacks a three-element
 * argument array and routes it to onSuccess. Every method first asks ASMUtils for a handler under
 * this class key and its own method index. When one exists, the method hands it the arguments plus
 * this and returns.
 */
package com.eltatro.train.engine;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.others.RequestModel;
import com.eltatro.train.model.others.ResponseModel;

import org.json.JSONObject;

public class BaseRuleMethon {
    public static class BaseNaCallBack<T> implements NaCallback {
        public PalCallBack<T> cb;

        public BaseNaCallBack(PalCallBack<T> cb) {
            this.cb = cb;
        }

        @Override
        public void invoke(Object... objects) {
            if (ASMUtils.getInterface("b8fd86477dc36c5af0a654cb33e42c10", 1) != null) {
                ASMUtils.getInterface("b8fd86477dc36c5af0a654cb33e42c10", 1).accessFunc(1, new Object[]{objects}, this);
                return;
            }
            // Only a call with exactly three arguments reaches onSuccess, in the order string,
            // RequestModel, ResponseModel that NaContextBase passes. A mismatched type throws
            // ClassCastException, and any other length is ignored.
            if (objects.length == 3) {
                this.onSuccess((String) objects[0], (RequestModel) objects[1], (ResponseModel) objects[2]);
            }
        }

        public void onError(JSONObject object) {
            if (ASMUtils.getInterface("b8fd86477dc36c5af0a654cb33e42c10", 2) != null) {
                ASMUtils.getInterface("b8fd86477dc36c5af0a654cb33e42c10", 2).accessFunc(2, new Object[]{object}, this);
                return;
            }

        }

        public void onSuccess(String couple, RequestModel requestModel, ResponseModel responseModel) {
            if (ASMUtils.getInterface("b8fd86477dc36c5af0a654cb33e42c10", 3) != null) {
                ASMUtils.getInterface("b8fd86477dc36c5af0a654cb33e42c10", 3).accessFunc(3, new Object[]{couple, requestModel, responseModel}, this);
                return;
            }

        }
    }


}
