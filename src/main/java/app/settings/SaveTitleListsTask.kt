/*
 * Deferred write that stores title lists under the type's name() key through the title list DAO,
 * saving null as empty.
 */
package app.settings

import com.vellenor.data.local.entity.TitleList

class SaveTitleListsTask(
    private val source: TitleLocalSourceImpl,
    private val type: TitleList.Type,
    private val list: List<TitleList>?
) : () -> Unit
{
    override fun invoke() {
        source.roomDatabase.titleListDao().saveTitleList(type.name(), list.orEmpty())
    }
}
