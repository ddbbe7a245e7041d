/*
 * Passes an edit-text value only when its text is empty or whitespace; for example, "" passes.
 */
package signin

import com.vellenor.widget.VellenorEditText
import io.reactivex.rxjava3.functions.Predicate as j_2

object NonBlankPasswordPredicate : j_2<Any> {
    override fun test(it: Any): Boolean {
        val value = it as VellenorEditText.Value
        return value.text.isBlank()
    }
}
