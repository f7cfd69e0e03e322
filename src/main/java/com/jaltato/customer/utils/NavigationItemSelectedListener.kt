package com.jaltato.customer.utils

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

/**
 * Adapts onNavigationItemSelectedLambda to the listener interface. The Ref holders are shared, so
 * changes to their element are seen by whoever created them.
 */
class NavigationItemSelectedListener(
    val fragmentManager: FragmentManager,
    val sparseArray: SparseArray<Fragment>,
    val objectRef: Ref.ObjectRef<Fragment>,
    val string: String,
    val booleanRef: Ref.BooleanRef,
    val liveData: MutableLiveData<Int>
) : BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Returning true marks the tapped item as selected; false leaves the selection unchanged.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean =
        onNavigationItemSelectedLambda(fragmentManager, sparseArray, objectRef, string, booleanRef, liveData, item)
}
