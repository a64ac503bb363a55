package stubs.device;

import android.graphics.Point;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

/**
 * Stand-in for the map Google Play services would draw (see ShadowSupportMapFragment): a GoogleMap
 * over a delegate that keeps the camera and the markers, with a Mercator projection of a 1000 x 1000
 * screen; camera updates from CameraUpdateFactory are installed the way the maps module installs
 * them. The delegate's marker methods carry play-services-maps 18.0's names.
 */
public class StandInMap {

    /** A marker the app placed. */
    public static class Pin {
        public LatLng position;
        public String title;
        public String snippet;
        public boolean visible;
        IObjectWrapper tag;
    }

    private static final int SCREEN = 1000;

    public final GoogleMap googleMap;
    private final List<Pin> pins = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);

    StandInMap() {
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, this::cameraUpdate));
        googleMap = new GoogleMap(proxy(IGoogleMapDelegate.class, this::map));
    }

    /** The markers on the map. */
    public List<Pin> pins() {
        return new ArrayList<>(pins);
    }

    public CameraPosition camera() {
        return camera;
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Handler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals": return self == args[0];
                    case "hashCode": return System.identityHashCode(self);
                    default: return "StandInMap." + type.getSimpleName();
                }
            }
            if (method.getName().equals("asBinder")) return null;
            Object answer = handler.handle(self, method, args == null ? new Object[0] : args);
            return answer != null ? answer : empty(method.getReturnType());
        });
    }

    private interface Handler {
        Object handle(Object self, Method method, Object[] args);
    }

    private static Object empty(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == long.class) return 0L;
        if (type == double.class) return 0d;
        return null;
    }

    private Object cameraUpdate(Object self, Method method, Object[] a) {
        UnaryOperator<CameraPosition> update;
        switch (method.getName()) {
            case "newCameraPosition": update = c -> (CameraPosition) a[0]; break;
            case "newLatLng": update = c -> new CameraPosition((LatLng) a[0], c.zoom, c.tilt, c.bearing); break;
            case "newLatLngZoom": update = c -> new CameraPosition((LatLng) a[0], (Float) a[1], 0f, 0f); break;
            case "newLatLngBounds":
            // newLatLngBounds here only moves the target to the centre of the bounds and keeps the
            // zoom, tilt and bearing, whereas the Maps SDK picks the zoom that fits the bounds in
            // view.
            case "newLatLngBoundsWithSize": update = c -> new CameraPosition(((LatLngBounds) a[0]).getCenter(), c.zoom, c.tilt, c.bearing); break;
            // Zoom changes in this stub are not held to getMinZoomLevel and getMaxZoomLevel,
            // unlike the Maps SDK, which clamps them.
            case "zoomIn": update = c -> zoom(c, c.zoom + 1); break;
            case "zoomOut": update = c -> zoom(c, c.zoom - 1); break;
            case "zoomTo": update = c -> zoom(c, (Float) a[0]); break;
            case "zoomBy":
            case "zoomByWithFocus": update = c -> zoom(c, c.zoom + (Float) a[0]); break;
            default: update = c -> c;
        }
        return ObjectWrapper.wrap(update);
    }

    private static CameraPosition zoom(CameraPosition c, float zoom) {
        return new CameraPosition(c.target, zoom, c.tilt, c.bearing);
    }

    @SuppressWarnings("unchecked")
    private Object map(Object self, Method method, Object[] a) {
        switch (method.getName()) {
            case "getCameraPosition": return camera;
            // Animated camera moves land at once and any CancelableCallback is never called in
            // this stub, unlike the Maps SDK, which animates and then calls onFinish or onCancel.
            case "moveCamera":
            case "animateCamera":
            case "animateCameraWithCallback":
            case "animateCameraWithDurationAndCallback":
                camera = ((UnaryOperator<CameraPosition>) ObjectWrapper.unwrap((IObjectWrapper) a[0])).apply(camera);
                return null;
            case "getProjection": return proxy(IProjectionDelegate.class, this::projection);
            // Every UiSettings call is ignored here, so its getters give false through empty,
            // whereas the Maps SDK starts with gestures enabled.
            case "getUiSettings": return proxy(IUiSettingsDelegate.class, (s, m, args) -> null);
            case "getMaxZoomLevel": return 21f;
            case "getMinZoomLevel": return 2f;
            case "clear": pins.clear(); return null;
            case "addMarker": {
                MarkerOptions options = (MarkerOptions) a[0];
                Pin pin = new Pin();
                pin.position = options.getPosition();
                pin.title = options.getTitle();
                pin.snippet = options.getSnippet();
                pin.visible = options.isVisible();
                pins.add(pin);
                return proxy(method.getReturnType(), (s, m, args) -> marker(pin, s, m, args));
            }
            default: return null;
        }
    }

    /** The marker delegate (play-services-maps 18.0: zzi position, zzl title, zzk snippet, zzn remove...). */
    private Object marker(Pin pin, Object self, Method method, Object[] a) {
        switch (method.getName()) {
            case "zzi": return pin.position;
            case "zzu": pin.position = (LatLng) a[0]; return null;
            case "zzj": return "m" + System.identityHashCode(pin);
            case "zzk": return pin.snippet;
            case "zzw": pin.snippet = (String) a[0]; return null;
            case "zzl": return pin.title;
            case "zzy": pin.title = (String) a[0]; return null;
            case "zzG": return pin.visible;
            case "zzz": pin.visible = (Boolean) a[0]; return null;
            case "zzh": return pin.tag;
            case "zzx": pin.tag = (IObjectWrapper) a[0]; return null;
            case "zzn": pins.remove(pin); return null;
            case "zzg": return System.identityHashCode(self);
            case "zzC": return self == a[0];
            default: return null;
        }
    }

    /**
     * This projection assumes a fixed 1000 x 1000 screen whatever the view's size, whereas the
     * Maps SDK projects onto the map view's own size.
     */
    private Object projection(Object self, Method method, Object[] a) {
        switch (method.getName()) {
            case "toScreenLocation": return ObjectWrapper.wrap(toScreen((LatLng) a[0]));
            case "fromScreenLocation": return fromScreen((Point) ObjectWrapper.unwrap((IObjectWrapper) a[0]));
            case "getVisibleRegion": {
                LatLng farLeft = fromScreen(new Point(0, 0)), farRight = fromScreen(new Point(SCREEN, 0));
                LatLng nearLeft = fromScreen(new Point(0, SCREEN)), nearRight = fromScreen(new Point(SCREEN, SCREEN));
                return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
            }
            default: return null;
        }
    }

    private double worldSize() {
        return 256 * Math.pow(2, camera.zoom);
    }

    private double[] world(LatLng at) {
        double sin = Math.sin(Math.toRadians(at.latitude));
        return new double[] {
            (at.longitude + 180) / 360 * worldSize(),
            (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize(),
        };
    }

    private Point toScreen(LatLng at) {
        double[] point = world(at), centre = world(camera.target);
        return new Point((int) Math.round(point[0] - centre[0] + SCREEN / 2.0), (int) Math.round(point[1] - centre[1] + SCREEN / 2.0));
    }

    private LatLng fromScreen(Point at) {
        double[] centre = world(camera.target);
        double x = (centre[0] + at.x - SCREEN / 2.0) / worldSize(), y = (centre[1] + at.y - SCREEN / 2.0) / worldSize();
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y) * 2 * Math.PI)) - Math.PI / 2);
        return new LatLng(latitude, x * 360 - 180);
    }
}
