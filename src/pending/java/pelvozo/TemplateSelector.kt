package pelvozo

import iu.i_2

/**
 * Finds the clicked template by id; if none matches, falls back to a default None (id -1,
 * unselected).
 */
internal object TemplateSelector : i_2<Pair<ComposeEvent.TemplateClicked, List<TemplateItem>>, TemplateItem> {
    override fun apply(
        templateWithList: Pair<ComposeEvent.TemplateClicked, List<TemplateItem>>
    ): TemplateItem = templateWithList.first.let { event -> templateWithList.second.firstOrNull { it.id == event.id } } ?: TemplateItem.None()
}
