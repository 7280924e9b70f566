/*
 * Single entry point for payments. One instance is created when the class is initialised, picks a
 * PayProvider once from the application's channel name, and forwards every pay call to it. Because
 * the choice is made only once, the channel name must already be set when getInstance is first
 * reached, and later changes to it have no effect. A channel that matches no branch gets
 * DefaultPay.
 */
package com.lordalia.xiaoy.pay;

import android.support.v4.app.FragmentActivity;

import com.lordalia.xiaoy.XiaoYApplication;
import com.xy51.libcommon.entity.pay.PayInfo;

/**
 * 支付入口类
 */

public class PayManager {

	//单例模式
	private static final PayManager instance = new PayManager();

	//定义一个支付的接口
	private PayProvider payImpl;

	private PayManager() {
		initPayImpl();
	}

	public static PayManager getInstance() {
		return instance;
	}


	/**
	 * 用来根据不同渠道初始化支付类
	 */
	private void initPayImpl() {
		// Branches are checked top to bottom and the first match wins. For example, "wangsu"
		// selects WangsuPay, "xiongmao" selects WeiLaiDsPayStrategy and "jianguo" selects
		// JianGuoPayProvider.
		if(XiaoYApplication.getChannelName().equals("")) {
			payImpl = new XiaomiPay();
		} else if(XiaoYApplication.getChannelName().equals("haixin")){
			payImpl = new NoOpPayProvider();
		} else if(XiaoYApplication.getChannelName().equals("")) {
			payImpl = new TclPayStrategy();
		}
		else if(XiaoYApplication.getChannelName().equals("wangsu")) {
			payImpl = new WangsuPay();
		}
		else if(XiaoYApplication.getChannelName().equals("lerong")) {
			payImpl = new LeRongPay();
		}
		else if(XiaoYApplication.getChannelName().equals("")) {
			payImpl = new HuaWeiPayProvider();
		}
		else if(XiaoYApplication.getChannelName().equals("")
				||XiaoYApplication.getChannelName().equals("xiongmao")) {
			payImpl = new WeiLaiDsPayStrategy();
		}
        else if(XiaoYApplication.getChannelName().equals("huanwang")) {
            payImpl = new HuanWangPayProvider();
        }
		else if(XiaoYApplication.getChannelName().equals("")) {
            payImpl = new SelnolixPayProvider();
        }
		else if(XiaoYApplication.getChannelName().equals("jianguo")) {
            payImpl = new JianGuoPayProvider();
        }
	   else {
			payImpl = new DefaultPay();
		}
	}

	/**
	 * 支付入口方法
	 *
	 * @param context
	 * @param orderInfo
	 */
	public void pay(FragmentActivity context, PayInfo orderInfo) {
		// The parameter is a FragmentActivity because the dialog-based strategies cast the context
		// to FragmentActivity in order to show their fragments.
		payImpl.pay(context, orderInfo);
	}
}
