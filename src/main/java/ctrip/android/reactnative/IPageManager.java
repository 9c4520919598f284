package ctrip.android.reactnative;

import org.json.JSONObject;

import com.ctrip.ibu.utility.ActivityStack;

/** Pops a page and hands its result to the page below. */
public interface IPageManager {
    void popPageWithCallback(ActivityStack.ActivityProxy activityProxy, String pageName, JSONObject result);
}
