// Stand-in for React Native (react-android, not served by any registry):  a value of any bridge type.
package com.facebook.react.bridge;

public interface Dynamic {
    boolean isNull();

    boolean asBoolean();

    double asDouble();

    int asInt();

    String asString();

    ReadableArray asArray();

    ReadableMap asMap();

    ReadableType getType();

    void recycle();

    default Object asObject() {
        return null;
    }
}
