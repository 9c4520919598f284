/*
 * Declares an interface with no members, so implementing it adds no required methods.
 */
package com.ctrip.ibu.utility.log.contract

interface LogWrapper {
}
