/*
 * Combines four upstream values into the toolbar state: two strings passed through unchanged, a
 * formatted reader letter count and the news check's new flag.
 */
package app.analytics.event

import com.vellenor.R
import com.vellenor.data.local.entity.NewsCheck
import com.vellenor.data.local.entity.RalviVelTotalCount
import app.extensions.TextFormatter
import io.reactivex.rxjava3.functions.Function4 as f_2

class ProfileInfoCombiner(
    private val repository: HomeViewModel2
) : f_2<Any, Any, Any, Any, Any> {
    /**
     * Inputs must be String, String, RalviVelTotalCount and NewsCheck in this order, or the
     * casts throw.
     */
    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any): Any {
        t1 as String
        t2 as String
        t3 as RalviVelTotalCount
        t4 as NewsCheck
        return HomeUiState.ToolbarState(
            t1,
            t2,
            String.format(
                repository.resourcesProvider.getString(R.string.reader_letter_count_format),
                if (t3.count < 100000) {
                    TextFormatter.formatNumber(t3.count)
                } else {
                    TextFormatter.formatCompactWithUnit(100000, t3.count)
                }
            ),
            t4.isNew
        )
    }

}
