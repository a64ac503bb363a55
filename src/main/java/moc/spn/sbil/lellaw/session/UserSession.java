/*
 * Stores the signed-in user's profile fields as separate string entries in the session memory,
 * fills them from either of two server detail models and reads them back one key at a time. Both
 * setUserDetail overloads end by writing the balance through setUserBalance, and every write goes
 * through put.
 */
package moc.spn.sbil.lellaw.session;

import android.content.Context;

import moc.spn.sbil.lellaw.kyc.model.KycState;
import moc.spn.sbil.lellaw.userdetail.model.UserDetail;
import moc.spn.sbil.lellaw.userdetail.model.UserDetailPaytime;
import moc.spn.sbil.lellaw.utils.Constants;

/**
 * The signed-in user's details as the server last gave them: name, mobile, e-mail, balance,
 * picture, QR image and KYC state, each under its own key, so listeners hear every change.
 */
public class UserSession extends NpsMemory<Object> {

    public UserSession(Context context) {
        super(context);
    }

    @Override
    protected String getName() {
        return "UserSession";
    }

    /**
     * Null values are stored as empty strings, so a field the server left out overwrites any
     * earlier value instead of being skipped.
     */
    private void put(String key, String value) {
        putString(key, value == null ? "" : value);
    }

    public void setUserDetail(UserDetail.Data data) {
        put(Constants.KEY_NAME, data.getUser_full_name());
        put(Constants.KEY_MOBILE, data.getUser_mobile_no());
        put(Constants.KEY_EMAIL_ID, data.getUser_email_id());
        put(Constants.KEY_IMAGE, data.getUser_image());
        put(Constants.KEY_USER_QR_PATH, data.getQr_image_path());
        put(Constants.KEY_KYC, data.getKyc_status());
        put(Constants.KEY_SESSION_TIME, data.getSession_time());
        // A missing status detail blanks both the title entry and the body entry.
        UserDetail.KycStatus status = data.getKyc_status_detail();
        put(Constants.KYC_STATUS_TITLE, status == null ? "" : status.getStatus_title());
        put(Constants.KYC_STATUS_BODY, status == null ? "" : status.getStatus_body());
        setUserBalance(data.getAvailable_balance());
    }

    /**
     * This variant writes no image, session time or KYC title and body, so those keep whatever an
     * earlier call stored; its KYC state comes from getKYC_Verified.
     */
    public void setUserDetail(UserDetailPaytime.Data data) {
        put(Constants.KEY_NAME, data.getUser_full_name());
        put(Constants.KEY_MOBILE, data.getUser_mobile_no());
        put(Constants.KEY_EMAIL_ID, data.getUser_email_id());
        put(Constants.KEY_USER_QR_PATH, data.getQr_image_path());
        put(Constants.KEY_KYC, data.getKYC_Verified());
        setUserBalance(data.getAvailable_balance());
    }

    public String getUserName() {
        return getString(Constants.KEY_NAME);
    }

    public String getMobileNo() {
        return getString(Constants.KEY_MOBILE);
    }

    public String getEmailID() {
        return getString(Constants.KEY_EMAIL_ID);
    }

    public String getUserBalance() {
        return getString(Constants.KEY_BALANCE);
    }

    public void setUserBalance(String balance) {
        put(Constants.KEY_BALANCE, balance);
    }

    /**
     * Reads the same stored entry as getUserBalance.
     */
    public String getUserActualBalance() {
        return getUserBalance();
    }

    public String getUserImageUrl() {
        return getString(Constants.KEY_IMAGE);
    }

    public void setUserImageUrl(String url) {
        put(Constants.KEY_IMAGE, url);
    }

    public String getUserQrImagePath() {
        return getString(Constants.KEY_USER_QR_PATH);
    }

    /**
     * The stored KYC string is turned into a KycState by the companion lookup on KycState.
     */
    public KycState getKycState() {
        return KycState.Companion.getKycState(getString(Constants.KEY_KYC));
    }

    /**
     * Builds a fresh KycStatus from the two stored entries on each call, rather than returning the
     * object that setUserDetail was given.
     */
    public UserDetail.KycStatus getKycStatus() {
        return new UserDetail.KycStatus(getString(Constants.KYC_STATUS_TITLE), getString(Constants.KYC_STATUS_BODY));
    }
}
