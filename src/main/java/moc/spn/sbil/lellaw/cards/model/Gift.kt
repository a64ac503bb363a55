/*
 * Response model adding no fields to those NpsModel provides.
 */
package moc.spn.sbil.lellaw.cards.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel

class Gift : NpsModel()
