/*
 * Holds the single ActivityAdapter, created when this class is first initialised.
 */
package com.quicksdk.apiadapter.dorrevik;

class ActivityAdapterHolder {

	static ActivityAdapter instance = new ActivityAdapter();

	private ActivityAdapterHolder() {
	}
}
