/*
 * String-valued package statuses, each value spelled the same as its constant name; ALL looks like
 * a filter choice, not a package state.
 */
package com.jaltato.customer.utils

enum class PackageStatus(val value: String) {
    ALL("ALL"),
    IN_PROGRESS("IN_PROGRESS"),
    CANCELLED("CANCELLED"),
    RETURNED("RETURNED"),
    PENDING("PENDING"),
    DELIVERED("DELIVERED"),
    POSTPONED("POSTPONED"),
    BEING_PROCESSED("BEING_PROCESSED"),
    FAILED("FAILED"),
    SWAPPED("SWAPPED"),
    BROUGHT("BROUGHT"),
    DRAFT("DRAFT"),
    COMPLETED("COMPLETED"),
    RETURNED_AND_RECEIVED("RETURNED_AND_RECEIVED")

}
