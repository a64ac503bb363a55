package stubs.device;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.ContentResolver;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Stand-in for ImageView.setImageURI with a file or content Uri: the framework decodes through the
 * picture's file descriptor, which Robolectric can't open on this JVM (java.io is closed to it);
 * this one reads the picture through the content resolver, as Android did before ImageDecoder.
 * Other Uris go to the framework. Registered in robolectric.properties.
 */
@Implements(ImageView.class)
public class ShadowImageViewUri extends ShadowView {

    @RealObject private ImageView view;

    @Implementation
    protected void setImageURI(Uri uri) {
        String scheme = uri == null ? null : uri.getScheme();
        if (!ContentResolver.SCHEME_FILE.equals(scheme) && !ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            reflector(ImageViewReflector.class, view).setImageURI(uri);
            return;
        }
        try (InputStream in = view.getContext().getContentResolver().openInputStream(uri)) {
            view.setImageDrawable(new BitmapDrawable(view.getResources(), BitmapFactory.decodeStream(in)));
        } catch (Exception e) {
            view.setImageDrawable(null);
        }
    }

    @ForType(ImageView.class)
    interface ImageViewReflector {
        @Direct
        void setImageURI(Uri uri);
    }
}
