package com.ctrip.ibu.network.originhttp;

import androidx.annotation.Nullable;

import java.nio.charset.Charset;

import okhttp3.MediaType;

/**
 * An RFC 2045 media type, e.g. "application/json; charset=utf-8", as the network layer passes it
 * between its serializers and the HTTP call.
 */
public final class IbuMediaType {

    private final String mediaType;
    private final String type;
    private final String subtype;
    @Nullable
    private final String charset;

    private IbuMediaType(String mediaType, String type, String subtype, @Nullable String charset) {
        this.mediaType = mediaType;
        this.type = type;
        this.subtype = subtype;
        this.charset = charset;
    }

    /**
     * The media type of the string, or null when it is not a well-formed media type.
     */
    @Nullable
    public static IbuMediaType parse(String string) {
        MediaType parsed = string == null ? null : MediaType.parse(string);
        if (parsed == null) {
            return null;
        }
        Charset charset = parsed.charset();
        return new IbuMediaType(string, parsed.type(), parsed.subtype(), charset == null ? null : charset.name());
    }

    /** The high-level type, such as "text", "image", "audio", "video" or "application". */
    public String type() {
        return type;
    }

    /** A specific media subtype, such as "plain", "png", "mpeg", "mp4" or "xml". */
    public String subtype() {
        return subtype;
    }

    @Nullable
    public Charset charset() {
        return charset(null);
    }

    /** The charset of this media type, or defaultValue when it has none or it is unsupported. */
    public Charset charset(Charset defaultValue) {
        try {
            return charset != null ? Charset.forName(charset) : defaultValue;
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    @Override
    public String toString() {
        return mediaType;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return other instanceof IbuMediaType && ((IbuMediaType) other).mediaType.equals(mediaType);
    }

    @Override
    public int hashCode() {
        return mediaType.hashCode();
    }
}
