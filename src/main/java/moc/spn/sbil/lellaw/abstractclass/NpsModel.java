package moc.spn.sbil.lellaw.abstractclass;

import java.util.List;

/**
 * Root of every response: the server answers each call with isSuccessful, a message and, on
 * failure, an error (or a list of errors). Gson fills the fields by their names.
 */
public class NpsModel {
    private boolean isSuccessful;
    private String message;
    private NpsError error;
    private List<NpsError> errors;

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public String getMessage() {
        return message;
    }

    public NpsError getError() {
        return error;
    }

    public List<NpsError> getErrors() {
        return errors;
    }
}
