/*
 * Pairs a field state with the nickname text into one edit-field value, state first.
 */
package app.profile2

import com.vellenor.widget.VellenorEditText
import io.reactivex.rxjava3.functions.BiFunction

object NickNameStateCombiner : BiFunction<VellenorEditText.State, String, VellenorEditText.Value> {
    override fun apply(state: VellenorEditText.State, nickName: String) = VellenorEditText.Value(state, nickName)
}
