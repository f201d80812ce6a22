package com.esafirm.imagepicker.model;

/**
 * Stand-in for ImagePicker's Image model: one picked image, as a local file.
 */
public class Image {
    private final String path;

    public Image(String path) {
        this.path = path;
    }

    /** Absolute path of the image file. */
    public String getPath() {
        return path;
    }
}
