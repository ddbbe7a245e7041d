package app.title

// 목록이 비어 있지 않은지 확인한다
internal object NonEmptyListChecker : (List<Any>) -> Boolean {
    override fun invoke(o: List<Any>): Boolean {
        // An empty list gives false, so it can serve as a filter that drops empty lists.
        return o.isNotEmpty()
    }
}
