// Stand-in for React Native (react-android, not served by any registry):  a value of any bridge type.
package com.facebook.react.bridge;

public interface Dynamic {
    boolean isNull();

    boolean asBoolean();

    double asDouble();

    String asString();

    ReadableType getType();

    default Object asObject() {
        return null;
    }
}
