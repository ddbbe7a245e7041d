package com.google.android.gms.internal.ads

import app.filter.Predicate2

/**
 * The name the DI's view-model registry uses for the minimum-length rule of a typed text (the
 * email, password and password-change steps): it holds when the text has at least [minLength]
 * characters.
 */
class d_2(private val minLength: Int) : Predicate2<String> {
    override fun test(t: String): Boolean = t.length >= minLength
}
