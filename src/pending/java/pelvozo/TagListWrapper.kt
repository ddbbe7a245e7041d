/*
 * Wraps a list of nullable image Uris in a SelectedImagesState.
 */
package pelvozo

import android.net.Uri
import iu.i_2

object TagListWrapper : i_2<Any, Any> {
    override fun apply(t: Any): Any? {
        return PostWriteState.SelectedImagesState(t as List<Uri?>)
    }

}
