/*
 * True only for a Focused field; Normal or Error values count as invalid.
 */
package app.signup

import com.vellenor.widget.VellenorEditText
import io.reactivex.rxjava3.functions.Function

object ValidCodeFilter : Function<VellenorEditText.Value, Boolean> {
    override fun apply(t: VellenorEditText.Value) = t.state is VellenorEditText.State.Focused
}
