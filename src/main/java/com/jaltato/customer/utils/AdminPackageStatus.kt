/*
 * Package statuses used by the staff screens, each with an English and an Arabic display label.
 * Helper maps a status name to its Arabic label and builds the status picker list from these
 * constants.
 */
package com.jaltato.customer.utils

/**
 * The constant name is the status the staff API sends and takes.
 */
enum class AdminPackageStatus(val english: String, val arabic: String) {
    /**
     * Declaration order is the order of getAdminStatusesLookupList. The constant name, not either
     * label, is what getAdminStatus matches against.
     */
    PENDING_CUSTOMER_CARE_APPROVAL("Pending customer care approval", "بانتظار موافقة خدمة العملاء"),
    APPROVED_BY_CUSTOMER_CARE_AND_WAITING_FOR_DISPATCHER("Approved, waiting for dispatcher", "تمت الموافقة وبانتظار مسؤول الحركة"),
    CANCELLED("Cancelled", "ملغاة"),
    ASSIGNED_TO_DRIVER_AND_PENDING_APPROVAL("Assigned to driver, pending approval", "مسندة إلى سائق وبانتظار الموافقة"),
    REJECTED_BY_DRIVER_AND_PENDING_MANGEMENT("Rejected by driver, pending management", "مرفوضة من السائق وبانتظار الإدارة"),
    ACCEPTED_BY_DRIVER_AND_PENDING_PICKUP("Accepted by driver, pending pickup", "مقبولة من السائق وبانتظار الاستلام"),
    SCANNED_BY_DRIVER_AND_IN_CAR("With the driver", "مع السائق"),
    SCANNED_BY_HANDLER_AND_UNLOADED("In hub", "في الفرع"),
    MOVED_TO_SHELF_AND_OUT_OF_HANDLER_CUSTODY("On shelf", "على الرف"),
    OPENED_ISSUE_AND_WAITING_FOR_MANAGEMENT("Issue opened, waiting for management", "مشكلة مفتوحة بانتظار الإدارة"),
    DELIVERED_TO_RECIPIENT("Delivered to recipient", "مسلمة للمستلم"),
    POSTPONED_DELIVERY("Postponed delivery", "تسليم مؤجل"),
    RETURNED_BY_RECIPIENT("Returned by recipient", "مرتجعة من المستلم"),
    PARTIALLY_DELIVERED("Partially delivered", "مسلمة جزئيا"),
    FAILED("Failed", "فاشلة"),
    DELAYED("Delayed", "متأخرة"),
    COMPLETED("Completed", "مكتملة"),
    DRAFT("Draft", "مسودة"),
    COD_RECEIVED_BY_ACCOUNTANT("COD received by accountant", "التحصيل لدى المحاسب"),
    COD_SORTED_BY_ACCOUNTANT("COD sorted by accountant", "التحصيل مفروز لدى المحاسب"),
    COD_OUT_OF_ACCOUNTANT_CUSTODY("COD out of accountant custody", "التحصيل خارج عهدة المحاسب"),
    TRANSFERRED_OUT("Transferred out", "محولة للخارج"),
    SWAPPED("Swapped", "مستبدلة"),
    BROUGHT("Brought", "مجلوبة")
}
