package app.pelvozo

import com.vellenor.R

class BlockSuccessMessageMapper(val owner: PostReportViewModel) : io.reactivex.rxjava3.functions.Function<Unit, String> {
    override fun apply(it: Unit): String {
        // The input is ignored; the text is looked up on every call.
        return owner.resourcesProvider.getString(R.string.success_block_user)
    }
}
