/*
 * Declares an empty model type that adds no members to NpsModel.
 */
package moc.spn.sbil.lellaw.change.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel

class ResetPin : NpsModel()
