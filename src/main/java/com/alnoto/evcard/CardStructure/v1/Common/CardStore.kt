/*
 * Persists CardBase records as encrypted JSON, one file per record class, in a private app
 * directory. save serializes with Gson, and writeText and writeEncrypted encrypt the bytes under
 * the write lock; load reverses this through readText and readEncrypted under the read lock. load
 * returns null when the file is missing or cannot be decrypted. Each file name is a digest built
 * from the class's CardFileAnnotation, so a class always maps to the same file and each save
 * overwrites the last.
 */
package com.alnoto.evcard.CardStructure.v1.Common

import android.content.Context.MODE_PRIVATE
import app.device.BugfenderLogger
import app.device.crypto.AesCipher
import app.device.crypto.AesCrypter
import app.util.codec.CodecHelper
import app.util.codec.Digests
import com.taltedex.Native
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.alnoto.tcoev.TCOEvInitProvider
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.locks.ReentrantReadWriteLock
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import kotlin.reflect.KClass

object CardStore {

    /**
     * Resolved when the object is first used, so TCOEvInitProvider.context must already be set by
     * then; getDir creates the directory if it is absent.
     */
    private val cacheDir : File = TCOEvInitProvider.context.getDir(
        Native.a("0000402b6cbb2e1c716e149452a5330c390ad7a2"),
        MODE_PRIVATE
    )

    /**
     * Fields skipped by GsonExclusion are neither written on save nor filled on load.
     */
    val gson : Gson = GsonBuilder()
        .setExclusionStrategies(GsonExclusion())
        .create()

    /**
     * Fair mode hands the lock out in roughly arrival order, so a waiting writer is not starved by
     * a stream of readers.
     */
    private val lock = ReentrantReadWriteLock(true)

    /**
     * A class without the annotation throws a plain Exception; neither save nor load catches it,
     * so the caller receives it.
     */
    private fun <T : CardBase> fileNameOf(type: Class<T>): String {
        val cardFileAnnotation = type.getAnnotation(CardFileAnnotation::class.java)
        if (cardFileAnnotation != null) {
            val fileName = cardFileAnnotation.fileName
            if (fileName != null) {
                return Digests.hash(Native.a("0000402f78b9a79bd6ddcdebd20724d1ac8f0f50") + fileName)
            }
        }
        throw Exception(Native.a("00004030b9a4928dbcfb5c1dd22b1333c5fe891d97692f76092cae3e54ad1251f815fa425048ee9b6f50963f17f041cda38ebc18"))
    }

    private fun fileFor(fileName: String?): File {
        return File(cacheDir, fileName)
    }

    /**
     * Any failure is logged and turned into null, so callers cannot tell a missing file from a
     * corrupt one.
     */
    private fun readText(fileName: String): String? {
        return try {
            val data = readEncrypted(fileName)
            data?.let { String(it, StandardCharsets.UTF_8) }
        } catch (e: Exception) {
            BugfenderLogger.errorThrowable(e)
            null
        }
    }

    @Throws(IOException::class)
    private fun readEncrypted(fileName: String): ByteArray? {
        val readLock = this.lock.readLock()
        readLock.lock()
        try {
            BugfenderLogger.debugFormat(
                Native.a("0000403140d5f4f17de473bf6c25eb32cc64166659013b7a3ad14492c6465b53a2ce060e") + fileName + "]"
            )
            val file = fileFor(fileName)
            if (!file.exists()) {
                return null
            }
            // The length is cast to Int, and a single read call is trusted to fill the whole
            // buffer.
            var data = ByteArray(file.length().toInt())
            BufferedInputStream(FileInputStream(file)).use { bufferedInputStream ->
                bufferedInputStream.read(
                    data,
                    0,
                    data.size
                )
            }
            // An empty or one-byte file makes data[0] or data[1] throw an index error, which the
            // RuntimeException branch turns into null. If the header matches neither case, the
            // encoded text is decoded again without any decryption.
            try {
                var text: String? = CodecHelper.encode(data)
                // The first two bytes tell which cipher the payload was written with
                if (data[0] == 0.toByte() && data[1] == 0.toByte()) {
                    text = AesCipher.decrypt(
                        text!!
                            .substring(4)
                    )
                } else if (data[0] == 0.toByte() && data[1] == 1.toByte()) {
                    // Writes always use AesCrypter with their own header, so the AesCipher branch
                    // above only serves files written that other way.
                    text = AesCrypter.decrypt(
                        text!!
                            .substring(4)
                    )
                }
                data = CodecHelper.decode(text!!)
            } catch (e: RuntimeException) {
                BugfenderLogger.errorFormat(
                    e,
                    Native.a("00004035d71ff62597fa135ff222a7aac92518ae751d6600fb8af19145ce303d8316c95a")
                )
                return null
            } catch (e: Exception) {
                BugfenderLogger.errorFormat(
                    e,
                    Native.a("0000403390dec4322dd068bef7cab82199a94c2bdb83be33e6766a771f411efa449ac4071bc89df771bde8755cbac1432ac738ad")
                )
                return null
            }
            BugfenderLogger.debugFormat(
                Native.a("00004034bc62c70688b6d1e32117d8032334b904a8a6c129c6880bd63299c22cba57319f") + fileName + "]"
            )
            return data
        } finally {
            readLock.unlock()
        }
    }

