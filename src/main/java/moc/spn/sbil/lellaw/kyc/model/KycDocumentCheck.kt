/*
 * Adds nothing to NpsModel; it is a bare subclass with no members.
 */
package moc.spn.sbil.lellaw.kyc.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel

class KycDocumentCheck: NpsModel() {
}
