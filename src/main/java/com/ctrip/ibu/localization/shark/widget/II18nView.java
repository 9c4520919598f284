package com.ctrip.ibu.localization.shark.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

/**
 * Implemented by views whose text comes from an i18n key looked up under a Shark app id; the
 * string editor reads and previews their text through it.
 */
public interface II18nView {
    String MULTI_LAN_PREFIX = "key.";

    String getI18nKey();

    /** The text of the key, unformatted. */
    String getI18nText();

    Context getI18nContext();

    /** Replaces the shown text, e.g. with an edited translation. */
    void setPreviewText(String previewText);

    TextView getI18nView();

    String getSharkApplicationId();

    void setSharkApplicationId(String sharkApplicationId);

    /** The app id used when neither the layout nor the code sets one. */
    String defaultSharkApplicationId();

    /** Whether the app id came from the layout attribute. */
    boolean sharkApplicationIdAttrEnable();

    /** View state that also keeps the app id, so a restored view looks texts up as before. */
    class SavedState extends View.BaseSavedState {
        public String sharkAppid;
        public boolean attrIdEnable;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            sharkAppid = in.readString();
            attrIdEnable = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(sharkAppid);
            out.writeInt(attrIdEnable ? 1 : 0);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
