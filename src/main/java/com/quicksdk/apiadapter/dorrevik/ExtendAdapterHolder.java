/*
 * Holds the single ExtendAdapter, built on first use of this class.
 */
package com.quicksdk.apiadapter.dorrevik;

class ExtendAdapterHolder {

	static ExtendAdapter instance = new ExtendAdapter();

	private ExtendAdapterHolder() {}
}
