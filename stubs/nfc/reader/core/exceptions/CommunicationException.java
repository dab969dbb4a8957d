package nfc.reader.core.exceptions;

// Replacement for an NFC reader library's exception (no registry serves that library).
public class CommunicationException extends Exception {
    public CommunicationException(String message) {
        super(message);
    }
}
