/*
 * Empty NpsModel subclass serving as the result type of doKyc.
 */
package moc.spn.sbil.lellaw.kyc.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel

class KYCModel : NpsModel() {
}
