/*
 * Opens the app's social media pages, trying a native app URI first and a web URL second. Each
 * open method fixes a pair of URIs and passes them to openUrlWithFallback, which fires ACTION_VIEW
 * intents in that order. All methods are static, so the PatchProxy check passes null as the
 * instance. Paired AppMethodBeat.i/o calls bracket every exit.
 */
package app.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Social media app links configuration
 */
public class SocialLinks {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 优先尝试uri scheme 是否可以唤起app, 否则跳转网页
     */
    public static void openUrlWithFallback(Activity activity, String uriScheme, String webUrl) {
        AppMethodBeat.i(1550);
        // A true isSupported result skips both intents entirely.
        if (PatchProxy.proxy(new Object[]{activity, uriScheme, webUrl}, null, changeQuickRedirect, true, 20473, new Class[]{Activity.class, String.class, String.class}).isSupported) {
            AppMethodBeat.o(1550);
            return;
        }
        // startActivity throws ActivityNotFoundException when no installed app handles the URI
        // scheme; that exception, or any other, moves on to the web URL.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uriScheme)));
        } catch (Exception e) {
            // If the web URL also fails, the error is only printed and nothing opens, so callers
            // get no sign of the failure.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        AppMethodBeat.o(1550);
    }

    /**
     * Facebook 官方账号链接
     */
    public static void openFacebook(Activity activity) {
        AppMethodBeat.i(1551);
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 20474, new Class[]{Activity.class}).isSupported) {
            AppMethodBeat.o(1551);
            return;
        }
        // For example, if no app is registered for the fb scheme, the first startActivity throws
        // and the https URL goes to whatever handles web links.
        String appUrl = "fb://page?id=1000000000000001";
        String webUrl = "https://www.facebook.com/ExampleTravel-1000000000000002/?ref=pages_you_manage";
        openUrlWithFallback(activity, appUrl, webUrl);
        AppMethodBeat.o(1551);
    }

    /**
     * Twitter（推特）
     * 官方账号链接
     */
    public static void openTwitter(Activity activity) {
        AppMethodBeat.i(1552);
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 20475, new Class[]{Activity.class}).isSupported) {
            AppMethodBeat.o(1552);
            return;
        }
        String appUrl = "twitter://user?screen_name=exampletravel";
        String webUrl = "https://twitter.com/exampletravel";
        openUrlWithFallback(activity, appUrl, webUrl);
        AppMethodBeat.o(1552);
    }

    /**
     * Instagram
     * 官方账号链接
     */
    public static void openInstagram(Activity activity) {
        AppMethodBeat.i(1553);
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 20476, new Class[]{Activity.class}).isSupported) {
            AppMethodBeat.o(1553);
            return;
        }
        String appUrl = "instagram://user?username=exampletravel";
        String webUrl = "https://www.instagram.com/exampletravel/";
        openUrlWithFallback(activity, appUrl, webUrl);
        AppMethodBeat.o(1553);
    }

    /**
     * YouTube
     * official channel
     */
    public static void openYoutube(Activity activity) {
        AppMethodBeat.i(1554);
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 20477, new Class[]{Activity.class}).isSupported) {
            AppMethodBeat.o(1554);
            return;
        }
        String appUrl = "youtube://youtube.com/channel/UCexampleTravelChannel";
        String webUrl = "https://www.youtube.com/channel/UCexampleTravelChannel/featured";
        openUrlWithFallback(activity, appUrl, webUrl);
        AppMethodBeat.o(1554);
    }

    /**
     * WhatsApp channel, opened without a web fallback
     */

    public static void openWhatsApp(Activity activity) {
        AppMethodBeat.i(1555);
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 20478, new Class[]{Activity.class}).isSupported) {
            AppMethodBeat.o(1555);
            return;
        }
        // Here the first URI is already an https link, so the first intent can go to any app that
        // handles web links, including a browser; the second argument is used only if that fails.
        String appUrl = "https://whatsapp.com/channel/EXAMPLE_CHANNEL_ID";
        String webUrl = "";
        openUrlWithFallback(activity, appUrl, webUrl);
        AppMethodBeat.o(1555);
    }
}
