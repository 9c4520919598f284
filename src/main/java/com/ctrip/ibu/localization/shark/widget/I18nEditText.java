package com.ctrip.ibu.localization.shark.widget;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatEditText;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.shark.appid.SharkApplicationHelper;
import com.ctrip.ibu.localization.shark.sharkeditor.I18nEditEventProxy;
import com.ctrip.ibu.localization.shark.util.I18nConstant;
import com.ctrip.ibu.localization.shark.util.I18nViewUtil;

/**
 * EditText whose text may be given as a Shark key: a key is shown as its translation.
 */
public class I18nEditText extends AppCompatEditText implements II18nView {

    private String textKey;
    private SharkApplicationHelper sharkApplicationHelper;
    /**
     * Set only when setText gets a key before the helper exists, as during the superclass
     * constructor. It must have no initializer, since that would run after super() and wipe the
     * cached key.
     */
    private CharSequence cachedText;
    private Context context;
    private I18nEditEventProxy eventProxy;

    public I18nEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs, 0);
    }

    @SuppressWarnings("unused")
    public I18nEditText(Context context) {
        super(context);
        this.context = context;
        init(context, null, 0);
    }

    public I18nEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Line spacing is resolved from the layout attributes here, and again in
        // setTextAppearance.
        TextViewAppearanceCompat.resolveLineSpace(this, attrs, defStyleAttr);
        sharkApplicationHelper = SharkApplicationHelper.create(context, attrs, defStyleAttr, defaultSharkApplicationId());
        // for load nor binded i18nview delay set text.
        if (!TextUtils.isEmpty(cachedText)) {
            setText(cachedText);
            cachedText = null;
        }
    }

    @Override public String defaultSharkApplicationId() {
        return I18nConstant.INSTANCE.getDefaultSharkID();
    }

    @Override public Context getI18nContext() {
        return context;
    }

    @Override
    public String getI18nKey() {
        return textKey;
    }

    @Override public String getI18nText() {
        return Shark.getStringWithAppid(getSharkApplicationId(), getI18nKey());
    }

    @Override
    public String getSharkApplicationId() {
        return sharkApplicationHelper.getSharkApplicationId();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof II18nView.SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        II18nView.SavedState savedState = (II18nView.SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        sharkApplicationHelper.onRestoreInstanceState(savedState.sharkAppid, savedState.attrIdEnable);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Wraps the superclass state so the app id and its attribute flag survive recreation.
        II18nView.SavedState ss = new II18nView.SavedState(superState);
        ss.sharkAppid = sharkApplicationHelper.getSharkApplicationId();
        ss.attrIdEnable = sharkApplicationHelper.sharkApplicationIdAttrEnable();
        return ss;
    }

    @Override public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void setPreviewText(String text) {
        // Preview text replaces the text itself.
        setText(text);
    }

    @Override public void setSharkApplicationId(String sharkApplicationId) {
        sharkApplicationHelper.setSharkApplicationId(sharkApplicationId);
    }

    @Override public void setText(CharSequence text, BufferType type) {
        // Null or empty shows "" and leaves textKey unchanged.
        if (TextUtils.isEmpty(text)) {
            super.setText("", type);
            return;
        }

        // In the layout editor preview a key is shown as is, not looked up.
        if (I18nViewUtil.getInstance().isMultiLanKey(text.toString()) && !isInEditMode()) {
            if (sharkApplicationHelper != null) {
                textKey = text.toString();
                super.setText(Shark.getStringWithAppid(getSharkApplicationId(), text.toString()), type);
            } else {
                // Shown empty until init replays the cached key.
                cachedText = text;
                super.setText("", type);
            }
        } else {
            super.setText(text, type);
        }
    }

    public void setText(@StringRes int resid, Object... args) {
        // The resolved string goes through setText(CharSequence). textKey is not set from the
        // resource.
        setText(Shark.getStringWithAppid(getSharkApplicationId(), resid, args));
    }

    public void setText(String key, Object... args) {
        // Kept so getI18nKey and getI18nText return this key, even though the formatted text
        // passed on is usually not a key.
        textKey = key;
        setText(Shark.getStringWithAppid(getSharkApplicationId(), key, args));
    }

    @Override public void setTextAppearance(Context context, @StyleRes int resid) {
        super.setTextAppearance(context, resid);
        // Reapplies line spacing, since a new appearance can change it.
        TextViewAppearanceCompat.resolveLineSpace(this, resid);
    }

    @Override
    public boolean sharkApplicationIdAttrEnable() {
        return sharkApplicationHelper.sharkApplicationIdAttrEnable();
    }

    @Override public TextView getI18nView() {
        return this;
    }

}
