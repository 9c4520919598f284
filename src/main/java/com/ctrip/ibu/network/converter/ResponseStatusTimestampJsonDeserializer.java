/*
 * Gson deserializer that turns several wire forms of a response-status timestamp into a
 * ResponseStatusTimestamp holding epoch milliseconds. It accepts an object with a "timestamp"
 * member, a bare number, a "/Date(...)" string, or text in the pattern yyyy-MM-dd HH:mm:ss read in
 * Asia/Shanghai time. Any failure is reported through IbuExceptionHelper and yields a timestamp of
 * 0, so one bad field does not abort the surrounding Gson parse. The raw deserialize delegates to
 * deserializeTimestamp, and each passes through its own PatchProxy check.
 */
package com.ctrip.ibu.network.converter;

import androidx.annotation.Keep;

import com.ctrip.ibu.network.response.ResponseStatusTimestamp;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

@Keep
public class ResponseStatusTimestampJsonDeserializer implements JsonDeserializer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * SimpleDateFormat is not thread-safe, so this shared static instance is used only inside the
     * synchronized block below.
     */
    private static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    static {
        // Text dates carry no zone, so this fixes how they map to epoch milliseconds.
        SIMPLE_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{json, typeOfT, context}, this, changeQuickRedirect,
                false, 17033, new Class[]{JsonElement.class, Type.class, JsonDeserializationContext.class});
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return deserializeTimestamp(json, typeOfT, context);
    }

    public ResponseStatusTimestamp deserializeTimestamp(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{json, typeOfT, context}, this, changeQuickRedirect,
                false, 17032, new Class[]{JsonElement.class, Type.class, JsonDeserializationContext.class});
        if (proxyResult.isSupported) {
            return (ResponseStatusTimestamp) proxyResult.result;
        }
        try {
            long timestamp;
            try {
                // Object form, such as {"timestamp": 1500000000000}; an object without that member
                // falls to getAsString and throws UnsupportedOperationException.
                if (json instanceof JsonObject && ((JsonObject) json).has("timestamp")) {
                    timestamp = ((JsonObject) json).get("timestamp").getAsLong();
                } else if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()) {
                    timestamp = json.getAsLong();
                } else {
                    String timestampValue = json.getAsString().trim();
                    if (timestampValue.startsWith("/Date")) {
                        // For "/Date(1500000000000+0800)/" the text between "(" and "+" gives
                        // 1500000000000, and the offset is dropped. Without a "+", indexOf returns
                        // -1, substring throws, and the outer catch returns 0.
                        timestamp = Long.parseLong(timestampValue.substring(timestampValue.indexOf("(") + 1, timestampValue.indexOf("+")));
                    } else {
                        synchronized (SIMPLE_DATE_FORMAT) {
                            timestamp = SIMPLE_DATE_FORMAT.parse(timestampValue).getTime();
                        }
                    }
                }
            } catch (UnsupportedOperationException ex) {
                // Reached when getAsString is unsupported, such as for JsonObject or JsonNull;
                // getAsLong usually throws again there and the outer catch handles it.
                timestamp = json.getAsLong();
            }
            return new ResponseStatusTimestamp(timestamp);
        } catch (Throwable e) {
            IbuExceptionHelper.report(ExceptionData.createBuilder(
                    GroupName.Public,
                    "ibu.network.converter.ResponseStatusTimestampJsonDeserializer")
                    .addErrorMsg("json:" + json + ", error:" + e)
                    .get());
            // Zero marks a value that could not be parsed; callers cannot tell it apart from a
            // real timestamp of 0.
            return new ResponseStatusTimestamp(0L);
        }
    }
}
