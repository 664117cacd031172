/*
 * Wraps one untyped target behind four callback interfaces, and each of them casts target to the
 * type it needs. Only the interface that matches the target's real type can run without
 * ClassCastException.
 */
package unnamed

import android.view.MenuItem

import androidx.arch.core.util.Function
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.room.RoomDatabase

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.material.navigation.NavigationBarView

class NavAndDrmAdapter(private val target: Any): NavigationBarView.OnItemSelectedListener, Function<Any?, Any?>,
    ListenerSet.Event<Any?>, DrmSessionManagerProvider {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The result is whether navigation to the item's destination succeeded, which tells the
        // bar whether to select the item.
        return NavigationUI.onNavDestinationSelected(item, target as NavController)
    }

    override fun apply(database: Any?): Any? {
        (target as RoomDatabase).a()
        return null
    }

    /**
     * The same DrmSessionManager is returned for every media item.
     */
    override fun get(mediaItem: MediaItem): DrmSessionManager {
        return target as DrmSessionManager
    }

    override fun invoke(eventListener: Any?) {
        val targetPlayer = target as com.google.android.exoplayer2.a_2
        (eventListener as Player.EventListener).onPlaylistMetadataChanged(targetPlayer.F)
    }
}
