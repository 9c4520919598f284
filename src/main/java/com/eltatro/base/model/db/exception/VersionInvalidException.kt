/*
 * Exception subclass that carries only a message and adds no state.
 */
package com.eltatro.base.model.db.exception

class VersionInvalidException(msg: String) : Exception(msg) {
}
