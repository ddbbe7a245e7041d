package app.databinding

/**
 * The flowing cut comment's binding (item_cut_comment_flow) under the name the lane inserter reads.
 */
typealias CutCommentFlowBinding = EpisodeBinding9
