/*
 * A SearchAction subtype that carries one keyword string.
 */
package app.zenrerex.search

class ClickTagAction(val keyword: String) : SearchAction()
