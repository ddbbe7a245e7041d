/*
 * A sealed set of mention entries; Mention holds a username and a nickname.
 */
package com.vellenor.widget.syntaxhignlightedittext

sealed class MentionItem {

    data class Mention(
        val username: String,
        val nickname: String
    ) : MentionItem()

}
