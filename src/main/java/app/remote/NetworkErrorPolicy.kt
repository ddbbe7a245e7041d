package app.remote

/**
 * The policy handed to every RemoteCallTransformer.
 */
interface NetworkErrorPolicy
