/*
 * Resource lookup contract; getResourceString defaults to getString, so implementers supply only
 * four methods.
 */
package app.resources

interface ResourceProvider {
    fun getString(resource: Int): String
    fun getResourceString(resource: Int): String = getString(resource)
    fun getStringArray2(resource: Int): Array<String>
    fun getResourceUri(resource: Int): String
    fun getDrawableUri(): String
}
