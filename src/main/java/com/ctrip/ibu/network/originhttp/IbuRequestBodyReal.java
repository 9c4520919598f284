/*
 * Holds a request body as a media type and raw bytes, both in public fields. equals and hashCode
 * compare the media type with Objects and the bytes by content with Arrays. As a result, two
 * bodies with equal bytes in separate arrays are equal and hash the same. toString reports the
 * byte count and shows the content as text or as a byte list.
 */
package com.ctrip.ibu.network.originhttp;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Arrays;
import java.util.Objects;

public class IbuRequestBodyReal {
    /**
     * Robust patch hook; each method below first lets an installed patch supply its result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public IbuMediaType mediaType;
    public byte[] content;

    public IbuRequestBodyReal(IbuMediaType mediaType, byte[] content) {
        this.mediaType = mediaType;
        this.content = content;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17137, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String contentStr;
        // JSON bodies print as UTF-8 text. Any other body prints as a byte list such as "[1, 2]",
        // and null content prints "null" with a count of 0.
        if (content != null && IbuCommonMediaType.isJsonMediaType(mediaType)) {
            contentStr = new String(content, IbuCommonMediaType.CHARSET_UTF8);
        } else {
            contentStr = Arrays.toString(content);
        }
        // Stays 0 when content is null, so that case prints total0byte.
        int byteCnt = 0;
        if (content != null) {
            byteCnt = content.length;
        }
        // Example: a JSON body holding {"a":1} prints content(total7byte)={"a":1}, with no spaces
        // around the count.
        return "IbuRequestBodyReal{" +
                "mediaType=" + mediaType +
                ", content(total" + byteCnt + "byte)=" + contentStr +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 17138, new Class[]{Object.class});
        if(proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        if (this == o) return true;
        // The exact class is compared, so an instance of a subclass is never equal to a base
        // instance.
        if (o == null || getClass() != o.getClass()) return false;
        IbuRequestBodyReal that = (IbuRequestBodyReal) o;
        return Objects.equals(mediaType, that.mediaType) &&
                Arrays.equals(content, that.content);
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17139, new Class[0]);
        if(proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Objects.hash of one value is 31 plus that value's hash. With a null media type and null
        // content, the result is 31 * 31 + 0 = 961.
        int result = Objects.hash(mediaType);
        result = 31 * result + Arrays.hashCode(content);
        return result;
    }
}
