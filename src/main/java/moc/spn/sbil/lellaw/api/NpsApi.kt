/*
 * Declares the Retrofit calls through which the SDK's repositories reach the server. A repository
 * fills a JSONObject, wraps its text into NpsData with NpsRepository.generatePayload and passes it
 * here. The returned Call goes to callApi, which sends it and routes the answer by HTTP status.
 * Nearly all methods differ only in path and return type: the path decides the credentials, and
 * the return type decides the Gson model the answer is parsed into. The Kotlin method name is
 * never sent. callApi accepts only models that extend NpsModel, so callConnectApi's raw
 * ResponseBody cannot go through it.
 */
package moc.spn.sbil.lellaw.api

import moc.spn.sbil.lellaw.abstractclass.NpsData
import moc.spn.sbil.lellaw.auth.model.ForceChange
import moc.spn.sbil.lellaw.auth.model.Logout
import moc.spn.sbil.lellaw.auth.model.Mpin
import moc.spn.sbil.lellaw.auth.model.Resend
import moc.spn.sbil.lellaw.auth.model.Reset
import moc.spn.sbil.lellaw.auth.model.SetPassword
import moc.spn.sbil.lellaw.auth.model.User
import moc.spn.sbil.lellaw.booking.model.CableCarEnquiryModel
import moc.spn.sbil.lellaw.cards.model.AddAmount
import moc.spn.sbil.lellaw.cards.model.AddCard
import moc.spn.sbil.lellaw.cards.model.CardDetail
import moc.spn.sbil.lellaw.cards.model.CardList
import moc.spn.sbil.lellaw.cards.model.Gift
import moc.spn.sbil.lellaw.cards.model.WithDrawAmount
import moc.spn.sbil.lellaw.catalog.model.ConnectIPSBank
import moc.spn.sbil.lellaw.catalog.model.District
import moc.spn.sbil.lellaw.catalog.model.DistrictPaytime
import moc.spn.sbil.lellaw.catalog.model.DocumentType
import moc.spn.sbil.lellaw.catalog.model.DocumentTypePaytime
import moc.spn.sbil.lellaw.catalog.model.Gender
import moc.spn.sbil.lellaw.catalog.model.GenderPaytime
import moc.spn.sbil.lellaw.catalog.model.MaritalStatus
import moc.spn.sbil.lellaw.catalog.model.MaritalStatusPaytime
import moc.spn.sbil.lellaw.catalog.model.Month
import moc.spn.sbil.lellaw.catalog.model.Municipality
import moc.spn.sbil.lellaw.catalog.model.MunicipalityPaytime
import moc.spn.sbil.lellaw.catalog.model.Occupation
import moc.spn.sbil.lellaw.catalog.model.OccupationPaytime
import moc.spn.sbil.lellaw.catalog.model.Province
import moc.spn.sbil.lellaw.catalog.model.ProvincePaytime
import moc.spn.sbil.lellaw.catalog.model.Purpose
import moc.spn.sbil.lellaw.catalog.model.PurposePaytime
import moc.spn.sbil.lellaw.catalog.model.TextValue
import moc.spn.sbil.lellaw.catalog.model.TextValuePaytime
import moc.spn.sbil.lellaw.change.model.ChangePassword
import moc.spn.sbil.lellaw.change.model.ChangePin
import moc.spn.sbil.lellaw.change.model.ResetPin
import moc.spn.sbil.lellaw.conntetIps.model.ConnectIPSFundTransfer
import moc.spn.sbil.lellaw.conntetIps.model.ConnectIPSLogin
import moc.spn.sbil.lellaw.conntetIps.model.ConnectIPSReceipt
import moc.spn.sbil.lellaw.creditcard.model.CreditCardBankList
import moc.spn.sbil.lellaw.demat.model.DematDetail
import moc.spn.sbil.lellaw.denomination.model.Denomination
import moc.spn.sbil.lellaw.denomination.model.DenominationPaytime
import moc.spn.sbil.lellaw.flight.model.Flight
import moc.spn.sbil.lellaw.flight.model.FlightBooking
import moc.spn.sbil.lellaw.flight.model.FlightLocation
import moc.spn.sbil.lellaw.flight.model.FlightNationality
import moc.spn.sbil.lellaw.flight.model.Salutation
import moc.spn.sbil.lellaw.fundTransfer.model.BankList
import moc.spn.sbil.lellaw.fundTransfer.model.BankToBankTransfer
import moc.spn.sbil.lellaw.fundTransfer.model.BankTransferAccountValidation
import moc.spn.sbil.lellaw.fundTransfer.model.ConnectIpsServiceCharge
import moc.spn.sbil.lellaw.fundTransfer.model.FundTransferBank
import moc.spn.sbil.lellaw.fundTransfer.model.ServiceChargeBankTransfer
import moc.spn.sbil.lellaw.gov.model.NWSCBillEnquiry
import moc.spn.sbil.lellaw.gov.model.NWSCServiceCharge
import moc.spn.sbil.lellaw.gov.model.NeaBillEnquiry
import moc.spn.sbil.lellaw.gov.model.NeaBillEnquiryPayTime
import moc.spn.sbil.lellaw.gov.model.NeaOffice
import moc.spn.sbil.lellaw.gov.model.NeaOfficePaytime
import moc.spn.sbil.lellaw.gov.model.ServiceCharge
import moc.spn.sbil.lellaw.gov.model.UpabhoktaSamitiBillEnquiry
import moc.spn.sbil.lellaw.gov.model.WaterBillEnquiry
import moc.spn.sbil.lellaw.gov.model.WaterOffice
import moc.spn.sbil.lellaw.gov.model.WaterOfficePaytime
import moc.spn.sbil.lellaw.govReveneuBill.model.DistrictAndProvince
import moc.spn.sbil.lellaw.govReveneuBill.model.IRDEnquiry
import moc.spn.sbil.lellaw.insurance.JyotiLifeInsuranceCheckPolicy
import moc.spn.sbil.lellaw.insurance.NecoInsuranceDetailResponse
import moc.spn.sbil.lellaw.insurance.NepalLifeInsuranceCheckPolicy
import moc.spn.sbil.lellaw.insurance.PrimeLifeInsuranceDetailCheckPolicy
import moc.spn.sbil.lellaw.insurance.RelianceLifeInsuranceCheckPolicy
import moc.spn.sbil.lellaw.insurance.SagarmathaInsuranceDetailCheckPolicy
import moc.spn.sbil.lellaw.insurance.UnionLifeInsuranceCheckPolicy
import moc.spn.sbil.lellaw.isp.PlanAmount
import moc.spn.sbil.lellaw.isp.model.ArrownetEnquiry
import moc.spn.sbil.lellaw.isp.model.BroadLinkEnquiry
import moc.spn.sbil.lellaw.isp.model.ClassicTechBillEnquiry
import moc.spn.sbil.lellaw.isp.model.FirstLinkEnquiry
import moc.spn.sbil.lellaw.isp.model.LoopNetworkEnquiry
import moc.spn.sbil.lellaw.isp.model.PrabhuNetEnquiry
import moc.spn.sbil.lellaw.isp.model.TechmindsEnquiry
import moc.spn.sbil.lellaw.isp.model.UltraNetEnquiry
import moc.spn.sbil.lellaw.isp.model.VianetBillEnquiry
import moc.spn.sbil.lellaw.isp.model.WebSurferBillEnquiry
import moc.spn.sbil.lellaw.isp.model.WlinkBillEnquiry
import moc.spn.sbil.lellaw.kyc.model.KYCModel
import moc.spn.sbil.lellaw.kyc.model.KycDetail
import moc.spn.sbil.lellaw.kyc.model.KycDocumentCheck
import moc.spn.sbil.lellaw.link_account.NIBLResend
import moc.spn.sbil.lellaw.link_account.model.LinkAcNiblCheckStatus
import moc.spn.sbil.lellaw.link_account.model.LinkAccountLoadWallet
import moc.spn.sbil.lellaw.link_account.model.LinkAccountRegistration
import moc.spn.sbil.lellaw.link_account.model.LinkAccountRegistrationInvestment
import moc.spn.sbil.lellaw.link_account.model.LinkedAccountBank
import moc.spn.sbil.lellaw.link_account.model.LinkedAccountVerifyOTP
import moc.spn.sbil.lellaw.link_account.model.MyLinkedAccounts
import moc.spn.sbil.lellaw.link_account.model.ResendOTP
import moc.spn.sbil.lellaw.link_account.model.UnlinkAccount
import moc.spn.sbil.lellaw.loadfund.model.Bank
import moc.spn.sbil.lellaw.loadfund.model.LoadFund
import moc.spn.sbil.lellaw.loadfund.model.LoadFundReceipt
import moc.spn.sbil.lellaw.merchant.model.EducationMerchantDropdownList
import moc.spn.sbil.lellaw.merchant.model.EducationMerchantList
import moc.spn.sbil.lellaw.merchant.model.Merchant
import moc.spn.sbil.lellaw.merchant.model.MerchantResponse
import moc.spn.sbil.lellaw.misc.model.AtmBranch
import moc.spn.sbil.lellaw.misc.model.ChhitoPaisaAgent
import moc.spn.sbil.lellaw.misc.model.CommissionServiceChargeDiscount
import moc.spn.sbil.lellaw.misc.model.DeviceList
import moc.spn.sbil.lellaw.misc.model.PathaoDriverPayment
import moc.spn.sbil.lellaw.misc.model.RemoveDevice
import moc.spn.sbil.lellaw.misc.model.SendFeedBack
import moc.spn.sbil.lellaw.misc.model.VerifyEmail
import moc.spn.sbil.lellaw.notification.model.GetNotificationTypeDropDown
import moc.spn.sbil.lellaw.notification.model.Notification
import moc.spn.sbil.lellaw.notification.model.NotificationRemove
import moc.spn.sbil.lellaw.notification.model.NotificationTypeList
import moc.spn.sbil.lellaw.notification.model.UpdateNotificationEvent
import moc.spn.sbil.lellaw.notification.model.UpdateNotificationType
import moc.spn.sbil.lellaw.notification.model.UpdateNotificationTypeList
import moc.spn.sbil.lellaw.payment.model.Payment
import moc.spn.sbil.lellaw.qr.model.QrMerchantPayment
import moc.spn.sbil.lellaw.qr.model.QrResponse
import moc.spn.sbil.lellaw.register.model.Register
import moc.spn.sbil.lellaw.register.model.RegisterPassword
import moc.spn.sbil.lellaw.register.model.RegisterVerification
import moc.spn.sbil.lellaw.register.model.Signup
import moc.spn.sbil.lellaw.register.model.VerifyOTP
import moc.spn.sbil.lellaw.services.model.AntiVirus
import moc.spn.sbil.lellaw.services.model.AntiVirusPaytime
import moc.spn.sbil.lellaw.services.model.KUKLBillEnquiry
import moc.spn.sbil.lellaw.services.model.KuklList
import moc.spn.sbil.lellaw.services.model.NcellPackage
import moc.spn.sbil.lellaw.services.model.NcellPackagePaytime
import moc.spn.sbil.lellaw.services.model.PromotionalImage
import moc.spn.sbil.lellaw.services.model.RechargePin
import moc.spn.sbil.lellaw.services.model.RechargePinPaytime
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.services.model.TrendingOffer
import moc.spn.sbil.lellaw.statement.model.LinkAccountMiniStatement
import moc.spn.sbil.lellaw.statement.model.RechargeStatementListModel
import moc.spn.sbil.lellaw.statement.model.Statement
import moc.spn.sbil.lellaw.statement.model.StatementDetail
import moc.spn.sbil.lellaw.topMenu.model.TopMenuItem
import moc.spn.sbil.lellaw.traffic.model.FiscalYear
import moc.spn.sbil.lellaw.traffic.model.TrafficFine
import moc.spn.sbil.lellaw.transactionLimit.model.TransactionLimit
import moc.spn.sbil.lellaw.transfer.model.FundTransfer
import moc.spn.sbil.lellaw.transfer.model.MerchantDetail
import moc.spn.sbil.lellaw.transfer.model.RequestTransfer
import moc.spn.sbil.lellaw.transfer.model.TransferDetail
import moc.spn.sbil.lellaw.transfer.model.TransferReceiverDetail
import moc.spn.sbil.lellaw.tv.model.DishHomeTvBillEnquiry
import moc.spn.sbil.lellaw.tv.model.MaxTv
import moc.spn.sbil.lellaw.tv.model.MeroTvBillEnquiry
import moc.spn.sbil.lellaw.tv.model.PrabhuTv
import moc.spn.sbil.lellaw.tv.model.PrabhuTvOttTopup
import moc.spn.sbil.lellaw.tv.model.SimTvBillEnquiry
import moc.spn.sbil.lellaw.tv.model.SkyTvBillEnquiry
import moc.spn.sbil.lellaw.userdetail.model.DailyBalance
import moc.spn.sbil.lellaw.userdetail.model.StoreTokenModel
import moc.spn.sbil.lellaw.userdetail.model.SyncLinkAccountBalance
import moc.spn.sbil.lellaw.userdetail.model.UserDetail
import moc.spn.sbil.lellaw.userdetail.model.UserDetailPaytime
import moc.spn.sbil.lellaw.imageupload.ImageResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The server's calls. Each one posts the signed envelope (NpsData) that its repository built; the
 * server tells them apart by the function name inside. Calls made once signed in go to a path with
 * the LoggedIn segment, which NpsApiClient answers with the Bearer token; the others carry Basic
 * credentials.
 */
