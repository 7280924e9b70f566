/*
 * Presenters take their view in attachView and drop it in detachView.
 */
package com.selnolix.tvpay.pay;

/**
 * mvp里的view绑定接口
 */
public interface BasePresenter<T> {
	void attachView(T view);

	void detachView();
}
