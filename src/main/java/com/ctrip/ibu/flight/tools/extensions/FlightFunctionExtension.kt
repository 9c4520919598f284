/*
 * Turns functions of two to nine parameters into chains of one-argument lambdas, and every
 * overload follows the same two-stage pattern. At currying time the receiver is first offered to
 * PatchProxy.proxy with the shared changeQuickRedirect, and if that result is supported, it is
 * returned as the whole chain. Otherwise nested lambdas capture the arguments one at a time. Only
 * when the last argument arrives is PatchProxy consulted again, with the receiver plus every
 * argument, before the receiver itself is invoked. All overloads read the same mutable top-level
 * field, so its value at each of those two moments decides the outcome.
 */
package com.ctrip.ibu.flight.tools.extensions

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import kotlin.jvm.functions.Function5
import kotlin.jvm.functions.Function6
import kotlin.jvm.functions.Function7
import kotlin.jvm.functions.Function8
import kotlin.jvm.functions.Function9

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

/**
 * Turns a function of several parameters into a chain of single-parameter functions,
 * e.g. (a: Int, b: Int) -> R becomes (a: Int) -> (b: Int) -> R.
 * */
fun <P1, P2, R> ((P1, P2) -> R).currying(): (P1) -> (P2) -> R {
    // The receiver is passed with Function2 as its declared parameter class. The integer belongs
    // to this overload and differs from the one its inner call uses and from those of every other
    // overload.
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this), null, changeQuickRedirect, true, 4274, arrayOf<Class<*>>(Function2::class.java))
    if (result.isSupported) {
        // The cast is unchecked under erasure, so the shape of a supported result is only tested
        // when the chain is applied.
        return result.result as (P1) -> (P2) -> R
    }
    // Each partial application creates a new closure, so a partial can be reused. For example,
    // with val add = { x: Int, y: Int -> x + y }.currying(), val plus2 = add(2) gives plus2(3) = 5
    // and plus2(10) = 12, and the receiver runs only once the second argument is given.
    return { a: P1 ->
        { b: P2 ->

            val invokeResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this, a, b), null, changeQuickRedirect, true, 4282, arrayOf<Class<*>>(Function2::class.java, Any::class.java, Any::class.java))
            // This check runs on every full application rather than once. A redirect assigned
            // after currying therefore still reaches existing chains. The arguments are declared
            // as Any because generic types are erased.
            if (invokeResult.isSupported) {
                invokeResult.result as R
            } else {
                // Inside the lambdas, this still refers to the extension receiver, because lambdas
                // do not rebind it. The original function is called with the captured arguments in
                // their original order.
                this.invoke(a, b)
            }
        }
    }
}

/**
 * Three-parameter version: the outer proxy check runs once per currying call, and the inner one
 * runs on each call that supplies the third argument.
 */
fun <P1, P2, P3, R> ((P1, P2, P3) -> R).currying(): (P1) -> (P2) -> (P3) -> R {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this), null, changeQuickRedirect, true, 4275, arrayOf<Class<*>>(Function3::class.java))
    if (result.isSupported) {
        return result.result as (P1) -> (P2) -> (P3) -> R
    }
    // For example, f.currying()(1)(2)(3) builds closures holding 1, then 1 and 2, before f(1, 2,
    // 3) is evaluated.
    return { a: P1 ->
        { b: P2 ->
            { c: P3 ->

                val invokeResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this, a, b, c), null, changeQuickRedirect, true, 4283, arrayOf<Class<*>>(Function3::class.java, Any::class.java, Any::class.java, Any::class.java))
                if (invokeResult.isSupported) {
                    invokeResult.result as R
                } else {
                    // Reached only when the inner proxy result is not supported, so this is the
                    // single place the receiver runs.
                    this.invoke(a, b, c)
                }
            }
        }
    }
}


/**
 * Four-parameter version. The class array grows by one Any per argument, so its length always
 * matches the argument array passed beside it.
 */
