package app.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Hands [value] to the previous back stack entry under [key]. Nothing is set when there is no
 * previous entry.
 */
fun <T> Fragment.setBackStackResult(value: T, key: String = "onFragmentResult") {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
}
