package unnamed

import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener

// Reads the AppSet id when its task succeeds; KIND_4 is the instance InitializerAds registers.
class ValidatorSelector(private val kind: Int) : OnSuccessListener<Any?> {

    /**
     * The cast throws ClassCastException for any result that is not AppSetIdInfo.
     */
    override fun onSuccess(result: Any?) {
        (result as AppSetIdInfo).scope
        result.id
    }

    companion object {
        @JvmField
        val KIND_4 = ValidatorSelector(4)
    }
}
