/*
 * An edit box that, in the IBU app, uses a 1.1 line-spacing multiplier and the regular IBU
 * typeface. In every app it lays text out in the locale's direction and installs the special text
 * filter on itself. Each constructor runs the superclass constructor and then init. Emoji spans
 * are off by default. After setEnableEmojiSpan(true), each later setText call wraps the text
 * through EmoUtils before the superclass receives it.
 */
package ctrip.android.kit.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ctrip.ibu.framework.baseview.widget.IbuFontUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.kit.i18n.I18nValetBaseEditText;
import ctrip.android.imdomain.utils.IMTextFilterUtil;
import ctrip.android.imkit.widget.emoji.EmoUtils;
import ctrip.android.imlib.sdk.utils.APPUtil;
import ctrip.android.imlib.sdk.utils.BaseContextUtil;

@SuppressLint("AppCompatCustomView")
public class IMEditText extends I18nValetBaseEditText {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否支持emoji表情显示，默认不支持
     */
    private boolean enableEmojiSpan = false;

    public IMEditText(Context context) {
        super(context);
        init();
    }

    public IMEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IMEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // When PatchProxy reports the call as supported, the method returns here and none of the
        // setup below runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43330, new Class[0]).isSupported) {
            return;
        }
        if (APPUtil.isIBUAPP()) {
            setLineSpacing(0, 1.1f);
            setTypeface(IbuFontUtils.getRegularTypeface());
        }
        setTextDirection(View.TEXT_DIRECTION_LOCALE);
        IMTextFilterUtil.addSpecialFilter(this);
    }

    public void setEnableEmojiSpan(boolean enableEmojiSpan){
        this.enableEmojiSpan = enableEmojiSpan;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (PatchProxy.proxy(new Object[]{text, type}, this, changeQuickRedirect, false, 43331, new Class[]{CharSequence.class, BufferType.class}).isSupported) {
            return;
        }
        // The wrapping uses the application context, not the view's own context. Text set before
        // the flag was turned on is not wrapped again.
        CharSequence result = this.enableEmojiSpan ?EmoUtils.wrapTextEmoji(BaseContextUtil.getApplicationContext(), text):text;
        super.setText(result, type);
    }

}
