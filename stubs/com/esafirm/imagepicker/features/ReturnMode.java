package com.esafirm.imagepicker.features;

/**
 * Stand-in for ImagePicker's ReturnMode: when the picker hands its result back.
 */
public enum ReturnMode {
    /** Return as soon as an image is picked from the gallery. */
    GALLERY_ONLY
}
