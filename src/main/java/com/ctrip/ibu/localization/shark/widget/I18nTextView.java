/*
 * Provides a TextView that shows a Shark translation when it is given a key instead of plain text.
 * The superclass constructor can call setText before the SharkApplicationHelper exists, so such a
 * key is cached and translated when init runs. Once the helper exists, setText stores the key and
 * shows its lookup under the helper's app id. Line spacing is fixed up through
 * TextViewAppearanceCompat both from the constructor attributes and on every setTextAppearance
 * call. The app id is saved with the view's instance state, and the II18nView methods expose the
 * key, a fresh translation and the view to I18nPopupWindow.
 */
package com.ctrip.ibu.localization.shark.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.shark.appid.SharkApplicationHelper;
import com.ctrip.ibu.localization.shark.sharkeditor.I18nEditEventProxy;
import com.ctrip.ibu.localization.shark.util.I18nConstant;
import com.ctrip.ibu.localization.shark.util.I18nViewUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * i18n TextView, 支持多语言
 */

public class I18nTextView extends AppCompatTextView implements II18nView {
    /**
     * Static Robust hook consulted by each PatchProxy.proxy call below; a call reporting
     * isSupported means a patch ran, and the method returns at once, with the patch's result where
     * it has one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Key behind the current text; only key text and setText(String, args) change it, so plain
     * text keeps the previous key.
     */
    private String textKey;
    private Context context;
    /**
     * Stays null during the superclass constructor; setText checks for null to decide between
     * caching and translating.
     */
    private SharkApplicationHelper sharkApplicationHelper;
    /**
     * Declared without an initializer, so text cached from inside the superclass constructor
     * survives until init reads it.
     */
    private CharSequence cachedText;
    private I18nEditEventProxy eventProxy;

    public I18nTextView(Context context) {
        super(context);
        this.context = context;
        init(context, null, 0);
    }

