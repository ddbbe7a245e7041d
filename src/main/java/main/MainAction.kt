package main

/**
 * The home tabs a deep link's navName can name; a navName that contains [typeName] opens that tab.
 */
enum class MainAction(val typeName: String) {
    MAIN("main"),
    TITLE_LIST("title"),
    ZENREREX("tagtalk"),
    SEARCH("search"),
    MY_PAGE("mypage")
}
