// Stand-in for React Native (react-android, not served by any registry):  base of view managers, with the common view props.
package com.facebook.react.uimanager;

import android.view.View;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseViewManager<T extends View, C extends LayoutShadowNode> extends ViewManager<T, C> {
    public static boolean ENABLE_TEST_ID_DESC = false;

    /** The data a page attaches to a view's test id (CRN build). */
    public static class TestData {
        public String content;
        public Map<String, String> referConfig;
        public String clickID;
        public String viewID;
        public Map<String, String> userData;
        public String pageId;
        public Map<String, String> config;
    }

    /** Told when a page sets a view's test id (CRN build). */
    public interface TestIDHooker {
        void onSetTestId(View view, String testId, TestData testData, Map<String, String> props);
    }

    private static final CopyOnWriteArrayList<TestIDHooker> sTestIDHookers = new CopyOnWriteArrayList<>();

    public static void addTestIDHooker(TestIDHooker hooker) {
        if (hooker != null) sTestIDHookers.add(hooker);
    }

    /** Told when a page sets a view's "extend" prop, a JSON string of extra settings (CRN build). */
    public interface ViewHooker {
        void onSetExtend(View view, String extend);
    }

    private static final CopyOnWriteArrayList<ViewHooker> sViewHookers = new CopyOnWriteArrayList<>();

    public static void addViewHooker(ViewHooker hooker) {
        if (hooker != null) sViewHookers.add(hooker);
    }
}
