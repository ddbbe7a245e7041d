/*
 * Restricted-suspension lambda base with a fixed arity of 2; toString renders it as a lambda
 * through Reflection when it has no completion, otherwise uses the continuation's own text.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class RestrictedLambda(
    completion: Continuation<Any?>?
) :
    RestrictedContinuation(completion),
    FunctionBase<Any?> {
    final override val arity: Int = 2

    final override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
