/*
 * Adds no members to ResultListener; it only gives that role a name.
 */
package app.auth

import app.nav.ResultListener

interface AuthSessionHandler : ResultListener {
}
