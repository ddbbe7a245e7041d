package passwordrule

import app.filter.Predicate2

/**
 * The sign-up password step's first rule (PasswordCharValidator): it holds while there is nothing
 * to judge yet, an empty field, which stays Normal; a typed password is judged by the length rule
 * (Focused when it holds, the letters-numbers-symbols message otherwise), as the password change
 * judges it.
 */
class PasswordCharRule : Predicate2<String> {
    override fun test(t: String): Boolean = t.isEmpty()
}