fun <P1, P2, P3, P4, R> ((P1, P2, P3, P4) -> R).currying(): (P1) -> (P2) -> (P3) -> (P4) -> R {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this), null, changeQuickRedirect, true, 4276, arrayOf<Class<*>>(Function4::class.java))
    if (result.isSupported) {
        return result.result as (P1) -> (P2) -> (P3) -> (P4) -> R
    }
    return { a: P1 ->
        { b: P2 ->
            { c: P3 ->
                { d: P4 ->

                    val invokeResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this, a, b, c, d), null, changeQuickRedirect, true, 4284, arrayOf<Class<*>>(Function4::class.java, Any::class.java, Any::class.java, Any::class.java, Any::class.java))
                    // A supported result here replaces the receiver's return value for this one
                    // call; earlier partials are unaffected and can be applied again.
                    if (invokeResult.isSupported) {
                        invokeResult.result as R
                    } else {
                        this.invoke(a, b, c, d)
                    }
                }
            }
        }
    }
}


/**
 * Five-parameter version. A chain built here keeps a reference to the receiver for as long as any
 * of its partial applications is kept.
 */
fun <P1, P2, P3, P4, P5, R> ((P1, P2, P3, P4, P5) -> R).currying(): (P1) -> (P2) -> (P3) -> (P4) -> (P5) -> R {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this), null, changeQuickRedirect, true, 4277, arrayOf<Class<*>>(Function5::class.java))
    if (result.isSupported) {
        return result.result as (P1) -> (P2) -> (P3) -> (P4) -> (P5) -> R
    }
    return { a: P1 ->
        { b: P2 ->
            { c: P3 ->
                { d: P4 ->
                    { e: P5 ->

                        val invokeResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this, a, b, c, d, e), null, changeQuickRedirect, true, 4285, arrayOf<Class<*>>(Function5::class.java, Any::class.java, Any::class.java, Any::class.java, Any::class.java, Any::class.java))
                        if (invokeResult.isSupported) {
                            // The value is cast to R without a check, just as in the smaller
                            // overloads.
                            invokeResult.result as R
                        } else {
                            this.invoke(a, b, c, d, e)
                        }
                    }
                }
            }
        }
    }
}


/**
 * Six-parameter version. Its structure is identical to the others, with the six captured values
 * passed in declaration order.
 */
fun <P1, P2, P3, P4, P5, P6, R> ((P1, P2, P3, P4, P5, P6) -> R).currying(): (P1) -> (P2) -> (P3) -> (P4) -> (P5) -> (P6) -> R {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this), null, changeQuickRedirect, true, 4278, arrayOf<Class<*>>(Function6::class.java))
    if (result.isSupported) {
        return result.result as (P1) -> (P2) -> (P3) -> (P4) -> (P5) -> (P6) -> R
    }
    return { a: P1 ->
        { b: P2 ->
            { c: P3 ->
                { d: P4 ->
                    { e: P5 ->
                        { f: P6 ->

                            val invokeResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this, a, b, c, d, e, f), null, changeQuickRedirect, true, 4286, arrayOf<Class<*>>(Function6::class.java, Any::class.java, Any::class.java, Any::class.java, Any::class.java, Any::class.java, Any::class.java))
                            if (invokeResult.isSupported) {
                                invokeResult.result as R
                            } else {
                                // Evaluated only after all six arguments are supplied, so side
                                // effects of the receiver are deferred until then.
                                this.invoke(a, b, c, d, e, f)
                            }
                        }
                    }
                }
            }
        }
    }
}


/**
 * Seven-parameter version, with its own pair of integers for the outer and inner proxy calls.
 */
