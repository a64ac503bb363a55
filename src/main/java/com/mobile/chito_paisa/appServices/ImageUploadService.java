/*
 * Runs image uploads in the background, one queued request at a time, and reports each upload
 * through a status-bar notification and an optional listener. A caller uses the static
 * uploadImage, which parks the listener in a shared map keyed by the upload id and queues an
 * intent carrying the other values. onHandleIntent copies the intent into instance fields, takes
 * the listener back out of the map, posts a first notification under the id and then starts the
 * upload through ImageUploadHelper. Its callbacks rewrite that same notification and, on success,
 * store the returned image reference in KYCSession or UserSession, chosen by the function name.
 */
package com.mobile.chito_paisa.appServices;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import androidx.core.app.NotificationCompat;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.abstractclasses.ApiResponse;

import moc.spn.sbil.lellaw.imageupload.ImageResponse;
import moc.spn.sbil.lellaw.imageupload.ImageUploadHelper;
import moc.spn.sbil.lellaw.session.KYCSession;
import moc.spn.sbil.lellaw.session.UserSession;
import moc.spn.sbil.lellaw.utils.ProgressRequestBody;

/**
 * Service to perform image upload to the api in background.
 */
public class ImageUploadService extends IntentService {

    /**
     * Intent extra keys written by uploadImage and read back by onHandleIntent; both sides must
     * use the same strings.
     */
    private static final String KEY_FUNCTION_NAME = "functionName";
    private static final String KEY_IMAGE_PATH = "imagePath";
    private static final String KEY_ID = "_id";
    private static final String KEY_SUB_TITLE = "subTitle";
    private static final String KEY_CHANNEL = "channel";

    private static final String TAG = "ImageUploadService";

    Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Taken from each intent and used both as the notification channel id and as that channel's
     * visible name.
     */
    String channelId;

    /**
     * Static so that it links the caller's static uploadImage call to the service instance the
     * system creates later; it is guarded by synchronizing on the map itself, because callers and
     * the worker thread both touch it.
     */
    private static final Map<Integer, ImageUploadListener> imageUploadListeners = new HashMap<>();

    /**
     * IntentService uses this name for its worker thread.
     */
    public ImageUploadService() {
        super("ImageUploadService");
    }

    /**
     * This is the helper function  to call from  where  image upload is required.
     *
     * @param context     context of the activity
     * @param functionName This is the string info to the snippet of api path.
     * @param imagePath   This is actual image path
     * @param _id Id
     * @param subTitle subTitle here
     * @param channel channel
     * @param imageUploadListener image upload listener
     */
    public static void uploadImage(Context context, String functionName, String imagePath, int _id, String subTitle, String channel, ImageUploadListener imageUploadListener) {
        Intent intent = new Intent(context, ImageUploadService.class);
        // The listener is kept under the upload's id until that upload is handled, so an upload
        // started while an earlier one is queued leaves the earlier listener in place.
        synchronized (imageUploadListeners) {
            imageUploadListeners.put(_id, imageUploadListener);
        }
        intent.putExtra(KEY_FUNCTION_NAME, functionName);
        intent.putExtra(KEY_IMAGE_PATH, imagePath);
        intent.putExtra(KEY_ID, _id);
        intent.putExtra(KEY_SUB_TITLE, subTitle);
        intent.putExtra(KEY_CHANNEL, channel);
        // Queues the intent; IntentService creates the service if needed, handles intents in
        // arrival order on its worker thread, and stops itself once the queue is empty.
        context.startService(intent);
    }

    /**
     * Interface to provide callback on image upload
     */
    public interface ImageUploadListener {

        /**
         * Notifies the listener about the upload; called with 1 once the image is uploaded.
         *
         * @param progress upload state
         */
        void onUpdate(int progress);
    }

