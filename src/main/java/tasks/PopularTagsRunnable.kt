package tasks

import app.galmerio.ZenreRexPostTagClickHandler
import app.widget.ChipView
import app.zenrerex.search.SearchResultModel
import com.google.android.flexbox.FlexboxLayout
import com.vellenor.ui.galmerio.GalmeRioFragment

/**
 * Posted by GalmeRioFragment after it cleared [layout]: adds one "#name" chip per popular tag, and
 * a chip's click searches its tag. The search screen posts it with [kind] 1, which is not read.
 */
class PopularTagsRunnable(
    private val kind: Int,
    private val result: SearchResultModel.PopularPostTag,
    private val layout: FlexboxLayout,
    private val fragment: GalmeRioFragment
) : Runnable {
    override fun run() {
        result.postTags.forEach { postTag ->
            val chip = ChipView(layout.context).apply {
                setName("#${postTag.name}")
                setOnClickListener { ZenreRexPostTagClickHandler(fragment, postTag).invoke() }
            }
            layout.addView(chip)
        }
    }
}
