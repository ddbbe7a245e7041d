/*
 * Republishes the closed-title list dependencies as view-model properties, and passes the same
 * object to the base class.
 */
package com.vellenor.ui.titlelistclosedtitle

import base.BaseViewModel

import titlelist.TitleListDependencies

import titlelistclosed.ClosedTitleListDependencies

class TitleListClosedTitleViewModel(
    dependencies: ClosedTitleListDependencies,
) : BaseViewModel(dependencies) {

    /**
     * This assignment compiles only because ClosedTitleListDependencies is a
     * TitleListDependencies, and it holds the same reference rather than a copy.
     */
    val repository: TitleListDependencies = dependencies

    val navigation = dependencies.navigation
    val items = dependencies.items
    val emptyState = dependencies.emptyState
    val errorState = dependencies.errorState
    val loadingState = dependencies.loadingState
    val sideEffects = dependencies.sideEffects
    val messages = dependencies.messages
}
