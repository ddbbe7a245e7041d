package popup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The video autoplay bottom sheet that the settings screen adds as a child fragment under [TAG]
 * (SettingEffect.ShowVideoAutoplayBottomSheet). The first commit holds no body for it: only what the
 * settings screen calls is here.
 */
class ChildFragment : BottomSheetDialogFragment() {
    companion object {
        val TAG: String = ChildFragment::class.java.simpleName
    }
}
