/*
 * Builds a general account menu row. On the left it shows a label and either a drawable image or a
 * font icon; on the right it shows a text, an image and a red dot. Construction inflates the
 * layout into this view and binds six children. After that, each fluent setter changes one part
 * and returns this for chaining, and build returns the same instance. The left image and the left
 * font icon take turns in one slot, so the last setter that shows one hides the other. init,
 * bindViews and every setter first offer the call to PatchProxy and return early when it reports
 * the call handled.
 */
package com.eltatro.common.business.account.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import com.eltatro.base.util.util.StringUtils;

public class TPAccountCommonView extends RelativeLayout {

    /**
     * Static hook read by each PatchProxy.proxy call. If the result reports isSupported, the
     * method skips its own body and returns that result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private TPI18nTextView leftText;
    private TPIconFontView leftIcon;
    private TPI18nTextView rightText;
    private ImageView leftImage;
    private ImageView rightImage;

    /**
     * Only showRedPoint changes this dot's visibility.
     */
    private ImageView rightRedPoint;


    public TPAccountCommonView(Context context) {
        this(context, null);
        this.context = context;
    }

    public TPAccountCommonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }
    public TPAccountCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The AppMethodBeat.i and AppMethodBeat.o pairs share an id, and each early return closes
        // the pair before leaving.
        AppMethodBeat.i(8256);
        this.context = context;
        init(context);
        AppMethodBeat.o(8256);
    }
    private void init(Context context) {
        AppMethodBeat.i(8268);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 27500, new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(8268);
            return;
        }
        // Inflating with this as the root makes the children part of this view, so the returned
        // root is this and bindViews searches it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_account_common_view, this);
        bindViews(view);
        postInit();
        AppMethodBeat.o(8268);
    }
    private void postInit() {

    }
    private void bindViews(View view) {
        AppMethodBeat.i(8269);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27501, new Class[]{View.class}).isSupported) {
            AppMethodBeat.o(8269);
            return;
        }
        // These ids must match layout_account_common_view, because every setter dereferences these
        // fields without checks.
        leftText = (TPI18nTextView) view.findViewById(R.id.tv_left);
        rightText = (TPI18nTextView) view.findViewById(R.id.tv_right);
        leftIcon = view.findViewById(R.id.iv_left);
        rightImage = view.findViewById(R.id.iv_right);
        rightRedPoint = view.findViewById(R.id.right_red_point);
        // leftImage and leftIcon share the left slot. setLeftImageIcon and setLeftImageIconID each
        // show one of them and hide the other.
        leftImage = view.findViewById(R.id.ivLeftImage);
        AppMethodBeat.o(8269);
    }

    /**
     * Set left icon resId (optional)
     */
    public TPAccountCommonView setLeftImageIcon(@DrawableRes int leftImageIconResID) {
        // Always shows the drawable, even for an id of 0. This differs from setRightImageResID,
        // which hides its image when given 0.
        AppMethodBeat.i(8265);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(leftImageIconResID)}, this, changeQuickRedirect, false, 27497, new Class[]{int.class});
        if (proxyResult.isSupported) {
            TPAccountCommonView view = (TPAccountCommonView) proxyResult.result;
            AppMethodBeat.o(8265);
            return view;
        }

        this.leftImage.setVisibility(VISIBLE);
        this.leftImage.setImageResource(leftImageIconResID);
        // Hiding the font icon leaves the drawable as the only graphic on the left.
        this.leftIcon.setVisibility(GONE);

        AppMethodBeat.o(8265);
        return this;
    }
    /**
     * Set left icon Text/ID (optional)
     */
    public TPAccountCommonView setLeftImageIconID(String leftImageIconID) {
        AppMethodBeat.i(8264);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{leftImageIconID}, this, changeQuickRedirect, false, 27496, new Class[]{String.class});
        if (proxyResult.isSupported) {
            TPAccountCommonView view = (TPAccountCommonView) proxyResult.result;
            AppMethodBeat.o(8264);
            return view;
        }

        // An empty id only hides the font icon and leaves leftImage as it was. A non-empty id
        // shows the icon and hides leftImage. So setLeftImageIcon followed by a non-empty
        // setLeftImageIconID shows only the icon, while following it with an empty id keeps the
        // drawable.
        if (StringUtils.isEmpty(leftImageIconID)) {
            leftIcon.setVisibility(GONE);
        } else {
            leftIcon.setVisibility(VISIBLE);
            leftIcon.setCode(leftImageIconID);
            leftImage.setVisibility(GONE);
        }
        AppMethodBeat.o(8264);
        return this;
    }

    /**
     * Set left TextView Text (optional)
     */
    public TPAccountCommonView setLeftText(String leftText) {
        AppMethodBeat.i(8257);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{leftText}, this, changeQuickRedirect, false, 27489, new Class[]{String.class});
        if (proxyResult.isSupported) {
            TPAccountCommonView view = (TPAccountCommonView) proxyResult.result;
            AppMethodBeat.o(8257);
            return view;
        }

        // unescape entities before rendering the text as HTML
        leftText = leftText.replace("&lt;","<")
                .replace("&apos;","'")
                .replace("&gt;",">");
        // Emptiness is tested after unescaping. Example: "&lt;b&gt;Hi&lt;/b&gt;" becomes
        // "<b>Hi</b>" and shows a bold "Hi".
        if (!StringUtils.isEmpty(leftText)) {
            this.leftText.setVisibility(VISIBLE);
            // Html.fromHtml turns the unescaped markup into styled text. Only this overload parses
            // HTML; setLeftText(String, int) and both right-text setters show the string as plain
            // text.
            this.leftText.setText(Html.fromHtml(leftText));
        } else {
            this.leftText.setVisibility(GONE);
        }

        AppMethodBeat.o(8257);
        return this;
    }


    public TPAccountCommonView setRightImageResID(int rightImageResID) {
        AppMethodBeat.i(8266);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(rightImageResID)}, this, changeQuickRedirect, false, 27498, new Class[]{int.class});
        if (proxyResult.isSupported) {
            TPAccountCommonView view = (TPAccountCommonView) proxyResult.result;
            AppMethodBeat.o(8266);
            return view;
        }

        // An id of 0 hides the image. Any other value is shown through setImageResource.
        if (rightImageResID == 0) {
            this.rightImage.setVisibility(GONE);
        } else {
            this.rightImage.setVisibility(VISIBLE);
            this.rightImage.setImageResource(rightImageResID);
        }

        AppMethodBeat.o(8266);
        return this;
    }
    public TPAccountCommonView setRightText(String rightText) {
        AppMethodBeat.i(8259);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rightText}, this, changeQuickRedirect, false, 27491, new Class[]{String.class});
        if (proxyResult.isSupported) {
            TPAccountCommonView view = (TPAccountCommonView) proxyResult.result;
            AppMethodBeat.o(8259);
            return view;
        }

        // Empty text sets GONE, so the text's background and padding from setRightTextBg and
        // setRightTextPadding also take no space.
        if (!StringUtils.isEmpty(rightText)) {
            this.rightText.setVisibility(VISIBLE);
            this.rightText.setText(rightText);
        } else {
            this.rightText.setVisibility(GONE);
        }

        AppMethodBeat.o(8259);
        return this;
    }

    public TPAccountCommonView setRightTextBg(int backGroundId) {
        AppMethodBeat.i(8261);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(backGroundId)}, this, changeQuickRedirect, false, 27493, new Class[]{int.class});
        if (proxyResult.isSupported) {
            TPAccountCommonView view = (TPAccountCommonView) proxyResult.result;
            AppMethodBeat.o(8261);
            return view;
        }

        // Takes a drawable resource id and applies it directly. Passing 0 to setBackgroundResource
        // removes the background.
        this.rightText.setBackgroundResource(backGroundId);

        AppMethodBeat.o(8261);
        return this;
    }

    public TPAccountCommonView setRightTextPadding(int left, int top, int right, int bottom) {
        AppMethodBeat.i(8262);
        // Integer.TYPE is the same Class as int.class, so this list describes the four int
        // parameters.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, 27494, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE});
        if (proxyResult.isSupported) {
            TPAccountCommonView view = (TPAccountCommonView) proxyResult.result;
            AppMethodBeat.o(8262);
            return view;
        }

        // Values are in pixels, as View.setPadding expects, and they replace any padding set
        // earlier.
        this.rightText.setPadding(left, top, right, bottom);

        AppMethodBeat.o(8262);
        return this;
    }
    public TPAccountCommonView setRightTextSize(int textSize) {
        AppMethodBeat.i(8263);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(textSize)}, this, changeQuickRedirect, false, 27495, new Class[]{int.class});
        if (proxyResult.isSupported) {
            TPAccountCommonView view = (TPAccountCommonView) proxyResult.result;
            AppMethodBeat.o(8263);
            return view;
        }

        // The int is widened to float and read as scaled pixels (sp), so 14 gives 14sp, not 14
        // pixels.
        this.rightText.setTextSize(textSize);

        AppMethodBeat.o(8263);
        return this;
    }
    public TPAccountCommonView showRedPoint(boolean isShow){
        AppMethodBeat.i(8267);
        // The boolean is boxed as a Byte, 1 or 0, for the proxy's argument array, while the type
        // list still names boolean.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27499, new Class[]{boolean.class});
        if (proxyResult.isSupported) {
            TPAccountCommonView view = (TPAccountCommonView) proxyResult.result;
            AppMethodBeat.o(8267);
            return view;
        }

        if(isShow){
            rightRedPoint.setVisibility(VISIBLE);
        }else {
            rightRedPoint.setVisibility(GONE);
        }
        AppMethodBeat.o(8267);
        return this;
    }


    /**
     * Overload for callers that also colour the label. It sets the text as plain text, without the
     * entity unescaping and HTML parsing of the one-argument version.
     */
    public TPAccountCommonView setLeftText(String leftText, int leftTextColor) {
        AppMethodBeat.i(8258);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{leftText, new Integer(leftTextColor)}, this, changeQuickRedirect, false, 27490, new Class[]{String.class, int.class});
        if (proxyResult.isSupported) {
            TPAccountCommonView view = (TPAccountCommonView) proxyResult.result;
            AppMethodBeat.o(8258);
            return view;
        }

        if (!StringUtils.isEmpty(leftText)) {
            this.leftText.setVisibility(VISIBLE);
            this.leftText.setText(leftText);
        } else {
            this.leftText.setVisibility(GONE);
        }

        // A colour of 0 leaves the current colour. Any other value is a colour resource id
        // resolved through getResources.
        if (leftTextColor != 0) {
            this.leftText.setTextColor(getResources().getColor(leftTextColor));
        }

        AppMethodBeat.o(8258);
        return this;
    }

    public TPAccountCommonView setRightText(String rightText, int rightTextColor) {
        AppMethodBeat.i(8260);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rightText, new Integer(rightTextColor)}, this, changeQuickRedirect, false, 27492, new Class[]{String.class, int.class});
        if (proxyResult.isSupported) {
            TPAccountCommonView view = (TPAccountCommonView) proxyResult.result;
            AppMethodBeat.o(8260);
            return view;
        }

        if (!StringUtils.isEmpty(rightText)) {
            this.rightText.setVisibility(VISIBLE);
            this.rightText.setText(rightText);
        } else {
            this.rightText.setVisibility(GONE);
        }

        // Follows the same colour rule as the left label, so a call with colour 0 changes only the
        // text and its visibility.
        if (rightTextColor != 0) {
            this.rightText.setTextColor(getResources().getColor(rightTextColor));
        }

        AppMethodBeat.o(8260);
        return this;
    }

    /**
     * Returns this unchanged and only ends a chain of setter calls.
     */
    public TPAccountCommonView build() {
        return this;
    }
}
