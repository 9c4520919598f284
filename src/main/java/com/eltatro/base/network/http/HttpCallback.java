/*
 * Declares an empty class with no fields or methods.
 */
package com.eltatro.base.network.http;

public class HttpCallback {
}
