// Stand-in for React Native (react-android, not served by any registry):  a layout node with style props.
package com.facebook.react.uimanager;

public class LayoutShadowNode extends ReactShadowNodeImpl {
}
