package app.analytics4

/**
 * The component's settingsStore is handed to classes that take a DataStore, so this is the same
 * store under the name the view models use.
 */
typealias SettingsStore = DataStore
