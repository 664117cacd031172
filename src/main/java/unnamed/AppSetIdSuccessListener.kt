package unnamed

import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener

// Reads the AppSet id when its task succeeds; INSTANCE is the one InitializerAds registers.
class AppSetIdSuccessListener private constructor() : OnSuccessListener<Any?> {

    /**
     * The cast throws ClassCastException for any result that is not AppSetIdInfo.
     */
    override fun onSuccess(result: Any?) {
        (result as AppSetIdInfo).scope
        result.id
    }

    companion object {
        @JvmField
        val INSTANCE = AppSetIdSuccessListener()
    }
}
