package com.alrario.cattalking.presenter;

/**
 * Presenter of the main screens.
 */
public class MainPresenter {
}
