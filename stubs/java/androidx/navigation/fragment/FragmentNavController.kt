// Stand-in for navigation-fragment-ktx 2.3.5 (not served here): the one extension that the app calls,
// handing on to navigation-fragment's NavHostFragment.
@file:JvmName("FragmentKt")

package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
