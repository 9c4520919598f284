/*
 * Declares a memberless marker interface that model types may implement.
 */
package com.app.debug.business.interact

interface AbsCommonModel //这里只是空壳子，用来做统一个数限定
