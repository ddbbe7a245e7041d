/*
 * Builds a RemoteCallTransformer for each call from its annotations, URL and optional tag,
 * together with the ScreenViewModel and NetworkErrorPolicy given to this factory.
 */
package app.remote2

import app.nav.ScreenViewModel
import app.remote.NetworkErrorPolicy as RemoteCallAdapter
import app.remote.RemoteCallTransformer

class RequestAdapterFactory constructor(
    private val retrofit: ScreenViewModel,
    private val callAdapter: RemoteCallAdapter
) : RemoteCallTransformer.Factory {

    override fun <T : Any> create(
        annotations: Array<Annotation>,
        url: String,
        tag: String?
    ): RemoteCallTransformer<T> {
        return RemoteCallTransformer(annotations, url, tag, retrofit, callAdapter)
    }

}
