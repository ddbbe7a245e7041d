/*
 * Receives taps on term rows and requests for a required term's details.
 */
package app.signup4

import signup.terms.SignUpTermItem

interface SignUpTermListener {
    fun onTermItemClick(item: SignUpTermItem)
    fun onTermDetailClick(term: SignUpTermItem.RequiredTermItem)
}
