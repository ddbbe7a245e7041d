/*
 * Defines the rows of the terms list: a select-all row and the separate terms. Each row has a
 * mutable selected flag that the toggle logic flips in place. Terms with checked set are
 * mandatory, because EnableNextMapper keeps next disabled until all of them are selected.
 */
package signup.terms

import androidx.annotation.StringRes
import app.list.ListItem
import com.vellenor.R

sealed class SignUpTermItem(text: String) : ListItem(text) {
    /**
     * Mutable state that is shared: copies of the item list hold the same objects, so a flip here
     * shows in every list that references the item.
     */
    var selected: Boolean = false

    /**
     * The ListItem text is the resource id turned into a string, not the resolved text.
     */
    class SelectAllTerm : SignUpTermItem(R.string.sign_up_term_all_agree.toString())

    sealed class RequiredTermItem(
        @StringRes val titleRes: Int,
        @StringRes val descriptionRes: Int = titleRes,
        val url: String? = null,
        val checked: Boolean = false,
    ) : SignUpTermItem(titleRes.toString()) {

        class ServiceTerm : RequiredTermItem(
            titleRes = R.string.sign_up_term_service_agree,
            descriptionRes = R.string.sign_up_term_service,
            url = "https://webview.comics.example/terms",
            checked = true
        )

        class PrivacyNecessaryTerm : RequiredTermItem(
            titleRes = R.string.sign_up_term_privacy_necessary,
            url = "https://webview.comics.example/privacy-agreement",
            checked = true
        )

        class AgeTerm : RequiredTermItem(
            titleRes = R.string.sign_up_term_age,
            checked = true
        )

        class PrivacyOptionalTerm : RequiredTermItem(
            titleRes = R.string.sign_up_term_privacy_optional,
            url = "https://webview.comics.example/privacy-agreement-optional"
        )

        class MarketingTerm : RequiredTermItem(
            titleRes = R.string.sign_up_term_marketing
        )
    }
}
