package com.vellenor.ui.titlelisttitle

import kotlinx.coroutines.flow.combine
import app.titlelist.flow.TitleListBase
import app.titlelist.flow.TitleListTitleUseCaseImpl
import viewmodel.BaseViewModel

class TitleListTitleViewModel(titleUseCase: TitleListTitleUseCaseImpl) : BaseViewModel(titleUseCase) {

    /**
     * The same use case, seen only through its TitleListBase type.
     */
    val useCase: TitleListBase = titleUseCase

    /**
     * Recomputes on every emission of any of the four flows, but emits nothing until each of them
     * has emitted at least once.
     */
    val combinedState =
        combine(
            titleUseCase.itemSize,
            titleUseCase.moreState,
            titleUseCase.adult,
            titleUseCase.hot
        ) { itemSize, moreState, adult, hot ->
            useCase.combineTitleItems(itemSize, moreState, adult, hot)
        }

    val title = titleUseCase.itemsState
    val episodes = titleUseCase.episodeState
    val chapters = titleUseCase.chapterState
    val comments = titleUseCase.commentState

}
