/*
 * Navigation arguments for the title screen; titleId defaults to -1 when none is supplied.
 */
package app.title

data class TitleFragmentArgs(
    val titleId: Long = -1L
)
