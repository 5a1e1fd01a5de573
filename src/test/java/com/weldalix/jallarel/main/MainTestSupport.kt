package com.weldalix.jallarel.main

import android.os.Looper
import app.net.Net
import app.net.NetClient
import app.repository.MainRepository
import backend.BackendServer
import j7.MainApiFactory
import j7.MainModule
import j7.MainRepositoryFactory
import j7.MainServiceFactory
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, its clock too, until [done] holds. */
fun await(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
}

fun newSn() = "%012X".format(System.nanoTime() and 0xFFFFFFFFFFFF)

/** A device of its own for each test, as its QR code would carry its SN. */
fun newDevice(name: String, sn: String = newSn(), mac: String = "C0:5E:00:00:${sn.substring(8, 10)}:${sn.substring(10)}"): String {
    Net.backend.addDevice(BackendServer.Device(sn, "uuid-$sn", mac, 1, "PS", "H1", "1.0", name))
    return sn
}

fun mainRepository(client: NetClient = Net.netClient): MainRepository = MainModule().let {
    MainRepositoryFactory.create(it, MainApiFactory.create(it, MainServiceFactory.create(it, client)), Net.io)
}
