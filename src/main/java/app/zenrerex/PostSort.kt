package app.zenrerex

/**
 * The post-tag feed names the list type PostSort; it is the same RECENT/RECOMMEND type.
 */
typealias PostSort = ZenreRexType
