/*
 * Top-level contact-us response holding an optional list of ContactUsDto sections.
 */
package moc.spn.sbil.lellaw.contactus.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel

class ContactUsDtos : NpsModel() {
    var data: List<ContactUsDto>? = null
}