interface NpsApiInterface {

    /**
     * A body that SignatureAndPayloadGenerateInterceptor wraps into the envelope under functionName.
     */
    @POST("Service")
    fun callConnectApi(
        @Body body: RequestBody,
        @Header(SignatureAndPayloadGenerateInterceptor.FUNCTION_NAME_HEADER) functionName: String
    ): Call<ResponseBody>

    /**
     * Sends the envelope as three text/plain parts beside the image, to its own path, instead of
     * as an NpsData body. Build the parts from createRequestBody, generateImageData and
     * generateImageSignature using one json string. Data is that string in base64, while Signature
     * is the HMAC of the raw string, not of Data.
     */
    @Multipart
    @POST("LoggedIn/UploadImage")
    fun uploadImage(
        @Part("FunctionName") functionName: RequestBody,
        @Part("Data") data: RequestBody,
        @Part("Signature") signature: RequestBody,
        @Part image: MultipartBody.Part
    ): Call<ImageResponse>

    /**
     * For this call and every other, generatePayload keys the signature with the user's encryption
     * key only while AuthSession holds a non-empty token. The LoggedIn path does not choose the
     * key, so a payload built after the token is cleared is signed with the app's private key.
     */
    @POST("LoggedIn/Service")
    fun addAmount(@Body data: NpsData): Call<AddAmount>

