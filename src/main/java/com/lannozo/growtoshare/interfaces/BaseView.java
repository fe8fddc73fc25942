/*
 * Callbacks every screen offers its presenter: progress display, error reporting, toasts and a
 * connectivity check.
 */
package com.lannozo.growtoshare.interfaces;

public interface BaseView {
	void showProgress();
	void hideProgress();	

	void onError(Throwable e);
	boolean checkNetworkStatus();
	void showToastMessage(String message);
	void onException(String exceptionMsg);
}
