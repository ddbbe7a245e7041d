/*
 * Builds share parameters from a title, with its name as the heading and shortDescription as the
 * description.
 */
package app.share

import app.share.ShareProvider.ShareParam
import com.vellenor.data.local.entity.Title

object TitleShareParamMapper : io.reactivex.rxjava3.functions.Function<Title, ShareParam> {
    override fun apply(title: Title): ShareParam {
        return ShareParam(
                path = "title/" + title.id,
                title = title.name,
                description = title.shortDescription,
                imageUrl = title.thumbnailImageUrl
        )
    }
}
