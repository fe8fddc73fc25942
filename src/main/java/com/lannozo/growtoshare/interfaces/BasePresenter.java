/*
 * Contract that binds a presenter to a view type it attaches and detaches.
 */
package com.lannozo.growtoshare.interfaces;

public interface BasePresenter<V extends BaseView> {
	void attachView(V view);	
	void detachView();
}
