package com.telrinix.jiancai.events;

import com.telrinix.jiancai.bean.UserBean;

/**
 * Posted when the user signed in or the user's details changed.
 */
public class UpdateUserEven {
    UserBean userBean;

    public UpdateUserEven(UserBean userBean) {
        this.userBean = userBean;
    }

    public UserBean getUserBean() {
        return userBean;
    }
}
