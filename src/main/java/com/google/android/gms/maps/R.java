package com.google.android.gms.maps;

import androidx.annotation.AttrRes;
import androidx.annotation.IdRes;

public final class R {
    private R() {}

    public static final class attr {
        @AttrRes
        public static final int ambientEnabled = 2130968625;
        @AttrRes
        public static final int cameraBearing = 2130968710;
        @AttrRes
        public static final int cameraMaxZoomPreference = 2130968711;
        @AttrRes
        public static final int cameraMinZoomPreference = 2130968712;
        @AttrRes
        public static final int cameraTargetLat = 2130968713;
        @AttrRes
        public static final int cameraTargetLng = 2130968714;
        @AttrRes
        public static final int cameraTilt = 2130968715;
        @AttrRes
        public static final int cameraZoom = 2130968716;
        @AttrRes
        public static final int latLngBoundsNorthEastLatitude = 2130969124;
        @AttrRes
        public static final int latLngBoundsNorthEastLongitude = 2130969125;
        @AttrRes
        public static final int latLngBoundsSouthWestLatitude = 2130969126;
        @AttrRes
        public static final int latLngBoundsSouthWestLongitude = 2130969127;
        @AttrRes
        public static final int liteMode = 2130969223;
        @AttrRes
        public static final int mapType = 2130969226;
        @AttrRes
        public static final int uiCompass = 2130969622;
        @AttrRes
        public static final int uiMapToolbar = 2130969623;
        @AttrRes
        public static final int uiRotateGestures = 2130969624;
        @AttrRes
        public static final int uiScrollGestures = 2130969625;
        @AttrRes
        public static final int uiScrollGesturesDuringRotateOrZoom = 2130969626;
        @AttrRes
        public static final int uiTiltGestures = 2130969627;
        @AttrRes
        public static final int uiZoomControls = 2130969628;
        @AttrRes
        public static final int uiZoomGestures = 2130969629;
        @AttrRes
        public static final int useViewLifecycle = 2130969635;
        @AttrRes
        public static final int zOrderOnTop = 2130969667;

        private attr() {}
    }

    public static final class id {
        @IdRes
        public static final int hybrid = 2131362275;
        @IdRes
        public static final int none = 2131362435;
        @IdRes
        public static final int normal = 2131362436;
        @IdRes
        public static final int satellite = 2131362512;
        @IdRes
        public static final int terrain = 2131362610;

        private id() {}
    }

    public static final class styleable {
        public static final int[] MapAttrs = new int[]{
                2130968625, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715,
                2130968716, 2130969124, 2130969125, 2130969126, 2130969127, 2130969223, 2130969226,
                2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628,
                2130969629, 2130969635, 2130969667
        };
        public static final int MapAttrs_ambientEnabled = 0;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraMaxZoomPreference = 2;
        public static final int MapAttrs_cameraMinZoomPreference = 3;
        public static final int MapAttrs_cameraTargetLat = 4;
        public static final int MapAttrs_cameraTargetLng = 5;
        public static final int MapAttrs_cameraTilt = 6;
        public static final int MapAttrs_cameraZoom = 7;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 8;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 9;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 10;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 11;
        public static final int MapAttrs_liteMode = 12;
        public static final int MapAttrs_mapType = 13;
        public static final int MapAttrs_uiCompass = 14;
        public static final int MapAttrs_uiMapToolbar = 15;
        public static final int MapAttrs_uiRotateGestures = 16;
        public static final int MapAttrs_uiScrollGestures = 17;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 18;
        public static final int MapAttrs_uiTiltGestures = 19;
        public static final int MapAttrs_uiZoomControls = 20;
        public static final int MapAttrs_uiZoomGestures = 21;
        public static final int MapAttrs_useViewLifecycle = 22;
        public static final int MapAttrs_zOrderOnTop = 23;

        private styleable() {}
    }
}
