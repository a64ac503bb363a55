/*
 * Maps short status codes to KYC states. getKycState matches "a", "p" and "r" in any case, and
 * null or any other text yields N. toString returns the display label.
 */
package moc.spn.sbil.lellaw.kyc.model

enum class KycState(private val kycName:String){
    Approved("Approved"),
    Pending("Pending"),
    Rejected("Rejected"),
    N("N");

    override fun toString(): String {
        return kycName
    }
    companion object{
        fun getKycState(kycStr:String?): KycState {
            return if(kycStr == null){
                N
            }else if(kycStr.equals("a", true)){
                Approved
            }else if(kycStr.equals("p", true)){
                Pending
            }else if(kycStr.equals("r", true)){
                Rejected
            }else N
        }
    }
}
