/*
 * Builds share parameters from an interview, with its name as the heading and subName as the
 * description.
 */
package app.share

import app.share.ShareProvider.ShareParam
import com.vellenor.data.local.entity.Interview

object InterviewShareParamMapper : io.reactivex.rxjava3.functions.Function<Interview, ShareParam> {
    override fun apply(interview: Interview): ShareParam {
        return ShareParam(
                path = "interview/" + interview.id,
                title = interview.name,
                description = interview.subName,
                imageUrl = interview.cardThumbnailImageUrl
        )
    }
}
