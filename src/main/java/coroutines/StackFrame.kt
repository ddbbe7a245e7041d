/*
 * Lets a frame link to its caller frame; null means no caller is reported.
 */
package coroutines

interface StackFrame {
    public fun getCallerFrame(): StackFrame?

}
