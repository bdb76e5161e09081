/*
 * Downloads the content at a URL into a new PDF file under the public Downloads directory and
 * reports the outcome as a Flowable of Resource values. getFileName picks an unused name and
 * creates the file before downloadLink opens the connection. The response body is then copied into
 * the file, and the file's absolute path is emitted as Success.
 */
package com.evvotia.common.view.service

import android.os.Environment
import com.evvotia.common.model.common.Resource
import com.evvotia.common.mvp.common.FlowableCreate
import com.evvotia.common.utils.ThrowableHelper
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

object LinkDownloader {
    private const val MEGABYTE = 1048576

    // Creates a new file in Downloads/UFS_Tickets, adding "_N" to the name while one already exists
    private fun getFileName(fileName: String): File {
        val directory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "UFS_Tickets")
        directory.mkdir()
        var result: File? = null
        var inc = ""
        var incInt = 0

        // The first pass has no result yet, so no suffix is added; if "ticket.pdf" exists the next
        // try is "ticket_1.pdf", then "ticket_2.pdf".
        while (result == null || result.exists()) {
            if (result != null) {
                inc = "_${++incInt}"
            }

            result = File(directory, "$fileName$inc.pdf")
        }

        result.createNewFile()

        return result
    }

    fun downloadLink(fileName: String, link: String): Flowable<Resource<String>> {
        return FlowableCreate { emitter: FlowableEmitter<Resource<String>> ->
            emitter.onNext(Resource.Loading())
            try {
                val file = getFileName(fileName)
                val url = URL(link)
                val c = url.openConnection() as HttpURLConnection
                c.connect()
                val stream = c.inputStream
                val fos = FileOutputStream(file.absoluteFile)
                val lenghtOfFile = c.contentLength
                val buffer = ByteArray(MEGABYTE)
                var bytesRead = 0
                // read returns -1 at end of stream, which ends the loop; each chunk of up to one
                // megabyte is written as it arrives.
                while (stream.read(buffer).also { bytesRead = it } > 0) {
                    fos.write(buffer, 0, bytesRead)
                }
                fos.flush()
                fos.close()
                emitter.onNext(Resource.Success(file.absoluteFile.toString()))
            } catch (e: FileNotFoundException) {
                ThrowableHelper.logError(e, false)
                emitter.onError(e)
            } catch (e: MalformedURLException) {
                ThrowableHelper.logError(e, false)
                emitter.onError(e)
            } catch (e: IOException) {
                ThrowableHelper.logError(e, false)
                emitter.onError(e)
            }
        }
    }
}
