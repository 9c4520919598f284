// Stand-in for React Native (react-android, not served by any registry):  marker of modules generated from a spec.
package com.facebook.react.bridge;

public interface ReactModuleWithSpec {
}
