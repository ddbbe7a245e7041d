package app.search2

import app.usecase.BaseUseCase

/**
 * 검색 화면 {@link SearchState} 데이터 소스
 */
abstract class SearchBaseViewModel : BaseUseCase<SearchAction>()
