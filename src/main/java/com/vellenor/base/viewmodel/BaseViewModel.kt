package com.vellenor.base.viewmodel

/**
 * The screens' base view model, under the package the title list adapter names.
 */
typealias BaseViewModel = viewmodel.BaseViewModel
