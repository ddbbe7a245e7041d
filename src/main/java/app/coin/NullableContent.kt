/*
 * Renders the given content only when the object is non-null, passing it unwrapped.
 */
package app.coin

import androidx.compose.runtime.Composable

@Composable
internal fun <T: Any> NullableContent(
    object_: T?,
    content: @Composable (T) -> Unit
){
    object_?.let { content(it) }
}
