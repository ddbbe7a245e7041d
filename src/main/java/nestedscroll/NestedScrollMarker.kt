package nestedscroll

/**
 * Marks a view that scrolls on its own, so NestedRecyclerView leaves its drags to it.
 */
interface NestedScrollMarker
