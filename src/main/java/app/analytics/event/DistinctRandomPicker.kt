package app.analytics.event

/** Picks a random entry, picking again while it equals the current top bar image. */
class DistinctRandomPicker(val owner: HomeViewModel2) : io.reactivex.rxjava3.functions.Function<List<String>, String> {
  override fun apply(t: List<String>): String {
    val currentTopBarImageUrl = owner.toolbarState.value?.topBarImageUrl
    var random = t.randomOrNull()
    // An empty list gives null. With no entry that differs from the current image, or no current image, the first draw stands.
    if (currentTopBarImageUrl != null && t.any { it != currentTopBarImageUrl }) {
      while (currentTopBarImageUrl == random) {
        random = t.randomOrNull()
      }
    }
    return random ?: owner.resourcesProvider.getResourceUri(com.vellenor.R.drawable.img_home_slogan_default)
  }
}
