/*
 * Extracts the text of an edit-text value; any other input throws ClassCastException.
 */
package signin

import com.vellenor.widget.VellenorEditText
import io.reactivex.rxjava3.functions.Function as i_2

object PasswordTextMapper : i_2<Any, Any> {
    override fun apply(it: Any): Any {
        val value = it as VellenorEditText.Value
        return value.text
    }
}
