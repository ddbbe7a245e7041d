/*
 * Passes any item only while userRepository.hasCachedUser() is true, checked per item.
 */
package app.reader

import io.reactivex.rxjava3.functions.Predicate

class LoggedInFilter<T : Any>(
    private val viewModel: ReaderViewModel
) : Predicate<T> {
    override fun test(it: T): Boolean = viewModel.userRepository.hasCachedUser()
}