    /**
     * Each card call has its own model: AddCard here, and CardList, CardDetail, Gift, AddAmount
     * and WithDrawAmount for the others.
     */
    @POST("LoggedIn/Service")
    fun addCard(@Body data: NpsData): Call<AddCard>

    /**
     * Each ISP enquiry parses into its provider's own model, so a change to ArrownetEnquiry
     * reaches only this call.
     */
    @POST("LoggedIn/Service")
    fun arrowNetBillEnquiry(@Body data: NpsData): Call<ArrownetEnquiry>

    /**
     * Answered as FlightBooking; doFlightPayment is parsed into the shared Transaction model
     * instead.
     */
    @POST("LoggedIn/Service")
    fun bookFlight(@Body data: NpsData): Call<FlightBooking>

    /**
     * BroadLinkEnquiry is another provider-specific enquiry model.
     */
    @POST("LoggedIn/Service")
    fun broadlink(@Body data: NpsData): Call<BroadLinkEnquiry>

    /**
     * The calls on the plain Service path, this one among them, are mixed in with the LoggedIn
     * ones, so check the path when adding or moving a method.
     */
    @POST("Service")
    fun changeForceChange(@Body data: NpsData): Call<ForceChange>

    /**
     * Shares ChangePassword with changePassword, and only the path differs. A change to that model
     * therefore reaches both the pre-login call and the signed-in call.
     */
    @POST("Service")
    fun changeForcefulPassword(@Body data: NpsData): Call<ChangePassword>

    /**
     * Same pairing as above: changePin shares ChangePin and differs only in path.
     */
    @POST("Service")
    fun changeForcefulPin(@Body data: NpsData): Call<ChangePin>

    @POST("LoggedIn/Service")
    fun changePassword(@Body data: NpsData): Call<ChangePassword>

    @POST("LoggedIn/Service")
    fun changePin(@Body data: NpsData): Call<ChangePin>

    /**
     * The KYC calls have separate models: KycDocumentCheck here, KYCModel for doKYC and KycDetail
     * for getKycDetail.
     */
    @POST("LoggedIn/Service")
    fun checkKycDocument(@Body data: NpsData): Call<KycDocumentCheck>

    @POST("LoggedIn/Service")
    fun classicTechBillEnquiry(@Body data: NpsData): Call<ClassicTechBillEnquiry>

    /**
     * This call and getConnectIPSFundTransfer post to the same path and parse into the same model.
     * Only the function name inside the envelope separates them.
     */
    @POST("LoggedIn/Service")
    fun connectIpsFundTransfer(@Body data: NpsData): Call<ConnectIPSFundTransfer>

    @POST("LoggedIn/Service")
    fun connectIPSLogin(@Body data: NpsData): Call<ConnectIPSLogin>

    /**
     * Parsed as BankTransferAccountValidation. requestBankTransferServiceCharge and
     * requestToBankFundTransfer each use their own model.
     */
    @POST("LoggedIn/Service")
    fun doBankTransferAccountValidation(@Body data: NpsData): Call<BankTransferAccountValidation>

    /**
     * First of the payments answered with the shared Transaction model, which also serves
     * khanePaniBillPayment and smartPinPayment. Gson fills it by field name, so renaming a field
     * in Transaction changes what every one of these calls reads.
     */
    @POST("LoggedIn/Service")
    fun doCableCarPayment(@Body data: NpsData): Call<Transaction>

    @POST("LoggedIn/Service")
    fun doCreditCardPayment(@Body data: NpsData): Call<Transaction>

    @POST("LoggedIn/Service")
    fun doDataPackagePayment(@Body data: NpsData): Call<Transaction>

    /**
     * The payment answer is Transaction, while getDematPendingPaymentList reads into DematDetail.
     */
    @POST("LoggedIn/Service")
    fun doDematPayment(@Body data: NpsData): Call<Transaction>

    /**
     * The merchant list and its dropdown parse into EducationMerchantList and
     * EducationMerchantDropdownList, while this payment answer is Transaction.
     */
    @POST("LoggedIn/Service")
    fun doEducationMerchantPayment(@Body data: NpsData): Call<Transaction>

    @POST("LoggedIn/Service")
    fun doFlightPayment(@Body data: NpsData): Call<Transaction>

    @POST("LoggedIn/Service")
    fun doIRDPayment(@Body data: NpsData): Call<Transaction>

