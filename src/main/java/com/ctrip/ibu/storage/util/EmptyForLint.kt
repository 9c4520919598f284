/*
 * Declares an internal class with no members, state or behavior.
 */
package com.ctrip.ibu.storage.util

internal class EmptyForLint
