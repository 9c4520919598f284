/*
 * Builds readable toString output for any object. toStringHelper starts a helper named after the
 * object's simple class name, and each add appends a name and value to a singly linked list.
 * toString walks that list in insertion order to produce text such as Order{id=7, tags=[a]}.
 * requireNonNull guards the class name and every field name, so a null there raises a
 * NullPointerException at the call that passes it.
 */
package ctrip.android.pay.base.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Arrays;
import java.util.Objects;

public final class ObjectsUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final class ToStringHelper {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final String className;
        /**
         * head is an empty sentinel that is never printed. tail points at the last node, so
         * appends take constant time.
         */
        private final ValueHolder head = new ValueHolder();
        private ValueHolder tail = this.head;
        /**
         * No shown method sets this to true, so null values are printed as null.
         */
        private boolean omitNullValues = false;

        public static final class ValueHolder {
            String name;
            ValueHolder next;
            Object value;

            private ValueHolder() {
            }
        }

        /**
         * Links a fresh node after the current tail and advances tail to it, which keeps insertion
         * order.
         */
        private ValueHolder addHolder() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45376, new Class[0]);
            if (proxy.isSupported) {
                return (ValueHolder) proxy.result;
            }
            ValueHolder valueHolder = new ValueHolder();
            this.tail.next = valueHolder;
            this.tail = valueHolder;
            return valueHolder;
        }

        private ToStringHelper addValue(String name, Object value) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name, value}, this, changeQuickRedirect, false, 45378, new Class[]{String.class, Object.class});
            if (proxy.isSupported) {
                return (ToStringHelper) proxy.result;
            }
            ValueHolder addHolder = addHolder();
            addHolder.value = value;
            // The node is linked before this check. After a NullPointerException here, the list
            // keeps a node with a null name, which toString prints as the value alone.
            addHolder.name = (String) ObjectsUtil.requireNonNull(name);
            return this;
        }

        public ToStringHelper add(String name, Object value) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name, value}, this, changeQuickRedirect, false, 45368, new Class[]{String.class, Object.class});
            if (proxy.isSupported) {
                return (ToStringHelper) proxy.result;
            }
            return addValue(name, value);
        }

        @Override
        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45375, new Class[0]);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            boolean omitNull = this.omitNullValues;
            StringBuilder sb = new StringBuilder(32);
            sb.append(this.className);
            sb.append('{');
            // The separator is empty for the first printed entry and ", " after it, so entries
            // skipped by omitNull leave no stray comma.
            String separator = "";
            for (ValueHolder valueHolder = this.head.next; valueHolder != null; valueHolder = valueHolder.next) {
                Object value = valueHolder.value;
                if (!omitNull || value != null) {
                    sb.append(separator);
                    String name = valueHolder.name;
                    if (name != null) {
                        sb.append(name);
                        sb.append('=');
                    }
                    if (value == null || !value.getClass().isArray()) {
                        sb.append(value);
                    } else {
                        // Wrapping the array in a one-element Object[] lets deepToString format
                        // primitive and nested arrays alike, and the outer brackets are then cut
                        // off. For example, int[]{1, 2} becomes [[1, 2]] and is appended as [1,
                        // 2].
                        String deepToString = Arrays.deepToString(new Object[]{value});
                        sb.append((CharSequence) deepToString, 1, deepToString.length() - 1);
                    }
                    separator = ", ";
                }
            }
            sb.append('}');
            return sb.toString();
        }

        private ToStringHelper(String className) {
            this.className = (String) ObjectsUtil.requireNonNull(className);
        }
    }

    public static <T> T requireNonNull(T reference) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reference}, null, changeQuickRedirect, true, 45367, new Class[]{Object.class});
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        Objects.requireNonNull(reference);
        return reference;
    }

    /**
     * A null self throws from getClass. Anonymous classes have an empty simple name, so their
     * output starts with {.
     */
    public static ToStringHelper toStringHelper(Object self) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{self}, null, changeQuickRedirect, true, 45364, new Class[]{Object.class});
        if (proxy.isSupported) {
            return (ToStringHelper) proxy.result;
        }
        return new ToStringHelper(self.getClass().getSimpleName());
    }
}