fun <P1, P2, P3, P4, P5, P6, P7, R> ((P1, P2, P3, P4, P5, P6, P7) -> R).currying(): (P1) -> (P2) -> (P3) -> (P4) -> (P5) -> (P6) -> (P7) -> R {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this), null, changeQuickRedirect, true, 4279, arrayOf<Class<*>>(Function7::class.java))
    if (result.isSupported) {
        return result.result as (P1) -> (P2) -> (P3) -> (P4) -> (P5) -> (P6) -> (P7) -> R
    }
    return { a: P1 ->
        { b: P2 ->
            { c: P3 ->
                { d: P4 ->
                    { e: P5 ->
                        { f: P6 ->
                            { g: P7 ->

                                val invokeResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this, a, b, c, d, e, f, g), null, changeQuickRedirect, true, 4287, arrayOf<Class<*>>(Function7::class.java, Any::class.java, Any::class.java, Any::class.java, Any::class.java, Any::class.java, Any::class.java, Any::class.java))
                                if (invokeResult.isSupported) {
                                    invokeResult.result as R
                                } else {
                                    // The receiver's own result is returned when the proxy
                                    // declines.
                                    this.invoke(a, b, c, d, e, f, g)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}


/**
 * Eight-parameter version. Each intermediate lambda returned on the way to the last argument is a
 * separate object.
 */
fun <P1, P2, P3, P4, P5, P6, P7, P8, R> ((P1, P2, P3, P4, P5, P6, P7, P8) -> R).currying(): (P1) -> (P2) -> (P3) -> (P4) -> (P5) -> (P6) -> (P7) -> (P8) -> R {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this), null, changeQuickRedirect, true, 4280, arrayOf<Class<*>>(Function8::class.java))
    if (result.isSupported) {
        return result.result as (P1) -> (P2) -> (P3) -> (P4) -> (P5) -> (P6) -> (P7) -> (P8) -> R
    }
    return { a: P1 ->
        { b: P2 ->
            { c: P3 ->
                { d: P4 ->
                    { e: P5 ->
                        { f: P6 ->
                            { g: P7 ->
                                { h: P8 ->

                                    val invokeResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this, a, b, c, d, e, f, g, h), null, changeQuickRedirect, true, 4288, arrayOf<Class<*>>(Function8::class.java, Any::class.java, Any::class.java, Any::class.java, Any::class.java, Any::class.java, Any::class.java, Any::class.java, Any::class.java))
                                    if (invokeResult.isSupported) {
                                        invokeResult.result as R
                                    } else {
                                        // Falls back to the receiver with all eight captured
                                        // values.
                                        this.invoke(a, b, c, d, e, f, g, h)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}


/**
 * Nine-parameter version, the largest arity here. A function with more parameters has no currying
 * overload in this file.
 */
fun <P1, P2, P3, P4, P5, P6, P7, P8, P9, R> ((P1, P2, P3, P4, P5, P6, P7, P8, P9) -> R).currying(): (P1) -> (P2) -> (P3) -> (P4) -> (P5) -> (P6) -> (P7) -> (P8) -> (P9) -> R {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this), null, changeQuickRedirect, true, 4281, arrayOf<Class<*>>(Function9::class.java))
    if (result.isSupported) {
        return result.result as (P1) -> (P2) -> (P3) -> (P4) -> (P5) -> (P6) -> (P7) -> (P8) -> (P9) -> R
    }
    return { a: P1 ->
        { b: P2 ->
            { c: P3 ->
                { d: P4 ->
                    { e: P5 ->
                        { f: P6 ->
                            { g: P7 ->
                                { h: P8 ->
                                    { i: P9 ->

                                        val invokeResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this, a, b, c, d, e, f, g, h, i), null, changeQuickRedirect, true, 4289, arrayOf<Class<*>>(Function9::class.java, Any::class.java, Any::class.java, Any::class.java, Any::class.java, Any::class.java, Any::class.java, Any::class.java, Any::class.java, Any::class.java))
                                        // The final check passes all nine arguments with nine Any
                                        // classes after Function9.
                                        if (invokeResult.isSupported) {
                                            invokeResult.result as R
                                        } else {
                                            // The receiver runs here only after the ninth argument
                                            // is supplied and the proxy result is unsupported.
                                            this.invoke(a, b, c, d, e, f, g, h, i)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