    @Throws(
        IOException::class, InvalidAlgorithmParameterException::class, InvalidKeyException::class,
        NoSuchAlgorithmException::class, BadPaddingException::class, IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    private fun writeText(fileName: String, text: String) {
        val bytes = text.toByteArray(StandardCharsets.UTF_8)
        writeEncrypted(fileName, bytes)
    }

    @Throws(
        IOException::class, InvalidAlgorithmParameterException::class, InvalidKeyException::class,
        NoSuchAlgorithmException::class, BadPaddingException::class, IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    private fun writeEncrypted(fileName: String, data: ByteArray) {
        // Give up this thread's read holds so the write lock can be taken; they are restored afterwards
        val readLock = this.lock.readLock()
        var readHoldCount = 0
        // A thread that already holds the write lock keeps its read holds, because the write lock
        // is reentrant for it. Otherwise a reader asking for the write lock would wait for its own
        // read holds and deadlock. Example: two read holds and no write hold give two unlocks
        // here, then two relocks in the finally block.
        if (this.lock.writeHoldCount == 0) {
            readHoldCount = this.lock.readHoldCount
        }
        for (i in 0 until readHoldCount) {
            readLock.unlock()
        }
        val writeLock = this.lock.writeLock()
        writeLock.lock()
        try {
            // Passing false truncates the file, so the new ciphertext with its header prefix fully
            // replaces the old contents.
            FileOutputStream(fileFor(fileName), false).use { fileOutputStream ->
                fileOutputStream.write(
                    CodecHelper.decode(
                        Native.a("0000402e9be94c7f9d85e6b70d635721e9fbd95d") +
                                AesCrypter.encrypt(
                                    CodecHelper.encode(data)
                                )
                    )
                )
                fileOutputStream.flush()
            }
        } finally {
            // The read holds are restored before the write lock is released. This downgrades the
            // lock, so no other writer can get in between.
            var i = 0
            while (i < readHoldCount) {
                readLock.lock()
                i++
            }
            writeLock.unlock()
        }
    }


    /**
     * Empties the tree depth first but keeps cacheDir itself; an empty directory returns early and
     * is removed by its parent's loop instead.
     */
    private fun deleteRecursively(file: File) {
        val listFiles = file.listFiles()
        if (listFiles != null && !(listFiles.size == 0)) {
            for (child in listFiles) {
                if (child.isFile) {
                    child.delete()
                } else {
                    deleteRecursively(File(child.path))
                }
                // After the recursive call this removes the now-empty subdirectory; for plain
                // files it repeats a delete that has already happened.
                child.delete()
            }
            if (file != this.cacheDir) {
                file.delete()
            }
        }
    }

    @Throws(
        IOException::class, InvalidAlgorithmParameterException::class, InvalidKeyException::class,
        NoSuchAlgorithmException::class, BadPaddingException::class, IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Serialization runs without the lock; only the file write is locked. Crypto and IO exceptions
     * reach the caller.
     */
    fun <T : CardBase> save(record: T) {
        BugfenderLogger.debugFormat(
            Native.a(
                "00004039b980f87af425da0d9db344e44b1539847a57c4f755584ded3f4163a2718c8b03"
            ) + record.javaClass.getName() + "]"
        )
        val fileName = fileNameOf<T>(record.javaClass)
        val json = gson.toJson(record)
        writeText(fileName, json)
    }

    /**
     * A malformed decrypted text reaches gson.fromJson unguarded, so Gson's parse exception
     * propagates instead of giving null.
     */
    fun <T : CardBase> load(type: Class<T>): T? {
        BugfenderLogger.debugFormat(
            Native.a(
                "00004037152673fe689714e8d6fc9273f271be2d8d6e47725645b9646c9fa105b9930587"
            ) + type.getName() + "]"
        )
        val text = readText(fileNameOf(type))
        return if (text != null) gson.fromJson<T>(
            text, type
        ) else null
    }

    fun <T : CardBase> load(kc: KClass<T>): T? {
        return load(kc.java)
    }

    /**
     * Takes no lock, so it can run at the same time as a save or load.
     */
    fun clearCache() {
        deleteRecursively(cacheDir)
    }

}
