package com.eltatro.train.utils;

/**
 * The older screens' name for the hashing and encryption helpers of
 * com.eltatro.base.util.util.SecurityUtil (md5, RC4, RSA, DES).
 */
public class SecurityUtil extends com.eltatro.base.util.util.SecurityUtil {
}
