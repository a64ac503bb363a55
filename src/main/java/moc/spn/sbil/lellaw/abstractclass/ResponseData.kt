package moc.spn.sbil.lellaw.abstractclass

/**
 * Base of the data objects that responses carry.
 */
abstract class ResponseData
