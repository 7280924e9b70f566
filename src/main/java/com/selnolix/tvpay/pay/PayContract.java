package com.selnolix.tvpay.pay;

/**
 * mvp里的contract,管理传递数据相关的接口
 */
public interface PayContract {
	/**
	 * Empty marker; the presenter checks concrete fragment types instead.
	 */
	interface PayView {
		// 更新界面
	}

	/**
	 * attachView and detachView come from BasePresenter.
	 */
	interface Presenter extends BasePresenter<PayView> {
		// 接受ui操作
	}


}
