package com.canhub.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.Fragment;

/**
 * Stand-in for CropImage of the image cropper com.canhub.cropper:android-image-cropper, which the
 * registry does not serve: only the members the app calls. The builder puts the source image and
 * the options in an Intent for the crop screen (ACTION_CROP); the crop screen itself is not here,
 * so on a phone without one nothing answers it. A crop screen answers with the cropped image as
 * the result's data, or an error under EXTRA_ERROR.
 */
public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    public static final String ACTION_CROP = "com.canhub.cropper.CROP_IMAGE";
    public static final String EXTRA_ERROR = "com.canhub.cropper.ERROR";

    private CropImage() {
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder(null);
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) return null;
        Exception error = (Exception) data.getSerializableExtra(EXTRA_ERROR);
        return new ActivityResult(data.getData(), error);
    }

    public static final class ActivityBuilder {
        private final Intent intent = new Intent(ACTION_CROP);

        ActivityBuilder(Uri source) {
            intent.setData(source);
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            intent.putExtra("guidelines", guidelines.name());
            return this;
        }

        public ActivityBuilder setAllowFlipping(boolean allowFlipping) {
            intent.putExtra("allowFlipping", allowFlipping);
            return this;
        }

        public ActivityBuilder setCropMenuCropButtonIcon(int drawableResource) {
            intent.putExtra("cropMenuCropButtonIcon", drawableResource);
            return this;
        }

        public Intent getIntent(Context context) {
            return new Intent(intent);
        }

        public void start(Context context, Fragment fragment) {
            fragment.startActivityForResult(getIntent(context), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
