/*
 * Declares a single no-argument callback whose execute() performs some action.
 */
package com.eltatro.flight.rn

interface SimpleAction {
	fun execute()
}
