/*
 * Turns stored card data into answers to terminal APDUs and manages which card is current.
 * CardManager, reached through the single static FACTORY, loads the registered Card from CardStore
 * once. verify replaces that card and persists it, and reset drops it. createSession builds an
 * unsaved Card from a third-party record. For each incoming APDU, buildMessage wraps the bytes in
 * ApduCommand, and sendCommand picks the data for the few commands it knows. sendRawCommand then
 * appends 9000, and the answer or refusal is kept as the current message.
 */
package cardservice;

import android.content.Context;

import app.util.codec.CodecHelper;
import app.device.BugfenderLogger;
import app.card.command.LabelValue;
import app.card.command.NullValue;
import app.card.command.PairValue;
import app.card.command.TextValue;
import com.alnoto.evcard.APDU.APDUException;
import com.alnoto.evcard.APDU.ApduCommand;
import com.alnoto.evcard.APDU.ApduError;
import com.alnoto.evcard.CardStructure.v1.Common.CardBase;
import com.alnoto.evcard.CardStructure.v1.Common.CardFileAnnotation;
import com.alnoto.evcard.CardStructure.v1.Common.CardRecord;
import com.alnoto.evcard.CardStructure.v1.Common.CardStore;
import com.alnoto.evcard.CardStructure.v1.Common.contracts.FullCardData;
import com.alnoto.evcard.CardStructure.v1.Common.contracts.MessageSource;
import com.alnoto.tcoev.Model.TCOEvMessage;
import com.google.gson.annotations.SerializedName;

/**
 * An EV card as the phone emulates it: the registered card (kept in the card store) or a
 * third-party card's session. It answers a terminal's ISO 7816-4 commands: SELECT by AID
 * (00 A4 04 00), READ RECORD 1 for the card number (00 B2 01 0C) and GET DATA 9F5D for the
 * balance (80 CA 9F 5D); anything else is 6A82.
 */
public class CardServiceImpl implements FullCardData, MessageSource {
    /**
     * One manager for the process; the network loaders read the card id through it.
     */
    public static final CardManager FACTORY = new CardManager();

    private static final int INS_SELECT = 0xA4;
    private static final int INS_READ_RECORD = 0xB2;
    /**
     * Compared against getIns(); CLA, P1 and P2 are checked separately for each command in
     * sendCommand.
     */
    private static final int INS_GET_DATA = 0xCA;

    /** The registered card, as the card store keeps it. */
    @CardFileAnnotation(fileName = "ev-card")
    public static class Card extends CardBase {
        /**
         * The single-letter serialized names are the keys in the stored JSON, so changing one
         * leaves values stored under the old key unread.
         */
        @SerializedName("a") String aid;
        @SerializedName("b") String cardId;
        @SerializedName("c") String cardName;
        @SerializedName("d") String issued;
        @SerializedName("e") String expiry;
        @SerializedName("f") String cardType;
        @SerializedName("g") String balance;
        @SerializedName("h") String cardStatus;
        @SerializedName("i") String apiToken;

        public Card() {
            // Version 0, which CardBase keeps out of the stored JSON.
            super(0);
        }
    }

    private final Card card;
    /**
     * Replaced by each buildMessage call; before the first one it is a default-constructed
     * TCOEvMessage.
     */
    private TCOEvMessage message = new TCOEvMessage();

    CardServiceImpl(Card card) {
        this.card = card;
    }

    public String getCardId() {
        return card.cardId;
    }

    public String getCardStatus() {
        return card.cardStatus;
    }

    public String getCardName() {
        return card.cardName;
    }

    @Override
    public String getCardType() {
        return card.cardType;
    }

    @Override
    public String getBalance() {
        return card.balance;
    }

    @Override
    public String getExpiry() {
        return card.expiry;
    }

    @Override
    public String getIssuer() {
        // Issuer and card name share the cardName field.
        return card.cardName;
    }

    @Override
    public String getVersion() {
        // The version comes from the issue field.
        return card.issued;
    }

    /** The card has a status from its server. */
    public boolean isAvailable() {
        // An empty status counts as absent, the same as null.
        return card.cardStatus != null && !card.cardStatus.isEmpty();
    }

    /** The card has no number. */
    public boolean isMissing() {
        return card.cardId == null || card.cardId.isEmpty();
    }

    /** A terminal can select the card: it has an AID. */
    public boolean isSupported() {
        return card.aid != null && !card.aid.isEmpty();
    }

    @Override
    public TCOEvMessage getMessage() {
        return message;
    }

    /** The answer to one command APDU from a terminal. */
    public TCOEvMessage buildMessage(Context context, byte[] apdu) {
        // Built outside the try, so any exception from parsing the raw bytes is not caught here
        // and message stays as it was.
        ApduCommand command = new ApduCommand(apdu);
        try {
            // The hex answer, data plus 9000, is turned back into bytes. The message type comes
            // from the instruction byte alone.
            message = new TCOEvMessage(typeOf(command), CodecHelper.decode(sendRawCommand(command)));
        } catch (APDUException e) {
            // A refusal becomes a message built from the exception's status and text, with no
            // answer data.
            message = new TCOEvMessage(e.getStatus(), e.getMessage());
        }
        return message;
    }

    private TCOEvMessage.APDU_Type typeOf(ApduCommand command) {
        switch (command.getIns()) {
            case INS_SELECT: return TCOEvMessage.APDU_Type.Select_Aid;
            case INS_READ_RECORD: return TCOEvMessage.APDU_Type.Get_Card_Number;
            // Any instruction other than SELECT and READ RECORD, unknown ones included, is
            // labelled Get_Balance.
            default: return TCOEvMessage.APDU_Type.Get_Balance;
        }
    }

