// Stand-in for React Native (react-android, not served by any registry):  an error raised inside the JavaScript engine.
package com.facebook.react.devsupport;

public class JSException extends Exception {
    private final String mStack;

    public JSException(String message, String stack, Throwable cause) {
        super(message, cause);
        mStack = stack;
    }

    public String getStack() {
        return mStack;
    }
}
