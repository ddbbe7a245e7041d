/*
 * Every ReportContentItem click is reported with author type POST, whatever its dialog.
 */
package app.comment.menu

import app.nav.AuthorType

object PostTypeMapper : (MenuItem2.ReportContentItem) -> AuthorType {
    override fun invoke(item: MenuItem2.ReportContentItem) = AuthorType.POST
}
