package app.comment.menu

import app.nav.ReportType

/**
 * Report-content clicks always report as POST, whatever dialog they came from.
 */
object PostTypeMapper : (MenuItem2.ReportContentItem) -> ReportType {
    override fun invoke(item: MenuItem2.ReportContentItem) = ReportType.POST
}
