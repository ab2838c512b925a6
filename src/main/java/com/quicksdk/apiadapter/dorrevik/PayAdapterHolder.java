package com.quicksdk.apiadapter.dorrevik;

/**
 * Holder class: the single instance is created when this class is first loaded.
 */
class PayAdapterHolder {

	static PayAdapter instance = new PayAdapter();

	private PayAdapterHolder() {}
}
