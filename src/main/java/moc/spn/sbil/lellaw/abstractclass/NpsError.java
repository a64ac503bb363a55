package moc.spn.sbil.lellaw.abstractclass;

/**
 * One error of a response: the server's code and the text shown to the user.
 */
public class NpsError {
    private final String errorCode;
    private final String errorMessage;

    public NpsError(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
