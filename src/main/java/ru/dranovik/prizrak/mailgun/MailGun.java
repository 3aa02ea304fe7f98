/*
 * Builds one Retrofit service per instance and offers two senders, both posting to the relative
 * path messages. One sends a URL-encoded form; the other sends a multipart form that adds empty
 * recipient variables and a text file attachment. Each sender builds the same Basic Authorization
 * header itself and enqueues its call at once, so the caller never blocks.
 */
package ru.dranovik.prizrak.mailgun;

import timber.log.Timber;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import app.core.MainApp;
import ru.dranovik.black.R;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Sends mail over HTTP under the base URL (the "PrizrakDevOps" setting pref_mailgun_base_url when
 * set). Calls are enqueued, so results arrive only through the
 * callback.
 */
public class MailGun {
  private static final String BASIC = "Basic";
  /**
   * Only the form-encoded sendMail sends this Accept header; the multipart call sets none.
   */
  private static final String ACCEPT_JSON_HEADER = "Accept: application/json";

  private static final String TAG = "MailGun";

  private interface SendMailApi {

    /**
     * Retrofit wraps the part name as form-data; name="<name>". The quotes inside the attachment
     * name therefore produce name="attachment"; filename="logs.txt", so the bytes arrive as a file
     * named logs.txt.
     */
    @Multipart
    @POST("messages")
    Call<MailGunResponse> sendMailWithAttach(
        @Header("Authorization") String authorization,
        @Part("from") RequestBody from,
        @Part("to") RequestBody to,
        @Part("subject") RequestBody subject,
        @Part("text") RequestBody text,
        @Part("recipient-variables") RequestBody varieties,
        @Part("attachment\"; filename=\"logs.txt") RequestBody attachment
    );

    @FormUrlEncoded
    @Headers(ACCEPT_JSON_HEADER)
    @POST("messages")
    Call<MailGunResponse> sendMail(
        @Header("Authorization") String authorization,
        @Field("from") String from,
        @Field("to") String to,
        @Field("subject") String subject,
        @Field("text") String text
    );
  }

  /**
   * Created once in the constructor; each method call on this proxy yields a new Call.
   */
  private SendMailApi mSendMailApi;

  public MailGun() {
    OkHttpClient okHttpClient = new OkHttpClient.Builder().build();

    // Retrofit throws when building if the base URL does not end in a slash, so a stored override
    // must keep that slash for messages to resolve beneath it. An override stored in preferences
    // takes precedence over the bundled string resource.
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(MainApp.getContext().getSharedPreferences("PrizrakDevOps", Context.MODE_PRIVATE)
            .getString("pref_mailgun_base_url", MainApp.getAppString(R.string.mailgun_base_url)))
        .client(okHttpClient)
        // The callbacks touch views: they run on the main thread, as Retrofit does on Android itself.
        .callbackExecutor(new Handler(Looper.getMainLooper())::post)
        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
        .build();

    mSendMailApi = retrofit.create(SendMailApi.class);
  }

  private static void logMessage(String message) {
    Timber.tag(TAG).d(message);
  }

  public void sendMail(String to, String subject, String text, Callback<MailGunResponse> callback) {
    // The credential is Base64 of "api", a colon and the key. NO_WRAP keeps it on one line,
    // because a line break would make the header invalid.
    String authHeader = BASIC + " " +
        Base64.encodeToString("api:YOUR_MAILGUN_API_KEY".getBytes(),
            Base64.NO_WRAP);
    // The sender address is fixed; only the recipient, subject and text come from the caller.
    Call<MailGunResponse> sendMailCall =
        mSendMailApi.sendMail(authHeader, "Mobile Client <sender@example.com>", to, subject, text);

    // Server error statuses still reach onResponse; only transport or parse failures reach
    // onFailure.
    sendMailCall.enqueue(callback);
  }

  public void sendMailWithAttach(String to, String subject, String text, byte[] attach, Callback<MailGunResponse> callback) {
    String authHeader = BASIC + " " +
        Base64.encodeToString("api:YOUR_MAILGUN_API_KEY".getBytes(),
            Base64.NO_WRAP);
    // Every part is sent as text/plain, including the raw attach bytes, and recipient-variables is
    // an empty JSON object.
    Call<MailGunResponse> sendMailCall =
        mSendMailApi.sendMailWithAttach(authHeader, RequestBody.create(MediaType.parse("text/plain"), "Mobile Client <sender@example.com>"),
            RequestBody.create(MediaType.parse("text/plain"), to),
            RequestBody.create(MediaType.parse("text/plain"), subject),
            RequestBody.create(MediaType.parse("text/plain"), text),
            RequestBody.create(MediaType.parse("text/plain"), "{}"),
            RequestBody.create(MediaType.parse("text/plain"), attach));

    sendMailCall.enqueue(callback);
  }

}
