package app.progress

/**
 * The policy handed to every ProgressTransformer.
 */
interface ProgressPolicy
