/*
 * Adapter that shows every post image item with the post-detail image layout.
 */
package app.cysabex

import app.list.BaseBindingListAdapter
import com.vellenor.R

class ZenreRexPostImageDelegate : BaseBindingListAdapter<ZenreRexPostImageItem>() {

    override fun viewTypeOf(item: ZenreRexPostImageItem) = R.layout.item_zenrerex_post_detail_image
}
