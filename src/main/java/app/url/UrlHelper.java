package app.url;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ctrip.helper.url.ChatFloatingWebView;

import ctrip.android.imbridge.helper.CTIMUrlHelper;
import ctrip.android.imbridge.model.url.ChatUrlParams;

/**
 * Opens the chat's links: a pop-up link (needPop) with an http(s) URL opens over the chat in the
 * floating web page, titled with its source; every other link goes through the app's own
 * deep-link routing.
 */
public class UrlHelper extends CTIMUrlHelper {
    @Override
    public boolean openUrl(Context context, ChatUrlParams params) {
        if (context == null || params == null || TextUtils.isEmpty(params.url)) {
            return false;
        }
        if (params.needPop && params.url.toLowerCase().startsWith("http")) {
            Intent intent = new Intent(context, ChatFloatingWebView.class);
            intent.putExtra("load url", params.url);
            intent.putExtra(ChatFloatingWebView.FLOAT_TITLE, params.source);
            intent.putExtra(ChatFloatingWebView.FROM_MSG, params.fromMsgId);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }
        return super.openUrl(context, params);
    }
}
