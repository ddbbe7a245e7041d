package databinding

/**
 * The flowing cut comment's binding under the name the episode fragment reads it by.
 */
typealias CutCommentItemBinding = app.databinding.EpisodeBinding9
