package app.extensions

class ActionInvoker(private val action: o6.f_2, private val callback: (o6.f_2) -> Unit) : (o6.f_2) -> Unit {
    /**
     * Ignores the argument and always hands the stored action to callback.
     */
    override fun invoke(it: o6.f_2) = callback(action)
}
