package passwordrule

import app.filter.Predicate2

/**
 * Tells whether a password mixes the kinds of characters asked for: letters, digits and a
 * character that is neither.
 */
class PasswordCharRule : Predicate2<String> {
    override fun test(t: String): Boolean =
        t.any { it.isLetter() } && t.any { it.isDigit() } && t.any { !it.isLetterOrDigit() }
}
