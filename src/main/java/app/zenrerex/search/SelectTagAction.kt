/*
 * A SearchAction subtype that carries one keyword string.
 */
package app.zenrerex.search

class SelectTagAction(val keyword: String) : SearchAction()
