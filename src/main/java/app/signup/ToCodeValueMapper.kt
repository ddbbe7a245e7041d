/*
 * Wraps an edit-field value in the code state the screen observes.
 */
package app.signup

import com.vellenor.widget.VellenorEditText
import io.reactivex.rxjava3.functions.Function

object ToCodeValueMapper : Function<VellenorEditText.Value, CodeState.Code> {
    override fun apply(t: VellenorEditText.Value) = CodeState.Code(t)
}
