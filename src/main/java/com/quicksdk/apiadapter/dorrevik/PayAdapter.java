/*
 * Turns a framework pay request into a Dorrevik payment dialog and maps the dialog's result back
 * to the framework's pay notifier. pay checks the order, saves the role info into
 * CheckGameRoleInfo and derives the dialog arguments. It then posts the dialog call to the UI
 * thread, where the role fields are read back.
 */
package com.quicksdk.apiadapter.dorrevik;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.dorrevik.CallbackListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.ex.ExUtils;

public class PayAdapter implements IPayAdapter {

	final String logTag = ActivityAdapter.logTag;

	public static PayAdapter getInstance() {
		return PayAdapterHolder.instance;
	}

	/**
	 * 支付接口
	 * 
	 * @param activity
	 *            调用支付的activity
	 * @param callbackOrderId
	 *            回调订单号，为空时使用CP订单号
	 * @param extraParams
	 *            附加参数
	 * @param orderInfo
	 *            订单信息
	 * @param pGameRoleInfo
	 *            角色信息
	 */
	@Override
	public void pay(final Activity activity, final String callbackOrderId, final String extraParams, final OrderInfo orderInfo, final GameRoleInfo pGameRoleInfo) {

		Log.d(logTag, "pay");
		

		// A missing order is reported with an empty order id, or only logged when no pay notifier
		// is registered.
		if (orderInfo == null) {
			if (QuickSDK.getInstance().getPayNotifier() != null) {
				QuickSDK.getInstance().getPayNotifier().onFailed("", "充值失败", "订单信息为空。");
			} else {
				Log.e(logTag, "充值失败，订单信息为空。");
			}
			return;
		}

		try {

			CheckGameRoleInfo.setGameRoleInfo(pGameRoleInfo);

			// Goes through the amount's string form, so a value that does not parse as a float
			// throws NumberFormatException and lands in the catch below.
			final float amount = Float.valueOf(orderInfo.getAmount() + "");
			final String productType = orderInfo.getGoodsName();
			// A count of 1 gives just the goods name, while a count of 5 with goods "Gold" gives
			// "5Gold".
			final String productDesc = (orderInfo.getCount() == 1 ? "" : orderInfo.getCount()) + orderInfo.getGoodsName();
			// Uses callbackOrderId unless it is null or empty, otherwise the CP order id; for
			// example "" with CP order "A1" gives "A1", and notifyUrl gets the same value.
			final String transactionId = TextUtils.isEmpty(callbackOrderId)?orderInfo.getCpOrderID():callbackOrderId;
			final String notifyUrl = TextUtils.isEmpty(callbackOrderId)?orderInfo.getCpOrderID():callbackOrderId;

			// The try only covers building the arguments and posting; exceptions thrown inside
			// run() occur later on the UI thread and do not reach this catch.
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {

					SdkAdapter.getInstance().getDorrevik().openPaymentDialog(activity, amount, productType, productDesc, transactionId, notifyUrl, CheckGameRoleInfo.getServerID(), CheckGameRoleInfo.getServerName(),
							CheckGameRoleInfo.getGameRoleID(), CheckGameRoleInfo.getGameRoleName(), new CallbackListener<String>() {
								@Override
								public void callback(int status, String transNo) {
									Log.d(logTag, "pay callback status = " + status + ", transNo = " + transNo);
									// Only 2000, 2001 and 2002 are mapped to the notifier; any
									// other status is just logged.
									if (status == 2000) {//成功
										Log.d(logTag, "pay callback success");
										if (QuickSDK.getInstance().getPayNotifier() != null) {
											QuickSDK.getInstance().getPayNotifier().onSuccess(callbackOrderId, orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
										}


									} else if (status == 2001) {//失败
										Log.d(logTag, "pay callback fail");
										if (QuickSDK.getInstance().getPayNotifier() != null) {
											QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), "支付失败", transNo.toString());
										}
									} else if (status == 2002) {//取消
										Log.d(logTag, "pay callback cancel");
										if (QuickSDK.getInstance().getPayNotifier() != null) {
											QuickSDK.getInstance().getPayNotifier().onCancel("支付取消");
										}
									}
								}
							});
				}
			});

		} catch (Exception e) {
			Log.e(logTag, "pay Exception = " + e.toString());
			ExUtils.printThrowableInfo(e);
			ExCollector.reportError(e,ExNode.PAY);
			if (QuickSDK.getInstance().getPayNotifier() != null) {
				QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), e.getMessage(), Log.getStackTraceString(e));
			}
		}

	}

	@Override
	public void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
	}

	@Override
	public String getPayParams() {
		return null;
	}
}
