/*
 * Holds the home screen's five string navigation arguments and rebuilds them from a Bundle, using
 * defaults for missing keys.
 */
package home

import android.os.Bundle

data class HomeFragmentArgs(
  val navName: String = "none",
  val navSubName: String = "none",
  val keyword: String = "",
  val tag: String = "",
  val user: String = ""
) {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HomeFragmentArgs {
      // Points the bundle at this class's loader before any value is read.
      bundle.classLoader = HomeFragmentArgs::class.java.classLoader
      return HomeFragmentArgs(
        if (bundle.containsKey("navName")) (bundle.getString("navName") ?: throw IllegalArgumentException("Argument \"navName\" is marked as non-null but was passed a null value.")) else "none",
        if (bundle.containsKey("navSubName")) (bundle.getString("navSubName") ?: throw IllegalArgumentException("Argument \"navSubName\" is marked as non-null but was passed a null value.")) else "none",
        if (bundle.containsKey("keyword")) (bundle.getString("keyword") ?: throw IllegalArgumentException("Argument \"keyword\" is marked as non-null but was passed a null value.")) else "",
        if (bundle.containsKey("tag")) (bundle.getString("tag") ?: throw IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.")) else "",
        if (bundle.containsKey("user")) (bundle.getString("user") ?: throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")) else ""
      )
    }
  }
}
