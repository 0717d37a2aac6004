/*
 * Stand-in for the app's content and stats server, which can't be had here. It hands on to
 * OkHttp's MockWebServer: GET /files/<path> serves the real file under stubs/server/files (update
 * descriptor, content, images, GIF, skin files, privacy and terms pages), and POST /analytics
 * answers a RegisterResult worked out from the posted form: success only when a bundle came.
 * The stats host name points here through the JVM's jdk.net.hosts.file (stubs/server/hosts).
 */
package contentserver

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import okio.Okio
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder

class ContentServer(private val root: File = File("stubs/server/files")) : Dispatcher() {

    val server = MockWebServer().also { it.setDispatcher(this) }

    fun start(port: Int = PORT): ContentServer {
        server.start(InetAddress.getByName("localhost"), port)
        return this
    }

    fun stop() = server.shutdown()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.path.substringBefore('?')
        if (request.method == "POST" && path == "/analytics") {
            val form = request.body.clone().readUtf8().split('&').associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }
            val success = !form["bundle"].isNullOrEmpty()
            return MockResponse().setHeader("Content-Type", "application/json").setBody("{\"success\": $success}")
        }
        val file = File(root, path.removePrefix("/files/"))
        if (request.method != "GET" || !path.startsWith("/files/") || !file.isFile) {
            return MockResponse().setResponseCode(404)
        }
        val body = Buffer().also { buffer -> Okio.source(file).use { buffer.writeAll(it) } }
        return MockResponse().setHeader("Content-Type", contentType(file.name)).setBody(body)
    }

    private fun contentType(name: String) = when (name.substringAfterLast('.')) {
        "json" -> "application/json"
        "html" -> "text/html"
        "png" -> "image/png"
        "gif" -> "image/gif"
        else -> "application/octet-stream"
    }

    companion object {
        const val PORT = 6658
    }
}
