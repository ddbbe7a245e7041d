/*
 * Closed set of actions; Start is the single, stateless case.
 */
package app.zenrerex

sealed class ZenreRexAction {
    object Start : ZenreRexAction()
}
