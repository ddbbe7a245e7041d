/*
 * Invoking it returns a new, empty LinkedList of Any on each call.
 */
package app.logging

import java.util.LinkedList

object LinkedListFactory : () -> LinkedList<Any> by { LinkedList<Any>() }
