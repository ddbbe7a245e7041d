/*
 * Defines the fixed set of menu entries as singleton objects. Each carries a list-item name, an
 * icon resource, a title string resource and a Gravity value for laying out its row.
 * ActionItemsMapper picks among them to build menus, and ActionItemClicked carries one back when
 * it is tapped.
 */
package app.comment.menu

import android.view.Gravity
import app.list.ListItem
import com.vellenor.R

/**
 * The name goes to ListItem, and the other three values are read by whatever renders the row. The
 * Gravity values are bit flags combined with or.
 */
sealed class MenuItem2(name: String, val iconRes: Int, val titleRes: Int, val gravity: Int) :
    ListItem(name) {
    object ShareItem : MenuItem2(
        "Share",
        R.drawable.ic_more_share,
        R.string.more_share,
        Gravity.START or Gravity.CENTER_VERTICAL
    )

    object ModifyItem : MenuItem2(
        "Modify",
        R.drawable.ic_more_modify,
        R.string.more_modify,
        Gravity.START or Gravity.CENTER_VERTICAL
    )

    object DeleteItem : MenuItem2(
        "Delete",
        R.drawable.ic_more_delete,
        R.string.more_delete,
        Gravity.START or Gravity.CENTER_VERTICAL
    )

    object ReportContentItem : MenuItem2(
        "ReportContent",
        R.drawable.ic_more_report,
        R.string.report_content,
        Gravity.START or Gravity.CENTER_VERTICAL
    )

    object BlockContentItem : MenuItem2(
        "BlockContent",
        R.drawable.ic_more_block,
        R.string.block_content,
        Gravity.START or Gravity.CENTER_VERTICAL
    )

    object ReportUserItem : MenuItem2(
        "ReportUser",
        R.drawable.ic_user_report,
        R.string.report_user,
        Gravity.START or Gravity.CENTER_VERTICAL
    )

    object BlockUserItem : MenuItem2(
        "BlockUser",
        R.drawable.ic_userblock,
        R.string.block_user,
        Gravity.START or Gravity.CENTER_VERTICAL
    )

    /**
     * The only entry centred on both axes instead of start-aligned.
     */
    object SaveImageItem :
        MenuItem2("SaveImage", R.drawable.ic_save, R.string.image_save, Gravity.CENTER)

    /**
     * Pairs the cut-comment icon with the generic save title.
     */
    object SaveItem : MenuItem2(
        "Save",
        R.drawable.ic_more_cut_comment,
        R.string.save,
        Gravity.START or Gravity.CENTER_VERTICAL
    )

    object WriteRalviVelItem : MenuItem2(
        "WriteRalviVel",
        R.drawable.ic_fanletter,
        R.string.creator_menu_fan_letter,
        Gravity.START or Gravity.CENTER_VERTICAL
    )

    /**
     * Its list name ends in Result while the object name does not, so code that matches on names
     * must use the string.
     */
    object NavigateToPelveViaItem : MenuItem2(
        "NavigateToPelveViaResult",
        R.drawable.ic_search,
        R.string.creator_menu_navigate_title,
        Gravity.START or Gravity.CENTER_VERTICAL
    )

    object NavigateToZenreRexItem : MenuItem2(
        "NavigateToZenreRexUserList",
        R.drawable.ic_zenrerex,
        R.string.creator_menu_navigate_zenrerex_list,
        Gravity.START or Gravity.CENTER_VERTICAL
    )
}
