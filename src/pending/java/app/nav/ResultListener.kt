package app.nav

import androidx.fragment.app.u_2

/**
 * Single-method listener that receives each u_2 result through onResult.
 */
interface ResultListener {
    fun onResult(result: u_2)
}
