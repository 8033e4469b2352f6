/*
 * Declares no members of its own; it only extends BaseView's contract.
 */
package com.alrario.cattalking.view;

import com.alrario.cattalking.Base.BaseView;

public interface MainView extends BaseView {
}
