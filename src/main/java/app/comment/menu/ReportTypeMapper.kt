/*
 * Turns a report-user click into AuthorType.USER without reading the clicked item.
 */
package app.comment.menu

import app.nav.AuthorType
import io.reactivex.rxjava3.functions.Function

class ReportTypeMapper : Function<MenuItem2.ReportUserItem, AuthorType> {
    override fun apply(p0: MenuItem2.ReportUserItem): AuthorType {
        return AuthorType.USER
    }
}