    /**
     * The ISP enquiries each have their own model, but the ISP payment answer is the shared
     * Transaction.
     */
    @POST("LoggedIn/Service")
    fun doIspPayment(@Body data: NpsData): Call<Transaction>

    /**
     * Insurance payments use Transaction, while each insurer's policy or detail call returns a
     * model of its own.
     */
    @POST("LoggedIn/Service")
    fun doJyotiLifeInsuranceBillPayment(@Body data: NpsData): Call<Transaction>

    /**
     * Answered as KUKLBillEnquiry; the list call getKuklList uses KuklList.
     */
    @POST("LoggedIn/Service")
    fun doKUKLBillEnquiry(@Body data: NpsData): Call<KUKLBillEnquiry>

    @POST("LoggedIn/Service")
    fun doKUKLBillPayment(@Body data: NpsData): Call<Transaction>

    @POST("LoggedIn/Service")
    fun doKYC(@Body data: NpsData): Call<KYCModel>

    /**
     * The NEA calls spread over four models: NeaBillEnquiry, NeaBillEnquiryPayTime, ServiceCharge
     * and this Transaction answer.
     */
    @POST("LoggedIn/Service")
    fun doNeaPayment(@Body data: NpsData): Call<Transaction>

    @POST("LoggedIn/Service")
    fun doNecoInsurancePayment(@Body data: NpsData): Call<Transaction>

    @POST("LoggedIn/Service")
    fun doNepalLifeInsuranceBillPayment(@Body data: NpsData): Call<Transaction>

    /**
     * Parsed as NWSCBillEnquiry. Its charge parses into NWSCServiceCharge and its offices into the
     * shared WaterOffice.
     */
    @POST("LoggedIn/Service")
    fun doNWSCBillEnquiry(@Body data: NpsData): Call<NWSCBillEnquiry>

    @POST("LoggedIn/Service")
    fun doOtherMerchantPayment(@Body data: NpsData): Call<Transaction>

    /**
     * Parsed as Payment, not as the Transaction model of the calls around it.
     */
    @POST("LoggedIn/Service")
    fun doPayment(@Body data: NpsData): Call<Payment>

    @POST("LoggedIn/Service")
    fun doPrimeLifeInsurancePayment(@Body data: NpsData): Call<Transaction>

    /**
     * Answered as QrMerchantPayment, not Transaction; merchantPayment uses MerchantResponse and
     * getQRResponse uses QrResponse.
     */
    @POST("LoggedIn/Service")
    fun doQrMerchantPayment(@Body data: NpsData): Call<QrMerchantPayment>

    @POST("LoggedIn/Service")
    fun doRelianceLifeInsuranceBillPayment(@Body data: NpsData): Call<Transaction>

    @POST("LoggedIn/Service")
    fun doRestaurantMerchantPayment(@Body data: NpsData): Call<Transaction>

    @POST("LoggedIn/Service")
    fun doSagarmathaInsurancePayment(@Body data: NpsData): Call<Transaction>

    /**
     * The enquiry parses into TrafficFine and the year list into FiscalYear; only this payment
     * uses Transaction.
     */
    @POST("LoggedIn/Service")
    fun doTrafficFinePayment(@Body data: NpsData): Call<Transaction>

    /**
     * Path and model match the other payments, so what this call does depends wholly on the
     * function name placed in its NpsData.
     */
    @POST("LoggedIn/Service")
    fun doTransaction(@Body data: NpsData): Call<Transaction>

    @POST("LoggedIn/Service")
    fun doTvPayment(@Body data: NpsData): Call<Transaction>

    @POST("LoggedIn/Service")
    fun doUnionLifeInsuranceBillPayment(@Body data: NpsData): Call<Transaction>

    /**
     * The Upabhokta Samiti calls borrow models from other services: WaterOffice for the office
     * list, ServiceCharge for the charge and Transaction for the payment.
     */
    @POST("LoggedIn/Service")
    fun doUpabhoktaSamitiBillEnquiry(@Body data: NpsData): Call<UpabhoktaSamitiBillEnquiry>

    @POST("LoggedIn/Service")
    fun doUpabhoktaSamitiBillPayment(@Body data: NpsData): Call<Transaction>

    @POST("LoggedIn/Service")
    fun doWaterPayment(@Body data: NpsData): Call<Transaction>

    /**
     * Answered as IRDEnquiry; getDistrictAndProvince supplies DistrictAndProvince.
     */
    @POST("LoggedIn/Service")
    fun enquireIRD(@Body data: NpsData): Call<IRDEnquiry>

    @POST("LoggedIn/Service")
    fun enquireTrafficFine(@Body data: NpsData): Call<TrafficFine>

    /**
     * This call and enquiryBillPayTime parse into two unrelated models, so a change in one
     * answer's shape needs only its own model edited.
     */
    @POST("LoggedIn/Service")
    fun enquiryBill(@Body data: NpsData): Call<NeaBillEnquiry>

    @POST("LoggedIn/Service")
    fun enquiryBillPayTime(@Body data: NpsData): Call<NeaBillEnquiryPayTime>

    @POST("LoggedIn/Service")
    fun firstLink(@Body data: NpsData): Call<FirstLinkEnquiry>

    /**
     * AntiVirus and AntiVirusPaytime are separate models for the two plan-list calls.
     */
    @POST("LoggedIn/Service")
    fun getAntiVirusPlanList(@Body data: NpsData): Call<AntiVirus>

    @POST("LoggedIn/Service")
    fun getAntiVirusPlanListPaytime(@Body data: NpsData): Call<AntiVirusPaytime>

    @POST("LoggedIn/Service")
    fun getAtmBranch(@Body data: NpsData): Call<AtmBranch>

    /**
     * Parsed as TransferReceiverDetail; transferUserFund answers with FundTransfer.
     */
    @POST("LoggedIn/Service")
    fun getBalanceTransferReceiverDetail(@Body data: NpsData): Call<TransferReceiverDetail>

    /**
     * Bank here comes from the loadfund models. It differs from the BankList, FundTransferBank,
     * LinkedAccountBank and ConnectIPSBank lists returned by the other bank-list calls.
     */
    @POST("LoggedIn/Service")
    fun getBankList(@Body data: NpsData): Call<Bank>

    @POST("LoggedIn/Service")
    fun getBankToBankFundTransferBankList(@Body data: NpsData): Call<BankList>

