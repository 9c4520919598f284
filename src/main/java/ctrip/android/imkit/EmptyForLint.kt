/*
 * Declares a class with no members, constructor parameters or behaviour.
 */
package ctrip.android.imkit

class EmptyForLint
