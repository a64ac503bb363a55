package androidx.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;

/**
 * Stand-in for androidx.viewbinding:viewbinding (the registry serves no version of it).
 * Same shape as the library's interface, so the binding classes compile unchanged.
 */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
