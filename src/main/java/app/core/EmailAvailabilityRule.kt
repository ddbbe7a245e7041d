package app.core

import android.util.Patterns
import app.filter.Predicate2

/**
 * Tells whether a typed email has the form of an address, before the server is asked whether it
 * is free.
 */
class EmailAvailabilityRule : Predicate2<String> {
    override fun test(value: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(value).matches()
}
