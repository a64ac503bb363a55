package stubs.device;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the map that Google Play services draw into a SupportMapFragment: Robolectric's phone
 * has no Play services, so the fragment shows only their error and never hands the app a map. Here
 * the fragment's view is a blank surface and getMapAsync hands over a StandInMap, which keeps the
 * camera and the markers the app places. Registered in robolectric.properties (with
 * com.google.android.gms.maps instrumented).
 */
@Implements(SupportMapFragment.class)
public class ShadowSupportMapFragment {

    private StandInMap map;

    @Implementation
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        StandInMap ready = map();
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(ready.googleMap));
    }

    /** The map this fragment shows. */
    public StandInMap map() {
        if (map == null) map = new StandInMap();
        return map;
    }
}
