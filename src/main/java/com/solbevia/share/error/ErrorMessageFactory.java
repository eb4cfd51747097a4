/*
 * Turns an exception into a message to show the user, starting from a generic string. A missing
 * connection or an unavailable network takes priority. After that, an ApiException's own message
 * is used, and then the raw message when mock mode is on.
 */
package com.solbevia.share.error;

import android.content.Context;

import com.solbevia.sdk.util.LogUtils;
import com.solbevia.sdk.util.NetworkUtils;
import com.solbevia.sdk.util.StringUtils;
import com.solbevia.share.R;
import com.solbevia.share.data.exception.ApiException;
import com.solbevia.share.data.exception.NoConnectionException;
import com.solbevia.share.data.net.ServiceLocator;

/**
 * Factory used to create error messages from an Exception as a condition.
 */
public class ErrorMessageFactory {

    public static String getErrorMessage(Context context, Exception exception) {
        String message = context.getString(R.string.exception_message_generic);

        // The message is logged only when it is not empty, and a null exception throws here.
        if (StringUtils.isNotEmpty(exception.getMessage())) {
            LogUtils.d("ErrorMessageFactory", exception.getMessage());
        }

        // Even an ApiException gets the no-connection text when the network is unavailable.
        if ((exception instanceof NoConnectionException) || !NetworkUtils.isNetworkAvailable()) {
            message = context.getString(R.string.exception_message_no_connection);
        } else if (exception instanceof ApiException) {
            // An ApiException with a null message makes this method return null.
            message = exception.getMessage();
        } else if (ServiceLocator.mockEnabled) {
            message = exception.getMessage();
        }

        return message;
    }
}
