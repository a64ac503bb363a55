package com.google.android.gms.maps;

public final class R {

    public static final class attr {
        public static final int ambientEnabled = 2130968620;
        public static final int backgroundColor = 2130968642;
        public static final int cameraBearing = 2130968720;
        public static final int cameraMaxZoomPreference = 2130968721;
        public static final int cameraMinZoomPreference = 2130968722;
        public static final int cameraTargetLat = 2130968723;
        public static final int cameraTargetLng = 2130968724;
        public static final int cameraTilt = 2130968725;
        public static final int cameraZoom = 2130968726;
        public static final int latLngBoundsNorthEastLatitude = 2130969139;
        public static final int latLngBoundsNorthEastLongitude = 2130969140;
        public static final int latLngBoundsSouthWestLatitude = 2130969141;
        public static final int latLngBoundsSouthWestLongitude = 2130969142;
        public static final int liteMode = 2130969230;
        public static final int mapId = 2130969233;
        public static final int mapType = 2130969234;
        public static final int uiCompass = 2130969612;
        public static final int uiMapToolbar = 2130969613;
        public static final int uiRotateGestures = 2130969614;
        public static final int uiScrollGestures = 2130969615;
        public static final int uiScrollGesturesDuringRotateOrZoom = 2130969616;
        public static final int uiTiltGestures = 2130969617;
        public static final int uiZoomControls = 2130969618;
        public static final int uiZoomGestures = 2130969619;
        public static final int useViewLifecycle = 2130969623;
        public static final int zOrderOnTop = 2130969655;

        private attr() {
        }
    }

    public static final class id {
        public static final int hybrid = 2131362385;
        public static final int none = 2131362654;
        public static final int normal = 2131362655;
        public static final int satellite = 2131362830;
        public static final int terrain = 2131362981;

        private id() {
        }
    }

    public static final class styleable {
        public static final int MapAttrs_ambientEnabled = 0x00000000;
        public static final int MapAttrs_backgroundColor = 0x00000001;
        public static final int MapAttrs_cameraBearing = 0x00000002;
        public static final int MapAttrs_cameraMaxZoomPreference = 0x00000003;
        public static final int MapAttrs_cameraMinZoomPreference = 0x00000004;
        public static final int MapAttrs_cameraTargetLat = 0x00000005;
        public static final int MapAttrs_cameraTargetLng = 0x00000006;
        public static final int MapAttrs_cameraTilt = 0x00000007;
        public static final int MapAttrs_cameraZoom = 0x00000008;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 0x00000009;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 0x0000000a;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 0x0000000b;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 0x0000000c;
        public static final int MapAttrs_liteMode = 0x0000000d;
        public static final int MapAttrs_mapId = 0x0000000e;
        public static final int MapAttrs_mapType = 0x0000000f;
        public static final int MapAttrs_uiCompass = 0x00000010;
        public static final int MapAttrs_uiMapToolbar = 0x00000011;
        public static final int MapAttrs_uiRotateGestures = 0x00000012;
        public static final int MapAttrs_uiScrollGestures = 0x00000013;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 0x00000014;
        public static final int MapAttrs_uiTiltGestures = 0x00000015;
        public static final int MapAttrs_uiZoomControls = 0x00000016;
        public static final int MapAttrs_uiZoomGestures = 0x00000017;
        public static final int MapAttrs_useViewLifecycle = 0x00000018;
        public static final int MapAttrs_zOrderOnTop = 0x00000019;
        public static final int[] MapAttrs = {2130968620, 2130968642, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130969139, 2130969140, 2130969141, 2130969142, 2130969230, 2130969233, 2130969234, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969623, 2130969655};

        private styleable() {
        }
    }

    private R() {
    }
}
