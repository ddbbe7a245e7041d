package app.nav

import androidx.fragment.app.FragmentActivity

/**
 * Single-method listener that receives each FragmentActivity result through onResult.
 */
interface ResultListener {
    fun onResult(result: FragmentActivity)
}
