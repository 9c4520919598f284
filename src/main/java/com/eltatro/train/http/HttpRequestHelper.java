/*
 * Declares an empty public class with no fields or methods.
 */
package com.eltatro.train.http;

public class HttpRequestHelper {
}
