package app.coin.ui

import app.coin2.ListItem

// 인덱스로 아이템을 찾아 주어진 함수에 넘기는 클래스
class IndexedItemContent(
    private val items: List<ListItem.ProductItem>,
    private val itemContent: (ListItem.ProductItem) -> Any?
) : (Int) -> Any? {
    /**
     * An index outside the list throws IndexOutOfBoundsException instead of returning null.
     */
    override fun invoke(index: Int): Any? {
        return itemContent(items[index])
    }
}
