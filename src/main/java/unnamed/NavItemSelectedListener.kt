/*
 * Routes navigation-bar selections to the NavController and passes popUpToTop to NavigationUI
 * unchanged; the boolean result tells the bar whether to mark the item selected.
 */
package unnamed

import android.view.MenuItem

import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

import com.google.android.material.navigation.NavigationBarView

class NavItemSelectedListener(
    private val navController: NavController,
    private val popUpToTop: Boolean
): NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return NavigationUI.onNavDestinationSelected(item, navController, popUpToTop)
    }
}
