package webconfig

/**
 * Configuration handed to the web screen's use case; built with no arguments for each web view
 * model.
 */
class AppConfig
