/*
 * Lists the user actions on the tag search screen; position fields are indexes into the tag list,
 * and a title click carries the clicked result.
 */
package app.search

import com.vellenor.data.remote.model.response.SearchResponse

sealed class SearchAction {
    class TagSelect(val position: Int) : SearchAction()
    class TagPositionChange(val position: Int) : SearchAction()
    class PagePositionChange(val position: Int) : SearchAction()
    class TitleClick(val search: SearchResponse) : SearchAction()
}
