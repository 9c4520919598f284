/*
 * Wraps an object together with a Class so that fields, including non-public and inherited ones,
 * can be read by reflection in a chain such as wrap(obj).field("a").field("b").get(). field
 * resolves the name through prepareField and findField, makes it usable through accessible, reads
 * it from the wrapped target and wraps the value with the field's declared type. Reflection
 * failures surface as the unchecked ReflectException. equals, hashCode and toString look only at
 * the target, so two wrappers with equal targets but different types compare equal.
 */
package com.eltatro.base.view.pdf.pdfview.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

/**
 * 反射工具类
 */
@SuppressWarnings("unchecked")
public final class ReflectUtils {

	/**
	 * Static hook passed to PatchProxy at the start of each instance and static method. While it
	 * is unset, the normal body runs.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * 封装的对象
	 */
	private final Object target;

	/**
	 * The type of the wrapped object.
	 *
	 * 原类
	 */
	private final Class<?> type;

	/**
	 * Wrap an object.
	 * <p>
	 * 构造
	 *
	 * @param type   {@link #type}.
	 * @param target {@link #target}.
	 */
	private ReflectUtils(Class<?> type, Object target) {
		// The type is what later lookups search, and it can differ from the target's runtime
		// class. For example, field() wraps a String held in an Object-typed field with type
		// Object, so the next field() searches Object, not String.
		this.type = type;
		this.target = target;
	}

	/**
	 * Get the wrapped object
	 *
	 * @param <T> The generic type of the wrapped object
	 * @return The wrapped object
	 */
	public <T> T get() {
		// The cast is unchecked, so a wrong T only fails with ClassCastException where the caller
		// uses the result.
		return (T) target;
	}

	private <T extends AccessibleObject> T accessible(T accessible) {
		AppMethodBeat.i(7350);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{accessible}, this, changeQuickRedirect, false, 26562, new Class[]{AccessibleObject.class});
		if (proxyResult.isSupported) {
			AccessibleObject accessibleObject = (AccessibleObject) proxyResult.result;
			AppMethodBeat.o(7350);
			return (T) accessibleObject;
		}

		// A null input comes back as null rather than throwing.
		if (accessible == null) {
			AppMethodBeat.o(7350);
			return null;
		}

		if (accessible instanceof Member) {
			Member member = (Member) accessible;

			// A public member of a public class is reachable without lifting access checks, so it
			// is returned untouched.
			if (Modifier.isPublic(member.getModifiers()) &&
					Modifier.isPublic(member.getDeclaringClass().getModifiers())) {

				AppMethodBeat.o(7350);
				return accessible;
			}
		}

		// Every other case, such as a private member or a public member of a non-public class, has
		// access checks turned off before use.
		if (!accessible.isAccessible()) {
			accessible.setAccessible(true);
		}

