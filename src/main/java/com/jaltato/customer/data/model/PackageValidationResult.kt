/*
 * Outcome of a package check: a message and whether it passed.
 */
package com.jaltato.customer.data.model

data class PackageValidationResult(val message: String, val isValid: Boolean)
