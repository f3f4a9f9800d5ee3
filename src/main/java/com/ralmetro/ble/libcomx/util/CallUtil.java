package com.ralmetro.ble.libcomx.util;

public class CallUtil {

    /**
     * The calling code as text: up to depth frames, nearest first, starting with the caller of
     * trace(), e.g. "TrxChain.close(TrxChain.java:140) <- TrxMsgCtx.dispatch(TrxMsgCtx.java:125)".
     */
    public static String trace(int depth) {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        StringBuilder builder = new StringBuilder();
        for (int i = 1; i < stack.length && i <= depth; i++) {
            if (i > 1) {
                builder.append(" <- ");
            }
            StackTraceElement element = stack[i];
            String className = element.getClassName();
            builder.append(className.substring(className.lastIndexOf('.') + 1))
                    .append('.').append(element.getMethodName())
                    .append('(').append(element.getFileName()).append(':').append(element.getLineNumber()).append(')');
        }
        return builder.toString();
    }
}
