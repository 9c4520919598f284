package ctrip.android.view.h5v2.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ctrip.android.view.h5v2.H5Registry;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEventBase;

/**
 * Base of the H5 page fragment: the page's web view, its URL and root view, the activity that
 * holds it, and in debug mode a console line over the page.
 */
public class H5BaseFragment extends Fragment {
    public H5WebView mWebView;
    protected String loadURL;
    protected View contentV;
    protected Activity currentActivity;
    protected CtripHandleDialogFragmentEventBase mDialogFragmentEventHandler;
    private TextView consoleText;

    public String getLoadURL() {
        return loadURL;
    }

    public TextView getConsoleText() {
        return consoleText;
    }

    /**
     * In debug mode, adds a console line to the top of the page's root view.
     */
    protected void addDebugTool() {
        if (consoleText != null || !(contentV instanceof ViewGroup) || getContext() == null) {
            return;
        }
        if (H5Registry.getFragmentDelegate() == null || !H5Registry.getFragmentDelegate().isDebugMode()) {
            return;
        }
        consoleText = new TextView(getContext());
        consoleText.setTextSize(10);
        consoleText.setVisibility(View.GONE);
        ((ViewGroup) contentV).addView(consoleText, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void onNegtiveBtnClick(String tag) {
        if (mDialogFragmentEventHandler != null) {
            mDialogFragmentEventHandler.onNegtiveBtnClick(tag);
        }
    }

    public void onPositiveBtnClick(String tag) {
        if (mDialogFragmentEventHandler != null) {
            mDialogFragmentEventHandler.onPositiveBtnClick(tag);
        }
    }
}
