package com.dorrevik.fragment;

/**
 * 订单支付结果查询的回调，在查询线程上调用
 */
public interface OrderQueryListener {

	/**
	 * 查询失败（网络或服务端错误）
	 */
	void onQueryError(String url, String message);

	/**
	 * 一次查询开始；与 onStartQuery 同时调用
	 */
	void onQueryStart(String url);

	/**
	 * 服务端的查询结果原文
	 */
	void onQuerySuccess(String reply);

	/**
	 * 一次查询开始；与 onQueryStart 同时调用
	 */
	void onStartQuery(String url);
}
