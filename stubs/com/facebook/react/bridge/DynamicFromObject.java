// Stand-in for React Native (react-android, not served by any registry):  a Dynamic holding a plain value.
package com.facebook.react.bridge;

public class DynamicFromObject implements Dynamic {
    private final Object mObject;

    public DynamicFromObject(Object obj) {
        mObject = obj;
    }

    @Override
    public boolean isNull() {
        return mObject == null;
    }

    @Override
    public boolean asBoolean() {
        return (Boolean) mObject;
    }

    @Override
    public double asDouble() {
        return ((Number) mObject).doubleValue();
    }

    @Override
    public String asString() {
        return mObject == null ? null : mObject.toString();
    }

    @Override
    public ReadableType getType() {
        return ReadableType.of(mObject);
    }

    @Override
    public Object asObject() {
        return mObject;
    }
}
