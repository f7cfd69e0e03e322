/*
 * Lists ten roles, each carrying an English label and an Arabic label as constructor values, so a
 * caller can pick either display text by property access.
 */
package com.jaltato.customer.utils

enum class UserRoles(val english: String, val arabic: String) {
    CUSTOMER_CARE("Customer Care", "العناية بالزبائن"),
    DRIVER("Driver", "سائق"),
    HANDLER("Handler", "موظف الاستلام"),
    ADMIN("Admin", "مدير النظام"),
    ACCOUNTANT("Accountant", "محاسب"),
    OPERATION_MANAGER("Operation Manager", "مدير عمليات"),
    HUB_MANAGER("Hub Manager", "مدير فرع"),
    DISPATCHER("Dispatcher", "مسؤول الحركة"),
    ACCOUNTING_MANAGER("Accounting Manager", "مسؤول المحاسبة"),
    CLERK("Clerk", "موظف استلام وتسليم")
}