    /**
     * Overwritten by every handled intent, so they hold only the values of the upload being
     * handled now.
     */
    private String functionName;
    private String imagePath = "";
    private int id;
    private String subTitle;
    private ImageUploadListener imageUploadListener;
    NotificationCompat.Builder notificationBuilder;
    NotificationManager notificationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Lifecycle callbacks run on the main thread, so this logs true.
        Log.i(TAG, "onCreate: " + (Looper.myLooper() == Looper.getMainLooper()));

    }

    /**
     * IntentService runs this on one worker thread, one intent at a time. The upload it starts
     * ends later, so uploadImage() hands its callbacks this intent's values.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is skipped, with no notification and no upload.
        if (intent != null) {
            channelId = intent.getStringExtra(KEY_CHANNEL);
            functionName = intent.getStringExtra(KEY_FUNCTION_NAME);
            imagePath = intent.getStringExtra(KEY_IMAGE_PATH);
            // A missing id extra gives 0, which then serves as both the listener key and the
            // notification id.
            id = intent.getIntExtra(KEY_ID, 0);
            subTitle = intent.getStringExtra(KEY_SUB_TITLE);
            synchronized (imageUploadListeners) {
                // Removing the entry frees the listener once its upload starts. If two uploads
                // shared an id, the second put replaced the first listener, so the first handled
                // intent gets the newer listener and the second gets null.
                imageUploadListener = imageUploadListeners.remove(id);
            }
            // Logs false here, since this runs on the worker thread.
            Log.i(TAG, "onHandleIntent: " + (Looper.getMainLooper() == Looper.myLooper()));

            // setProgress(0, 0, false) shows no progress bar; the bar appears with the first
            // percentage update.
            notificationBuilder =
                    new NotificationCompat.Builder(getApplication(), channelId)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle("Uploading Image..")
                            .setContentText(subTitle)
                            .setAutoCancel(true)
                            .setProgress(0, 0, false);


            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Android 8.0 and later need a channel before posting; the channel is created with
            // default importance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // Posting under the upload id lets every later notify for this upload replace this
            // notification rather than add a new one.
            notificationManager.notify(id, notificationBuilder.build());

            uploadImage();
        }
    }

    private void uploadImage() {
        final String functionName = this.functionName;
        final int id = this.id;
        final ImageUploadListener imageUploadListener = this.imageUploadListener;
        final NotificationCompat.Builder notificationBuilder = this.notificationBuilder;

        // Two callback objects are passed: ApiResponse receives the server's final answer, and
        // ImageUploadCallback receives transfer progress and transfer-level results.
        new ImageUploadHelper(this, getApplication())
                .uploadImage(functionName, imagePath, new ApiResponse<ImageResponse>(this) {
                    @Override
                    public void onSuccess(ImageResponse response) {
                        KYCSession kycSession = new KYCSession(ImageUploadService.this.getApplication());
                        UserSession userSession = new UserSession(ImageUploadService.this.getApplication());

                        // The listener is optional and is called only on success, before the image
                        // reference is stored.
                        if (imageUploadListener != null)
                            imageUploadListener.onUpdate(1);
                        // The function name picks where the returned image reference is stored; a
                        // name not listed in either switch stores nothing.
                        switch (functionName) {

                            case "KycUserImage":
                                kycSession.storeUserPPImage(response.getData().getUploaded_image());
                                break;
                            case "KycDocumentBack":
                                kycSession.storeBackImageImage(response.getData().getUploaded_image());
                                break;
                            case "KycDocumentFront":
                                kycSession.storeFrontDocImage(response.getData().getUploaded_image());
                                break;

                        }

                        // ProfileImage is kept apart from the KYC names because it writes to
                        // UserSession rather than KYCSession.
                        switch (functionName) {

                            case "ProfileImage":
                                userSession.setUserImageUrl(response.getData().getUploaded_image());
                                break;
                        }
                        // Replaces the progress bar with completion text under the same id; both
                        // this callback and the transfer callback can set it.
                        notificationBuilder.setContentText("Upload completed")
                                .setContentTitle("Image Uploaded.")
                                .setProgress(0, 0, false);
                        notificationManager.notify(id, notificationBuilder.build());

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure notification shows the exception's localized message, and
                        // the listener is not called.
                        notificationBuilder.setContentText(e.getLocalizedMessage())
                                .setContentTitle("Image Upload failed")
                                .setProgress(0, 0, false);
                        notificationManager.notify(id, notificationBuilder.build());
                        Log.d(TAG, "onError: image upload fail" + e.getLocalizedMessage());
                    }
                }, new ProgressRequestBody.ImageUploadCallback() {
                    @Override
                    public void onProgressUpdate(int percentage) {
                        Log.i(TAG, "onProgressUpdate: " + percentage);
                        // The bar's maximum is 100, so a percentage of 40 fills the bar to 40 of
                        // 100.
                        notificationBuilder.setProgress(100, percentage, false);
                        notificationManager.notify(id, notificationBuilder.build());
                    }

                    @Override
                    public void onError(String uploadedImage) {
                        // The string passed in becomes the notification text under a failure
                        // title.
                        notificationBuilder.setContentText(uploadedImage)
                                .setContentTitle("Image Upload failed")
                                .setProgress(0, 0, false);
                        notificationManager.notify(id, notificationBuilder.build());
                    }

                    @Override
                    public void onSuccess(String uploadedImageName) {
                        // Marks the transfer itself as done with the same completion text the API
                        // callback uses.
                        notificationBuilder.setContentText("Upload completed")
                                .setContentTitle("Image Uploaded.")
                                .setProgress(0, 0, false);
                        notificationManager.notify(id, notificationBuilder.build());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: ");
    }

}
