/*
 * Describes a toolbar's look for one screen. The base class carries defaults for colors, icon,
 * title and flags, and each nested class is a preset that changes some of them, either by passing
 * constructor arguments or by overriding getters. Background color, background drawable and badge
 * count enter as parameters ending in 2 and are read through open getters without the suffix, so a
 * preset can set either one. Presets with fixed titles call ScreenUtils.context.getString while
 * being constructed, so every such instance reads its string when it is created.
 */
package app.toolbar

import android.graphics.drawable.Drawable
import android.view.View
import app.resources.ScreenUtils.context
import com.vellenor.R

abstract class ToolbarItem(
    open val showShadow: Boolean = false,
    open val dividerColorRes: Int = R.color.line_primary,
    open val boldTitle: Boolean = true,
    open val showEdit: Boolean = false,
    open val backgroundRes2: Int = R.drawable.transparent,
    open val badgeCount2: Int = 0,
    open val clickable: Boolean = true,
    open val iconRes: Int = R.drawable.ic_back_black,
    open val backgroundColorRes2: Int = R.color.white,
    open val title: CharSequence? = "",
    open val titleColorRes: Int = R.color.fg_primary,
    open val subtitle: String? = ""
) {

    open val selectable get() = false
    /**
     * These three getters return the matching constructor value ending in 2 unless a subclass
     * overrides them. An override wins even when the subclass also passed the argument.
     */
    open val backgroundColorRes get() = backgroundColorRes2
    open val backgroundRes get() = backgroundRes2
    open val badgeCount get() = badgeCount2

    /**
     * Read by the toolbar layout (ToolbarLayoutBinding): the toolbar's visibility and logo, the
     * title shown when [title] is empty, the part of the title that is highlighted, whether the
     * title keeps its own width, and whether the title's down arrow and the navigation icon show.
     */
    open val visibility get() = View.VISIBLE
    open val logo: Drawable? get() = null
    open val defaultTitle: CharSequence get() = ""
    open val highlight get() = ""
    open val wrapTitle get() = false
    open val showDownArrow get() = false
    open val showNavigation get() = true

    /**
     * Tall toolbar style: the toolbar layout gives it a fixed 90dp height.
     */
    abstract class Large : ToolbarItem()

    class SettingAlarmItem : ToolbarItem(
        title = context.getString(R.string.setting_alarm),
        backgroundColorRes2 = R.drawable.bg_toolbar_line_very_light_pink
    )

    class TextItem(private val text: String) : ToolbarItem(
        backgroundColorRes2 = R.drawable.bg_toolbar_line_very_light_pink,
        iconRes = R.drawable.ic_close,
    ) {

        /**
         * Replaces the inherited empty-string title, so title always returns the text given to the
         * constructor.
         */
        override val title get() = text
    }

    class PlainSpacerItem : ToolbarItem()

    class DividerItem : ToolbarItem(
        backgroundColorRes2 = R.drawable.bg_toolbar_line_very_light_pink
    )

    class PasswordTitleItem : ToolbarItem(
        title = context.getString(R.string.password_change),
        backgroundColorRes2 = R.drawable.bg_toolbar_line_very_light_pink,
    )

    class CharacterSelectItem : ToolbarItem(
        title = context.getString(R.string.character_select),
        backgroundColorRes2 = R.drawable.bg_toolbar_line_very_light_pink,
        iconRes = R.drawable.ic_close
    )

    class TagSearchResultItem : ToolbarItem(
        title = context.getString(R.string.tag_search_result_toolbar_title),
        backgroundColorRes2 = R.drawable.bg_toolbar_line_very_light_pink,
    )

    class SignOutItem : ToolbarItem(
        title = context.getString(R.string.sign_out_toolbar_title),
        backgroundColorRes2 = R.drawable.bg_toolbar_line_very_light_pink,
    )

    class SimpleItem : ToolbarItem()

    class TitleOnlyItem(title: String) : ToolbarItem(
        backgroundColorRes2 = R.drawable.bg_toolbar_line_very_light_pink,
        title = title
    )

    class TransparentBackItem : ToolbarItem(
        iconRes = R.drawable.transparent
    )

    class CloseTitleItem(title: String) : ToolbarItem(
        iconRes = R.drawable.ic_close,
        backgroundColorRes2 = R.drawable.bg_toolbar_line_very_light_pink,
        title = title
    )

    class EmptyListItem : ToolbarItem()

    class DarkBackItem : ToolbarItem(
        backgroundColorRes2 = R.color.black,
        iconRes = R.drawable.ic_back_white
    )

    /**
     * Sets the same background values both as arguments and as getter overrides, and turns off
     * clicks. It is abstract, so DefaultSpacerItem is the form that actually gets created.
     */
    abstract class SpacerItem : ToolbarItem(
        backgroundRes2 = R.drawable.transparent,
        backgroundColorRes2 = R.color.bg_primary,
        clickable = false
    ) {

        override val backgroundRes get() = R.drawable.transparent
        override val backgroundColorRes get() = R.color.bg_primary
        // Only the getter changes, so badgeCount reads 8 while badgeCount2 stays 0.
        // PaddedEmptyItem reaches the same badgeCount of 8 through the argument instead.
        override val badgeCount get() = 8

        class DefaultSpacerItem : SpacerItem()
    }

    class PaddedEmptyItem : ToolbarItem(
        badgeCount2 = 8
    )

    class EmptyFooterItem : ToolbarItem()

    class EmptyItem : ToolbarItem(
        showShadow = true
    )

    class CloseItem : ToolbarItem(
        iconRes = R.drawable.ic_close
    )

    class EmptySectionItem : ToolbarItem()

    class SeeTotalItem : ToolbarItem(
        title = context.getString(R.string.see_total),
        backgroundColorRes2 = R.color.bg_primary,
        showShadow = true
    )

    /**
     * Dark grey bar with a white back icon and a white, non-bold title, plus a shadow and a grey
     * divider. EpisodeToItem builds one from an episode's name.
     */
    class BackTitleItem(title: String) : ToolbarItem(
        backgroundColorRes2 = R.color.grey_900,
        iconRes = R.drawable.ic_back_white,
        titleColorRes = R.color.white,
        title = title,
        boldTitle = false,
        showShadow = true,
        dividerColorRes = R.color.grey_700
    )

    class DefaultItem : ToolbarItem()
    class EmptyBarItem : ToolbarItem()

    /**
     * Action presets change values only through getter overrides, so their constructor values
     * ending in 2 keep the base defaults.
     */
    abstract class ActionItem : ToolbarItem() {

        class PasswordChangeItem : ActionItem() {

            /**
             * The string is read once when the item is built, and the title getter returns that
             * same value on every read.
             */
            private val label = context.getString(R.string.password_change)

            override val title get() = label
            /**
             * Only the getter is overridden, so backgroundColorRes2 still holds the default white
             * color.
             */
            override val backgroundColorRes get() = R.drawable.bg_toolbar_line_very_light_pink
        }

        class CloseActionItem : ActionItem() {

            override val iconRes get() = R.drawable.ic_close
        }
    }

    class SettingItem : ToolbarItem(
        title = context.getString(R.string.setting),
        backgroundColorRes2 = R.drawable.bg_toolbar_line_very_light_pink
    )

    /**
     * isModify true selects the modify title and false the write title. ToolbarScreenMapper passes
     * true when the route id is above -1.
     */
    class WritePostItem(isModify: Boolean) : ToolbarItem(
        title = context.getString(
            if (isModify) R.string.zenrerex_new_post_modify
            else R.string.zenrerex_new_post_write
        ),
        backgroundColorRes2 = R.drawable.bg_toolbar_line_very_light_pink,
        iconRes = R.drawable.ic_close
    )

    /**
     * The only preset here that turns showEdit on.
     */
    class AllImagesItem : ToolbarItem(
        title = context.getString(R.string.all_images),
        backgroundColorRes2 = R.drawable.bg_toolbar_line_very_light_pink,
        showEdit = true,
        iconRes = R.drawable.ic_close,
    )

    class PlainItem : ToolbarItem()
    class NewsTitleItem : ToolbarItem(
        title = context.getString(R.string.news_title),
        backgroundColorRes2 = R.drawable.bg_toolbar_line_very_light_pink,
        iconRes = R.drawable.ic_close,
    )

    class InterviewItem : ToolbarItem(
        title = context.getString(R.string.interview),
        backgroundColorRes2 = R.color.grey_900,
        iconRes = R.drawable.ic_back_white,
        titleColorRes = R.color.white,
    )

    /**
     * The string resource serves as the format pattern and name as its only argument, formatted
     * with the default locale. Every other value keeps the base defaults, such as the black back
     * icon.
     */
    class CreatorInterviewItem(name: String) : ToolbarItem(
        title = String.format(
            context.getString(R.string.creator_title_interview_title),
            name
        )
    )
}
