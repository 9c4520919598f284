/*
 * Gathers what a slider check reports: timing, track, chosen value, input time and the device time
 * zone. The constructor fills timezone from the default TimeZone, and callers set the other
 * strings. getValueStr turns a list of rectangles into a string of scaled centre coordinates.
 * toJSONObject writes only the non-empty fields, plus timezone, which is always present.
 */
package ctrip.android.view.slideviewlib.model;

import android.graphics.Rect;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.view.slideviewlib.KeyConstants;
import ctrip.android.view.slideviewlib.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * 用户验证相关 Model
 */
public class VerifyMsgModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String slidingTime; // 滑块移动耗时
    public String slidingTrack; // 滑块移动轨迹
    public String value; // 用户滑块选择的图片
    public String timezone; // 时区
    public String inputTime; // 用户输入耗时

    public VerifyMsgModel() {
        AppMethodBeat.i(93181);
        // 时区偏移，单位为分钟
        int rawOffset = TimeZone.getDefault().getRawOffset() / 60000;
        // Positive offsets are negated and zero or negative ones are kept, so the stored value is
        // never positive: UTC+8 gives 480 minutes and stores "-480", while UTC-5 gives -300 and
        // stores "-300". getRawOffset ignores daylight saving.
        if (rawOffset > 0) {
            this.timezone = (-rawOffset) + "";
        } else {
            this.timezone = rawOffset + "";
        }
        AppMethodBeat.o(93181);
    }

    public String getValueStr(ArrayList<Rect> arrayList, float ratioX, float ratioY) {
        AppMethodBeat.i(93183);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{arrayList, new Float(ratioX), new Float(ratioY)}, this, changeQuickRedirect, false, 28159, new Class[]{ArrayList.class, Float.TYPE, Float.TYPE}, String.class);
        if (result.isSupported) {
            String dispatched = (String) result.result;
            AppMethodBeat.o(93183);
            return dispatched;
        }
        String[] strArr = null;
        // A null or empty list leaves strArr null, and Arrays.toString(null) returns the text
        // "null".
        if (arrayList != null && arrayList.size() > 0) {
            // Two slots per rectangle, x then y, so three rectangles fill six entries.
            strArr = new String[arrayList.size() * 2];
            int index = 0;
            // 每个区域取中心点坐标，比例为正时相除，否则相乘
            for (int i = 0; i < arrayList.size(); i++) {
                Rect rect = arrayList.get(i);
                // Only ratioX picks the branch, and ratioY is then applied the same way whatever
                // its own sign. Example: left 100 and width 51 give a centre x of 100 + 25 = 125,
                // because width/2 is integer division; with ratioX 2.5 this yields "50.0".
                if (ratioX > 0.0f) {
                    strArr[index] = (((float) (rect.left + (rect.width() / 2))) / ratioX) + "";
                    strArr[index + 1] = (((float) (rect.top + (rect.height() / 2))) / ratioY) + "";
                } else {
                    strArr[index] = (((float) (rect.left + (rect.width() / 2))) * ratioX) + "";
                    strArr[index + 1] = (((float) (rect.top + (rect.height() / 2))) * ratioY) + "";
                }
                index += 2;
            }
        }
        // The output looks like "[50.0, 40.0]", with the comma and space separators coming from
        // Arrays.toString.
        String str = Arrays.toString(strArr);
        AppMethodBeat.o(93183);
        return str;
    }

    public JSONObject toJSONObject() {
        AppMethodBeat.i(93182);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28158, new Class[0], JSONObject.class);
        if (result.isSupported) {
            JSONObject jSONObject = (JSONObject) result.result;
            AppMethodBeat.o(93182);
            return jSONObject;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Null or empty optional fields are left out of the JSON entirely rather than sent blank.
        if (!StringUtil.emptyOrNull(this.slidingTime)) {
            linkedHashMap.put(KeyConstants.VERIFYMSG_SLIDING_TIME, this.slidingTime);
        }
        if (!StringUtil.emptyOrNull(this.slidingTrack)) {
            linkedHashMap.put(KeyConstants.VERIFYMSG_SLIDING_TRACK, this.slidingTrack);
        }
        if (!StringUtil.emptyOrNull(this.value)) {
            linkedHashMap.put(KeyConstants.VERIFYMSG_VALUE, this.value);
        }
        // timezone is put without a check because the constructor always sets it.
        linkedHashMap.put(KeyConstants.VERIFYMSG_TIMEZONE, this.timezone);
        if (!StringUtil.emptyOrNull(this.inputTime)) {
            linkedHashMap.put(KeyConstants.VERIFYMSG_INPUT_TIME, this.inputTime);
        }
        JSONObject json = new JSONObject(linkedHashMap);
        AppMethodBeat.o(93182);
        return json;
    }
}
