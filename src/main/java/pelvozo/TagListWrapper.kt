package pelvozo

import android.net.Uri
import io.reactivex.rxjava3.functions.Function

object TagListWrapper : Function<Any, Any> {
    override fun apply(t: Any): Any? {
        // Null Uris are allowed in the list and passed through unfiltered.
        return PostWriteState.SelectedImagesState(t as List<Uri?>)
    }

}
