/*
 * Turns payment-screen actions into backend calls. Each public method launches a coroutine in
 * viewModelScope and forwards its arguments to the ServicesRepo picked once, at construction, from
 * the app's package flavour. Results never come back as return values; the repo reports them
 * through the OnNpsApiResult callback passed in. Most methods take a Services.Data, as returned by
 * getServices, and unpack product_id from it. Clearing the view model cancels viewModelScope, so a
 * callback may not fire after that.
 */
package moc.spn.sbil.lellaw.services

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.auth.model.Mpin
import moc.spn.sbil.lellaw.packageName.PackageName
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
import moc.spn.sbil.lellaw.session.NpsInfo

class ServicesViewModel(application: Application) : NpsViewModel(application) {

    /**
     * Evaluated once when the view model is built. The when has no else branch, so Thaili and
     * PayTime cover every PackageName value. Every later call goes to whichever repo this picks,
     * unless something reassigns the var.
     */
    var repo: ServicesRepo = when(NpsInfo(application).getPackage()){
        PackageName.Thaili -> {
            YoServicesRepo(application)
        }
        PackageName.PayTime -> {
            PaytimeServicesRepo(application)
        }
    }
    /**
     * The Services.Data items this returns are what the other methods take as their data argument.
     */
    fun getServices(onNpsApiResult: OnNpsApiResult<Services>){
        viewModelScope.launch {
            repo.getServices(onNpsApiResult)
        }
    }

    /**
     * Only product_id is read from data. link_txn_id may be null and is passed through unchanged.
     */
    fun doTransaction(data: Services.Data, sub: String, amt: String, mpin: String, link_txn_id: String?, onNpsApiResult: OnNpsApiResult<Transaction>){
        viewModelScope.launch {
            repo.transaction(data.product_id,sub,amt,mpin, link_txn_id, onNpsApiResult)
        }
    }

    fun validateMpin(mpin: String,apiResult: OnNpsApiResult<Mpin>){
        viewModelScope.launch {
            repo.validateMpin(mpin, apiResult)

        }
    }
    /**
     * Takes the same arguments as doTransaction but calls the repo's landline-specific method.
     */
    fun doLandLineTransaction(data: Services.Data, sub: String, amt: String, mpin: String, link_txn_id: String?, apiResult: OnNpsApiResult<Transaction>){
        viewModelScope.launch {
            repo.doLandLineTransaction(data.product_id,sub,amt,mpin, link_txn_id, apiResult)
        }
    }

    fun getRechargePinDetail(data: Services.Data, onNpsApiResult: OnNpsApiResult<RechargePin>){
        viewModelScope.launch {
            repo.getRechargePinDetail(data.product_id, onNpsApiResult)
        }
    }

    fun getRechargePinDetailPaytime(data: Services.Data, onNpsApiResult: OnNpsApiResult<RechargePinPaytime>){
        viewModelScope.launch {
            repo.getRechargePinDetailPaytime(data.product_id, onNpsApiResult)
        }
    }

    fun getDataPackageList(data: Services.Data, onNpsApiResult: OnNpsApiResult<NcellPackage>) {
        viewModelScope.launch {
            repo.getDataPackageList(data.product_id, onNpsApiResult)
        }
    }
    fun getNcellPackageListPaytime(data: Services.Data, onNpsApiResult: OnNpsApiResult<NcellPackagePaytime>) {
        viewModelScope.launch {
            repo.getNcellPackageListPaytime(data.product_id, onNpsApiResult)
        }
    }

    /**
     * Unlike doTransaction, this also sends data.product_type. There is no subscriber number here,
     * only amount, mpin and link_txn_id.
     */
    fun doRechargePinPayment(data: Services.Data,amount: String ,mpin: String
                             ,link_txn_id: String?, onNpsApiResult: OnNpsApiResult<Transaction>) {
         viewModelScope.launch {
             repo.doRechargePinPayment(data.product_id, amount, mpin, data.product_type,
                 link_txn_id,onNpsApiResult)
         }
    }

    fun getAntivirusPlanList(data: Services.Data,onNpsApiResult: OnNpsApiResult<AntiVirus>) {
        viewModelScope.launch {
            repo.getAntivirusPlanList(data.product_id, onNpsApiResult)
        }
    }

    fun getAntivirusPlanListPaytime(data: Services.Data, onNpsApiResult: OnNpsApiResult<AntiVirusPaytime>) {
        viewModelScope.launch {
            repo.getAntivirusPlanListPaytime(data.product_id, onNpsApiResult)

        }
    }

    /**
     * Forwards data.product_type as well as product_id. The plan is identified by the
     * caller-supplied planId string.
     */
    fun doAntivirusPayment(data: Services.Data,amount: String,planId: String,mpin: String,onNpsApiResult: OnNpsApiResult<Transaction>) {
        viewModelScope.launch {
            repo.doAntivirusPayment(data.product_id,amount,planId,mpin,data.product_type,onNpsApiResult)
        }
    }

    /**
     * Passes no product_type and no link_txn_id, unlike the recharge pin and antivirus payments.
     */
    fun doDataPackagePayment(data: Services.Data, subscriberNo: String, amount: String, packageId: String, mpin: String, onNpsApiResult: OnNpsApiResult<Transaction>) {
        viewModelScope.launch {
            repo.doDataPackagePayment(data.product_id,subscriberNo,amount,packageId,mpin,onNpsApiResult)
        }
    }

    /**
     * Needs no Services.Data. imageId goes to the repo as is.
     */
    fun getPromotionalImage(imageId: String ,onNpsApiResult: OnNpsApiResult<PromotionalImage>){
        viewModelScope.launch {
            repo.getPromotionalImages(imageId ,onNpsApiResult)
        }
    }

    /**
     * Takes a raw product_id string instead of a Services.Data.
     */
    fun getKuklList(product_id:String, onNpsApiResult: OnNpsApiResult<KuklList>){
        viewModelScope.launch {
            repo.getKuklList(product_id ,onNpsApiResult)
        }
    }

    fun doKUKLBillEnquiry(productId: String, branchCode: String, customerCode: String, selection_type: String, onNpsApiResult: OnNpsApiResult<KUKLBillEnquiry>){
        viewModelScope.launch {
            (repo as YoServicesRepo).doKUKLBillEnquiry(productId ,branchCode,customerCode,selection_type ,onNpsApiResult)
        }
    }

    /**
     * Every parameter except the callback is a String, so the compiler cannot catch swapped
     * arguments. The order in the repo call below must match the repo's parameter order by
     * position.
     */
    fun doKUKLBillPayment(product_id: String
                          ,customer_code: String
                          ,customer_name: String
                          ,amount: String
                          ,branch_code: String
                          ,mpin: String
                          ,payment_type: String
                          ,module: String
                          ,connection_no: String
                          ,bill_month: String
                          ,address: String
                          ,area_no: String
                          ,link_txn_id: String?
                          ,onNpsApiResult: OnNpsApiResult<Transaction>) {

        // Uses the same YoServicesRepo cast as doKUKLBillEnquiry, with the same requirement on the
        // package flavour.
        viewModelScope.launch {
            (repo as YoServicesRepo).doKUKLBillPayment(product_id, customer_code, customer_name, amount, branch_code, mpin, payment_type, module, connection_no, bill_month, address, area_no,link_txn_id, onNpsApiResult)
        }
    }
}
