package app.core

/**
 * A list holding only [element].
 */
fun <T> singletonListOf(element: T): List<T> = listOf(element)
