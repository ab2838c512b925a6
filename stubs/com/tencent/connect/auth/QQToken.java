/* Stand-in for the QQ Connect SDK's QQToken (a sign-in service, not rebuilt): the session of a QQ sign-in. */
package com.tencent.connect.auth;

public class QQToken {
    public String accessToken;
    public String expiresIn;
    public String openId;

    public boolean isSessionValid() {
        // This stub ignores expiresIn, unlike the SDK, whose session also lapses once it has
        // expired.
        return accessToken != null && openId != null;
    }
}
