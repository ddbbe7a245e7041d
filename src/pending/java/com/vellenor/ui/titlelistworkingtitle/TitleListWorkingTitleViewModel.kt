/*
 * Republishes only navigation and items from the working-title list dependencies, and shares that
 * object with the base class.
 */
package com.vellenor.ui.titlelistworkingtitle

import base.BaseViewModel

import titlelist.TitleListDependencies

import titlelistworking.WorkingTitleListDependencies

class TitleListWorkingTitleViewModel(
    dependencies: WorkingTitleListDependencies,
) : BaseViewModel(dependencies) {

    /**
     * Holds the same reference, typed as the broader TitleListDependencies.
     */
    val repository: TitleListDependencies = dependencies

    val navigation = dependencies.navigation
    val items = dependencies.items
}
