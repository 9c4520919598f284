package com.eltatro.base.ext

/** Runs block with this collection when it holds at least one element. */
inline fun <C : Collection<*>> C.ifNotEmpty(block: (C) -> Unit) {
    if (isNotEmpty()) block(this)
}

/** Runs block with this text when it is not empty. */
inline fun <S : CharSequence> S.ifNotEmpty(block: (S) -> Unit) {
    if (isNotEmpty()) block(this)
}
