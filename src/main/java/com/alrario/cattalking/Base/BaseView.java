/*
 * Contract for screens that can show and hide a loading indicator.
 */
package com.alrario.cattalking.Base;

public interface BaseView {
    void showLoading();

    void hideLoading();
}
