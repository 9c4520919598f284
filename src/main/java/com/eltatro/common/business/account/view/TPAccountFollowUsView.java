/*
 * Shows five social-media icons. On a tap it opens the matching channel through SocialLinks and
 * records the channel name with AccountTraceHelper. Construction inflates the layout, binds the
 * five ImageViews and then registers this view as their click listener. That order is needed
 * because the listeners are set on the bound fields. The Activity used to open links is not set by
 * any constructor; only build(Activity) stores it.
 */
package com.eltatro.common.business.account.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import app.share.SocialLinks;

import app.trace.AccountTraceHelper;

public class TPAccountFollowUsView extends RelativeLayout implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Stays null until build(Activity) runs. onClick passes it to every SocialLinks call.
     */
    private Activity activity;
    private ImageView facebookIcon;
    private ImageView instagramIcon;
    private ImageView twitterIcon;
    private ImageView youtubeIcon;
    private ImageView whatsappIcon;

    private void prepare() {

    }
    /**
     * Should be called before the icons can be tapped so that activity is set. A later call
     * replaces the stored activity and returns this.
     */
    public TPAccountFollowUsView build(Activity activity) {
        AppMethodBeat.i(8271);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 27502, new Class[]{Activity.class});
        if (proxyResult.isSupported) {
            TPAccountFollowUsView view = (TPAccountFollowUsView) proxyResult.result;
            AppMethodBeat.o(8271);
            return view;
        }

        this.activity = activity;
        prepare();

        AppMethodBeat.o(8271);
        return this;
    }

    public TPAccountFollowUsView(Context context) {
        this(context, null);
        this.context = context;
    }

    public TPAccountFollowUsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }
    public TPAccountFollowUsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(8270);
        this.context = context;
        init(context);
        AppMethodBeat.o(8270);
    }
    private void init(Context context) {
        AppMethodBeat.i(8272);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 27503, new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(8272);
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.layout_account_followus_view, this);
        bindViews(view);
        // initListeners must follow bindViews because it calls setOnClickListener on the fields
        // that bindViews assigns.
        initListeners();
        AppMethodBeat.o(8272);
    }

    /**
     * setOnClickListener
     */
    private void initListeners(){
        AppMethodBeat.i(8274);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27505, new Class[0]).isSupported) {
            AppMethodBeat.o(8274);
            return;
        }
        facebookIcon.setOnClickListener(this);
        instagramIcon.setOnClickListener(this);
        twitterIcon.setOnClickListener(this);
        youtubeIcon.setOnClickListener(this);
        whatsappIcon.setOnClickListener(this);
        AppMethodBeat.o(8274);
    }

    /**
     * bind views
     */
    private void bindViews(View view) {
        AppMethodBeat.i(8273);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27504, new Class[]{View.class}).isSupported) {
            AppMethodBeat.o(8273);
            return;
        }
        facebookIcon = view.findViewById(R.id.iv_facebook);
        instagramIcon = view.findViewById(R.id.iv_ins);
        twitterIcon = view.findViewById(R.id.iv_twitter);
        youtubeIcon = view.findViewById(R.id.iv_youtube);
        whatsappIcon = view.findViewById(R.id.iv_whatsapp);
        AppMethodBeat.o(8273);
    }
    @Override
    public void onClick(View view) {
        AppMethodBeat.i(8275);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27506, new Class[]{View.class}).isSupported) {
            // The click is still reported to UbtCollectUtils when the proxy handles it, so both
            // exits record the tap once.
            UbtCollectUtils.collectClick(view);
            AppMethodBeat.o(8275);
            return;
        }
        // Compares the tapped view's id with the five icon ids. An id that matches none of them
        // opens and traces nothing, but is still collected below.
        int viewId = view.getId();
        if (viewId == R.id.iv_facebook) {//clicked facebook
            SocialLinks.openFacebook(activity);
            AccountTraceHelper.traceMediaChannel("Facebook");
        } else if (viewId == R.id.iv_twitter) {//clicked twitter
            SocialLinks.openTwitter(activity);
            AccountTraceHelper.traceMediaChannel("Twitter");
        } else if (viewId == R.id.iv_ins) {//clicked instagram
            SocialLinks.openInstagram(activity);
            AccountTraceHelper.traceMediaChannel("Instagram");
        } else if (viewId == R.id.iv_youtube) {//clicked youtube
            SocialLinks.openYoutube(activity);
            AccountTraceHelper.traceMediaChannel("Youtube");
        } else if (viewId == R.id.iv_whatsapp){
            SocialLinks.openWhatsApp(activity);
            AccountTraceHelper.traceMediaChannel("WhatsApp");
        }
        // Runs after whichever branch matched, so every handled tap is collected exactly once.
        UbtCollectUtils.collectClick(view);
        AppMethodBeat.o(8275);
    }
}
