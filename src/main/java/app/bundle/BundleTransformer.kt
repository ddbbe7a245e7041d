/*
 * Declares eleven transformation steps, each taking an Android Bundle and returning a Bundle; the
 * interface itself fixes no order between the steps and keeps no state.
 */
package app.bundle

import android.os.Bundle

interface BundleTransformer {
    fun transformBundleStep1(bundle: Bundle): Bundle
    fun transformBundleStep2(bundle: Bundle): Bundle
    fun transformBundleStep3(bundle: Bundle): Bundle
    fun transformBundleStep4(bundle: Bundle): Bundle
    fun transformBundleStep5(bundle: Bundle): Bundle
    fun transformBundleStep6(bundle: Bundle): Bundle
    fun transformBundleStep7(bundle: Bundle): Bundle
    fun transformBundleStep8(bundle: Bundle): Bundle
    fun transformBundleStep9(bundle: Bundle): Bundle
    fun transformBundleStep10(bundle: Bundle): Bundle
    fun transformBundleStep11(bundle: Bundle): Bundle
}
