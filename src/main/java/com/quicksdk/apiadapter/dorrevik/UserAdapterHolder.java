package com.quicksdk.apiadapter.dorrevik;

/**
 * Holder class: the single instance is created when this class is first loaded.
 */
class UserAdapterHolder {

	/**
	 * The JVM runs this initializer once, on first use of the class, under its class-init lock.
	 */
	static UserAdapter instance = new UserAdapter();

	private UserAdapterHolder() {}
}
