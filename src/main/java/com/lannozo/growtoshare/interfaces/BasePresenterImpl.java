/*
 * Holds the current view for a presenter; the constructor attaches it and detachView() sets it
 * back to null.
 */
package com.lannozo.growtoshare.interfaces;

public class BasePresenterImpl implements BasePresenter {

    protected BaseView mView;

    public BasePresenterImpl(BaseView view) {
        attachView(view);
    }

    @Override
    public void attachView(BaseView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
