/*
 * Holds an element's previous (first) and next (second) neighbours, or endOfChain.
 */
package app.collections

import app.core.ComposerUtils

internal class Links<E>(val first: E, val second: E) {
    constructor() : this(ComposerUtils.endOfChain as E, ComposerUtils.endOfChain as E)
}
