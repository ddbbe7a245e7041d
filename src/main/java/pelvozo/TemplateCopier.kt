/*
 * Rebuilds the template list with each selection flag reset against one chosen item, producing new
 * copies through map and copy.
 */
package pelvozo

import io.reactivex.rxjava3.functions.Function

internal object TemplateCopier : Function<Pair<TemplateItem, List<TemplateItem>>, List<TemplateItem>> {
    /**
     * An item is selected exactly when its id equals the chosen id: chosen id 5 over [None(-1),
     * Template(5), Template(7)] marks only the middle item, and duplicate ids would all be marked.
     */
    override fun apply(templateWithList: Pair<TemplateItem, List<TemplateItem>>): List<TemplateItem> = templateWithList.let { (selected, list) ->
        list.map { template ->
            when (template) {
                is TemplateItem.None -> template.copy(selected = selected.id == template.id)
                is TemplateItem.Template -> template.copy(selected = selected.id == template.id)
            }
        }
    }
}
