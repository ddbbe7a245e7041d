/*
 * Screen callbacks for LegalLink items, where a click defaults to the selection handler.
 */
package app.base

import app.nav.LegalLink

interface ScreenEventCallbacks {
    fun onItemSelected(from: LegalLink)
    fun onItemClicked(from: LegalLink) = onItemSelected(from)

    fun onDismiss()

    fun onItemChanged(from: LegalLink)
}
