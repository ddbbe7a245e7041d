/*
 * Matches a view whose tag equals the id as a decimal string.
 */
package app.episode.callbacks

import android.view.View

class TagMatcher(private val id: Long) : (View) -> Boolean {
    override fun invoke(view: View): Boolean  = view.tag == id.toString()
}
