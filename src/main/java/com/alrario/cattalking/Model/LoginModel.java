/*
 * Model class with a login method whose body is empty, so calling it does nothing.
 */
package com.alrario.cattalking.Model;

import com.alrario.cattalking.Base.BaseModel;

public class LoginModel extends BaseModel {

    /**
     * 登录
     */
    public void login()
    {
    }
}
