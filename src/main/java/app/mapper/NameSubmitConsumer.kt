/*
 * Saves each search query it receives to the view model's postTagRepository, purely as a side
 * effect.
 */
package app.mapper

import io.reactivex.rxjava3.functions.Consumer

class NameSubmitConsumer(val viewModel: TitleDetailViewModel) : Consumer<ScreenAction.SearchQueryChanged> {

    override fun accept(screen: ScreenAction.SearchQueryChanged) {
        viewModel.postTagRepository.savePostTagSearch(screen.query)
    }
}
