package com.jaltato.customer.utils

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

/**
 * Adapts selectNavigationItem to the listener interface. The Ref holders are shared, so
 * changes to their element are seen by whoever created them.
 */
class NavigationItemSelectedListener(
    val fragmentManager: FragmentManager,
    val navHosts: SparseArray<Fragment>,
    val selectedHost: Ref.ObjectRef<Fragment>,
    val firstTag: String,
    val isOnFirst: Ref.BooleanRef,
    val selectedId: MutableLiveData<Int>
) : BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Returning true marks the tapped item as selected; false leaves the selection unchanged.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean =
        selectNavigationItem(fragmentManager, navHosts, selectedHost, firstTag, isOnFirst, selectedId, item)
}
