/*
 * Declares an internal class with no members, state or behavior.
 */
package com.ctrip.ibu.performance

internal class EmptyForLint
