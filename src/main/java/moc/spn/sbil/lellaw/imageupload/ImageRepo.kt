/*
 * Sends an image file to the server as a multipart request, either plainly or tied to a feedback
 * id. Each upload builds a JSON payload, turns it into a data part and a signature part, wraps the
 * file so upload progress reaches the caller's callbacks, and hands the call to callApi, which
 * reports to onNpsApiResult.
 */
package moc.spn.sbil.lellaw.imageupload

import android.content.Context
import java.io.File
import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.utils.ProgressRequestBody
import moc.spn.sbil.lellaw.utils.ProgressRequestBody.ImageUploadCallback
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONException

class ImageRepo(context: Context) : NpsRepository(context) {

    suspend fun uploadFeedBackImage(functionName: String, imagePath: String, feedBackId: String, onNpsApiResult: OnNpsApiResult<ImageResponse>,
                                    callbacks: ImageUploadCallback) {

        // The payload adds feedback_id to the shared request object; data and signature below are
        // both made from this one string.
        val jsonPayload = createFeedBackImageJsonPayload(feedBackId)
        val bFunctionName = createRequestBody(functionName)
        // The !! throws NullPointerException if either generator returns null, so nothing is sent
        // in that case.
        val bData = generateImageData(jsonPayload)!!
        val bSign = generateImageSignature(jsonPayload)!!

        val fileToUpload = File(imagePath)
        val fileBody = ProgressRequestBody(fileToUpload, "image", callbacks)
        // The part is named Image and carries the file's own name; progress for its bytes goes to
        // callbacks.
        val body = MultipartBody.Part.createFormData("Image", fileToUpload.getName(), fileBody)
        val api = getApiInterface().uploadImage( bFunctionName, bData, bSign, body)
        callApi(api, onNpsApiResult)
    }

    suspend fun uploadImage(functionName: String, imagePath: String, onNpsApiResult: OnNpsApiResult<ImageResponse>,
                            callbacks: ImageUploadCallback) {

        val jsonPayload = createUploadImageJsonPayload()
        val bFunctionName = createRequestBody(functionName)
        val bData = generateImageData(jsonPayload)!!
        val bSign = generateImageSignature(jsonPayload)!!

        val fileToUpload = File(imagePath)
        val fileBody = ProgressRequestBody(fileToUpload, "image", callbacks)
        val body = MultipartBody.Part.createFormData("Image", fileToUpload.getName(), fileBody)
        val api = getApiInterface().uploadImage( bFunctionName, bData, bSign, body)
        callApi(api, onNpsApiResult)
    }

    private fun createUploadImageJsonPayload(): String {
        return getRequestObject().toString()
    }

    private fun createFeedBackImageJsonPayload(feedBackId: String): String {
        val obj = getRequestObject()
        // If put fails, the error is printed and the payload goes out without feedback_id.
        try {
            obj.put("feedback_id", feedBackId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return obj.toString()
    }
}
