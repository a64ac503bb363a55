/*
 * Starts image uploads from a ViewModel: each public call checks the path, launches the repository
 * upload in viewModelScope and returns at once, while progress goes to callbacks and the server
 * result to onNpsApiResult.
 */
package moc.spn.sbil.lellaw.imageupload

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import moc.spn.sbil.lellaw.abstractclass.NpsError
import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.utils.ErrorConstants
import moc.spn.sbil.lellaw.utils.ProgressRequestBody.ImageUploadCallback

class ImageUploadHelper(context: Context, application: Application) : NpsViewModel(application) {
    private val repo: ImageRepo = ImageRepo(context)

    fun uploadFeedBackImage(functionName: String, imagePath: String, feedBackId: String,
                        onNpsApiResult: OnNpsApiResult<ImageResponse>, callbacks: ImageUploadCallback): NpsError? {
        // imagePath cannot be null here, so this only rejects an empty string, returning the error
        // without starting any upload.
        if (imagePath.isNullOrEmpty()){
            return NpsError(ErrorConstants.ERROR_IMAGE_PATH, "ImagePath is empty")
        } else {

            viewModelScope.launch {
                repo.uploadFeedBackImage(functionName, imagePath, feedBackId, onNpsApiResult, callbacks)
            }
        }
        // Null only means the upload was launched, not that it succeeded; the coroutine is
        // cancelled if the ViewModel is cleared.
        return null
    }

    fun uploadImage(functionName: String, imagePath: String,
                            onNpsApiResult: OnNpsApiResult<ImageResponse>, callbacks: ImageUploadCallback): NpsError? {
        if (imagePath.isNullOrEmpty()){
            return NpsError(ErrorConstants.ERROR_IMAGE_PATH, "ImagePath is empty")
        } else {

            viewModelScope.launch {
                upload(functionName, imagePath, onNpsApiResult, callbacks)
            }
        }
        return null
    }

    /**
     * Callable straight from a coroutine, but that skips the empty-path check done in uploadImage.
     */
    suspend fun upload(functionName: String, imagePath: String,
                            onNpsApiResult: OnNpsApiResult<ImageResponse>, callbacks: ImageUploadCallback) {

        repo.uploadImage(functionName, imagePath, onNpsApiResult, callbacks)
    }

}
