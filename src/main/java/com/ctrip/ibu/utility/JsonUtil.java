/*
 * Builds two shared Gson instances on first use and wraps serializing and parsing around them.
 * Both come from one builder setup that adds DateTime adapters, an optional
 * ResponseStatusTimestamp adapter and no HTML escaping. They differ only in whether fields lacking
 * @Expose are skipped. The default instance skips those fields and backs every method without a
 * flag, while the boolean overloads choose between the two. DateTime values are written as a
 * number and read back from a "/Date(...)/" string, one of seven date text layouts, or a plain
 * number.
 */
package com.ctrip.ibu.utility;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.ctrip.ibu.network.converter.ResponseStatusTimestampJsonDeserializer;
import com.ctrip.ibu.network.response.ResponseStatusTimestamp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;

public class JsonUtil {

    /**
     * Both fields stay null until their getter first runs, and each has its own lock below, so
     * building one instance never waits on the other.
     */
    private static Gson sDefaultExcludeFieldsWithoutExposeAnnotationGson;
    private static Gson sIncludeFieldsWithoutExposeAnnotationGson;

    private static final Object sLockForDefaultGson = new Object();
    private static final Object sLockForIncludeFieldsWithoutExposeAnnotationGson = new Object();

    /**
     * 创建注册了DateTime及ResponseStatusTimestamp类型适配器的GsonBuilder，并关闭HTML转义。
     *
     * @param needExcludeFieldsWithoutExposeAnnotation 是否忽略没有@Expose注解的字段
     * @return 配置好的GsonBuilder
     */
    private static GsonBuilder createGsonBuilder(boolean needExcludeFieldsWithoutExposeAnnotation) {
        GsonBuilder builder = new GsonBuilder();
        if (needExcludeFieldsWithoutExposeAnnotation) {
            builder.excludeFieldsWithoutExposeAnnotation();
        }

        builder.registerTypeAdapter(DateTime.class, new DateTimeJsonDeserializer());
        builder.registerTypeAdapter(DateTime.class, new DateTimeJsonSerializer());
        try {
            // If the deserializer cannot be instantiated, the error is swallowed and the Gson is
            // still built without it, so ResponseStatusTimestamp then falls back to Gson's
            // reflective handling.
            builder.registerTypeAdapter(ResponseStatusTimestamp.class, ResponseStatusTimestampJsonDeserializer.class.newInstance());
        } catch (Throwable throwable) {
        }

        builder.disableHtmlEscaping();

        return builder;
    }

    /**
     * 排除没有@Expose注解字段的Gson对象
     *
     * @return the Gson object of Default instance
     */
    public static Gson getDefaultGson() {
        synchronized (sLockForDefaultGson) {
            // The check and the creation run under the lock, so concurrent first callers all
            // receive the same instance.
            if (sDefaultExcludeFieldsWithoutExposeAnnotationGson == null) {
                sDefaultExcludeFieldsWithoutExposeAnnotationGson = createGsonBuilder(true).create();
            }
            return sDefaultExcludeFieldsWithoutExposeAnnotationGson;
        }
    }

    /**
     * 不排除没有@Expose注解字段的Gson对象
     *
     * @return the Gson object including fields without Expose annotation
     */
    public static Gson getIncludeFieldsWithoutExposeAnnotationGson() {
        synchronized (sLockForIncludeFieldsWithoutExposeAnnotationGson) {
            if (sIncludeFieldsWithoutExposeAnnotationGson == null) {
                sIncludeFieldsWithoutExposeAnnotationGson = createGsonBuilder(false).create();
            }
            return sIncludeFieldsWithoutExposeAnnotationGson;
        }
    }

    // ===================================================parse Gson Methods
    public static String toJson(Object object) {
        if (object == null) {
            // A null object gives an empty string rather than the JSON text "null".
            return "";
        }
        return getDefaultGson().toJson(object);
    }

    public static String toJson(Object object, boolean excludeFieldsWithoutExposeAnnotation) {
        if (object == null) {
            return "";
        }
        return excludeFieldsWithoutExposeAnnotation ? getDefaultGson().toJson(object) : getIncludeFieldsWithoutExposeAnnotationGson().toJson(object);
    }

    public static <T> T fromJson(Reader reader, Type type) {
        // The Reader overloads have no empty check, so an empty stream is handled entirely by
        // Gson.
        return getDefaultGson().fromJson(reader, type);
    }

