package app.core

/**
 * Module of the app.extensions part that BaseApplication hands to the component. Nothing in the
 * tree reads a binding from it.
 */
class DimenResources
