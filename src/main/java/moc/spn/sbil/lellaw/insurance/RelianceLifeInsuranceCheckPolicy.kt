/*
 * Response model that adds no fields to its base model.
 */
package moc.spn.sbil.lellaw.insurance

import moc.spn.sbil.lellaw.abstractclass.NpsModel

class RelianceLifeInsuranceCheckPolicy : NpsModel()
