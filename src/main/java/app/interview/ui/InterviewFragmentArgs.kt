/*
 * Carries the interview id for the screen, -1 when none is given.
 */
package app.interview.ui

data class InterviewFragmentArgs(val interviewId: Long = -1)
