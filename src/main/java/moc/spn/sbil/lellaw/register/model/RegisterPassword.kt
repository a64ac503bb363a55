/*
 * Declares RegisterPassword as an NpsModel subclass with no members of its own.
 */
package moc.spn.sbil.lellaw.register.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel

class RegisterPassword : NpsModel()
