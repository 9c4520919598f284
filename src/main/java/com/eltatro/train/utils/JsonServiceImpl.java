/*
 * Acts as the ARouter serialization service at the /app/json path, converting JSON strings to
 * objects and back through one shared Gson instance. init normally creates that instance. Every
 * conversion first runs checkJson, which creates the instance if it is still null. Each method
 * first asks ASMUtils for a handler under its own index; if one is returned, the method forwards
 * its arguments along with this instance and returns that handler's result.
 */
package com.eltatro.train.utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;
import com.miderel.patchdispatcher.ASMUtils;

import java.lang.reflect.Type;

@Route(path = "/app/json")
public class JsonServiceImpl implements SerializationService {

    /**
     * Stays null until init or checkJson assigns it; when the init handler runs, init returns
     * without setting it.
     */
    private Gson mGson;

    @Override
    public void init(Context context) {
        if (ASMUtils.getInterface("83c6daacebbdc90cca4375c7de7f1fd5", 1) != null) {
            ASMUtils.getInterface("83c6daacebbdc90cca4375c7de7f1fd5", 1)
                    .accessFunc(1, new Object[]{context}, this);
            return;
        }
        mGson = new Gson();
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        if (ASMUtils.getInterface("83c6daacebbdc90cca4375c7de7f1fd5", 2) != null) {
            return (T) ASMUtils.getInterface("83c6daacebbdc90cca4375c7de7f1fd5", 2)
                    .accessFunc(2, new Object[]{input, clazz}, this);
        }

        checkJson();
        return mGson.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        if (ASMUtils.getInterface("83c6daacebbdc90cca4375c7de7f1fd5", 3) != null) {
            return (String) ASMUtils.getInterface("83c6daacebbdc90cca4375c7de7f1fd5", 3)
                    .accessFunc(3, new Object[]{instance}, this);
        }

        checkJson();
        return mGson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        if (ASMUtils.getInterface("83c6daacebbdc90cca4375c7de7f1fd5", 4) != null) {
            return (T) ASMUtils.getInterface("83c6daacebbdc90cca4375c7de7f1fd5", 4)
                    .accessFunc(4, new Object[]{input, clazz}, this);
        }

        checkJson();
        // Takes a Type rather than a Class, so generic targets such as a List of some element type
        // keep their type arguments.
        return mGson.fromJson(input, clazz);
    }

    public void checkJson() {
        if (ASMUtils.getInterface("83c6daacebbdc90cca4375c7de7f1fd5", 5) != null) {
            ASMUtils.getInterface("83c6daacebbdc90cca4375c7de7f1fd5", 5)
                    .accessFunc(5, new Object[0], this);
            return;
        }

        if (mGson == null) {
            mGson = new Gson();
        }
    }


}
