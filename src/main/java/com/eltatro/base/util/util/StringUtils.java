package com.eltatro.base.util.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.eltatro.base.R;
import com.eltatro.base.model.business.TrainPalCardInfoModel;
import com.eltatro.base.util.QrCodeEncoder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Text, view and extra helpers of the newer screens: app.util2.StringUtils plus the calls those
 * screens added.
 */
public class StringUtils extends app.util2.StringUtils {

    public static boolean isEmptyText(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static <T> List<T> safeList(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }

    public static String getEditText(EditText editText) {
        return editText == null || editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    public static String getInputText(EditText editText) {
        return getEditText(editText);
    }

    public static String getViewText(TextView textView) {
        return textView == null || textView.getText() == null ? "" : textView.getText().toString();
    }

    public static Serializable getSerializableExtra(Activity activity, String key) {
        if (activity == null || activity.getIntent() == null) {
            return null;
        }
        return activity.getIntent().getSerializableExtra(key);
    }

    public static Serializable getExtra(Activity activity, String key) {
        return getSerializableExtra(activity, key);
    }

    /**
     * Suffix of the tracking events of a split (EU or UK) flow.
     */
    public static String getSuffix(boolean isEU) {
        return isEU ? "_eu" : "_uk";
    }

    public static void scaleTextSize(TextView textView, float scale) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scale);
        }
    }

    public static void setRoundBackground(View view, float radius, int color) {
        if (view == null) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        view.setBackground(drawable);
    }

    /**
     * Empties a container before it is filled again.
     */
    public static void resetView(ViewGroup viewGroup) {
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
    }

    public static String readAssetFile(Context context, String assetName) {
        return w(context, assetName);
    }

    public static int getCardIconRes(TrainPalCardInfoModel card) {
        String cardType = card == null || card.getCardType() == null ? "" : card.getCardType().toUpperCase();
        switch (cardType) {
            case "AMEX":
                return R.drawable.icon_card_amex_big;
            case "DINERS":
                return R.drawable.icon_card_diners_big;
            case "MASTERCARD":
                return R.drawable.icon_card_mastercard_big;
            case "MAESTRO":
                return R.drawable.icon_card_maestro_big;
            default:
                return R.drawable.icon_card_visa_big;
        }
    }

    public static Bitmap createQrCode(String content, int width, int height, int foregroundColor, int backgroundColor) {
        try {
            return QrCodeEncoder.INSTANCE.encodeQrCode(nullToEmpty(content), width, height, foregroundColor, backgroundColor);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The Aztec code of a rail e-ticket, black on white.
     */
    public static Bitmap createBarcode(String content, int width, int height) {
        try {
            return QrCodeEncoder.INSTANCE.encodeAztec(nullToEmpty(content), width, height, Color.BLACK, Color.WHITE);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
