/*
 * Describes one network call as a set of settings (service code, business key, payload, response
 * type, protocol, URL generator, converter, cache and retry policies, tags and headers) plus an ID
 * created when the request is constructed. Callers fill a Builder and call build(), or change an
 * existing request through its setters, and newBuilder() starts a new Builder from a request's
 * values. Code that runs the call reads values through real(). Its Real view resolves each
 * pluggable setting in three steps: the value set on the request, then the matching getter from
 * IbuNetworkClient's global config, then a built-in default. Many methods first ask PatchProxy
 * whether a replacement body applies, and if it does they return its result without running their
 * own code.
 */
package com.ctrip.ibu.network.request;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.ctrip.ibu.network.IbuNetworkClient;
import com.ctrip.ibu.network.cache.IbuCachePolicy;
import com.ctrip.ibu.network.config.IbuNetworkGlobalConfigGetter;
import com.ctrip.ibu.network.converter.IbuConverter;
import com.ctrip.ibu.network.converter.IbuGsonConverterFactory;
import com.ctrip.ibu.network.retry.IbuRetryPolicy;
import com.ctrip.ibu.network.url.IbuDefaultUrlGenerator;
import com.ctrip.ibu.network.url.IbuUrlGenerator;
import com.ctrip.ibu.network.util.CollectionUtil;
import com.ctrip.ibu.network.util.NullChecker;
import com.ctrip.ibu.network.util.RequestId;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Map;

public final class IbuRequest implements Serializable {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class, so that the guard at the
     * top of a method can redirect that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The only field that equals and hashCode use. It is assigned once in the constructor and has
     * no setter, so a request keeps its identity however its other fields change.
     */
    @NonNull
    private String mRequestId;
    private String mServiceCode;
    private String mBusinessKey;
    private String mIbuProtocol;
    private IbuUrlGenerator mIbuUrlGenerator;
    private IbuConverter.Factory mConverterFactory;
    /**
     * Stored as a plain Object. Only toString treats it specially, by printing its class instead
     * of its contents.
     */
    private Object mPayload;
    private Type mResponseClass;
    private IbuCachePolicy mCachePolicy;
    private IbuRetryPolicy mIbuRetryPolicy;
    /**
     * All maps are held by reference. Whoever passed one in still shares it with this request.
     */
    private Map<String, Object> mTags;
    private Map<String, String> mCustomHttpHeaders;
    private Map<String, String> mCustomHttpHeadersV2;
    /**
     * Created once per request and bound to it. It reads this object's fields on every call
     * instead of keeping a snapshot.
     */
    private Real mReal;

    /**
     * An empty Builder leaves every field null, so each pluggable setting comes from global config
     * or a default when read through real().
     */
    public IbuRequest() {
        this(new Builder());
    }

    /**
     * Every field except the ID is assigned straight from the builder. Maps set on or created in
     * the builder are therefore the same objects the request holds, and a later appendTag on that
     * builder also changes this request's tags.
     */
    public IbuRequest(Builder builder) {
        this.mServiceCode = builder.mServiceCode;
        this.mBusinessKey = builder.mBusinessKey;
        this.mIbuUrlGenerator = builder.mIbuUrlGenerator;
        this.mPayload = builder.mPayload;
        this.mResponseClass = builder.mResponseClass;
        this.mConverterFactory = builder.mConverterFactory;
        this.mCachePolicy = builder.mCachePolicy;
        this.mIbuRetryPolicy = builder.mIbuRetryPolicy;
        this.mIbuProtocol = builder.mIbuProtocol;
        this.mTags = builder.mTags;
        this.mCustomHttpHeaders = builder.mCustomHttpHeaders;
        this.mCustomHttpHeadersV2 = builder.mCustomHttpHeadersV2;

        // A new ID is generated for every construction. Two requests built from the same builder,
        // or a request and its newBuilder().build() copy, never share one.
        this.mRequestId = RequestId.generate();
        // Built last, after all fields are set. Because Real reads fields live, later setter calls
        // on this request are visible through real().
        this.mReal = new Real(this);
    }

