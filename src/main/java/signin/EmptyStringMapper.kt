/*
 * Replaces any edit-text value with an empty string after checking its type with a cast.
 */
package signin

import com.vellenor.widget.VellenorEditText
import io.reactivex.rxjava3.functions.Function as i_2

object EmptyStringMapper : i_2<Any, Any> {
    override fun apply(it: Any): Any {
        it as VellenorEditText.Value
        return ""
    }
}
