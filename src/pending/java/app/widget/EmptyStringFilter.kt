package app.widget

import iu.j_2

object EmptyStringFilter : j_2<String> {
    /**
     * Passes only empty strings, and any non-empty string fails the test.
     */
    override fun test(t: String): Boolean =
        t.isEmpty()
}