    /**
     * The rate answer parses into CableCarEnquiryModel, while doCableCarPayment returns
     * Transaction.
     */
    @POST("LoggedIn/Service")
    fun getCableCarRateEnquiry(@Body data: NpsData): Call<CableCarEnquiryModel>

    @POST("LoggedIn/Service")
    fun getCardDetail(@Body data: NpsData): Call<CardDetail>

    @POST("LoggedIn/Service")
    fun getCardList(@Body data: NpsData): Call<CardList>

    @POST("LoggedIn/Service")
    fun getChhitoPaisaAgents(@Body data: NpsData): Call<ChhitoPaisaAgent>

    @POST("LoggedIn/Service")
    fun getCommissionServiceChargeDiscount(@Body data: NpsData): Call<CommissionServiceChargeDiscount>

    @POST("LoggedIn/Service")
    fun getConnectIpsBankList(@Body data: NpsData): Call<ConnectIPSBank>

    @POST("LoggedIn/Service")
    fun getConnectIPSFundTransfer(@Body data: NpsData): Call<ConnectIPSFundTransfer>

    @POST("LoggedIn/Service")
    fun getConnectIPSReceipt(@Body data: NpsData): Call<ConnectIPSReceipt>

    @POST("LoggedIn/Service")
    fun getCreditCardIssuerList(@Body data: NpsData): Call<CreditCardBankList>

    @POST("LoggedIn/Service")
    fun getDailyBalance(@Body data: NpsData): Call<DailyBalance>

    /**
     * Parsed as NcellPackage; getNcellPackageListPaytime uses NcellPackagePaytime.
     */
    @POST("LoggedIn/Service")
    fun getDataPackageList(@Body data: NpsData): Call<NcellPackage>

    @POST("LoggedIn/Service")
    fun getDematPendingPaymentList(@Body data: NpsData): Call<DematDetail>

    /**
     * Denomination and DenominationPaytime are read by two separate calls.
     */
    @POST("LoggedIn/Service")
    fun getDenominations(@Body data: NpsData): Call<Denomination>

    @POST("LoggedIn/Service")
    fun getDenominationsPaytime(@Body data: NpsData): Call<DenominationPaytime>

    /**
     * DeviceList here, and RemoveDevice for removeDevice.
     */
    @POST("LoggedIn/Service")
    fun getDeviceList(@Body data: NpsData): Call<DeviceList>

    @POST("LoggedIn/Service")
    fun getDishHomeBillEnquiry(@Body data: NpsData): Call<DishHomeTvBillEnquiry>

    /**
     * First of the calls parsed into the shared PlanAmount, along with the MeroTV, SimTV, Sky,
     * Vianet, WebSurfer, WLink and water PayTime enquiries, khanePaniBillEnquiry and
     * smartCellPinEnquiry. A change to PlanAmount reaches all of them.
     */
    @POST("LoggedIn/Service")
    fun getDishHomeBillEnquiryPayTime(@Body data: NpsData): Call<PlanAmount>

    /**
     * Each catalog lookup like this one has a Paytime twin with its own model, such as
     * getDistrictPaytime below.
     */
    @POST("LoggedIn/Service")
    fun getDistrict(@Body data: NpsData): Call<District>

    @POST("LoggedIn/Service")
    fun getDistrictAndProvince(@Body data: NpsData): Call<DistrictAndProvince>

    @POST("LoggedIn/Service")
    fun getDistrictPaytime(@Body data: NpsData): Call<DistrictPaytime>

    @POST("LoggedIn/Service")
    fun getDocumentType(@Body data: NpsData): Call<DocumentType>

    @POST("LoggedIn/Service")
    fun getDocumentTypePaytime(@Body data: NpsData): Call<DocumentTypePaytime>

    /**
     * Flight, FlightLocation, FlightNationality and Salutation each come from their own call.
     */
    @POST("LoggedIn/Service")
    fun getDomesticFlightList(@Body data: NpsData): Call<Flight>

    @POST("LoggedIn/Service")
    fun getDomesticFlightLocation(@Body data: NpsData): Call<FlightLocation>

    @POST("LoggedIn/Service")
    fun getDomesticFlightNationality(@Body data: NpsData): Call<FlightNationality>

    /**
     * TextValue is shared with getGenderSignUp, and TextValuePaytime is shared by the two Paytime
     * twins.
     */
    @POST("LoggedIn/Service")
    fun getDropdownValue(@Body data: NpsData): Call<TextValue>

    @POST("LoggedIn/Service")
    fun getDropdownValuePaytime(@Body data: NpsData): Call<TextValuePaytime>

    @POST("LoggedIn/Service")
    fun getEducationMerchantDropdownList(@Body data: NpsData): Call<EducationMerchantDropdownList>

    @POST("LoggedIn/Service")
    fun getEducationMerchantList(@Body data: NpsData): Call<EducationMerchantList>

    @POST("LoggedIn/Service")
    fun getFiscalYear(@Body data: NpsData): Call<FiscalYear>

    @POST("LoggedIn/Service")
    fun getFundTransferBankList(@Body data: NpsData): Call<FundTransferBank>

    /**
     * Parsed as ConnectIpsServiceCharge, while requestBankTransferServiceCharge uses
     * ServiceChargeBankTransfer.
     */
    @POST("LoggedIn/Service")
    fun getFundTransferServiceCharge(@Body data: NpsData): Call<ConnectIpsServiceCharge>

    /**
     * Gender and GenderPaytime here, while the two sign-up gender calls use the TextValue models.
     */
    @POST("LoggedIn/Service")
    fun getGender(@Body data: NpsData): Call<Gender>

    @POST("LoggedIn/Service")
    fun getGenderPaytime(@Body data: NpsData): Call<GenderPaytime>

    @POST("LoggedIn/Service")
    fun getGenderSignUp(@Body data: NpsData): Call<TextValue>

    @POST("LoggedIn/Service")
    fun getGenderSignUpPaytime(@Body data: NpsData): Call<TextValuePaytime>

    @POST("LoggedIn/Service")
    fun getJyotiLifeInsuranceCheckPolicy(@Body data: NpsData): Call<JyotiLifeInsuranceCheckPolicy>

    @POST("LoggedIn/Service")
    fun getKuklList(@Body data: NpsData): Call<KuklList>

    @POST("LoggedIn/Service")
    fun getKycDetail(@Body data: NpsData): Call<KycDetail>

    /**
     * The linked-account calls each parse into their own model, except linkSetDefaultAccount and
     * unLinkLinkedAccount, which share UnlinkAccount.
     */
    @POST("LoggedIn/Service")
    fun getLinkedAccountBankList(@Body data: NpsData): Call<LinkedAccountBank>

