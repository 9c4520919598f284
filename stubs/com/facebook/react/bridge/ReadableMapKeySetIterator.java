// Stand-in for React Native (react-android, not served by any registry):  iterator over a map's keys.
package com.facebook.react.bridge;

public interface ReadableMapKeySetIterator {
    boolean hasNextKey();

    String nextKey();
}
