// Stand-in for React Native (react-android, not served by any registry):  one frame of a JavaScript stack.
package com.facebook.react.devsupport.interfaces;

public interface StackFrame {
    String getFile();

    String getMethod();

    int getLine();

    int getColumn();
}
