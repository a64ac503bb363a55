/*
 * Declares Mpin as a type that adds no members to NpsModel.
 */
package moc.spn.sbil.lellaw.auth.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel

class Mpin : NpsModel()