    @POST("LoggedIn/Service")
    fun getLinkedAccountList(@Body data: NpsData): Call<MyLinkedAccounts>

    @POST("LoggedIn/Service")
    fun getMaritalStatus(@Body data: NpsData): Call<MaritalStatus>

    @POST("LoggedIn/Service")
    fun getMaritalStatusPaytime(@Body data: NpsData): Call<MaritalStatusPaytime>

    @POST("LoggedIn/Service")
    fun getMaxTvPlanAmount(@Body data: NpsData): Call<MaxTv>

    /**
     * Shares Merchant with getMerchantList, while getMerchantDetailForSendRequest reads into
     * MerchantDetail.
     */
    @POST("LoggedIn/Service")
    fun getMerchantDetail(@Body data: NpsData): Call<Merchant>

    @POST("LoggedIn/Service")
    fun getMerchantDetailForSendRequest(@Body data: NpsData): Call<MerchantDetail>

    @POST("LoggedIn/Service")
    fun getMerchantList(@Body data: NpsData): Call<Merchant>

    @POST("LoggedIn/Service")
    fun getMeroTvPlanAmount(@Body data: NpsData): Call<MeroTvBillEnquiry>

    @POST("LoggedIn/Service")
    fun getMeroTvPlanAmountPayTime(@Body data: NpsData): Call<PlanAmount>

    @POST("LoggedIn/Service")
    fun getMonth(@Body data: NpsData): Call<Month>

    @POST("LoggedIn/Service")
    fun getMunicipality(@Body data: NpsData): Call<Municipality>

    @POST("LoggedIn/Service")
    fun getMunicipalityPaytime(@Body data: NpsData): Call<MunicipalityPaytime>

    @POST("LoggedIn/Service")
    fun getNcellPackageListPaytime(@Body data: NpsData): Call<NcellPackagePaytime>

    @POST("LoggedIn/Service")
    fun getNeaOffice(@Body data: NpsData): Call<NeaOffice>

    @POST("LoggedIn/Service")
    fun getNeaOfficePaytime(@Body data: NpsData): Call<NeaOfficePaytime>

    @POST("LoggedIn/Service")
    fun getNeaServiceCharge(@Body data: NpsData): Call<ServiceCharge>

    @POST("LoggedIn/Service")
    fun getNecoInsuranceDetail(@Body data: NpsData): Call<NecoInsuranceDetailResponse>

    @POST("LoggedIn/Service")
    fun getNepalLifeInsuranceCheckPolicy(@Body data: NpsData): Call<NepalLifeInsuranceCheckPolicy>

    /**
     * The notification calls each use a separate model: one for reading, one for removing and one
     * for each of the three update calls.
     */
    @POST("LoggedIn/Service")
    fun getNotificationDropDown(@Body data: NpsData): Call<GetNotificationTypeDropDown>

    @POST("LoggedIn/Service")
    fun getNotifications(@Body data: NpsData): Call<Notification>

    @POST("LoggedIn/Service")
    fun getNotificationTypeList(@Body data: NpsData): Call<NotificationTypeList>

    /**
     * One of three office lists parsed into WaterOffice, along with getUpabhoktaSamitiOfficeList
     * and getWaterOffice.
     */
    @POST("LoggedIn/Service")
    fun getNWSCOfficeList(@Body data: NpsData): Call<WaterOffice>

    @POST("LoggedIn/Service")
    fun getNWSCServiceCharge(@Body data: NpsData): Call<NWSCServiceCharge>

    @POST("LoggedIn/Service")
    fun getOccupation(@Body data: NpsData): Call<Occupation>

    @POST("LoggedIn/Service")
    fun getOccupationPaytime(@Body data: NpsData): Call<OccupationPaytime>

    @POST("LoggedIn/Service")
    fun getPathaoDriverPayments(@Body data: NpsData): Call<PathaoDriverPayment>

    @POST("LoggedIn/Service")
    fun getPrabhuTvOttTopupPlanAmount(@Body data: NpsData): Call<PrabhuTvOttTopup>

    @POST("LoggedIn/Service")
    fun getPrabhuTvPlanAmount(@Body data: NpsData): Call<PrabhuTv>

    @POST("LoggedIn/Service")
    fun getPrimeLifeInsuranceDetail(@Body data: NpsData): Call<PrimeLifeInsuranceDetailCheckPolicy>

    @POST("LoggedIn/Service")
    fun getPromotionalImages(@Body data: NpsData): Call<PromotionalImage>

    @POST("LoggedIn/Service")
    fun getProvince(@Body data: NpsData): Call<Province>

    @POST("LoggedIn/Service")
    fun getProvincePaytime(@Body data: NpsData): Call<ProvincePaytime>

    @POST("LoggedIn/Service")
    fun getPurposes(@Body data: NpsData): Call<Purpose>

    @POST("LoggedIn/Service")
    fun getPurposesPaytime(@Body data: NpsData): Call<PurposePaytime>

    @POST("LoggedIn/Service")
    fun getQRResponse(@Body data: NpsData): Call<QrResponse>

    /**
     * RechargePin and RechargePinPaytime are twins, and getRechargePinStatement reads into
     * RechargeStatementListModel.
     */
    @POST("LoggedIn/Service")
    fun getRechargePinDetail(@Body data: NpsData): Call<RechargePin>

    @POST("LoggedIn/Service")
    fun getRechargePinDetailPaytime(@Body data: NpsData): Call<RechargePinPaytime>

    @POST("LoggedIn/Service")
    fun getRechargePinStatement(@Body data: NpsData): Call<RechargeStatementListModel>

    @POST("LoggedIn/Service")
    fun getRelianceLifeInsuranceCheckPolicy(@Body data: NpsData): Call<RelianceLifeInsuranceCheckPolicy>

    @POST("LoggedIn/Service")
    fun getSagarmathaInsuranceDetail(@Body data: NpsData): Call<SagarmathaInsuranceDetailCheckPolicy>

    @POST("LoggedIn/Service")
    fun getSalutation(@Body data: NpsData): Call<Salutation>

    @POST("LoggedIn/Service")
    fun getServices(@Body data: NpsData): Call<Services>

    @POST("LoggedIn/Service")
    fun getSimTvBillEnquiry(@Body data: NpsData): Call<SimTvBillEnquiry>