    /**
     * Replaces the whole map by reference. Passing null makes the next appendCustomHttpHeader
     * start a fresh ArrayMap.
     */
    public void setCustomHttpHeaders(Map<String, String> mCustomHttpHeaders) {
        this.mCustomHttpHeaders = mCustomHttpHeaders;
    }

    public void setCustomHttpHeadersV2(Map<String, String> mCustomHttpHeadersV2) {
        this.mCustomHttpHeadersV2 = mCustomHttpHeadersV2;
    }

    public void appendCustomHttpHeader(String key, String value) {
        // When a patch handles this call, the header is not added here.
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 17153, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        // The map is created lazily. If setCustomHttpHeaders supplied a map, the header is written
        // into that caller-owned map.
        if (mCustomHttpHeaders == null) mCustomHttpHeaders = new ArrayMap<>();
        mCustomHttpHeaders.put(key, value);
    }

    public void setTags(Map<String, Object> tags) {
        this.mTags = tags;
    }

    /**
     * putAll overwrites tags that already have the same key. With tags {a=1} and an argument of
     * {a=2, b=3}, the result is {a=2, b=3}.
     */
    public void appendTags(Map<String, Object> tags) {
        if (PatchProxy.proxy(new Object[]{tags}, this, changeQuickRedirect, false, 17151, new Class[]{Map.class}).isSupported) {
            return;
        }
        // The map is created lazily, as for headers. A map given to setTags is mutated in place.
        if (mTags == null) mTags = new ArrayMap<>();
        mTags.putAll(tags);
    }

    public void appendTag(String key, Object tag) {
        if (PatchProxy.proxy(new Object[]{key, tag}, this, changeQuickRedirect, false, 17152, new Class[]{String.class, Object.class}).isSupported) {
            return;
        }
        // A repeated key replaces the earlier tag instead of adding a second entry.
        if (mTags == null) mTags = new ArrayMap<>();
        mTags.put(key, tag);
    }

    /**
     * Null means no request-level policy, so Real.getCachePolicy falls through to the global
     * config getter and then to a new IbuCachePolicy.
     */
    public void setCachePolicy(IbuCachePolicy mCachePolicy) {
        this.mCachePolicy = mCachePolicy;
    }

    /**
     * Both null and an empty string count as unset, because Real.getIbuProtocol tests the value
     * with TextUtils.isEmpty.
     */
    public void setIbuProtocol(String ibuProtocol) {
        this.mIbuProtocol = ibuProtocol;
    }

    /**
     * Null lets Real.getIbuRetryPolicy use the global getter, then IbuRetryPolicy.retry0Policy().
     */
    public void setIbuRetryPolicy(IbuRetryPolicy mIbuRetryPolicy) {
        this.mIbuRetryPolicy = mIbuRetryPolicy;
    }

    /**
     * Null lets Real.getIbuUrlGenerator use the global getter, then a new IbuDefaultUrlGenerator.
     */
    public void setIbuUrlGenerator(IbuUrlGenerator mIbuUrlGenerator) {
        this.mIbuUrlGenerator = mIbuUrlGenerator;
    }

    /**
     * Null lets Real.getConverterFactory use the global getter, then a new
     * IbuGsonConverterFactory.
     */
    public void setConverterFactory(IbuConverter.Factory mConverterFactory) {
        this.mConverterFactory = mConverterFactory;
    }

    public void setPayload(Object mPayload) {
        this.mPayload = mPayload;
    }

    public void setResponseClass(Type mResponseClass) {
        this.mResponseClass = mResponseClass;
    }

    public void setServiceCode(String mServiceCode) {
        this.mServiceCode = mServiceCode;
    }

    public void setBusinessKey(String mBusinessKey) {
        this.mBusinessKey = mBusinessKey;
    }

