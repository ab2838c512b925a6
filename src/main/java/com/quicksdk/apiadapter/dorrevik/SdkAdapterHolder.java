/*
 * Holds the single SdkAdapter, created on first use of this class.
 */
package com.quicksdk.apiadapter.dorrevik;

class SdkAdapterHolder {

	static SdkAdapter instance = new SdkAdapter();

	private SdkAdapterHolder() {}
}
