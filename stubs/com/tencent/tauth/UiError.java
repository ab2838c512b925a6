/* Stand-in for the QQ Connect SDK's UiError (a sign-in service, not rebuilt): the error a QQ call answers with; this stand-in never errs. */
package com.tencent.tauth;

public class UiError {
}
