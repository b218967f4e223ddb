/*
 * Builds a multipart request from the form's text, kind and files and sends it through ApiService.
 * The server's message or the error text is shown as a toast on the form.
 */
package com.milanix.novel.main.ui

import com.api.ApiService
import com.locator.ServiceLocator
import com.request.ApiResultHelper
import com.toast.ToastHelper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/** Sends a resource request (its text, its kind and the files chosen); the form closes when the server has it. */
internal fun submit(content: String, type: String, files: List<File>, form: FindActivity) {
    val text = "text/plain".toMediaType()
    val params = mapOf("content" to content.toRequestBody(text), "type" to type.toRequestBody(text))
    // Each key closes the name's quote and adds a filename, so a file a.jpg at index 0 gives the
    // key file0"; filename="a.jpg.
    val parts = files.withIndex().associate { (i, file) ->
        "file$i\"; filename=\"${file.name}" to file.asRequestBody("application/octet-stream".toMediaType())
    }
    val request = ApiResultHelper.observe(ServiceLocator.get(ApiService::class.java).submitBegWithFiles(params, parts), form) { result ->
        ToastHelper.show(form, result.msg)
        // Only a success result closes the form; the message is shown in both cases.
        if (result.isSuccess) form.finish()
    }
    // A failed request stays on the form and shows the error's message.
    request.onError = { ToastHelper.show(form, it.message) }
}
