package com.canhub.cropper;

/**
 * Stand-in for CropImageView of com.canhub.cropper (not served by the registry): only the
 * guidelines option the app passes to CropImage's builder.
 */
public final class CropImageView {

    private CropImageView() {
    }

    public enum Guidelines { OFF, ON_TOUCH, ON }
}
