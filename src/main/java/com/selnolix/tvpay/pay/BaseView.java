package com.selnolix.tvpay.pay;

/**
 * mvp里的view绑定接口
 */
public interface BaseView<T> {
	void attachView(T view);

	void detachView();
}
