/*
 * Callback pair: a result object on success, an error message on failure.
 */
package com.alrario.cattalking.net;

public interface ResultCallBack {
    void onSuccess(Object object);

    void onFail(String errorInfo);
}
