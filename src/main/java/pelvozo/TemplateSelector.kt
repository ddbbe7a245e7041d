/*
 * Returns the first list item whose id equals the clicked id, keeping that item's own selected
 * flag; with no match, including an empty list, it falls back to None() with id -1.
 */
package pelvozo

import io.reactivex.rxjava3.functions.Function

internal object TemplateSelector : Function<Pair<ComposeEvent.TemplateClicked, List<TemplateItem>>, TemplateItem> {
    override fun apply(
        templateWithList: Pair<ComposeEvent.TemplateClicked, List<TemplateItem>>
    ): TemplateItem = templateWithList.first.let { event -> templateWithList.second.firstOrNull { it.id == event.id } } ?: TemplateItem.None()
}
