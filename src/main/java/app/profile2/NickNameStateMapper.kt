/*
 * Wraps an edit-field value in the nickname view state, with no other change.
 */
package app.profile2

import com.vellenor.widget.VellenorEditText
import io.reactivex.rxjava3.functions.Function

object NickNameStateMapper : Function<VellenorEditText.Value, ProfileViewState.NickNameState> {
    override fun apply(it: VellenorEditText.Value) = ProfileViewState.NickNameState(it)
}
