/*
 * Shows one page of four sub-theme titles in a two-column grid, with a header that reads the
 * current page over the page count. bind computes the page count first, because
 * buildMoreRefreshText reads titleCount, and then submits the page chosen by the item's
 * displayCount. The header and the action view get click listeners built from this holder and the
 * item. The grid's span lookup reads the adapter's current list, so each submitted title takes one
 * of the two columns.
 */
package app.home3

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.event.HomeItem
import app.analytics.event.SubThemeItem
import app.resources.ScreenUtils as AppContext
import app.databinding.RecyclerLayoutBinding
import app.list.BindingViewHolder
import app.list.ListItem
import app.text.IconImageSpan
import com.vellenor.R
import com.vellenor.data.local.entity.Home
import com.vellenor.ui.main.MainViewModel

class SubThemeHolder(
  val binding: RecyclerLayoutBinding,
  val viewModel: MainViewModel
) : BindingViewHolder<ListItem>(binding) {

  /**
   * The sub-theme from the most recent SubThemeTitleItem bind.
   */
  var lastSubTheme: Home.HomePayload.SubTheme? = null
  /**
   * Number of full pages of four titles; integer division drops the remainder, so 10 titles give
   * 2.
   */
  var titleCount = 0

  val adapter = SubThemeTitleLayout()

  init {
    with(binding.root.context) {
      val layoutManager = GridLayoutManager(this, 2).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
          override fun getSpanSize(position: Int): Int {
            // Every entry is a Title and takes one column, giving two titles per row.
            return when (adapter.currentList[position] as SubThemeItem) {
              is SubThemeItem.Title -> 1
            }
          }
        }
      }

      binding.recyclerView.run {
        this.layoutManager = layoutManager
        adapter = this@SubThemeHolder.adapter
        itemAnimator = null
      }
    }

    adapter.setViewModel(viewModel)
  }

  override fun bind(item: ListItem) {
    super.bind(item = item as HomeItem)

    when (item) {
      is HomeItem.SubThemeTitleItem -> {
        val subTheme = item.subTheme

        titleCount = subTheme.payload.titles.size / 4

        binding.titleView.run {
          // The header shows only with at least two full pages and themeType 0.
          val shouldShowTitle = titleCount > 1 && subTheme.themeType == 0
          visibility = if (shouldShowTitle) View.VISIBLE else View.GONE

          text = buildMoreRefreshText(item = item)
          setOnClickListener(ThemeCycleClickListener(this@SubThemeHolder, item))
        }

        buildTitleItems(item = item).also(adapter::submitList)

        lastSubTheme = subTheme

        binding.actionView.run {
          setOnClickListener(ThemeClickListener(this@SubThemeHolder, item))
        }
      }
      else -> Unit
    }
  }

  /**
   * Appends a refresh icon on the first of two spaces, the see-more text, the current page in bold
   * and the page count in a lighter color; displayCount 2 with titleCount 3 reads " 2/3" after the
   * text.
   */
  fun buildMoreRefreshText(item: HomeItem.SubThemeTitleItem) = SpannableStringBuilder().apply {
    // Refresh icon
    SpannableString("  ").apply {
      ContextCompat.getDrawable(AppContext.context, R.drawable.ic_more_refresh)!!.also {
        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
        setSpan(IconImageSpan(it, 0, 6, 0), 0, 1, SPAN_EXCLUSIVE_EXCLUSIVE)
        append(this@apply)
      }
    }

    SpannableString(AppContext.context.getString(R.string.see_more_title)).apply {
      setSpan(ForegroundColorSpan(ContextCompat.getColor(AppContext.context, R.color.fg_primary)), 0, length, SPAN_EXCLUSIVE_EXCLUSIVE)
      append(this@apply)
    }

    SpannableString(" ${item.displayCount}").apply {
      setSpan(ForegroundColorSpan(ContextCompat.getColor(AppContext.context, R.color.fg_primary)), 0, length, SPAN_EXCLUSIVE_EXCLUSIVE)
      setSpan(StyleSpan(Typeface.BOLD), 0, length, SPAN_EXCLUSIVE_EXCLUSIVE)
      append(this@apply)
    }

    SpannableString("/${titleCount}").apply {
      setSpan(ForegroundColorSpan(ContextCompat.getColor(AppContext.context, R.color.fg_quaternary)), 0, length, SPAN_EXCLUSIVE_EXCLUSIVE)
      append(this@apply)
    }
  }

  companion object {
    @Suppress("LocalVariableName")
    @JvmStatic
    fun buildTitleItems(item: HomeItem.SubThemeTitleItem): ArrayList<SubThemeItem> {
      val PER_PAGE = 4
      // Page n covers indexes 4(n-1) to 4n-1, so displayCount 2 selects titles 4 through 7.
      val start = (item.displayCount - 1) * PER_PAGE
      val end = start + PER_PAGE * 1
      val subTheme = item.subTheme

      // When subList throws, as with 10 titles and displayCount 3 (indexes 8 to 11) or
      // displayCount 0 (negative start), the first four titles are used.
      val titles = subTheme.payload.titles

      // The requested page may lie outside the titles.
      return runCatching { titles.subList(start, end) }
          // If the subList fails, take the first 4 items.
          .getOrElse { titles.take(PER_PAGE) }
          .map {
            // Each title carries its theme's id, order, types and tracking log.
            SubThemeItem.Title(
                themeId = subTheme.id,
                themeListOrder = subTheme.listOrder,
                title = it,
                titleListOrder = it.listOrder,
                subThemeType = subTheme.subThemeType,
                themeType = subTheme.themeType,
                modelTrackingLog = subTheme.modelTrackingLog
            )
          }
          .let(::ArrayList)
    }
  }
}
