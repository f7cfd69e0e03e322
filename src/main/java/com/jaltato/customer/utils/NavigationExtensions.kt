package com.jaltato.customer.utils

import android.content.Intent
import android.util.SparseArray
import android.view.MenuItem
import androidx.core.util.forEach
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

/**
 * One NavHostFragment per graph, each keeping its own back stack; the selected one is attached and
 * the others detached, so a tab's screen makes its view anew each time it is selected. Leaving
 * the first tab is one fragment back stack entry, so Back on another tab's start destination
 * returns to the first tab. A deep link in the intent selects the tab whose graph holds it. Menu
 * item ids must equal the graph ids.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
): LiveData<NavController> {
    val navHosts = SparseArray<Fragment>()
    var firstGraphId = 0
    navGraphIds.forEachIndexed { index, navGraphId ->
        val tag = "bottomNavigation#$index"
        val navHost = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
            ?: NavHostFragment.create(navGraphId).also {
                fragmentManager.beginTransaction().add(containerId, it, tag).commitNow()
            }
        val graphId = navHost.navController.graph.id
        if (index == 0) firstGraphId = graphId
        navHosts.put(graphId, navHost)
        if (intent.data?.let { navHost.navController.graph.hasDeepLink(it) } == true) selectedItemId = graphId
    }

    val selectedHost = Ref.ObjectRef<Fragment>()
    val isOnFirst = Ref.BooleanRef()
    val selectedId = MutableLiveData<Int>()
    fragmentManager.beginTransaction().apply {
        navHosts.forEach { graphId, navHost ->
            if (graphId == selectedItemId) {
                attach(navHost).setPrimaryNavigationFragment(navHost)
                selectedHost.element = navHost
            } else detach(navHost)
        }
    }.commitNow()
    isOnFirst.element = selectedItemId == firstGraphId
    selectedId.value = selectedItemId

    setOnNavigationItemSelectedListener(
        NavigationItemSelectedListener(
            fragmentManager, navHosts, selectedHost, navHosts[firstGraphId].tag!!, isOnFirst, selectedId
        )
    )
    fragmentManager.addOnBackStackChangedListener {
        if (!isOnFirst.element && fragmentManager.backStackEntryCount == 0) selectedItemId = firstGraphId
    }
    return Transformations.map(selectedId) { (navHosts[it] as NavHostFragment).navController }
}

fun selectNavigationItem(
    fragmentManager: FragmentManager,
    navHosts: SparseArray<Fragment>,
    selectedHost: Ref.ObjectRef<Fragment>,
    firstTag: String,
    isOnFirst: Ref.BooleanRef,
    selectedId: MutableLiveData<Int>,
    item: MenuItem
): Boolean {
    val target = navHosts[item.itemId]
    if (fragmentManager.isStateSaved || target == null || target === selectedHost.element) return false
    val toFirst = target.tag == firstTag
    if (toFirst) fragmentManager.popBackStack(firstTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    fragmentManager.beginTransaction()
        .detach(selectedHost.element)
        .attach(target)
        .setPrimaryNavigationFragment(target)
        .apply { if (isOnFirst.element) addToBackStack(firstTag) }
        .commit()
    selectedHost.element = target
    isOnFirst.element = toFirst
    selectedId.value = item.itemId
    return true
}
