/*
 * Turns failed API calls into feedback for the user. parseErrorBody converts a non-2xx body into
 * ApiErrorModel using the converter of the Retrofit that RetrofitClient built last, and
 * isSuccessful uses it to toast the server's message. handleError covers transport failures,
 * reporting them to Firebase Crash and choosing a snackbar by connectivity and exception type.
 * showErrorDialog offers a generic error dialog whose negative button opens a mail chooser.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.crash.FirebaseCrash;

import java.lang.annotation.Annotation;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import life.paxira.app.R;
import life.paxira.app.data.models.ApiErrorModel;

import retrofit2.Converter;
import retrofit2.Response;

public class ErrorHandler {
    private static ErrorHandler instance;
    private Context context;

    /**
     * Keeps the context from the first call; later calls return the same handler whatever context
     * is passed.
     */
    public static ErrorHandler getInstance(Context context) {
        if (instance == null) {
            instance = new ErrorHandler(context);
        }
        return instance;
    }

    public ErrorHandler(Context context) {
        this.context = context;
    }

    public static ApiErrorModel parseErrorBody(Response<?> response) {
        Converter converter = RetrofitClient
                .getRetrofit()
                .responseBodyConverter( ApiErrorModel.class, new Annotation[ 0 ] );
        ApiErrorModel errorModel;
        try {
            errorModel = (ApiErrorModel) converter.convert(response.errorBody());
        } catch (Exception e) {
            errorModel = new ApiErrorModel();
        }
        return errorModel;
    }

    /**
     * False for a non-2xx answer, after showing the API's error message (the generic server error
     * when the body has none).
     */
    public boolean isSuccessful(Response<?> response) {
        if (response.isSuccessful())
            return true;
        String message = parseErrorBody(response).message;
        Toast.makeText(context.getApplicationContext(), message != null ? message : context.getString(R.string.error_server_side), Toast.LENGTH_LONG).show();
        return false;
    }

    public void handleError(View v, Throwable t) {
        // A null view means nothing is reported or shown.
        if (v != null) {
            FirebaseCrash.report(t);
            // Show error stacktrace only at debug mode
            if (BuildFlags.DEBUG){
                t.printStackTrace();
            }

            // Check if network failed
            NetworkStatus networkStatus = NetworkStatus.getInstance(context);
            // Lack of a connection takes priority over the exception type; only when connected
            // does the exception choose the message, with a timeout getting its own text and
            // everything else the generic server error.
            if (!networkStatus.isNetworkConnected()) {
                NetworkSnackbar.showNetworkError(v);

            } else {
                // Failures while building or showing the snackbar are printed rather than
                // propagated.
                try {
                    if (t instanceof SocketTimeoutException) {
                        Snackbar.make(v, R.string.error_timeout, Snackbar.LENGTH_LONG).show();
                    } else if (t instanceof UnknownHostException) {
                        Snackbar.make(v, R.string.error_server_side, Snackbar.LENGTH_LONG).show();
                    } else {
                        Snackbar.make(v, R.string.error_server_side, Snackbar.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void showErrorDialog(final Context context) {
        // Any exception while building or showing the dialog is swallowed, so callers get no
        // signal that it failed.
        try {
            new MaterialDialog.Builder(context)
                    .title(context.getString(R.string.error_title))
                    .content(context.getString(R.string.error_server_side))
                    .positiveText(context.getString(R.string.emotion_it_happens))
                    .negativeText(context.getString(R.string.contact))
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            sendErrorEmail(context);
                        }
                    })
                    .build()
                    .show();
        } catch (Exception ignored) {
        }
    }

    private static void sendErrorEmail(Context context) {
        // Sends a plain-text ACTION_SEND with a fixed recipient and subject, wrapped in a chooser
        // so the user picks the mail app.
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("plain/text");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@app.example"});
        i.putExtra(Intent.EXTRA_SUBJECT, "About an Error");
        context.startActivity(Intent.createChooser(i, context.getString(R.string.send_mail)));
    }


}
