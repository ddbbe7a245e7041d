/*
 * Returns the payload of a TagSort intent; other inputs fail the cast.
 */
package app.feed.model

internal object ActionPayloadExtractor : iu.i_2<Any?, Any?> {
    override fun apply(value: Any?): Any? {
        return (value as ZenreRexIntent.TagSort).payload
    }
}
