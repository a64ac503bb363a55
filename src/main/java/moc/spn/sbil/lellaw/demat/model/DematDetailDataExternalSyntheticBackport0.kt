/*
 * Declares an empty class with no members, fields or methods.
 */
package moc.spn.sbil.lellaw.demat.model

class `DematDetail$Data$$ExternalSyntheticBackport0`
