/*
 * Ignores its Unit input and returns the success_block_user string from the owner's resources
 * provider.
 */
package app.pelvozo

import com.vellenor.R

class BlockSuccessMessageMapper(val owner: PostReportViewModel) : iu.i_2<Unit, String> {
    override fun apply(it: Unit): String {
        return owner.resourcesProvider.getString(R.string.success_block_user)
    }
}