    /**
     * Identity is the request ID alone. Two requests with identical settings are unequal unless
     * they are the same constructed instance.
     */
    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 17154, new Class[]{Object.class});
        if (proxyResult.isSupported) return (boolean) proxyResult.result;
        if (this == o) return true;
        // getClass() is compared instead of instanceof. The class is final, so only another
        // IbuRequest can match.
        if (o == null || getClass() != o.getClass()) return false;

        IbuRequest request = (IbuRequest) o;

        return mRequestId.equals(request.mRequestId);
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17155, new Class[]{});
        if (proxyResult.isSupported) return (int) proxyResult.result;
        // Kept consistent with equals by hashing only the ID, so changing other fields while a
        // request sits in a HashSet or HashMap does not move it.
        return mRequestId.hashCode();
    }

    /**
     * The Builder takes this request's values, but build() on it produces a request with a new ID
     * that is not equal to this one.
     */
    public Builder newBuilder() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17150, new Class[]{});
        if (proxyResult.isSupported) return (Builder) proxyResult.result;
        return new Builder(this);
    }

    /**
     * Gives callers the resolving view. Use it instead of reading fields when global config and
     * defaults should apply.
     */
    public Real real() {
        return mReal;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17156, new Class[]{});
        if (proxyResult.isSupported) return (String) proxyResult.result;
        // Shows raw fields without fallback resolution. The payload appears only as its class, and
        // null V2 headers print as an empty string, not "null".
        return "IbuRequest{" +
                "mServiceCode='" + mServiceCode + '\'' +
                ", mBusinessKey='" + mBusinessKey + '\'' +
                ", mIbuUrlGenerator=" + mIbuUrlGenerator +
                ", mPayload=" + (mPayload == null ? "null" : mPayload.getClass()) +
                ", mResponseClass=" + mResponseClass +
                ", mConverterFactory=" + mConverterFactory +
                ", mCachePolicy=" + mCachePolicy +
                ", mIbuRetryPolicy=" + mIbuRetryPolicy +
                ", mIbuProtocol='" + mIbuProtocol + '\'' +
                ", mTags=" + mTags +
                ", mCustomHttpHeaders=" + mCustomHttpHeaders +
                ", mCustomHttpHeadersV2=" + (mCustomHttpHeadersV2 == null ? "" : mCustomHttpHeadersV2) +
                ", mRequestId='" + mRequestId + '\'' +
                '}';
    }

    /**
     * Read-only view over a request. Plain values are passed through unchanged, and the policy,
     * protocol, URL generator and converter getters never return null.
     */
    public static class Real implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private IbuRequest mIbuRequest;

        public Real(IbuRequest request) {
            // NullChecker validates the request before the back-reference is stored.
            NullChecker.checkNotNull(request);
            this.mIbuRequest = request;
        }

        public IbuRequest origin() {
            return mIbuRequest;
        }

        public String getServiceCode() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17171, new Class[]{});
            if (proxyResult.isSupported) return (String) proxyResult.result;
            // Returned raw with no fallback, so it may be null when the builder never set it.
            return mIbuRequest.mServiceCode;
        }

        public String getBusinessKey() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17170, new Class[]{});
            if (proxyResult.isSupported) return (String) proxyResult.result;
            return mIbuRequest.mBusinessKey;
        }

        /**
         * Example: if the protocol was set to "", isEmpty rejects it. If the global getter is then
         * absent, or returns null or "", the result is "tcp".
         */
        public String getIbuProtocol() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17179, new Class[]{});
            if (proxyResult.isSupported) return (String) proxyResult.result;
            String protocol = mIbuRequest.mIbuProtocol;
            if (!TextUtils.isEmpty(protocol)) {
                return protocol;
            }

            // The global config is looked up again on every call, not cached. The getter receives
            // this Real, so it can choose per request, for example by service code.
            IbuNetworkGlobalConfigGetter<String> configGetter = IbuNetworkClient.get().globalConfig().getIbuProtocolConfigGetter();
            if (configGetter != null) {
                protocol = configGetter.get(this);
                if (!TextUtils.isEmpty(protocol)) {
                    return protocol;
                }
            }

            return "tcp";
        }

        @NonNull
        public IbuCachePolicy getCachePolicy() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17177, new Class[]{});
            if (proxyResult.isSupported) return (IbuCachePolicy) proxyResult.result;
            IbuCachePolicy policy = mIbuRequest.mCachePolicy;
            if (policy != null) {
                return policy;
            }

            IbuNetworkGlobalConfigGetter<IbuCachePolicy> configGetter = IbuNetworkClient.get().globalConfig().getIbuCachePolicyConfigGetter();
            if (configGetter != null) {
                policy = configGetter.get(this);
                if (policy != null) {
                    return policy;
                }
            }

            return new IbuCachePolicy();
        }

        @NonNull
        public IbuRetryPolicy getIbuRetryPolicy() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17176, new Class[]{});
            if (proxyResult.isSupported) return (IbuRetryPolicy) proxyResult.result;
            IbuRetryPolicy policy = mIbuRequest.mIbuRetryPolicy;
            if (policy != null) {
                return policy;
            }

            IbuNetworkGlobalConfigGetter<IbuRetryPolicy> configGetter = IbuNetworkClient.get().globalConfig().getIbuRetryPolicyConfigGetter();
            if (configGetter != null) {
                policy = configGetter.get(this);
                if (policy != null) {
                    return policy;
                }
            }

            return IbuRetryPolicy.retry0Policy();
        }

        @NonNull
        public IbuUrlGenerator getIbuUrlGenerator() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17178, new Class[]{});
            if (proxyResult.isSupported) return (IbuUrlGenerator) proxyResult.result;
            IbuUrlGenerator urlGenerator = mIbuRequest.mIbuUrlGenerator;
            if (urlGenerator != null) {
                return urlGenerator;
            }

            IbuNetworkGlobalConfigGetter<IbuUrlGenerator> configGetter = IbuNetworkClient.get().globalConfig().getIbuUrlGeneratorConfigGetter();
            if (configGetter != null) {
                urlGenerator = configGetter.get(this);
                if (urlGenerator != null) {
                    return urlGenerator;
                }
            }

            return new IbuDefaultUrlGenerator();
        }

        @NonNull
        public IbuConverter.Factory getConverterFactory() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17175, new Class[]{});
            if (proxyResult.isSupported) return (IbuConverter.Factory) proxyResult.result;
            IbuConverter.Factory factory = mIbuRequest.mConverterFactory;
            if (factory != null) {
                return factory;
            }

            IbuNetworkGlobalConfigGetter<IbuConverter.Factory> configGetter = IbuNetworkClient.get().globalConfig().getIbuConverterFactoryConfigGetter();
            if (configGetter != null) {
                factory = configGetter.get(this);
                if (factory != null) {
                    return factory;
                }
            }

            return new IbuGsonConverterFactory();
        }

        /**
         * No fallback. Null when the request was created without a payload.
         */
        public Object getPayload() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17167, new Class[]{});
            if (proxyResult.isSupported) return proxyResult.result;
            return mIbuRequest.mPayload;
        }

        /**
         * The Type a converter is expected to produce. It may be a parameterized Type, not only a
         * Class.
         */
        public Type getResponseClass() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17168, new Class[]{});
            if (proxyResult.isSupported) return (Type) proxyResult.result;
            return mIbuRequest.mResponseClass;
        }

        /**
         * Returns the request's live map, not a copy, so a caller who adds to it changes the
         * request. It is null until something sets or appends tags.
         */
        public Map<String, Object> getTags() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17172, new Class[]{});
            if (proxyResult.isSupported) return (Map<String, Object>) proxyResult.result;
            return mIbuRequest.mTags;
        }

        /**
         * Live map, or null if no header was set or appended.
         */
        public Map<String, String> getCustomHttpHeaders() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17173, new Class[]{});
            if (proxyResult.isSupported) return (Map<String, String>) proxyResult.result;
            return mIbuRequest.mCustomHttpHeaders;
        }

        public Map<String, String> getCustomHttpHeadersV2() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17174, new Class[]{});
            if (proxyResult.isSupported) return (Map<String, String>) proxyResult.result;
            return mIbuRequest.mCustomHttpHeadersV2;
        }

        /**
         * The same ID that drives IbuRequest.equals and hashCode.
         */
        public String getRequestId() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17169, new Class[]{});
            if (proxyResult.isSupported) return (String) proxyResult.result;
            return mIbuRequest.mRequestId;
        }

        /**
         * Every resolving getter runs here, so printing may call global config getters and create
         * default objects. The origin part is printed with IbuRequest.toString.
         */
        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17180, new Class[]{});
            if (proxyResult.isSupported) return (String) proxyResult.result;
            return "Real{" +
                    "origin=" + origin() +
                    ", getServiceCode=" + getServiceCode() +
                    ", getBusinessKey=" + getBusinessKey() +
                    ", getIbuProtocol=" + getIbuProtocol() +
                    ", getCachePolicy=" + getCachePolicy() +
                    ", getIbuRetryPolicy=" + getIbuRetryPolicy() +
                    ", getIbuUrlGenerator=" + getIbuUrlGenerator() +
                    ", getConverterFactory=" + getConverterFactory() +
                    ", getPayload=" + (getPayload() == null ? "null" : getPayload().getClass()) +
                    ", getResponseClass=" + getResponseClass() +
                    ", getTags=" + getTags() +
                    " getCustomHttpHeaders=" + getCustomHttpHeaders() +
                    ", getRequestId=" + getRequestId() +
                    '}';
        }
    }

    /**
     * Mutable and returns itself from setters for chaining. Every field may stay null, and an
     * unset field defers to Real's fallbacks.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Nullable
        private String mServiceCode;
        @Nullable
        private String mBusinessKey;
        @Nullable
        private String mIbuProtocol;
        @Nullable
        private IbuUrlGenerator mIbuUrlGenerator;
        @Nullable
        private IbuConverter.Factory mConverterFactory;
        @Nullable
        private Object mPayload;
        @Nullable
        private Type mResponseClass;
        @Nullable
        private IbuCachePolicy mCachePolicy;
        @Nullable
        private IbuRetryPolicy mIbuRetryPolicy;
        @Nullable
        private Map<String, Object> mTags;
        @Nullable
        private Map<String, String> mCustomHttpHeaders;
        @Nullable
        private Map<String, String> mCustomHttpHeadersV2;

        public Builder() {
        }

        /**
         * Plain values are copied by reference. The two policies go through their newInstance
         * methods and the three maps through CollectionUtil.copyArrayMap, so they do not take the
         * request's field objects directly.
         */
        public Builder(IbuRequest request) {
            this.mServiceCode = request.mServiceCode;
            this.mBusinessKey = request.mBusinessKey;
            this.mIbuUrlGenerator = request.mIbuUrlGenerator;
            this.mPayload = request.mPayload;
            this.mResponseClass = request.mResponseClass;
            this.mConverterFactory = request.mConverterFactory;
            this.mCachePolicy = IbuCachePolicy.newInstance(request.mCachePolicy);
            this.mIbuRetryPolicy = IbuRetryPolicy.newInstance(request.mIbuRetryPolicy);
            this.mIbuProtocol = request.mIbuProtocol;
            this.mTags = CollectionUtil.copyArrayMap(request.mTags);
            this.mCustomHttpHeaders = CollectionUtil.copyArrayMap(request.mCustomHttpHeaders);
            this.mCustomHttpHeadersV2 = CollectionUtil.copyArrayMap(request.mCustomHttpHeadersV2);
        }

        /**
         * Stores the caller's map by reference. Any request built afterwards shares it.
         */
        public Builder customHttpHeaders(Map<String, String> customHttpHeaders) {
            this.mCustomHttpHeaders = customHttpHeaders;
            return this;
        }

        public Builder customHttpHeadersV2(Map<String, String> customHttpHeaders) {
            this.mCustomHttpHeadersV2 = customHttpHeaders;
            return this;
        }

        /**
         * Creates an ArrayMap on first use. Otherwise it writes into the map already held, which
         * may belong to a caller or to requests already built.
         */
        public Builder appendCustomHttpHeader(String key, String value) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 17165, new Class[]{String.class, String.class});
            if (proxyResult.isSupported) return (Builder) proxyResult.result;
            if (mCustomHttpHeaders == null) mCustomHttpHeaders = new ArrayMap<>();
            mCustomHttpHeaders.put(key, value);
            return this;
        }

        public Builder tags(Map<String, Object> tags) {
            this.mTags = tags;
            return this;
        }

        /**
         * Same overwrite rule as IbuRequest.appendTags: a later value wins for a duplicate key.
         */
        public Builder appendTags(Map<String, Object> tags) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tags}, this, changeQuickRedirect, false, 17163, new Class[]{Map.class});
            if (proxyResult.isSupported) return (Builder) proxyResult.result;
            if (mTags == null) mTags = new ArrayMap<>();
            mTags.putAll(tags);
            return this;
        }

        public Builder appendTag(String key, Object value) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 17164, new Class[]{String.class, Object.class});
            if (proxyResult.isSupported) return (Builder) proxyResult.result;
            if (mTags == null) mTags = new ArrayMap<>();
            mTags.put(key, value);
            return this;
        }

        public Builder cachePolicy(IbuCachePolicy cachePolicy) {
            this.mCachePolicy = cachePolicy;
            return this;
        }

        /**
         * Passing null clears a policy set earlier, which returns the built request to the global
         * or retry0 fallback.
         */
        public Builder retryPolicy(@Nullable IbuRetryPolicy retryPolicy) {
            this.mIbuRetryPolicy = retryPolicy;
            return this;
        }

        /**
         * An empty string here also counts as unset when the protocol is resolved.
         */
        public Builder protocol(String protocol) {
            this.mIbuProtocol = protocol;
            return this;
        }

        public Builder urlGenerator(IbuUrlGenerator ibuUrlGenerator) {
            this.mIbuUrlGenerator = ibuUrlGenerator;
            return this;
        }

        public Builder converter(IbuConverter.Factory factory) {
            this.mConverterFactory = factory;
            return this;
        }

        /**
         * The value goes through NullChecker before it is stored, unlike the policy, protocol and
         * map setters, which take whatever is passed.
         */
        public Builder serviceCode(String serviceCode) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{serviceCode}, this, changeQuickRedirect, false, 17157, new Class[]{String.class});
            if (proxyResult.isSupported) return (Builder) proxyResult.result;
            NullChecker.checkNotNull(serviceCode);
            this.mServiceCode = serviceCode;
            return this;
        }

        public Builder businessKey(String businessKey) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessKey}, this, changeQuickRedirect, false, 17158, new Class[]{String.class});
            if (proxyResult.isSupported) return (Builder) proxyResult.result;
            NullChecker.checkNotNull(businessKey);
            this.mBusinessKey = businessKey;
            return this;
        }

        /**
         * Both values pass through NullChecker together, then each single-value setter runs, which
         * checks its own value again and goes through its own patch guard.
         */
        public Builder path(String serviceCode, String businessKey) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{serviceCode, businessKey}, this, changeQuickRedirect, false, 17159, new Class[]{String.class, String.class});
            if (proxyResult.isSupported) return (Builder) proxyResult.result;
            NullChecker.checkNotNull(serviceCode, businessKey);

            this.serviceCode(serviceCode);
            this.businessKey(businessKey);
            return this;
        }

        /**
         * Java picks this overload when the argument is typed as an IbuRequestPayload. Otherwise
         * the Object overload below is used, and both store the same field.
         */
        public <S extends IbuRequestHead, T extends IbuRequestPayload<S>> Builder payload(T payload) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{payload}, this, changeQuickRedirect, false, 17160, new Class[]{IbuRequestPayload.class});
            if (proxyResult.isSupported) return (Builder) proxyResult.result;
            NullChecker.checkNotNull(payload);
            this.mPayload = payload;
            return this;
        }

        public Builder payload(Object payload) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{payload}, this, changeQuickRedirect, false, 17161, new Class[]{Object.class});
            if (proxyResult.isSupported) return (Builder) proxyResult.result;
            NullChecker.checkNotNull(payload);
            this.mPayload = payload;
            return this;
        }

        /**
         * Checked the same way as the payload. Real.getResponseClass returns it unchanged.
         */
        public Builder responseClass(Type responseClass) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{responseClass}, this, changeQuickRedirect, false, 17162, new Class[]{Type.class});
            if (proxyResult.isSupported) return (Builder) proxyResult.result;
            NullChecker.checkNotNull(responseClass);
            this.mResponseClass = responseClass;
            return this;
        }

        /**
         * Each call makes a new request with a new ID, and those requests share this builder's map
         * objects.
         */
        public IbuRequest build() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17166, new Class[]{});
            if (proxyResult.isSupported) return (IbuRequest) proxyResult.result;
            return new IbuRequest(this);
        }
    }
}
