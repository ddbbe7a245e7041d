/*
 * RxJava mapper that negates a Boolean; non-Boolean input throws ClassCastException.
 */
package app.web

class BooleanNotMapper : io.reactivex.rxjava3.functions.Function<Any, Boolean> {
    override fun apply(value: Any): Boolean {
        return !(value as Boolean)
    }

    companion object {
        val instance = BooleanNotMapper()
    }
}
