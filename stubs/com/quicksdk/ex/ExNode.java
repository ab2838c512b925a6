/* Stand-in for QuickSDK (not served): a small working replacement, written from its callers in this project. */
package com.quicksdk.ex;

/** The step of the SDK flow at which an error was reported. */
public enum ExNode {
    INIT, LOGIN, LOGOUT, PAY, EXIT
}
