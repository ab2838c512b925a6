package com.dorrevik.fragment;

/**
 * 微信支付下单结果：服务端为本次充值生成的商户订单号
 */
public class WxOrderTO {

	/**
	 * There is no setter: the value comes from the parsed reply, and it is null if the reply had
	 * none.
	 */
	private String outTradeNo;

	public String getOutTradeNo() {
		return outTradeNo;
	}
}
