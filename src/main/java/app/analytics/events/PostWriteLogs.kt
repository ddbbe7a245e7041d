package app.analytics.events

// The post-write view model's names for the log entities it sends: the submit click goes to Braze
// and AppsFlyer, the register results and submit details to Amplitude, the template submit to the
// app's own log.
typealias SubmitClickLog = BrazeEventEntity
typealias SubmitClickEvent = AppsFlyerEventEntity
typealias PostResultLog = AmplitudeEventEntity
typealias TemplateSubmitLog = LogEntity
