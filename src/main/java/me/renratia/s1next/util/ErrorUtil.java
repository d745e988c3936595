/*
 * Static helpers: showError logs a throwable and then shows its message as a short toast, while
 * logError only logs it.
 */
package me.renratia.s1next.util;

import android.util.Log;
import android.widget.Toast;

import me.renratia.s1next.App;
import me.renratia.s1next.R;

/**
 * Tells the user about an error, or only logs it.
 */
public final class ErrorUtil {
    private static final String TAG = "ErrorUtil";

    private ErrorUtil() {}

    public static void showError(Throwable error) {
        logError(error);
        String message = error.getMessage();
        // A throwable without a message falls back to the generic unknown-error string, so null
        // never reaches the toast.
        Toast.makeText(App.get(), message == null ? App.get().getString(R.string.error_unknown) : message,
                Toast.LENGTH_SHORT).show();
    }

    public static void logError(Throwable error) {
        // The throwable is logged at warning level together with its stack trace.
        Log.w(TAG, error);
    }
}
