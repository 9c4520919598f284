/*
 * An empty abstract base type with no members, so it adds no behaviour to its subclasses.
 */
package com.eltatro.base.model

abstract class SOAResponse