    public static <T> T fromJson(Reader reader, Class<T> clazz, boolean excludeFieldsWithoutExposeAnnotation) {
        return excludeFieldsWithoutExposeAnnotation ? getDefaultGson().fromJson(reader, clazz) : getIncludeFieldsWithoutExposeAnnotationGson().fromJson(reader, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        // Empty input returns null before Gson sees it, so callers must handle a null result.
        if (StringUtil.stringIsEmpty(json)) {
            return null;
        }
        return getDefaultGson().fromJson(json, type);
    }

    @Nullable
    public static <T> T fromJson(String json, Type type, boolean excludeFieldsWithoutExposeAnnotation) {
        if (StringUtil.stringIsEmpty(json)) {
            return null;
        }
        return excludeFieldsWithoutExposeAnnotation ? getDefaultGson().fromJson(json, type) : getIncludeFieldsWithoutExposeAnnotationGson().fromJson(json, type);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (StringUtil.stringIsEmpty(json)) {
            return null;
        }
        return getDefaultGson().fromJson(json, clazz);
    }

    @Nullable
    public static <T> T fromJson(String json, Class<T> clazz, boolean excludeFieldsWithoutExposeAnnotation) {
        if (StringUtil.stringIsEmpty(json)) {
            return null;
        }
        return excludeFieldsWithoutExposeAnnotation ? getDefaultGson().fromJson(json, clazz) : getIncludeFieldsWithoutExposeAnnotationGson().fromJson(json, clazz);
    }

    /**
     * Deserializes a DateTime from a "/Date(millis+hhmm)/" string or one of several date patterns,
     * falling back to the element's numeric value when no pattern matches.
     */
    @Deprecated
    public static class DateTimeJsonDeserializer implements JsonDeserializer<DateTime> {

        /**
         * The constructor is private, so only createGsonBuilder creates instances.
         */
        private DateTimeJsonDeserializer() {
        }

        @SuppressLint("LongLogTag")
        @Nullable
        private DateTime parseString(String value, JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // is /Date(1418715853000-0600)/ format
            Pattern pattern = Pattern.compile("/Date\\((.*)([\\+-]\\d{2})(\\d{2})\\)/");
            // Group 1 is greedy and takes everything up to the last sign followed by four digits.
            // For "/Date(1418715853000-0600)/" it is "1418715853000", which /1000 makes
            // 1418715853; group 2 is "-06", so the result is shifted by -6 hours, and group 3 (the
            // minutes) is never read.
            Matcher m = pattern.matcher(value);
            if (m.find()) {
                long timeSpan = Long.parseLong(m.group(1)) / 1000;
                // Removes a leading plus, so "+08" becomes "08" before Integer.parseInt.
                String timezone = m.group(2).replaceFirst("\\+", "");
                DateTime dateTime = DateTimeUtil.getDateTime(timeSpan);
                return dateTime.plusHours(Integer.parseInt(timezone));
            }
            // Day and month fields take one or two digits but the year must have exactly four, so
            // "3/7/2015" matches here while "2015/3/7" falls through to the year-first checks.
            if (value.matches("^\\d{1,2}/\\d{1,2}/\\d{4} \\d{1,2}:\\d{1,2}:\\d{1,2}$")) {
                return DateTimeUtil.getDateTime(value, "MM/dd/yyyy HH:mm:ss");
            }
            if (value.matches("^\\d{1,2}/\\d{1,2}/\\d{4}$")) {
                return DateTimeUtil.getDateTime(value, "MM/dd/yyyy");
            }

            if (value.matches("^\\d{4}/\\d{1,2}/\\d{1,2} \\d{1,2}:\\d{1,2}:\\d{1,2}$")) {
                return DateTimeUtil.getDateTime(value, "yyyy/MM/dd HH:mm:ss");
            }
            if (value.matches("^\\d{4}/\\d{1,2}/\\d{1,2}$")) {
                return DateTimeUtil.getDateTime(value, "yyyy/MM/dd");
            }

            // Only space-separated times are accepted; a "T" separator or a zone suffix matches
            // nothing, and the method then returns null.
            if (value.matches("^\\d{4}-\\d{1,2}-\\d{1,2}$")) {
                return DateTimeUtil.getDateTime(value, "yyyy-MM-dd");
            }
            if (value.matches("^\\d{4}-\\d{1,2}-\\d{1,2} \\d{1,2}:\\d{1,2}$")) {
                return DateTimeUtil.getDateTime(value, "yyyy-MM-dd HH:mm");
            }
            if (value.matches("^\\d{4}-\\d{1,2}-\\d{1,2} \\d{1,2}:\\d{1,2}:\\d{1,2}$")) {
                return DateTimeUtil.getDateTime(value, "yyyy-MM-dd HH:mm:ss");
            }

            // A null result tells deserialize to try the numeric fallback.
            return null;
        }

        @Override
        public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            DateTime dateTime;
            String value;

            // getAsString accepts number primitives too, so a JSON number such as 1418715853
            // reaches parseString, matches no pattern, and is then read as a long. Text that
            // matches no pattern and is not numeric makes getAsLong throw.
            value = json.getAsString();
            dateTime = parseString(value, json, typeOfT, context);

            if (dateTime == null) {
                long timeSpan = json.getAsJsonPrimitive().getAsLong();
                dateTime = DateTimeUtil.getDateTime(timeSpan);
            }

            return dateTime;
        }
    }

    public static class DateTimeJsonSerializer implements JsonSerializer<DateTime> {

        private DateTimeJsonSerializer() {
        }

        @Override
        public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
            // The value is emitted as a JSON number. On reading, a number matches no string
            // pattern and goes straight to the numeric fallback in deserialize.
            return new JsonPrimitive(DateTimeUtil.getDateTimeSeconds(src));
        }
    }
}
