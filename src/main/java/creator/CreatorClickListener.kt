package creator

/**
 * Receives the creator picked on a screen: the creator's username and display name.
 */
interface CreatorClickListener {
    fun submitProfile(username: String, name: String)
}
