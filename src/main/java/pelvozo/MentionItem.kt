/*
 * Holds one mentioned user's username and nickname; equality compares both fields.
 */
package pelvozo

data class MentionItem(val username: String, val nickname: String)
