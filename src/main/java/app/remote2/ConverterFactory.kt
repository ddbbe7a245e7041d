/*
 * Builds a ProgressTransformer for each call's annotations, passing along the ScreenViewModel and
 * ProgressPolicy given to this factory.
 */
package app.remote2

import app.nav.ScreenViewModel
import app.progress.ProgressPolicy
import app.progress.ProgressTransformer

class ConverterFactory constructor(
    private val retrofit: ScreenViewModel,
    private val converter: ProgressPolicy
) : ProgressTransformer.Factory {

    override fun <T : Any> create(annotations: Array<Annotation>): ProgressTransformer<T> {
        return ProgressTransformer(annotations, retrofit, converter)
    }

}
