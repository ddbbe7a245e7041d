package messaging

import app.di.AppComponent
import app.di.FirebaseMessagingServiceInjector
import app.service.ServiceInjector
import com.google.firebase.messaging.FirebaseMessagingService
import com.vellenor.service.VellenorFirebaseMessagingService
import hiltcore.GeneratedComponent

/**
 * Base of the push service: builds the service's component from the application's AppComponent
 * and injects the service once, before FirebaseMessagingService.onCreate runs.
 */
abstract class FirebaseMessagingServiceBase : FirebaseMessagingService(), GeneratedComponent {
    private var component: ServiceInjector? = null
    private var injected = false

    override fun generatedComponent(): Any {
        return component ?: FirebaseMessagingServiceInjector(
            (application as GeneratedComponent).generatedComponent() as AppComponent
        ).also { component = it }
    }

    override fun onCreate() {
        if (!injected) {
            injected = true
            (generatedComponent() as ServiceInjector)
                .injectFirebaseMessagingService(this as VellenorFirebaseMessagingService)
        }
        super.onCreate()
    }
}
