/*
 * Keeps an in-memory list of card entries, loaded once through CommonCardStore.load, and guards it
 * with a fair read-write lock. The count property and checkCard read under the read lock.
 * removeCard takes the write lock, removes an entry and persists the whole list before releasing
 * it. CardList is the stored container, a CardBase subclass marked with a file annotation, and
 * holds CardEntry items whose fields carry Gson @SerializedName keys. Both types compare and hash
 * by their field values.
 */
package app.cardstore

import com.taltedex.Native
import com.google.gson.annotations.SerializedName
import com.alnoto.evcard.CardStructure.v1.Common.CardBase
import com.alnoto.evcard.CardStructure.v1.Common.CardFileAnnotation
import com.alnoto.evcard.CardStructure.v1.Common.CardStore as CommonCardStore
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Objects
import java.util.concurrent.locks.ReentrantReadWriteLock
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import kotlin.concurrent.write

object CardStore {

    /**
     * The lock is fair, so waiting threads acquire it roughly in arrival order. Readers share
     * access, and removeCard excludes everyone.
     */
    private val lock = ReentrantReadWriteLock(true)

    /**
     * The list is loaded when the object is first used. A null from load gives an empty list, so
     * cardList is never null. A non-null result of another type would fail the cast and break
     * object initialisation.
     */
    private val cardList: CardList = CommonCardStore.load(CardList::class) as CardList? ?: CardList(ArrayList())

    /**
     * 저장된 카드 수를 리턴한다.
     */
    val count: Int
        get() {
            lock.readLock().lock()
            try {
                return cardList.cards.size
            } finally {
                lock.readLock().unlock()
            }
        }

    /**
     * 지정한 위치의 카드 정보를 삭제하고 파일로 저장한다.
     */
    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * removeAt throws IndexOutOfBoundsException for an index outside 0 until count, before persist
     * runs. Persisting inside the write lock keeps readers out until the save has finished.
     */
    fun removeCard(index: Int) {
        lock.write {
            cardList.cards.removeAt(index)
            cardList.persist()
        }
    }

    /**
     * 지정한 위치에 카드가 있으면 예외를 던지고, 없으면 null을 리턴한다.
     */
    @Throws(Exception::class)
    fun checkCard(cardIndex: Int): ResultSource<*>? {
        lock.readLock().lock()
        try {

            // count takes the read lock again on a thread that already holds it, which the
            // reentrant lock allows. For example, with 3 cards, index 2 enters the branch and
            // index 3 returns null. A negative index also enters the branch and fails in get.
            if (cardIndex < count) {
                // The getter results are discarded. Once get succeeds, the branch ends in the
                // throw below.
                cardList.cards.get(cardIndex).getPrimary()
                cardList.cards.get(cardIndex).getSecondary()
                CommonCardStore.gson
                throw Exception(Native.a("000001057e95c03af6546c4a0aee56fc0064aa1b4d1856b3f02934b13abd4a4dda08d3e3"))
            }
            // Null means no card exists at that index.
            return null
        } finally {
            lock.readLock().unlock()
        }

    }

    @CardFileAnnotation(fileName = "af75b040a94088937f32ee5e998dd4b129f5b88e046a9782ec415a7bd750917c")
    private class CardList : CardBase {

        @SerializedName("aa")
        val cards: ArrayList<CardEntry>

         /**
          * The given list is stored without copying, so the list passed in is the one removeCard
          * later changes.
          */
         constructor(cards: ArrayList<CardEntry>) : super(0) {
            this.cards = cards
        }

        /**
         * Delegates to ArrayList.equals, which compares entries in order using CardEntry.equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            return if (other !is CardList) false else Objects.equals(this.cards, other.cards)
        }

        override fun hashCode(): Int {
            return Objects.hashCode(this.cards)
        }

        override fun toString(): String {
            return Native.a("0000319f3409f059439794be3076fa56248916b4da393b00e5f1440f96c117ebed2f69c9") + this.cards + Native.a("0000003eef946fbb4ae668fbac0ee5c73777aae2")
        }
    }

    /**
     * Both fields start null and the class only exposes getters, so any values come from
     * populating the annotated fields.
     */
    class CardEntry {
        @SerializedName("aaa")
        private var primary: String? = null
        @SerializedName("bbb")
        private var secondary: String? = null

        fun getSecondary(): String? {
            return this.secondary
        }

        fun getPrimary(): String? {
            return this.primary
        }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            return if (other !is CardEntry) false else Objects.equals(this.primary, other.primary) && Objects.equals(this.secondary, other.secondary)
        }

        override fun hashCode(): Int {
            // Computed as 31 * hash(primary) + hash(secondary), with a null counted as 0. Two null
            // fields give 0, which stays consistent with equals.
            return 31 * (if (this.primary != null) this.primary!!.hashCode() else 0) + if (this.secondary != null) this.secondary!!.hashCode() else 0
        }

        override fun toString(): String {
            return Native.a("0000010438a96bd086abe24e2b9c1d8606f7eb1c3b1138e8cc5ef1413b169a5a5590ba01") + this.primary + Native.a("0000008196de1b02adc92ec47f837bb83764722f") + this.secondary + Native.a("0000003eef946fbb4ae668fbac0ee5c73777aae2")
        }
    }
}
