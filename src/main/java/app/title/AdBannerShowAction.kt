package app.title

import android.view.View
import app.databinding.LinearLayoutBinding

// 광고 배너가 로드되면 배너 영역을 보이게 한다
internal class AdBannerShowAction(private val binding: LinearLayoutBinding) : () -> Unit {
    override fun invoke() {
        // This only makes the row visible. Nothing in this class hides it again.
        binding.container.visibility = View.VISIBLE
    }
}
