/*
 * Response type for device token updates; adds nothing to NpsModel.
 */
package moc.spn.sbil.lellaw.userdetail.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel

class StoreTokenModel : NpsModel()
