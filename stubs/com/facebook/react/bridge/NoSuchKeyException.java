// Stand-in for React Native (react-android, not served by any registry):  thrown when a map lacks the key read.
package com.facebook.react.bridge;

public class NoSuchKeyException extends RuntimeException {
    public NoSuchKeyException(String msg) {
        super(msg);
    }
}
