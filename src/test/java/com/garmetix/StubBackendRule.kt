package com.garmetix

import com.garmetix.stubs.StubServer
import org.junit.rules.ExternalResource

/** Starts the stand-in backend (stubs/server) for one test and points the app at it by the `garmetix.server` setting. */
class StubBackendRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer().start()
        System.setProperty("garmetix.server", server.baseUrl)
    }

    override fun after() {
        server.stop()
        System.clearProperty("garmetix.server")
    }
}
