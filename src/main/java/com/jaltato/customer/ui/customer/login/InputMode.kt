/*
 * Defines the two modes of the login screen: login or register.
 */
package com.jaltato.customer.ui.customer.login

enum class InputMode { LOGIN, REGISTER }
