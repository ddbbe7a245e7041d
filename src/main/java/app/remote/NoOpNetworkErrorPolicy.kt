/*
 * NetworkErrorPolicy implementation that declares no members of its own.
 */
package app.remote

class NoOpNetworkErrorPolicy : NetworkErrorPolicy
