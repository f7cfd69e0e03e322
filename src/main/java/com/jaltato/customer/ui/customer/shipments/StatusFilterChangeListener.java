package com.jaltato.customer.ui.customer.shipments;

/**
 * Declared in Java so the status is a platform type: the admin sheet passes a nullable status
 * (null means all) while implementers may take it as String.
 */
public interface StatusFilterChangeListener {
    void updateSelectedStatuses();

    void updateSelectedAdminStatus(String status);
}
