package com.jaltato.customer.utils.interfaces;

import com.jaltato.customer.ui.admin.users.UserType;

/**
 * Declared in Java so the UserType parameter is a platform type: implementers override it as
 * UserType or as UserType?.
 */
public interface UserTypeListener {
    void onUserSelected(boolean isAdmin);

    void onUserSelected(UserType userType);
}