		AppMethodBeat.o(7350);
		return accessible;
	}

	// ---------------------------------------------------------------------
	// Field API
	// ---------------------------------------------------------------------

	/**
	 * Wrap the value of the named field of the wrapped object.
	 */
	public ReflectUtils field(String name) {
		AppMethodBeat.i(7337);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 26549, new Class[]{String.class});
		if (proxyResult.isSupported) {
			ReflectUtils patched = (ReflectUtils) proxyResult.result;
			AppMethodBeat.o(7337);
			return patched;
		}

		try {
			Field field = prepareField(name);
			// Field.get ignores the target for a static field. For an instance field with a null
			// target it throws NullPointerException, which is not converted to ReflectException.
			ReflectUtils wrap = new ReflectUtils(field.getType(), field.get(target));
			AppMethodBeat.o(7337);
			return wrap;
		} catch (IllegalAccessException e) {
			ReflectException reflectException = new ReflectException(e);
			AppMethodBeat.o(7337);
			throw reflectException;
		}
	}

	private Field findField(String name) {
		AppMethodBeat.i(7340);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 26552, new Class[]{String.class});
		if (proxyResult.isSupported) {
			Field field = (Field) proxyResult.result;
			AppMethodBeat.o(7340);
			return field;
		}

		// The search starts from the wrapper's stored type, not from target.getClass().
		Class<?> clazz = getType();

		try {
			// getField covers public fields of the class, its superclasses and its interfaces, so
			// it is tried first.
			Field accessibleField = accessible(clazz.getField(name));
			AppMethodBeat.o(7340);
			return accessibleField;
		} catch (NoSuchFieldException e) {
			// Walk up the hierarchy looking for a declared (non-public) field
			do {
				try {
					// getDeclaredField checks only one class, including its private fields, which
					// is why the loop climbs superclasses until Object's parent, null.
					Field declaredField = accessible(clazz.getDeclaredField(name));
					AppMethodBeat.o(7340);
					return declaredField;
				} catch (NoSuchFieldException ignore) {
				}

				clazz = clazz.getSuperclass();
			} while (clazz != null);

			// The reported cause is the first NoSuchFieldException from getField, not one from the
			// superclass walk.
			ReflectException reflectException = new ReflectException(e);
			AppMethodBeat.o(7340);
			throw reflectException;
		}
	}

	private Field prepareField(String name) throws IllegalAccessException {
		AppMethodBeat.i(7339);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 26551, new Class[]{String.class});
		if (proxyResult.isSupported) {
			Field field = (Field) proxyResult.result;
			AppMethodBeat.o(7339);
			return field;
		}

		// Throws ReflectException when no class in the hierarchy declares the name.
		Field accessor = findField(name);

		int modifiers = accessor.getModifiers();

		// Strip the final modifier so the field can be written
		if (Modifier.isFinal(modifiers)) {
			try {
				Field modifiersField = Field.class.getDeclaredField("modifiers");
				modifiersField.setAccessible(true);
				// Clears only the final bit. For example, private static final (2+8+16 = 26)
				// becomes private static (10).
				modifiersField.setInt(accessor, modifiers & ~Modifier.FINAL);
			} catch (NoSuchFieldException ignore) {
				// When Field has no modifiers field on this runtime, the code only makes the
				// accessor accessible and leaves final as it is.
				accessor.setAccessible(true);
			}
		}
		AppMethodBeat.o(7339);
		return accessor;
	}

	// ---------------------------------------------------------------------
	// Utility methods
	// ---------------------------------------------------------------------


	/**
	 * Wrap an object.
	 *
	 * @param object The object to be wrapped
	 * @return A wrapped object, to be used further with {@link #get()}
	 */
	public static ReflectUtils wrap(Object object) throws ReflectException {
		AppMethodBeat.i(7329);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object}, null, changeQuickRedirect, true, 26541, new Class[]{Object.class});
		if (proxyResult.isSupported) {
			ReflectUtils reflectUtils = (ReflectUtils) proxyResult.result;
			AppMethodBeat.o(7329);
			return reflectUtils;
		}

		// A null object is wrapped with type Object, so any field() call on it searches Object
		// alone.
		ReflectUtils utils = new ReflectUtils(object == null ? Object.class : object.getClass(), object);
		AppMethodBeat.o(7329);
		return utils;
	}


	private Class<?> getType() {
		return type;
	}

	// ---------------------------------------------------------------------
	// Object API
	// ---------------------------------------------------------------------

	/**
	 * @see Object#equals(Object)
	 */
	@Override
	public boolean equals(Object obj) {
		AppMethodBeat.i(7355);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 26567, new Class[]{Object.class});
		if (proxyResult.isSupported) {
			boolean booleanValue = (Boolean) proxyResult.result;
			AppMethodBeat.o(7355);
			return booleanValue;
		}

		if (obj instanceof ReflectUtils) {
			Object other = ((ReflectUtils) obj).get();
			// Null-safe: two null targets are equal, and a null target never equals a non-null
			// one.
			boolean contains = target == null ? other == null : target.equals(other);
			AppMethodBeat.o(7355);
			return contains;
		}

		AppMethodBeat.o(7355);
		return false;
	}

	/**
	 * @see Object#hashCode()
	 */
	@Override
	public int hashCode() {
		AppMethodBeat.i(7354);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26566, new Class[0]);
		if (proxyResult.isSupported) {
			int intValue = (Integer) proxyResult.result;
			AppMethodBeat.o(7354);
			return intValue;
		}
		// Matches equals: a null target hashes to 0, and any other target uses its own hashCode.
		int hashCode = target == null ? 0 : target.hashCode();
		AppMethodBeat.o(7354);
		return hashCode;
	}

	/**
	 * @see Object#toString()
	 */
	@Override
	public String toString() {
		AppMethodBeat.i(7356);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26568, new Class[0]);
		if (proxyResult.isSupported) {
			String s = (String) proxyResult.result;
			AppMethodBeat.o(7356);
			return s;
		}
		// String.valueOf returns "null" for a null target instead of throwing.
		String string = String.valueOf(target);
		AppMethodBeat.o(7356);
		return string;
	}

	/**
	 * A runtime exception indicating, that some exception was thrown by
	 * the underlying Java reflection API.
	 */
	@SuppressWarnings("serial")
	public static class ReflectException extends RuntimeException {
		private static final long serialVersionUID = 858774075258496016L;

		public ReflectException(String message) {
			super(message);
		}

		public ReflectException(String message, Throwable cause) {
			super(message, cause);
		}

		public ReflectException(Throwable cause) {
			super(cause);
		}
	}
}
