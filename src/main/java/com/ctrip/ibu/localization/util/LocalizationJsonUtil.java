/*
 * Wraps two shared Gson instances for the localization code: parsing returns null instead of
 * throwing, and writing can optionally keep null fields.
 */
package com.ctrip.ibu.localization.util;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;

/** Gson helpers of the localization module; text that can't be parsed gives null. */
public class LocalizationJsonUtil {

    /**
     * Gson instances are thread-safe once built, so one static copy serves every caller; this one
     * leaves null fields out when writing.
     */
    private static final Gson GSON = new Gson();
    private static final Gson GSON_WITH_NULLS = new GsonBuilder().serializeNulls().create();

    @Nullable
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            // Any failure, such as malformed JSON or a type mismatch, is logged only while
            // LogcatUtil is enabled and then turned into null, so callers must check the result.
            LogcatUtil.e("LocalizationJsonUtil", "fromJson failed", e);
            return null;
        }
    }

    @Nullable
    public static <T> T fromJson(Reader reader, Class<T> clazz) {
        try {
            return GSON.fromJson(reader, clazz);
        } catch (Exception e) {
            LogcatUtil.e("LocalizationJsonUtil", "fromJson failed", e);
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static String toJson(Object object, boolean serializeNulls) {
        // With serializeNulls true, a field holding null is written as "name": null; otherwise it
        // is left out of the output.
        return (serializeNulls ? GSON_WITH_NULLS : GSON).toJson(object);
    }
}
