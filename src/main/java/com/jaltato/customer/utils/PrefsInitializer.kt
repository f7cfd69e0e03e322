/*
 * Builds a KsPrefs store on the instance held by JaltaToApp.
 */
package com.jaltato.customer.utils

import com.cioccarellia.ksprefs.KsPrefs

fun prefsInitializer() = KsPrefs(JaltaToApp.instance)
