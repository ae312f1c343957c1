/*
 * Keeps analytics events in an in-memory map keyed by random UUID strings, mirrors that map to a
 * JSON file under the app's files directory, and sends events through EventSender in AsyncManager
 * background tasks. An added event is stored and saved. When sending is requested, the new event
 * goes out and every FAILED entry is retried. Each send result either removes the entry (on
 * success, or on an HTTP code from 400 to 599) or marks it FAILED, and then the file is rewritten.
 * Construction creates the cache directory, restores saved events and registers a remote-config
 * listener. On the first config read while sdkActive, that listener attaches a process lifecycle
 * observer; while inactive, it cancels all async work.
 */
package com.obverel.mobile.android.internal.utils.eventqueue

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import events.AnalyticsEvent
import events.EventSender
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import ope.OpeSdk
import errors.HttpException
import util.AppLogger
import util.JsonParser
import async.AsyncManager
import queue.EventQueue
import app.remoteconfig.RemoteConfigProvider

/**
 * Queue that stores events and sends them.
 * Tries to send already failed events when send new.
 * All operations execute in background thread.
 * State saves to file.
 */
internal class EventQueueImpl(
    private val context: Context,
    private val eventSender: EventSender,
    private val asyncManager: AsyncManager,
    private val remoteConfigProvider: RemoteConfigProvider,
) : EventQueue {

    private val serializer = JsonParser()

    private lateinit var cacheDir: File
    /**
     * Values are replaced with copies rather than mutated, which lets the conditional replace in
     * addEvent compare them by equality.
     */
    private var pendingEvents = ConcurrentHashMap<String, EventQueue.EventWrapper>()
    /**
     * Flips to true once, so the lifecycle observer is added at most once.
     */
    private val lifecycleRegistered = AtomicBoolean(false)

    /**
     * Stores event and optionally sends it along with failed events.
     */
    override fun addEvent(event: AnalyticsEvent, trySend: Boolean) {
        asyncManager.runAsync {
            val eventId = UUID.randomUUID().toString()
            val sending = trySend
            // IN_PROGRESS keeps the new event out of the FAILED retry filter below. PENDING
            // entries wait for sendPendingEvents.
            val status = if (trySend) EventQueue.EventStatus.IN_PROGRESS else EventQueue.EventStatus.PENDING
            val state = EventQueue.EventWrapper(event, status)
            AppLogger.logInfo("EventQueue add event $eventId")

            putEventAsync(eventId, state)
            saveEvents()

            if (sending) {
                sendEvent(eventId, state)

                // filter builds a separate map, so entries removed by concurrent sends do not
                // disturb this iteration.
                pendingEvents
                    .filter { it.value.status == EventQueue.EventStatus.FAILED }
                    .takeIf { it.isNotEmpty() }
                    ?.also { failedEvents ->
                        AppLogger.logInfo("EventQueue send failed events ${failedEvents.size}")
                        failedEvents.forEach { (eventId, failedEvent) ->
                            val retrying = failedEvent.copy(status = EventQueue.EventStatus.IN_PROGRESS)
                            // replace(key, old, new) succeeds only if the entry still equals the
                            // snapshot value. An entry that another task already removed or
                            // re-marked is therefore not sent a second time.
                            if (pendingEvents.replace(eventId, failedEvent, retrying)) {
                                sendEvent(eventId, retrying)
                            }
                        }
                    }
            }
        }
    }

    /**
     * Sends every entry whatever its status, including IN_PROGRESS ones. Unlike sendEvent, this
     * gate checks OpeSdk.configured, and sendEvent then checks sdkActive for each event.
     */
    override fun sendPendingEvents(async: Boolean) {
        if (!OpeSdk.configured) {
            AppLogger.logInfo("SDK disabled. Event won't send")
            return
        }
        AppLogger.logInfo("EventQueue will send ${pendingEvents.size} pending events")
        // toMap copies the entries, so removals made by send results cannot affect this loop.
        pendingEvents.toMap().forEach { (eventId, state) ->
            sendEvent(eventId, state, async)
        }
    }

    /**
     * Returns null when opening, reading or parsing throws. The caller then restores nothing.
     */
    private fun loadEvents(): Map<String, EventQueue.EventWrapper>? {
        return runCatching {
            FileInputStream(getCacheFile()).use { stream ->
                val text = readStream(stream)
                val mapType = object : TypeToken<Map<String, EventQueue.EventWrapper?>>() {}.type
                serializer.fromJson<Map<String, EventQueue.EventWrapper>>(text, mapType)
            }
        }.onFailure {
            AppLogger.logError(it)
        }.getOrNull()
    }

    private fun registerLifecycle() {
        // addObserver on the androidx lifecycle must run on the main thread, but the callback's
        // work is moved back to a background task.
        asyncManager.runOnMainThread {
            ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    asyncManager.runAsync {
                        // ON_START triggers two remote config fetches through the two helpers.
                        if (event == Lifecycle.Event.ON_START && isEnabled) {
                            startRemoteSync()
                            stopRemoteSync()
                        } else if (event == Lifecycle.Event.ON_STOP && isEnabled) {
                            // Leaving the foreground persists the current queue.
                            saveEvents()
                        }
                    }
                }
            })
        }
    }

    private fun getCacheFile(): File {
        return File(cacheDir, CACHE_FILE_NAME).run {
            // Creating an empty file means FileInputStream in loadEvents does not fail with
            // FileNotFoundException on first use.
            if (!exists()) {
                createNewFile()
            }
            this
        }
    }

    private val isEnabled: Boolean
        get() = OpeSdk.sdkActive

    private fun startRemoteSync() {
        remoteConfigProvider.fetchConfig {}
    }

    private fun stopRemoteSync() {
        remoteConfigProvider.fetchConfig {}
    }

    /**
     * Serializes the whole map and overwrites the file, because FileOutputStream truncates it.
     */
    private fun saveToFile(state: MutableMap<String, EventQueue.EventWrapper>) {
        runCatching {
            val file = getCacheFile()
            val json = serializer.toJson(state)
            FileOutputStream(file).use { stream ->
                stream.write(json.toByteArray())
            }
        }.onFailure { AppLogger.logError(it) }
    }

    /**
     * The async flag is only passed on to saveEvents.
     */
    private fun sendEvent(eventId: String, eventState: EventQueue.EventWrapper, async: Boolean = false) {
        if (!isEnabled) {
            AppLogger.logInfo("sdk disabled. Skip sending event: $eventId")
            return
        }
        asyncManager.runAsync {
            AppLogger.logInfo("EventQueue send event $eventId")
            runCatching {
                eventSender.send(eventState.event)
            }.onFailure {
                // A non-HTTP exception gives a null code, which falls outside the range. For
                // example, an IOException marks the event FAILED for a later retry, while a 503
                // drops it.
                val code: Int? = (it as? HttpException)?.code
                if (code in 400..599) {
                    removeEventAsync(eventId)
                    saveEvents(async)
                    // The save has already been scheduled here, so the shared save at the end is
                    // skipped.
                    return@runAsync
                }

                // save failed events to try them again
                putEventAsync(eventId, eventState.copy(status = EventQueue.EventStatus.FAILED))
                AppLogger.logInfo("EventQueue error send event $eventId")
            }.onSuccess {
                AppLogger.logInfo("EventQueue success send event $eventId")
                // remove success send events
                removeEventAsync(eventId)
            }
            // Reached after a success or a retryable failure.
            saveEvents(async)
        }
    }

    /**
     * Read text from stream and close it.
     */
    private fun readStream(stream: InputStream): String {
        val result = StringBuilder()
        BufferedReader(InputStreamReader(stream)).use { reader ->
            reader.lineSequence().forEach {
                result.append(it)
                // Each line gets a trailing newline, so non-empty input always ends with one.
                result.append('\n')
            }
        }
        return result.toString()
    }

    private fun saveEvents(async: Boolean = false) {
        asyncManager.runAsync {
            runCatching {
                saveToFile(pendingEvents)
            }.onFailure { AppLogger.logErrorWithMessage(it, "EventQueue save to disk error") }
        }
    }

    /**
     * Read events from disk.
     * Run async
     */
    private fun restoreEvents() {
        asyncManager.runAsync {
            runCatching {
                // Loaded entries keep their saved status, including IN_PROGRESS. putAll overwrites
                // any in-memory entry with the same key.
                loadEvents()?.run {
                    pendingEvents.putAll(this)
                    startRemoteSync()
                }
            }.onFailure { AppLogger.logErrorWithMessage(it, "EventQueue error loading saved events") }
        }
    }

    private fun putEventAsync(eventId: String, eventState: EventQueue.EventWrapper) {
        asyncManager.runAsync {
            pendingEvents[eventId] = eventState
        }
    }

    /**
     * The optional callback receives the removed value, or null if the key was absent.
     */
    private fun removeEventAsync(eventId: String, onRemove: ((EventQueue.EventWrapper?) -> Unit)? = null) {
        asyncManager.runAsync {
            val removed = pendingEvents.remove(eventId)
            onRemove?.invoke(removed)
        }
    }

    init {
        runCatching {
            // If this throws, cacheDir stays uninitialized. The later file access then throws
            // inside the runCatching blocks of loadEvents and saveToFile, which log it.
            cacheDir = File(context.filesDir, CACHE_DIR_NAME).apply {
                if (!exists()) {
                    mkdirs()
                }
            }
        }.exceptionOrNull()?.also { AppLogger.logError(it) }
        restoreEvents()

        remoteConfigProvider.getListeners().add(object : RemoteConfigProvider.RemoteConfigListener {
            override fun onConfigRead() {
                // The first config update while enabled adds the lifecycle observer; a disabled
                // SDK cancels pending work instead.
                if (isEnabled) {
                    // compareAndSet lets only one caller register, even if the listener fires
                    // repeatedly or concurrently.
                    if (lifecycleRegistered.compareAndSet(false, true)) {
                        registerLifecycle()
                    }
                } else {
                    asyncManager.cancelAll()
                }
            }
        })
    }

    companion object {
        /**
         * The directory is created under context.filesDir, and the file inside it holds the JSON
         * map.
         */
        private const val CACHE_DIR_NAME = "ExampleSdk_event_cache"
        private const val CACHE_FILE_NAME = "event_queue"
    }
}
