package app.signin2

object ResultExtractor : iu.i_2<Any, Any> {
    override fun apply(event: Any): Any {
        // Drops the SNS result and keeps only the server response.
        return (event as Pair<*, *>).first
    }
}
