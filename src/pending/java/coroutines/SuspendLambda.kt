/*
 * Suspend lambda base that takes its arity from the constructor and inherits the completion's
 * context; toString renders a lambda through Reflection when there is no completion.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class SuspendLambda(
    final override val arity: Int,
    completion: Continuation<Any?>?
) :
    ContextualContinuation(completion),
    FunctionBase<Any?> {

    final override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
