/*
 * An auto-complete text field whose text and hint may be given as multi-language keys, which it
 * replaces with strings looked up through Shark for the view's Shark application id. The id lives
 * in a SharkApplicationHelper built in init, and key text set before that helper exists is cached
 * and replayed once it does. The hint is translated in invalidate, keeping the original key in
 * hintKey. The application id and its attribute flag are carried through state save and restore in
 * II18nView.SavedState.
 */
package com.ctrip.ibu.localization.shark.widget;

import android.content.Context;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.shark.appid.SharkApplicationHelper;
import com.ctrip.ibu.localization.shark.sharkeditor.I18nEditEventProxy;
import com.ctrip.ibu.localization.shark.sharkeditor.RomUtils;
import com.ctrip.ibu.localization.shark.sharkeditor.SharkEditor;
import com.ctrip.ibu.localization.shark.util.I18nConstant;
import com.ctrip.ibu.localization.shark.util.I18nViewUtil;

import java.lang.reflect.Method;

public class I18nAutoCompleteTextView extends AppCompatAutoCompleteTextView implements II18nView {
    private I18nEditEventProxy eventProxy;
    private String textKey;
    private String hintKey;
    /**
     * Holds key text passed to setText while sharkApplicationHelper is still null; init replays it
     * and then clears it.
     */
    private CharSequence cachedText;

    private SharkApplicationHelper sharkApplicationHelper;

    public I18nAutoCompleteTextView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public I18nAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public I18nAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }


    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Runs before the helper is created; the reflective call is tried only on MIUI or Vivo
        // ROMs at API level 35 (VANILLA_ICE_CREAM) or later.
        handleAndroid15();
        sharkApplicationHelper = SharkApplicationHelper.create(context, attrs, defStyle, defaultSharkApplicationId());
        if (!TextUtils.isEmpty(cachedText)) {
            setText(cachedText);
            cachedText = null;
        }
        // Calls the overridden invalidate now that the helper exists, so a hint already holding a
        // key gets translated.
        invalidate();
    }

    private void handleAndroid15(){
        if(isTargetRom() && Build.VERSION.SDK_INT>=Build.VERSION_CODES.VANILLA_ICE_CREAM){
            try {
                Method method = TextView.class.getDeclaredMethod("setLocalePreferredLineHeightForMinimumUsed", new Class[]{boolean.class});
                method.setAccessible(true);
                // Finds the TextView method by name through reflection and passes false; any
                // failure, such as the method not being found, is printed and ignored.
                method.invoke(this, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    private boolean isTargetRom() {
        return RomUtils.isMiuiRom() || RomUtils.isVivoRom();
    }

    @Override public String defaultSharkApplicationId() {
        return I18nConstant.INSTANCE.getDefaultSharkID();
    }

    /**
     * original string which is set to hint.
     */
    public String getHintKey() {
        return hintKey;
    }

    @Override public Context getI18nContext() {
        return getContext();
    }

    @Override public String getI18nKey() {
        return textKey;
    }

    @Override public String getI18nText() {
        return Shark.getStringWithAppid(getSharkApplicationId(), getI18nKey());
    }

    @Override public String getSharkApplicationId() {
        return sharkApplicationHelper.getSharkApplicationId();
    }

    @Override
    public void invalidate() {
        if (isModifyHint()) {
            // Guards calls that arrive before init has created the helper; the hint then stays as
            // the key until a later invalidate.
            if (sharkApplicationHelper != null) {
                CharSequence hint = getHint();
                hintKey = hint.toString();
                String text = Shark.getStringWithAppid(getSharkApplicationId(), hintKey);
                // If the lookup still returns something key-shaped, the hint is left alone;
                // otherwise the translated string replaces it, after which isModifyHint is false
                // and later calls skip translation.
                if (!I18nViewUtil.getInstance().isMultiLanKey(text)) {
                    SharkEditor servant = SharkEditor.INSTANCE;
                    //如果是修改模式
                    if (servant.getEnable()) {
                        // While the Shark editor is enabled, the editor's text for the raw hint
                        // key replaces the looked-up string.
                        text = servant.getTextWithoutBindID(hint.toString());
                    }
                    setHint(text);
                }
            }
        }
        super.invalidate();
    }

    private boolean isModifyHint() {
        if (getHint() == null || getHint().length() == 0) {
            return false;
        }
        return I18nViewUtil.getInstance().isMultiLanKey(getHint().toString());
    }

    @Override public void onRestoreInstanceState(Parcelable state) {
        // State not built by onSaveInstanceState here is handed straight to the superclass.
        if (!(state instanceof II18nView.SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        II18nView.SavedState savedState = (II18nView.SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        sharkApplicationHelper.onRestoreInstanceState(savedState.sharkAppid, savedState.attrIdEnable);
    }

    @Override public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        II18nView.SavedState ss = new II18nView.SavedState(superState);
        ss.sharkAppid = sharkApplicationHelper.getSharkApplicationId();
        ss.attrIdEnable = sharkApplicationHelper.sharkApplicationIdAttrEnable();
        return ss;
    }

    /**
     * Previews are shown as the hint, not the text.
     */
    @Override public void setPreviewText(String text) {
        setHint(text);
    }

    @Override public void setSharkApplicationId(String sharkApplicationId) {
        sharkApplicationHelper.setSharkApplicationId(sharkApplicationId);
    }

    @Override public void setText(CharSequence text, BufferType type) {
        // Null or empty text is stored as "", and textKey keeps whatever key it held before.
        if (TextUtils.isEmpty(text)) {
            super.setText("", type);
            return;
        }

        // Keys are looked up only outside the layout editor, where the raw key is shown instead.
        // The key is recorded in textKey for getI18nKey and getI18nText, while text that is not a
        // key is shown as is without touching textKey.
        if (I18nViewUtil.getInstance().isMultiLanKey(text.toString()) && !isInEditMode()) {
            if (sharkApplicationHelper != null) {
                textKey = text.toString();
                super.setText(Shark.getStringWithAppid(getSharkApplicationId(), text.toString()), type);
            } else {
                cachedText = text;
                super.setText("", type);
            }
        } else {
            super.setText(text, type);
        }
    }

    @Override public boolean sharkApplicationIdAttrEnable() {
        return sharkApplicationHelper.sharkApplicationIdAttrEnable();
    }

    @Override public TextView getI18nView() {
        return this;
    }

}
