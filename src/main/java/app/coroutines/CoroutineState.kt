/*
 * Three internal enum constants with no further members or behavior.
 */
package app.coroutines

internal enum class CoroutineState { COROUTINE_SUSPENDED, UNDECIDED, RESUMED }
