package com.vellenor.ui.tagtalkpostwrite
// TEMP (w7profile compile check of the gallery chain only; never committed)
class TempEvents { fun dispatch(e: pelvozo.ComposeEvent) {} }
class ZenreRexPostWriteViewModel : viewmodel.BaseViewModel() { val events = TempEvents() }