    @Override
    public String sendRawCommand(ApduCommand command) throws APDUException {
        // Reached only on success, because sendCommand throws on a refusal. READ RECORD on card
        // 1234567890123456 gives "12345678901234569000".
        return sendCommand(command) + ApduError.OK_9000.getBytes();
    }

    /** The answer's data in hex, without the status word; throws with the status of a refusal. */
    @Override
    public String sendCommand(ApduCommand command) throws APDUException {
        // SELECT matches only when the stored AID equals the command data in hex, ignoring case. A
        // hit carries no data, so the answer is just 9000.
        if (command.getCla() == 0x00 && command.getIns() == INS_SELECT && command.getP1() == 0x04
                && isSupported() && card.aid.equalsIgnoreCase(CodecHelper.encode(command.getData()))) {
            return "";
        }
        // P2 is not compared, so any P2 with CLA 00 and P1 1 returns the stored number as is.
        if (command.getCla() == 0x00 && command.getIns() == INS_READ_RECORD && command.getP1() == 1 && !isMissing()) {
            return card.cardId;
        }
        // Needs CLA 80 and the pair P1 P2 equal to 9F5D, plus a stored balance.
        if (command.getCla() == 0x80 && command.getIns() == INS_GET_DATA && command.getP1() == 0x9F
                && command.getP2() == 0x5D && card.balance != null) {
            return card.balance;
        }
        // Anything unmatched, including a known command whose card field is missing, is refused
        // with 6A82 and the command's text.
        throw new APDUException(ApduError.ERR_6A82, command.toString());
    }

    /** The registered card and the third-party sessions. */
    public static final class CardManager {
        private CardServiceImpl registered;
        /**
         * Kept apart from registered so that a store holding no card is read only once. verify and
         * reset also set it, so neither triggers a later reload.
         */
        private boolean loaded;

        /** The registered card, read from the card store the first time. */
        public synchronized CardServiceImpl getInstance() {
            // loaded is set first, so a failed read is logged, leaves registered null and is never
            // retried.
            if (!loaded) {
                loaded = true;
                try {
                    Card stored = CardStore.INSTANCE.load(Card.class);
                    if (stored != null) registered = new CardServiceImpl(stored);
                } catch (Throwable e) {
                    BugfenderLogger.errorThrowable(e);
                }
            }
            return registered;
        }

        /**
         * Same as getInstance; sessions from createSession are never returned here.
         */
        public CardServiceImpl getCurrent() {
            return getInstance();
        }

        /** The registered card, when a terminal can select it. */
        public CardServiceImpl isSupported() {
            CardServiceImpl card = getInstance();
            return card != null && card.isSupported() ? card : null;
        }

        public boolean isAvailable() {
            CardServiceImpl card = getInstance();
            return card != null && card.isAvailable();
        }

        public String getCardId() {
            CardServiceImpl card = getInstance();
            // Gives the empty string, never null, when no card is registered or the card has no
            // number.
            return card == null || card.getCardId() == null ? "" : card.getCardId();
        }

        /**
         * Keeps the card that the server answered with, when its data is whole: an AID in hex, a
         * 16-digit number, a status and a token.
         */
        public synchronized boolean verify(String cardAid, String cardNo, String idCenter, String diss, String dexp,
                                           String cardType, String balMax, String status, String apiToken) {
            // The AID must be 5 to 16 hex byte pairs, i.e. 10 to 32 hex digits. "0102030405"
            // passes and an odd-length string fails. The number must be exactly 16 digits, and the
            // other fields may be null.
            if (cardAid == null || !cardAid.matches("([0-9A-Fa-f]{2}){5,16}") || cardNo == null || !cardNo.matches("\\d{16}")
                    || status == null || status.isEmpty() || apiToken == null || apiToken.isEmpty()) {
                return false;
            }
            Card card = new Card();
            card.aid = cardAid;
            card.cardId = cardNo;
            card.cardName = idCenter;
            card.issued = diss;
            card.expiry = dexp;
            card.cardType = cardType;
            card.balance = balMax;
            card.cardStatus = status;
            card.apiToken = apiToken;
            // Replaces the card in memory before saving, so a failed persist is only logged and
            // the method still returns true.
            registered = new CardServiceImpl(card);
            loaded = true;
            try {
                card.persist();
            } catch (Throwable e) {
                BugfenderLogger.errorThrowable(e);
            }
            return true;
        }

        /** Forgets the registered card, here and in the card store. */
        public synchronized void reset() {
            registered = null;
            // Keeping loaded true means getInstance does not read the store again after a reset.
            loaded = true;
            try {
                CardStore.INSTANCE.clearCache();
            } catch (Throwable e) {
                BugfenderLogger.errorThrowable(e);
            }
        }

        /** A third-party card's session: its record and the fields its payload carries. */
        public CardServiceImpl createSession(CardRecord record, LabelValue config, PairValue fields, TextValue epData, NullValue none) {
            Card card = new Card();
            card.cardId = record.getCardNumber();
            // The issuer fills the AID field, so a terminal selects the session by matching the
            // record's issuer against its SELECT data in hex.
            card.aid = record.getIssuer();
            card.cardName = fields.getFirst();
            card.expiry = record.getExpiry();
            card.cardType = config.getValue();
            // An empty purse string becomes null, which makes GET DATA 9F5D answer 6A82. The
            // session also has no status, so isAvailable is false for it.
            card.balance = epData.getValue().isEmpty() ? null : epData.getValue();
            return new CardServiceImpl(card);
        }
    }
}
