// Stand-in for React Native (react-android, not served by any registry):  an error thrown by JavaScript.
package com.facebook.react.common;

public class JavascriptException extends RuntimeException {
}
