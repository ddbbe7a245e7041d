/*
 * Complement of LoggedInFilter: passes items only while no user is cached.
 */
package app.reader

import io.reactivex.rxjava3.functions.Predicate

class LoggedOutFilter<T : Any>(
    private val viewModel: ReaderViewModel
) : Predicate<T> {
    override fun test(it: T): Boolean = !viewModel.userRepository.hasCachedUser()
}
