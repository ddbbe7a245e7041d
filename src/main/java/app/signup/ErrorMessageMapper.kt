package app.signup

import com.vellenor.widget.VellenorEditText
import io.reactivex.rxjava3.functions.Function

// Keeps the typed text and puts the field into the error state with the given message.
object ErrorMessageMapper : Function<Pair<String, VellenorEditText.Value>, VellenorEditText.Value> {
    /**
     * The pair's first item is the message. The second value keeps only its text; its earlier
     * state is dropped.
     */
    override fun apply(t: Pair<String, VellenorEditText.Value>) = VellenorEditText.Value(
        VellenorEditText.State.Error(t.first),
        t.second.text
    )
}
