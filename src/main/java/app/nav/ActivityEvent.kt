/*
 * Activity lifecycle callbacks modelled as events; callbacks with no payload are singletons, and
 * OnCreate and OnActivityResult carry their nullable arguments.
 */
package app.nav

import android.content.Intent
import android.os.Bundle

sealed class ActivityEvent {
    object OnInit : ActivityEvent()
    data class OnCreate(val savedInstanceState: Bundle?) : ActivityEvent()
    object OnResume : ActivityEvent()
    object OnPause : ActivityEvent()
    object OnStart : ActivityEvent()
    object OnStop : ActivityEvent()
    object OnDestroyView : ActivityEvent()
    object OnDestroy : ActivityEvent()
    data class OnActivityResult(val requestCode: Int, val resultCode: Int, val data: Intent?) : ActivityEvent()
}
