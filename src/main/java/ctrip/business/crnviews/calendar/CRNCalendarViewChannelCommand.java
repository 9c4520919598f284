/*
 * Forwards a command sent from React Native to a calendar view. parseChannelData reads the first
 * map of the incoming array into a type string and a data map. doChannelCommand then acts only
 * when that type equals the show-select-tips string. In that case it converts the data to a tips
 * model and hands it to the view; any other type does nothing.
 */
package ctrip.business.crnviews.calendar;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import ctrip.base.ui.ctcalendar.v2.CtripCalendarView;
import ctrip.base.ui.ctcalendar.v2.model.ViewCalendarSelectTipsModel;
import ctrip.crn.utils.ReactNativeJson;

public class CRNCalendarViewChannelCommand {
    private static String showSelectTipsType = "showSelectTips";

    private static ChannelDataModel parseChannelData(ReadableArray readableArray) {
        // A null or empty array yields null, which makes doChannelCommand return without touching
        // the view.
        if (readableArray == null || readableArray.size() == 0) {
            return null;
        }
        // Only the first element is read, and any further elements are ignored.
        ReadableMap readableMap = readableArray.getMap(0);
        if (readableMap != null) {
            ChannelDataModel model = new ChannelDataModel();
            model.type = readableMap.getString("type");
            model.data = readableMap.getMap("data");
            return model;
        }
        return null;
    }

    public static void doChannelCommand(CtripCalendarView calendarView, ReadableArray readableArray) {
        ChannelDataModel channelDataModel = parseChannelData(readableArray);
        if (channelDataModel == null) {
            return;
        }
        if (showSelectTipsType.equals(channelDataModel.type)) {
            ViewCalendarSelectTipsModel tipsModel = ReactNativeJson.convertToPOJO(channelDataModel.data, ViewCalendarSelectTipsModel.class);
            // If conversion yields null, the view is left unchanged.
            if (tipsModel != null) {
                calendarView.showSelectTips(tipsModel);
            }
        }
    }

    public static class ChannelDataModel {
        String type;
        ReadableMap data;

        private ChannelDataModel() {}
    }
}
