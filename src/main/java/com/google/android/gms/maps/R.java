package com.google.android.gms.maps;

public final class R {

    private R() {
    }

    public static final class attr {

        private attr() {
        }

        public static final int ambientEnabled = 2130968624;
        public static final int backgroundColor = 2130968649;
        public static final int cameraBearing = 2130968733;
        public static final int cameraMaxZoomPreference = 2130968734;
        public static final int cameraMinZoomPreference = 2130968735;
        public static final int cameraTargetLat = 2130968736;
        public static final int cameraTargetLng = 2130968737;
        public static final int cameraTilt = 2130968738;
        public static final int cameraZoom = 2130968739;
        public static final int latLngBoundsNorthEastLatitude = 2130969252;
        public static final int latLngBoundsNorthEastLongitude = 2130969253;
        public static final int latLngBoundsSouthWestLatitude = 2130969254;
        public static final int latLngBoundsSouthWestLongitude = 2130969255;
        public static final int liteMode = 2130969351;
        public static final int mapId = 2130969356;
        public static final int mapType = 2130969357;
        public static final int uiCompass = 2130969906;
        public static final int uiMapToolbar = 2130969907;
        public static final int uiRotateGestures = 2130969908;
        public static final int uiScrollGestures = 2130969909;
        public static final int uiScrollGesturesDuringRotateOrZoom = 2130969910;
        public static final int uiTiltGestures = 2130969911;
        public static final int uiZoomControls = 2130969912;
        public static final int uiZoomGestures = 2130969913;
        public static final int useViewLifecycle = 2130969918;
        public static final int zOrderOnTop = 2130969953;
    }

    public static final class id {

        private id() {
        }

        public static final int hybrid = 2131362203;
        public static final int none = 2131362608;
        public static final int normal = 2131362609;
        public static final int satellite = 2131362677;
        public static final int terrain = 2131362810;
    }

    public static final class styleable {

        private styleable() {
        }

        public static final int[] MapAttrs = {2130968624, 2130968649, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130969252, 2130969253, 2130969254, 2130969255, 2130969351, 2130969356, 2130969357, 2130969906, 2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130969912, 2130969913, 2130969918, 2130969953};
        public static final int MapAttrs_ambientEnabled = 0;
        public static final int MapAttrs_backgroundColor = 1;
        public static final int MapAttrs_cameraBearing = 2;
        public static final int MapAttrs_cameraMaxZoomPreference = 3;
        public static final int MapAttrs_cameraMinZoomPreference = 4;
        public static final int MapAttrs_cameraTargetLat = 5;
        public static final int MapAttrs_cameraTargetLng = 6;
        public static final int MapAttrs_cameraTilt = 7;
        public static final int MapAttrs_cameraZoom = 8;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 9;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 10;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 11;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 12;
        public static final int MapAttrs_liteMode = 13;
        public static final int MapAttrs_mapId = 14;
        public static final int MapAttrs_mapType = 15;
        public static final int MapAttrs_uiCompass = 16;
        public static final int MapAttrs_uiMapToolbar = 17;
        public static final int MapAttrs_uiRotateGestures = 18;
        public static final int MapAttrs_uiScrollGestures = 19;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 20;
        public static final int MapAttrs_uiTiltGestures = 21;
        public static final int MapAttrs_uiZoomControls = 22;
        public static final int MapAttrs_uiZoomGestures = 23;
        public static final int MapAttrs_useViewLifecycle = 24;
        public static final int MapAttrs_zOrderOnTop = 25;
    }
}
