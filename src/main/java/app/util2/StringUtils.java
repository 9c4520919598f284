package app.util2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.eltatro.base.component.db.model.TrainPalStationModel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.List;

import ctrip.foundation.FoundationContextHolder;

/**
 * Empty checks for text and lists, resource look-ups and station names.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /** Null, empty or only white space. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    /** Like StringUtil2: the word "null" in any case counts as empty too. */
    public static boolean isEmptyString(String text) {
        return StringUtil2.isEmptyString(text);
    }

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isListEmpty(List<?> list) {
        return isEmptyList(list);
    }

    public static int getListSize(List<?> list) {
        return list == null ? 0 : list.size();
    }

    public static int getSize(List<?> list) {
        return getListSize(list);
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(FoundationContextHolder.getContext(), colorRes);
    }

    public static float getDimension(int dimenRes) {
        return FoundationContextHolder.getContext().getResources().getDimension(dimenRes);
    }

    public static String getLanguage() {
        return CommonUtil2.getLanguage();
    }

    /** The first non-empty of the translated, English and local name; "" when none is set. */
    public static String getStationName(TrainPalStationModel station) {
        if (station == null) {
            return "";
        }
        if (!isEmptyString(station.getTranslatedName())) {
            return station.getTranslatedName();
        }
        if (!isEmptyString(station.getEname())) {
            return station.getEname();
        }
        if (!isEmptyString(station.getLocalName())) {
            return station.getLocalName();
        }
        return "";
    }

    /** The English name, else the local name. */
    public static String getDisplayName(TrainPalStationModel station) {
        if (station == null) {
            return "";
        }
        return !isEmptyString(station.getEname()) ? station.getEname()
                : (station.getLocalName() == null ? "" : station.getLocalName());
    }

    /** Location type "1", or none given, is a train station; "2" is a bus stop. */
    public static boolean isTrainType(String locationType) {
        return TextUtils.isEmpty(locationType) || "1".equals(locationType);
    }

    /** Bottom sheet look: full width, at the bottom of the window. */
    public static void prepareDialog(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /** Text of an asset file, or "" when it can't be read. */
    public static String readAssetFile(Context context, String assetName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(assetName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (Exception e) {
            return "";
        }
        return builder.toString();
    }

    /** Text of a JSON file in the assets, or "" when it can't be read. */
    public static String readJsonFile(Context context, String fileName) {
        return readAssetFile(context, fileName);
    }

    /** This app's page in the store app; nothing happens when no app can open it. */
    public static void openAppMarket(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (Exception ignored) {
        }
    }
}
