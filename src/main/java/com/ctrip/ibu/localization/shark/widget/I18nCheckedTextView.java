package com.ctrip.ibu.localization.shark.widget;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.shark.appid.SharkApplicationHelper;
import com.ctrip.ibu.localization.shark.sharkeditor.I18nEditEventProxy;
import com.ctrip.ibu.localization.shark.util.I18nConstant;
import com.ctrip.ibu.localization.shark.util.I18nViewUtil;

/**
 * CheckedTextView whose text may be a multi-language key. A key is resolved through Shark with this
 * view's app id and kept as textKey, which the editing popup shows.
 */
public class I18nCheckedTextView extends AppCompatCheckedTextView implements II18nView {
    private String textKey;
    private Context context;
    private SharkApplicationHelper sharkApplicationHelper;
    /**
     * Must stay without an initializer. A value stored while the super constructor runs setText
     * would otherwise be reset to null once super() returns.
     */
    private CharSequence cachedText;
    private I18nEditEventProxy eventProxy;

    public I18nCheckedTextView(Context context) {
        super(context);
        this.context = context;
        init(context, null, 0);
    }

    public I18nCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs, 0);
    }

    public I18nCheckedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // The helper must exist before cached text is re-applied, because resolving a key reads
        // the app id from it.
        sharkApplicationHelper = SharkApplicationHelper.create(context, attrs, defStyle,defaultSharkApplicationId());
        // apply text that arrived before the helper existed
        if (!TextUtils.isEmpty(cachedText)) {
            setText(cachedText);
            cachedText = null;
        }
    }

    /**
     * Called from init before the helper exists, so it must not read instance fields.
     */
    @Override
    public String defaultSharkApplicationId() {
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
        // Resolves the current key with no format arguments.
        return Shark.getStringWithAppid(getSharkApplicationId(),getI18nKey(),new Object[]{});
    }

    @Override
    public String getSharkApplicationId() {
        // Needs init to have run. setText(CharSequence, BufferType) checks the helper for null
        // before reaching here, so the super constructor never gets this far.
        return sharkApplicationHelper.getSharkApplicationId();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only states written by onSaveInstanceState carry the app id. Any other state goes to the
        // superclass unchanged.
        if (state instanceof II18nView.SavedState) {
            II18nView.SavedState iss = (II18nView.SavedState) state;
            // The superclass gets its own unwrapped state, not the wrapper.
            super.onRestoreInstanceState(iss.getSuperState());
            sharkApplicationHelper.onRestoreInstanceState(iss.sharkAppid, iss.attrIdEnable);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        II18nView.SavedState iss = new II18nView.SavedState(superState);
        iss.sharkAppid = sharkApplicationHelper.getSharkApplicationId();
        iss.attrIdEnable = sharkApplicationHelper.sharkApplicationIdAttrEnable();
        return iss;
    }

    @Override
    public void setPreviewText(String text) {
        // Goes through setText, so text that looks like a key is resolved and replaces textKey.
        setText(text);
    }

    @Override
    public void setSharkApplicationId(String sharkApplicationId) {
        sharkApplicationHelper.setSharkApplicationId(sharkApplicationId);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Null or empty input clears the shown text and leaves textKey as it was.
        if (TextUtils.isEmpty(text)) {
            super.setText("", type);
            return;
        }
        // Keys are resolved only at runtime; in the layout editor the raw key is shown.
        if(I18nViewUtil.getInstance().isMultiLanKey(text.toString())&&!isInEditMode()){
            if(sharkApplicationHelper==null){
                // called from the super constructor; resolved later in init
                cachedText = text;
                super.setText("", type);
            }else {
                this.textKey = text.toString();
                super.setText(Shark.getStringWithAppid(getSharkApplicationId(), text.toString()), type);
            }


        }else {
            // Plain text is shown as given and does not change textKey.
            super.setText(text, type);

        }
    }

    @Override
    public boolean sharkApplicationIdAttrEnable() {
        return sharkApplicationHelper.sharkApplicationIdAttrEnable();
    }

    public void setText(@StringRes int resId, Object... args) {
        // Resolves the resource through Shark but does not update textKey.
        setText(Shark.getStringWithAppid(getSharkApplicationId(), resId, args));
    }

    public void setText(String resId, Object... args) {
        // The key is stored before resolving. The resolved string is then shown as is, unless it
        // also looks like a key.
        this.textKey = resId;
        setText(Shark.getStringWithAppid(getSharkApplicationId(), resId, args));
    }

    @Override
    public TextView getI18nView() {
        return this;
    }
}
