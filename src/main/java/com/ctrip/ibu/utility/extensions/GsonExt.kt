/*
 * Serializes any object to JSON and parses strings, JsonElements and JsonReaders into a reified
 * type, all through one Gson per thread. GsonHolder is a ThreadLocal that builds a plain Gson the
 * first time a thread reads it and rejects any set. The gson property fetches that instance
 * through resolveGson on every access. Every function first calls PatchProxy with its own index,
 * and when the result reports isSupported, that result replaces the normal body.
 */
package com.ctrip.ibu.utility.extensions

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The top-level functions of this package use this, minusTime included; it must stay public
 * because the public inline toObject functions read it and are inlined into callers.
 */
@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

/**
 * Per-thread Gson instance that cannot be replaced once created.
 */
private class GsonHolder : ThreadLocal<Gson>(), ReadOnlyProperty<Any?, Gson> {

	/**
	 * This redirect belongs to the class and is separate from the top-level one; every GsonHolder
	 * member passes it to PatchProxy.
	 */
	companion object {

		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}

	/**
	 * ThreadLocal calls this on a thread's first get, so each thread builds its own Gson.
	 */
	public override fun initialValue(): Gson {
		val proxyResult = PatchProxy.proxy(arrayOf(),
				this, changeQuickRedirect, false, 18408, arrayOf())
		return if (proxyResult.isSupported) proxyResult.result as Gson else createGson()
	}

	override fun getValue(thisRef: Any?, property: KProperty<*>): Gson {
		val proxyResult = PatchProxy.proxy(arrayOf(thisRef, property),
				this, changeQuickRedirect, false, 18409, arrayOf(Any::class.java, KProperty::class.java))
		return if (proxyResult.isSupported) proxyResult.result as Gson else resolveGson(thisRef, property)
	}

	/**
	 * Overrides ThreadLocal.set so the Gson from initialValue is not replaced; unless PatchProxy
	 * intercepts, disallowSet throws UnsupportedOperationException.
	 */
	override fun set(value: Gson) {
		val proxyResult = PatchProxy.proxy(arrayOf(value),
				this, changeQuickRedirect, false, 18407, arrayOf(Any::class.java))
		if (proxyResult.isSupported) {
			return
		}
		disallowSet(value)
	}

	private fun disallowSet(value: Gson) {
		val proxyResult = PatchProxy.proxy(arrayOf(value),
				this, changeQuickRedirect, false, 18404, arrayOf(Gson::class.java))
		if (proxyResult.isSupported) {
			return
		}
		throw UnsupportedOperationException("Modify NOT allowed!")
	}

	/**
	 * get() falls back to initialValue when this thread has no Gson yet, so the non-null assertion
	 * relies on initialValue returning one.
	 */
	fun resolveGson(thisRef: Any?, property: KProperty<*>): Gson {
		val proxyResult = PatchProxy.proxy(arrayOf(thisRef, property),
				this, changeQuickRedirect, false, 18406, arrayOf(Any::class.java, KProperty::class.java))
		return if (proxyResult.isSupported) proxyResult.result as Gson else this.get()!!
	}

	private fun createGson(): Gson {
		val proxyResult = PatchProxy.proxy(arrayOf(),
				this, changeQuickRedirect, false, 18405, arrayOf())
		return if (proxyResult.isSupported) proxyResult.result as Gson else Gson()
	}
}

/**
 * A single holder serves the whole package, yet each thread still receives its own Gson from it.
 */
private val GSON = GsonHolder()

val gson: Gson
  get() {
    val proxyResult = PatchProxy.proxy(arrayOf(),
        null, changeQuickRedirect, true, 18399, arrayOf())
    // The value is read at each access, so callers on different threads never share a Gson
    // instance.
    return if (proxyResult.isSupported) proxyResult.result as Gson else GSON.resolveGson(null, ::gson)
  }

fun Any.toJson(): String {
  val proxyResult = PatchProxy.proxy(arrayOf(this),
      null, changeQuickRedirect, true, 18400, arrayOf(Any::class.java))
  return if (proxyResult.isSupported) proxyResult.result as String else gson.toJson(this)
}

/**
 * The anonymous TypeToken subclass captures the full reified type, so generic targets such as
 * List<Foo> keep their element type; malformed input throws JsonSyntaxException.
 */
@Throws(JsonSyntaxException::class)
inline fun <reified T> String.toObject(): T {
  val proxyResult = PatchProxy.proxy(arrayOf(this),
      null, changeQuickRedirect, true, 18401, arrayOf(String::class.java))
  return if (proxyResult.isSupported) proxyResult.result as T else
    gson.fromJson<T>(this, object : TypeToken<T>() {}.type)
}

/**
 * Maps an already parsed tree rather than text, using the same per-thread Gson and captured type.
 */
@Throws(JsonSyntaxException::class)
inline fun <reified T> JsonElement.toObject(): T {
  val proxyResult = PatchProxy.proxy(arrayOf(this),
      null, changeQuickRedirect, true, 18402, arrayOf(JsonElement::class.java))
  return if (proxyResult.isSupported) proxyResult.result as T else
    gson.fromJson<T>(this, object : TypeToken<T>() {}.type)
}

/**
 * Gson reads the next value from the reader's current position, so the reader is left advanced
 * past it.
 */
@Throws(JsonSyntaxException::class)
inline fun <reified T> JsonReader.toObject(): T {
  val proxyResult = PatchProxy.proxy(arrayOf(this),
      null, changeQuickRedirect, true, 18403, arrayOf(JsonReader::class.java))
  return if (proxyResult.isSupported) proxyResult.result as T else
    gson.fromJson<T>(this, object : TypeToken<T>() {}.type)
}
