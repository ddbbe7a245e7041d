/*
 * Kinds of content a report can target, carried by NavigationEvent.Report.
 */
package app.nav

enum class ContentType { POST, POST_COMMENT, EPISODE_COMMENT, CUT_COMMENT }
