package unnamed

import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/**
 * Maps the AppSet task to its id, or null when the task failed. Reached as INSTANCE.
 */
class AppSetIdContinuation private constructor() : Continuation<AppSetIdInfo, String?> {

    override fun then(task: Task<AppSetIdInfo>): String? =
        if (task.isSuccessful) task.result?.id else null

    companion object {
        @JvmField
        val INSTANCE = AppSetIdContinuation()
    }
}
