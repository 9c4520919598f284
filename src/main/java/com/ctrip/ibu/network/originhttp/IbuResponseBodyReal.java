/*
 * Pairs a response media type with the InputStream of the body. equals, hashCode and toString use
 * the stream object, never its bytes, so none of them read from or consume the stream. Two bodies
 * are equal when their media types are equal and their streams are equal by the stream's own
 * equals; unless that class overrides equals, this means the same stream instance.
 */
package com.ctrip.ibu.network.originhttp;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.InputStream;
import java.util.Objects;

public class IbuResponseBodyReal {

    /**
     * Robust patch hook that each method below consults first.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public IbuMediaType mediaType;
    public InputStream is;

    public IbuResponseBodyReal(IbuMediaType mediaType, InputStream is) {
        this.mediaType = mediaType;
        this.is = is;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17140, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Prints the stream's own toString, not its content, so logging a body leaves the stream
        // unread.
        return "IbuResponseBodyReal{" +
                "mediaType=" + mediaType +
                ", is=" + is +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 17141, new Class[]{Object.class});
        if(proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IbuResponseBodyReal that = (IbuResponseBodyReal) o;
        // This compares the stream objects, not their bytes; two streams with the same content but
        // different instances are not equal, unless their class defines equals otherwise.
        return Objects.equals(mediaType, that.mediaType) &&
                Objects.equals(is, that.is);
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17142, new Class[0]);
        if(proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Hashes the same two fields that equals compares, so bodies that are equal get equal
        // hashes.
        return Objects.hash(mediaType, is);
    }
}