    @POST("LoggedIn/Service")
    fun getSimTvBillEnquiryPayTime(@Body data: NpsData): Call<PlanAmount>

    @POST("LoggedIn/Service")
    fun getSkyBillEnquiry(@Body data: NpsData): Call<SkyTvBillEnquiry>

    @POST("LoggedIn/Service")
    fun getSkyBillEnquiryPayTime(@Body data: NpsData): Call<PlanAmount>

    @POST("LoggedIn/Service")
    fun getTopMenuList(@Body data: NpsData): Call<TopMenuItem>

    /**
     * A single entry is parsed as StatementDetail, while getTransactions returns the list as
     * Statement.
     */
    @POST("LoggedIn/Service")
    fun getTransactionDetail(@Body data: NpsData): Call<StatementDetail>

    @POST("LoggedIn/Service")
    fun getTransactionLimit(@Body data: NpsData): Call<TransactionLimit>

    @POST("LoggedIn/Service")
    fun getTransactions(@Body data: NpsData): Call<Statement>

    @POST("LoggedIn/Service")
    fun getTrendingOffer(@Body data: NpsData): Call<TrendingOffer>

    @POST("LoggedIn/Service")
    fun getUnionLifeInsuranceCheckPolicy(@Body data: NpsData): Call<UnionLifeInsuranceCheckPolicy>

    @POST("LoggedIn/Service")
    fun getUpabhoktaSamitiOfficeList(@Body data: NpsData): Call<WaterOffice>

    @POST("LoggedIn/Service")
    fun getUpabhoktaSamitiServiceCharge(@Body data: NpsData): Call<ServiceCharge>

    /**
     * UserDetail and UserDetailPaytime are separate models read by twin calls.
     */
    @POST("LoggedIn/Service")
    fun getUserDetail(@Body data: NpsData): Call<UserDetail>

    @POST("LoggedIn/Service")
    fun getUserDetailPaytime(@Body data: NpsData): Call<UserDetailPaytime>

    @POST("LoggedIn/Service")
    fun getWaterOffice(@Body data: NpsData): Call<WaterOffice>

    @POST("LoggedIn/Service")
    fun getWaterOfficePaytime(@Body data: NpsData): Call<WaterOfficePaytime>

    @POST("LoggedIn/Service")
    fun giftCard(@Body data: NpsData): Call<Gift>

    /**
     * Parsed as PlanAmount rather than a bill model of its own; its payment is Transaction and its
     * office list is WaterOfficePaytime.
     */
    @POST("LoggedIn/Service")
    fun khanePaniBillEnquiry(@Body data: NpsData): Call<PlanAmount>

    @POST("LoggedIn/Service")
    fun khanePaniBillPayment(@Body data: NpsData): Call<Transaction>

    @POST("LoggedIn/Service")
    fun khanePaniOfficeListPaytime(@Body data: NpsData): Call<WaterOfficePaytime>

    /**
     * Shares LinkAccountLoadWallet with verifyLoadFundOTP, so both calls read the same fields.
     */
    @POST("LoggedIn/Service")
    fun linkAccountLoadWallet(@Body data: NpsData): Call<LinkAccountLoadWallet>

    @POST("LoggedIn/Service")
    fun linkAccountMiniStatement(@Body data: NpsData): Call<LinkAccountMiniStatement>

    @POST("LoggedIn/Service")
    fun linkSetDefaultAccount(@Body data: NpsData): Call<UnlinkAccount>

    /**
     * LoadFund and LoadFundReceipt are parsed by separate calls.
     */
    @POST("LoggedIn/Service")
    fun loadFund(@Body data: NpsData): Call<LoadFund>

    @POST("LoggedIn/Service")
    fun loadFundReceipt(@Body data: NpsData): Call<LoadFundReceipt>

    /**
     * Pre-login call answered with User, the model also returned by setRegisterPin and
     * validateOTP, so a change to User reaches all three.
     */
    @POST("Service")
    fun login(@Body data: NpsData): Call<User>

    /**
     * Build this payload while the token is still stored. generatePayload reads the token at that
     * moment, and a cleared token switches the signature to the app's private key.
     */
    @POST("LoggedIn/Service")
    fun logout(@Body data: NpsData): Call<Logout>

    @POST("LoggedIn/Service")
    fun loopNetwork(@Body data: NpsData): Call<LoopNetworkEnquiry>

    @POST("LoggedIn/Service")
    fun merchantPayment(@Body data: NpsData): Call<MerchantResponse>

    /**
     * Parsed as LinkAcNiblCheckStatus, while verifyLoadFundOTPResend uses NIBLResend.
     */
    @POST("LoggedIn/Service")
    fun NIBLLinkRegCheckStatus(@Body data: NpsData): Call<LinkAcNiblCheckStatus>

    @POST("LoggedIn/Service")
    fun prabhuNet(@Body data: NpsData): Call<PrabhuNetEnquiry>

    /**
     * Registration for investment is a separate call with LinkAccountRegistrationInvestment.
     */
    @POST("LoggedIn/Service")
    fun registerLinkedAccount(@Body data: NpsData): Call<LinkAccountRegistration>

    @POST("LoggedIn/Service")
    fun registerLinkedAccountInvestment(@Body data: NpsData): Call<LinkAccountRegistrationInvestment>

    /**
     * The registration calls registerUser, verifyCode, setRegisterPassword and setRegisterPin are
     * all on Service. Each has its own model except setRegisterPin, which returns User.
     */
    @POST("Service")
    fun registerUser(@Body data: NpsData): Call<Register>

    @POST("LoggedIn/Service")
    fun removeDevice(@Body data: NpsData): Call<RemoveDevice>

    @POST("LoggedIn/Service")
    fun removeNotification(@Body data: NpsData): Call<NotificationRemove>

    @POST("LoggedIn/Service")
    fun requestBankTransferServiceCharge(@Body data: NpsData): Call<ServiceChargeBankTransfer>

    @POST("LoggedIn/Service")
    fun requestToBankFundTransfer(@Body data: NpsData): Call<BankToBankTransfer>

    /**
     * Runs on the LoggedIn path and parses into ResendOTP, unlike the pre-login resend calls,
     * which share Resend.
     */
    @POST("LoggedIn/Service")
    fun resendLinkedAccountOTP(@Body data: NpsData): Call<ResendOTP>

    /**
     * Shares Resend with resendVerification and sendResendOTP, all three on the Service path.
     */
    @POST("Service")
    fun resendRegisterVerification(@Body data: NpsData): Call<Resend>

