package com.eltatro.base.attribution.applink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.eltatro.base.util.util.SharePreUtils;
import com.eltatro.common.main.TPMainActivity;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import ctrip.android.imkit.ChatActivity;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.storage.CTKVStorage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A chat link tapped outside the app (a browser's VIEW intent, trainpalglobal://servicechat?...) resolves, by the
 * manifest's filters, to the home, whose AppLinkHandle reads the link from the intent's data and opens the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLinkHandleTest {
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) ->
            path.endsWith("/13500/json/startChat") ? AppHost.startChatAnswer(body) : null);

    @Test
    public void browserLinkResolvesToTheHomeAndOpensTheChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Starts resolve through the package manager, as on a device.
        shadowOf(app).checkActivities(true);
        AppHost.startWorkManager();
        SharePreUtils.newInstance().setAuth("auth-1");
        // A returning user: the feature guide was seen on an earlier run.
        CTKVStorage.getInstance().setBoolean("_domain_rate", "home_guid_page_show", true);

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("trainpalglobal://servicechat?imBizType=1302&imPageId=10650"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo home = app.getPackageManager().resolveActivity(view, 0);
        assertNotNull("no page takes the link", home);
        assertEquals(TPMainActivity.class.getName(), home.activityInfo.name);

        view.setClassName(home.activityInfo.packageName, home.activityInfo.name);
        TPMainActivity main = Robolectric.buildActivity(TPMainActivity.class, view).create().start().postCreate(null).resume().get();
        FoundationContextHolder.correctCurrentActivity(main);
        Intent[] chat = new Intent[1];
        AppHost.runUntil(() -> (chat[0] = AppHost.nextStarted(main, ChatActivity.class)) != null, 100);
        assertNotNull(chat[0]);
        ChatActivity page = Robolectric.buildActivity(ChatActivity.class, chat[0]).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Service 1302", ((TextView) page.findViewById(R.id.chat_title)).getText().toString());
    }
}
