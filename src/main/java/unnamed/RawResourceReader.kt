package unnamed

import com.torvetor.mods.ui.fragments.info.InfoViewModel
import com.torvetor.mods.utils.readStream
import java.util.concurrent.Callable

class RawResourceReader(val viewModel: InfoViewModel, val key: Int) : Callable<Any?> {
    override fun call(): Any? {
        // key indexes rawResIds, and the entry found there is the raw resource id opened.
        val inputStream = viewModel.resources.appContext.resources.openRawResource(viewModel.rawResIds[key])
        return inputStream.readStream()
    }
}
