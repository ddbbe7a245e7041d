package listitem

/**
 * Marks a list row that stands in for content still loading (the interview list's first rows).
 */
interface PlaceHolderItem
