/*
 * Declares an empty utility class with no fields or methods.
 */
package com.eltatro.train.utils;

public class JSONUtils {

}
