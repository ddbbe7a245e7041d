/*
 * A SearchAction subtype that carries one keyword string.
 */
package app.zenrerex.search

class SubmitKeywordAction(val keyword: String) : SearchAction()
