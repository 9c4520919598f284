package com.ctrip.ibu.utility

import java.util.NoSuchElementException
import java.util.Objects

/**
 * This is a very simple `Optional` class in non-null domain (Kotlin doesn't have built-in `Optional`,
 * but supports `@NonNull`), which is convenient to combine with system API to ensure the constraint
 * in java world.
 */
class Optional<T> private constructor(private val value: T? = null) {

    val isPresent: Boolean
        get() = value != null

    fun get(): T {
        return value ?: throw NoSuchElementException("No value present")
    }

    /**
     * Unlike get(), this never throws; the result is null when both are null.
     */
    fun orElse(other: T?): T? {
        return value ?: other
    }

    fun <U> map(mapper: (T) -> U): Optional<U> {
        // A mapper returning null yields empty, never an Optional holding null.
        return if (!isPresent) empty() else ofNullable(mapper(get()))
    }

    override fun equals(other: Any?): Boolean {
        return when {
            // Two empties are equal; otherwise the held values' equals decides.
            this === other -> true
            other !is Optional<*> -> false
            else -> value == other.value
        }
    }

    override fun hashCode(): Int {
        return Objects.hashCode(value)
    }

    override fun toString(): String {
        return if (value != null) {
            String.format("Optional[%s]", value)
        } else {
            "Optional.empty"
        }
    }

    companion object {
        /**
         * One shared empty instance for every type; the unchecked cast is harmless because it
         * holds no value.
         */
        private val EMPTY: Optional<*> = Optional<Any>()

        fun <T> empty(): Optional<T> {
            @Suppress("UNCHECKED_CAST")
            return EMPTY as Optional<T>
        }

        fun <T> ofNullable(value: T?): Optional<T> {
            return if (value == null) empty() else Optional(value)
        }
    }
}