    @POST("Service")
    fun resendVerification(@Body data: NpsData): Call<Resend>

    /**
     * Shares Reset with verifyResetCode, and both are pre-login.
     */
    @POST("Service")
    fun resetPassword(@Body data: NpsData): Call<Reset>

    /**
     * Unlike resetPassword, this call is on the LoggedIn path and has its own ResetPin model.
     */
    @POST("LoggedIn/Service")
    fun resetPin(@Body data: NpsData): Call<ResetPin>

    @POST("LoggedIn/Service")
    fun sendFeedBack(@Body data: NpsData): Call<SendFeedBack>

    /**
     * Pre-login; parsed as Signup.
     */
    @POST("Service")
    fun sendOtp(@Body data: NpsData): Call<Signup>

    @POST("Service")
    fun sendResendOTP(@Body data: NpsData): Call<Resend>

    @POST("Service")
    fun setRegisterPassword(@Body data: NpsData): Call<RegisterPassword>

    @POST("Service")
    fun setRegisterPin(@Body data: NpsData): Call<User>

    @POST("Service")
    fun setVerifyPassword(@Body data: NpsData): Call<SetPassword>

    /**
     * Parsed as WebSurferBillEnquiry, the same model as webSurferEnquiry, not SkyTvBillEnquiry, so
     * a change to that model reaches both calls.
     */
    @POST("LoggedIn/Service")
    fun skyEnquiry(@Body data: NpsData): Call<WebSurferBillEnquiry>

    /**
     * Enquiry answered as PlanAmount, while smartPinPayment answers with Transaction.
     */
    @POST("LoggedIn/Service")
    fun smartCellPinEnquiry(@Body data: NpsData): Call<PlanAmount>

    @POST("LoggedIn/Service")
    fun smartPinPayment(@Body data: NpsData): Call<Transaction>

    @POST("LoggedIn/Service")
    fun storeToken(@Body data: NpsData): Call<StoreTokenModel>

    @POST("LoggedIn/Service")
    fun syncLinkAccountBalance(@Body data: NpsData): Call<SyncLinkAccountBalance>

    @POST("LoggedIn/Service")
    fun techmindsBillEnquiry(@Body data: NpsData): Call<TechmindsEnquiry>

    @POST("LoggedIn/Service")
    fun transferUserFund(@Body data: NpsData): Call<FundTransfer>

    @POST("LoggedIn/Service")
    fun ultraNet(@Body data: NpsData): Call<UltraNetEnquiry>

    /**
     * Same UnlinkAccount model as linkSetDefaultAccount.
     */
    @POST("LoggedIn/Service")
    fun unLinkLinkedAccount(@Body data: NpsData): Call<UnlinkAccount>

    @POST("LoggedIn/Service")
    fun updateNotificationEvent(@Body data: NpsData): Call<UpdateNotificationEvent>

    @POST("LoggedIn/Service")
    fun updateNotificationType(@Body data: NpsData): Call<UpdateNotificationType>

    @POST("LoggedIn/Service")
    fun updateNotificationTypeList(@Body data: NpsData): Call<UpdateNotificationTypeList>

    @POST("LoggedIn/Service")
    fun userGetDetailSendRequest(@Body data: NpsData): Call<TransferDetail>

    /**
     * Parsed as RequestTransfer, while userGetDetailSendRequest reads into TransferDetail.
     */
    @POST("LoggedIn/Service")
    fun userRequestFund(@Body data: NpsData): Call<RequestTransfer>

    @POST("LoggedIn/Service")
    fun validateMpin(@Body data: NpsData): Call<Mpin>

    /**
     * Pre-login; answered with User, like login.
     */
    @POST("Service")
    fun validateOTP(@Body data: NpsData): Call<User>

    @POST("Service")
    fun verifyCode(@Body data: NpsData): Call<RegisterVerification>

    @POST("LoggedIn/Service")
    fun verifyEmail(@Body data: NpsData): Call<VerifyEmail>

    @POST("LoggedIn/Service")
    fun verifyLinkedAccountOTP(@Body data: NpsData): Call<LinkedAccountVerifyOTP>

    /**
     * Same model as linkAccountLoadWallet.
     */
    @POST("LoggedIn/Service")
    fun verifyLoadFundOTP(@Body data: NpsData): Call<LinkAccountLoadWallet>

    @POST("LoggedIn/Service")
    fun verifyLoadFundOTPResend(@Body data: NpsData): Call<NIBLResend>

    @POST("Service")
    fun verifyResetCode(@Body data: NpsData): Call<Reset>

    /**
     * Pre-login; parsed as VerifyOTP, which is separate from validateOTP's User.
     */
    @POST("Service")
    fun verigyOtp(@Body data: NpsData): Call<VerifyOTP>

    @POST("LoggedIn/Service")
    fun vianetPlanAmount(@Body data: NpsData): Call<VianetBillEnquiry>

    @POST("LoggedIn/Service")
    fun vianetPlanAmountPayTime(@Body data: NpsData): Call<PlanAmount>

    /**
     * WaterBillEnquiry here, and PlanAmount for the PayTime twin below.
     */
    @POST("LoggedIn/Service")
    fun waterEnquiryBill(@Body data: NpsData): Call<WaterBillEnquiry>

    @POST("LoggedIn/Service")
    fun waterEnquiryBillPayTime(@Body data: NpsData): Call<PlanAmount>

    /**
     * Shares WebSurferBillEnquiry with skyEnquiry.
     */
    @POST("LoggedIn/Service")
    fun webSurferEnquiry(@Body data: NpsData): Call<WebSurferBillEnquiry>

    @POST("LoggedIn/Service")
    fun webSurferEnquiryPayTime(@Body data: NpsData): Call<PlanAmount>

    /**
     * Parsed as WithDrawAmount, separate from addAmount's AddAmount.
     */
    @POST("LoggedIn/Service")
    fun withDrawAmount(@Body data: NpsData): Call<WithDrawAmount>

    /**
     * WlinkBillEnquiry here, and PlanAmount for wLinkPlanAmountPayTime below.
     */
    @POST("LoggedIn/Service")
    fun wLinkPlanAmount(@Body data: NpsData): Call<WlinkBillEnquiry>

    /**
     * Shares PlanAmount with the other PayTime enquiries listed above.
     */
    @POST("LoggedIn/Service")
    fun wLinkPlanAmountPayTime(@Body data: NpsData): Call<PlanAmount>
}
