/* Stand-in for com.canhub.cropper.CropImageView: only the guideline setting the app names (see CropImage.kt). */
package com.canhub.cropper

class CropImageView {
    enum class Guidelines { OFF, ON_TOUCH, ON }
}
