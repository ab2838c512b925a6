/* Stand-in for the DCloud engine's reflective calls into its RSA and AES utilities (not served): the utilities are not here, so every call answers null and nothing is decoded. */
package io.dcloud.common.adapter.util;

public class InvokeExecutorHelper {
    public static final InvokeExecutor RSAUtils = new InvokeExecutor();
    public static final InvokeExecutor AesEncryptionUtil = new InvokeExecutor();

    public static class InvokeExecutor {
        public Object invoke(String method, Class<?>[] parameterTypes, Object... args) {
            return null;
        }
    }
}
