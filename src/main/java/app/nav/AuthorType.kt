/*
 * Declares exactly two constants, USER and POST.
 */
package app.nav

enum class AuthorType { USER, POST }
