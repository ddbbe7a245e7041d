/*
 * Bundles a report's email, subject and text with the reported content's id, username and type;
 * privacyAgreed and loggedIn default to true.
 */
package com.vellenor.data.remote.model.request

import app.nav.AuthorType
import app.nav.ContentType

data class ReportRequest(
    val email: String,
    val subject: String,
    val content: String,
    val contentId: Long,
    val contentUsername: String,
    val contentType: ContentType,
    val reportType: AuthorType,
    val privacyAgreed: Boolean = true,
    val loggedIn: Boolean = true
)
