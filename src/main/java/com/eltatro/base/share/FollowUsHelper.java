/*
 * Opens one of four social channels, trying the channel's app first and its web page second. Each
 * followUsOn* method passes the matching pair from ChannelUri and ChannelUrl to followUs. followUs
 * fires an ACTION_VIEW intent for the app link, and if starting it throws, a second ACTION_VIEW
 * for the web address. The class keeps no instance state and all its members are static.
 */
package com.eltatro.base.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 关注我们
 * */

public class FollowUsHelper {
    /**
     * Hot-patch hook that PatchProxy checks at the top of each method. While no patch claims a
     * method, the method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    ///region  统一安卓频道地址
    /**
     * 各渠道App跳转地址
     * */
    public static class ChannelUri{
        public static final String facebook = "fb://page?id=1000000000000001";
        public static final String twitter = "twitter://user?screen_name=example_account";
        public static final String instagram = "instagram://user?username=example_account";
        public static final String youtube = "youtube://youtube.com/channel/UCexampleChannelId000000";
    }
    /**
     * 各渠道网页地址
     * */
    public static class ChannelUrl{
        public static final String facebook = "https://www.facebook.com/ExamplePage-1000000000000002/?ref=pages_you_manage";
        public static final String twitter = "https://twitter.com/example_account";
        public static final String instagram = "https://www.instagram.com/example_account/";
        public static final String youtube = "https://www.youtube.com/channel/UCexampleChannelId000000/featured";
    }
    ///endregion

    /**
     * 通用关注方式
     * @param activity 用于启动
     * @param channelId 对应渠道id
     * @param url 统一存储的地址
     * */
    public static void followUs(Activity activity,String channelId,String url){
        AppMethodBeat.i(69259);
        if (PatchProxy.proxy(new Object[]{activity,channelId,url}, null, changeQuickRedirect, true, 8167, new Class[]{Activity.class,String.class,String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69259);
            return;
        }
        // If no installed app handles the scheme, startActivity throws ActivityNotFoundException
        // and control moves to the web fallback. Any other exception thrown here leads to the same
        // fallback.
        try{
            Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(channelId));
            activity.startActivity(facebookIntent);
        }catch (Exception e){
            // If the web address cannot be opened either, the error is only printed and the method
            // returns without telling the caller.
            try {
                //无法打开对应App时跳转到网页地址
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        AppMethodBeat.o(69259);
    }

    /**
     * 关注facebook
     * */
    public static void followUsOnFacebook(Activity activity){
        AppMethodBeat.i(69260);
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 8168, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69260);
            return;
        }

        // The four followUsOn* methods differ only in which channel pair they pass. A new channel
        // needs a field with the same name in both ChannelUri and ChannelUrl.
        followUs(activity,ChannelUri.facebook,ChannelUrl.facebook);
        AppMethodBeat.o(69260);
    }

    /**
     * 关注twitter
     * */
    public static void followUsOnTwitter(Activity activity){
        AppMethodBeat.i(69261);
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 8169, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69261);
            return;
        }

        followUs(activity,ChannelUri.twitter,ChannelUrl.twitter);
        AppMethodBeat.o(69261);
    }

    /**
     * 关注instagram
     * */
    public static void followUsOnInstagram(Activity activity){
        AppMethodBeat.i(69262);
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 8170, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69262);
            return;
        }

        followUs(activity,ChannelUri.instagram,ChannelUrl.instagram);
        AppMethodBeat.o(69262);
    }

    /**
     * 关注youtube
     * */
    public static void followUsOnYoutube(Activity activity){
        AppMethodBeat.i(69263);
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 8171, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69263);
            return;
        }

        followUs(activity,ChannelUri.youtube,ChannelUrl.youtube);
        AppMethodBeat.o(69263);
    }

}
