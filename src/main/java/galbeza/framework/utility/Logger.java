/*
 * Wraps android.util.Log behind a level check: each method writes only when logLevel is at or
 * below that call's Log priority. With logLevel 0, below Log.VERBOSE (2), every check passes and
 * all messages are written. The StringBuffer overloads convert the buffer and pass it to the
 * String forms.
 */
package galbeza.framework.utility;

import android.util.Log;

public class Logger {

    /**
     * Setting this to Log.WARN (5) would silence debug and info: debug checks 5 <= 3, which is
     * false.
     */
    private static final int logLevel = 0;

    public static boolean isDebugEnabled() {
	return logLevel <= Log.DEBUG;
    }

    public static boolean isErrorEnabled() {
	return logLevel <= Log.ERROR;
    }

    public static boolean isInfoEnabled() {
	return logLevel <= Log.INFO;
    }

    public static boolean isWarnEnabled() {
	return logLevel <= Log.WARN;
    }

    public static void debug(String tag, String message) {
	if (isDebugEnabled()) {
	    Log.d(tag, message);
	}
    }

    public static void info(String tag, String message) {
	if (isInfoEnabled()) {
	    Log.i(tag, message);
	}
    }

    public static void warn(String tag, String message) {
	if (isWarnEnabled()) {
	    Log.w(tag, message);
	}
    }

    public static void warn(String tag, String message, Throwable throwable) {
	if (isWarnEnabled()) {
	    Log.w(tag, message, throwable);
	}
    }

    public static void warn(String tag, StringBuffer message, Throwable throwable) {
	if (isWarnEnabled()) {
	    warn(tag, message.toString(), throwable);
	}
    }
    
    public static void error(String tag, String message) {
	if (isErrorEnabled()) {
	    // Concatenating with "" turns a null message into the text "null".
	    Log.e(tag, ""+message);
	}
    }
    
    public static void error(String tag, String message, Throwable throwable) {
	if (isErrorEnabled()) {
	    Log.e(tag, message, throwable);
	}
    }

    public static void error(String tag, StringBuffer message, Throwable throwable) {
	if (isErrorEnabled()) {
	    error(tag, message.toString(), throwable);
	}
    }
}