    public I18nTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs, 0);
    }

    public I18nTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(context, attrs, defStyle);
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(resId)}, this, changeQuickRedirect, false, 16621, new Class[]{Context.class, int.class}).isSupported) {
            return;
        }
        // The line-space fix runs after the superclass applies the appearance, so its spacing is
        // not overwritten by the style just set.
        super.setTextAppearance(context, resId);
        TextViewAppearanceCompat.resolveLineSpace(this, resId);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (PatchProxy.proxy(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, 16620, new Class[]{Context.class, AttributeSet.class, int.class}).isSupported) {
            return;
        }
        // Line spacing from the XML attributes and default style is resolved first, then the
        // helper is created, and only after that is any cached key translated.
        TextViewAppearanceCompat.resolveLineSpace(this, attrs, defStyle);
        sharkApplicationHelper = SharkApplicationHelper.create(context, attrs, defStyle, defaultSharkApplicationId());
        // apply text that arrived before the helper existed
        if (!TextUtils.isEmpty(cachedText)) {
            // Runs setText again now that the helper is set, so the cached key takes the
            // translating branch; clearing it afterwards keeps it from being applied twice.
            setText(cachedText);
            cachedText = null;
        }
    }

    @Override
    public String defaultSharkApplicationId() {
        // Used only as the fallback app id handed to SharkApplicationHelper.create in init.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16634, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return I18nConstant.INSTANCE.getDefaultSharkID();
    }

    @Override
    public Context getI18nContext() {
        return context;
    }

    @Override
    public String getI18nKey() {
        return textKey;
    }

    @Override
    public String getI18nText() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16627, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Looks the translation up again from the stored key with empty arguments, so the result
        // can differ from the on-screen text if that was formatted with args.
        return Shark.getStringWithAppid(getSharkApplicationId(), getI18nKey(), new Object[]{});
    }

    @Override
    public String getSharkApplicationId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16632, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return sharkApplicationHelper.getSharkApplicationId();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 16623, new Class[]{Parcelable.class}).isSupported) {
            return;
        }
        // Restores the app id only from this view's own saved state; any other Parcelable is
        // handed to the superclass unchanged.
        if (state instanceof II18nView.SavedState) {
            II18nView.SavedState iss = (II18nView.SavedState) state;
            super.onRestoreInstanceState(iss.getSuperState());
            sharkApplicationHelper.onRestoreInstanceState(iss.sharkAppid, iss.attrIdEnable);

        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16622, new Class[0]);
        if (proxyResult.isSupported) {
            return (Parcelable) proxyResult.result;
        }
        Parcelable superState = super.onSaveInstanceState();
        // The superclass state is wrapped rather than replaced, so the text state is restored
        // along with the app id and its attribute flag.
        II18nView.SavedState iss = new II18nView.SavedState(superState);
        iss.sharkAppid = sharkApplicationHelper.getSharkApplicationId();
        iss.attrIdEnable = sharkApplicationHelper.sharkApplicationIdAttrEnable();

        return iss;
    }

    /**
     * The override only delegates to the superclass, so click handling is unchanged and the lint
     * accessibility warning does not apply.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 16629, new Class[]{MotionEvent.class});
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16628, new Class[0]);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Overridden only so a patch can take over clicks; otherwise the normal click listeners
        // run.
        return super.performClick();
    }

    @Override
    public void setPreviewText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 16630, new Class[]{String.class}).isSupported) {
            return;
        }
        // Routed through setText, so key-shaped preview text is translated and also updates
        // textKey.
        setText(text);
    }

    @Override
    public void setSharkApplicationId(String sharkApplicationId) {
        if (PatchProxy.proxy(new Object[]{sharkApplicationId}, this, changeQuickRedirect, false, 16631, new Class[]{String.class}).isSupported) {
            return;
        }
        // Only affects later lookups; the text already on screen is not refreshed.
        sharkApplicationHelper.setSharkApplicationId(sharkApplicationId);

    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (PatchProxy.proxy(new Object[]{text, type}, this, changeQuickRedirect, false, 16624, new Class[]{CharSequence.class, BufferType.class}).isSupported) {
            return;
        }
        // Null or empty input is shown as "" without touching textKey.
        if (TextUtils.isEmpty(text)) {
            super.setText("", type);
            return;
        }
        // Layout-editor previews skip the lookup, so keys appear raw at design time.
        if (I18nViewUtil.getInstance().isMultiLanKey(text.toString()) && !isInEditMode()) {
            if (sharkApplicationHelper == null) {
                // called from the super constructor; resolved later in init
                cachedText = text;
                // The view shows nothing until init translates the cached key.
                super.setText("", type);
            } else {
                // The key is recorded before the lookup so that getI18nKey matches the text just
                // shown.
                this.textKey = text.toString();
                super.setText(Shark.getStringWithAppid(getSharkApplicationId(), text.toString()), type);
            }


        } else {
            // Also reached through TextView.setText(CharSequence), so ordinary text calls never
            // change textKey.
            super.setText(text, type);

        }
    }

    @Override
    public boolean sharkApplicationIdAttrEnable() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16633, new Class[0]);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return sharkApplicationHelper.sharkApplicationIdAttrEnable();
    }

    public void setText(@StringRes int resId, Object... args) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId), args}, this, changeQuickRedirect, false, 16625, new Class[]{int.class, Object[].class}).isSupported) {
            return;
        }
        // The resource id is resolved and formatted through Shark, but textKey stays as it was.
        setText(Shark.getStringWithAppid(getSharkApplicationId(), resId, args));
    }

    public void setText(String resId, Object... args) {
        if (PatchProxy.proxy(new Object[]{resId, args}, this, changeQuickRedirect, false, 16626, new Class[]{String.class, Object[].class}).isSupported) {
            return;
        }
        // The key is stored before the lookup, so getI18nText uses it later even though the
        // formatted result is then set as ordinary text.
        this.textKey = resId;
        setText(Shark.getStringWithAppid(getSharkApplicationId(), resId, args));
    }

    @Override
    public TextView getI18nView() {
        // Returns this view so the popup can measure its position and anchor to it.
        return this;
    }
}
