/*
 * Computes the item list after a click by flipping selected flags on the existing item objects.
 * The returned list is new but holds the same objects as the current Terms.
 */
package signup.terms

import io.reactivex.rxjava3.functions.Function
import kotlin.Pair

class TermsToggleMapper(private val viewModel: SignUpTermsViewModel) :
    Function<Pair<SignUpAction.SignUpTermItemClicked, SignUpTermsBase.Terms>, List<SignUpTermItem>> {
    override fun apply(data: Pair<SignUpAction.SignUpTermItemClicked, SignUpTermsBase.Terms>): List<SignUpTermItem> {
        val clickedItem = data.first.signUpTermItem
        val terms = data.second
        val list: MutableList<SignUpTermItem> = terms.items.toMutableList()
        // Select-all sets every row, itself included, to the inverse of its own flag, so all rows
        // become selected or all become cleared.
        if (clickedItem is SignUpTermItem.SelectAllTerm) {
            val selected = !clickedItem.selected
            list.forEach { item -> item.selected = selected }
        } else {
            // Rows are matched by class, so each click flips that term's row.
            list.filter { it.javaClass == clickedItem.javaClass }
                .forEach { item -> item.selected = !item.selected }
            // Marketing consent cannot stay on without the optional privacy term
            if ((clickedItem is SignUpTermItem.RequiredTermItem.PrivacyOptionalTerm && !clickedItem.selected)
                ||
                (!viewModel.canProceed(data.first, terms))
            ) {
                list.firstOrNull { it is SignUpTermItem.RequiredTermItem.MarketingTerm }?.selected =
                    false
            }
            // The "select all" item mirrors whether every other term is selected
            val selectedTerms =
                list.filter { it !is SignUpTermItem.SelectAllTerm }.all { it.selected }
            // list.first() must be SelectAllTerm. With all five terms selected it becomes true,
            // and after one is deselected it becomes false.
            list.first().selected = selectedTerms
        }
        return list
    }
}
